/*
 * A started service that the type 1 push notifications built in AliMessageService call on click or
 * removal. A click reports the message to the push SDK as clicked, tracks PUSH_OPENED and opens
 * the message URL in WebActivity. A removal reports it as dismissed and tracks PUSH_REMOVED. The
 * action and extra keys below are shared with AliMessageService, which writes the intents this
 * class reads.
 */
package com.welnoro.loveclean.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.welnoro.loveclean.bi.track.EventType;
import com.library.R;
import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.welnoro.loveclean.bi.track.push.PushAction;
import com.welnoro.loveclean.bi.track.push.PushEventModel;
import com.welnoro.loveclean.bi.track.push.PushType;
import com.welnoro.loveclean.notify.MessageModel;
import com.welnoro.loveclean.views.web.WebActivity;
import com.welnoro.loveclean.views.web.WebUtilsConfig;

public class PushMsgService extends Service {

    /**
     * The actions and extra keys must match the values AliMessageService puts into its
     * PendingIntents, or the intents are not recognised here.
     */
    public static final String MSG_CLICK_ACTION = "MSG_CLICK_ACTION";

    public static final String MSG_DELETE_ACTION = "MSG_DELETE_ACTION";

    public static final String TAG = "NotificationService";
    public static final String PARAMS_CPUSH_KEY = "PARAMS_CPUSH_KEY";
    public static final String PARAMS_MESSAGE_MODEL = "PARAMS_MESSAGE_MODEL";


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process died delivers no intent, so there is nothing to report.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String action = intent.getAction();
        if (action.equals(MSG_CLICK_ACTION)) {
            Log.d(TAG, "click msg");
            // The message is reported to the SDK before tracking, so the SDK learns of the click
            // even if the tracking or web steps below fail.
            CPushMessage cPushMessage = intent.getParcelableExtra(PARAMS_CPUSH_KEY);
            PushServiceFactory.getCloudPushService().clickMessage(cPushMessage);
            MessageModel messageModel = intent.getParcelableExtra(PARAMS_MESSAGE_MODEL);
            handleClickBi(PushAction.PUSH_OPENED.getEventName(), cPushMessage.getTitle(), messageModel.getContent());
            // Opens the URL from the parsed push content in the in-app web view, using fixed
            // styling: a titled bar, a back text "关闭" and no more button.
            WebActivity.openWebView(this, messageModel.getUrl(), new WebUtilsConfig()
                    .setTitleBackgroundColor(com.android.kingclean.R.color.colorPrimary)
                    .setBackText("关闭")
                    .setBackBtnRes(com.android.kingclean.R.drawable.ic_back)
                    .setShowBackText(true)
                    .setShowMoreBtn(false)
                    .setShowTitleLine(false)
                    .setShowTitleView(true)
                    .setTitleBackgroundRes(-1)
                    .setBackTextColor(-1)
                    .setTitleTextColor(-1)
                    .setStateBarTextColorDark(false)
                    .setTitleLineColor(R.color.white)
                    .setShowBanner(true)
            );

        } else if (action.equals(MSG_DELETE_ACTION)) {
            Log.d(TAG, "del msg");
            CPushMessage cPushMessage = intent.getParcelableExtra(PARAMS_CPUSH_KEY);
            PushServiceFactory.getCloudPushService().dismissMessage(cPushMessage);
            // the delete intent carries no message model
            MessageModel messageModel = intent.getParcelableExtra(PARAMS_MESSAGE_MODEL);
            handleClickBi(PushAction.PUSH_REMOVED.getEventName(), cPushMessage.getTitle(),
                    messageModel != null ? messageModel.getContent() : null);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Tracks under the PUSH_MSG type, matching the receipt tracked in AliMessageService.onMessage,
     * so that receipt, open and removal of a pass-through message share one push type.
     */
    private void handleClickBi(String pushActionStr, String title, String content) {
        BiEventModel m = new BiEventModel();
        m.setEventName(EventType.PUSH_ALI.getEventName());
        PushEventModel p = new PushEventModel();
        p.setPushType(PushType.PUSH_MSG.getEventName());
        p.setPushActionStr(pushActionStr);
        p.setMsgTitle(title);
        p.setMsgContent(content);
        m.setPropertiesObject(p);
        Bi.track(m);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this service start-only; binding to it is not supported.
        return null;
    }
}
