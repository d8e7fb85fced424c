/*
 * Builds the sample notifications NotificationHelper.query returns when its table gives no rows.
 * Six fixed entries each get an icon, a package, a title and a text, and each is stamped with a
 * random time in the last ten minutes. Three of them are then removed at random, so three remain.
 */
package com.welnoro.loveclean.db;

import com.zalderex.superloveclean.R;
import com.welnoro.loveclean.model.NotificationUIModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NotificationRandom {
    public static List<NotificationUIModel> randomList() {
        List<NotificationUIModel> list = new ArrayList<>();
        Random r = new Random();
        NotificationUIModel udm = new NotificationUIModel();
        udm.setIcon(R.drawable.notification_usb);
        udm.setPkg("com.usb.random");
        udm.setTitle("\"开发者选项\"已开启");
        udm.setText("存在系统异常、崩溃等风险，点击关闭");
        // nextInt(597) gives 0 to 596, and adding 3 gives 3 to 599 seconds. Times 1000 that is at
        // most 599000 ms, well inside int range, so each time is between 3 seconds and just under
        // 10 minutes before now. The same formula is used for all six entries.
        udm.setTime(System.currentTimeMillis() - (r.nextInt(597) + 3) * 1000);
        list.add(udm);

        NotificationUIModel ubm = new NotificationUIModel();
        ubm.setIcon(R.drawable.notification_battery);
        ubm.setPkg("com.battery.random");
        ubm.setTitle("关闭1个自启动应用");
        ubm.setText("关闭自启动应用，手机使用更省电");
        ubm.setTime(System.currentTimeMillis() - (r.nextInt(597) + 3) * 1000);
        list.add(ubm);

        NotificationUIModel ucm = new NotificationUIModel();
        ucm.setIcon(R.drawable.notification_browser);
        ucm.setPkg("com.browser.random");
        ucm.setTitle("有奖问答邀您填写");
        ucm.setText("填写问卷，有机会赢得百元话费奖励！");
        ucm.setTime(System.currentTimeMillis() - (r.nextInt(597) + 3) * 1000);
        list.add(ucm);

        NotificationUIModel udmo = new NotificationUIModel();
        // This entry reuses the usb icon, and uet below reuses the battery icon. All six pkg
        // values are different from each other.
        udmo.setIcon(R.drawable.notification_usb);
        udmo.setPkg("com.overlay.random");
        udmo.setTitle("有应用正在其他应用的上层显示内容");
        udmo.setText("打开设置，关闭该功能");
        udmo.setTime(System.currentTimeMillis() - (r.nextInt(597) + 3) * 1000);
        list.add(udmo);

        NotificationUIModel ua = new NotificationUIModel();
        ua.setIcon(R.drawable.notification_appstore);
        ua.setPkg("com.appstore.random");
        ua.setTitle("12个应用可更新");
        ua.setText("点击一键更新");
        ua.setTime(System.currentTimeMillis() - (r.nextInt(597) + 3) * 1000);
        list.add(ua);

        NotificationUIModel uet = new NotificationUIModel();
        uet.setIcon(R.drawable.notification_battery);
        uet.setPkg("com.ui.random");
        uet.setTitle("系统界面");
        uet.setText("\"开发者选项\"已开启");
        uet.setTime(System.currentTimeMillis() - (r.nextInt(597) + 3) * 1000);
        list.add(uet);

        //随机剔除3个
        if (list.size() > 0) list.remove(new Random().nextInt(list.size()));
        if (list.size() > 0) list.remove(new Random().nextInt(list.size()));
        if (list.size() > 0) list.remove(new Random().nextInt(list.size()));
        return list;
    }


}
