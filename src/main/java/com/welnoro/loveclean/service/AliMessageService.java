/*
 * Receives Aliyun push SDK callbacks and records each one as a Bi event named PUSH_ALI, with a
 * PushEventModel holding the push type, the action and the message fields. Notification callbacks
 * use the PUSH_NOTIFICATION type; pass-through messages use PUSH_MSG, and their content is parsed
 * as MessageModel JSON and turned into a local notification through NotificationUtils. For type 1
 * messages, the click and delete PendingIntents point at PushMsgService, which reports the open or
 * dismissal back to the SDK and to Bi. The foreground callback only logs.
 */
package com.welnoro.loveclean.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.android.kingclean.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.welnoro.loveclean.activity.presenter.MVPMainActivity;
import com.welnoro.loveclean.bi.track.EventType;
import com.welnoro.loveclean.bi.track.push.PushAction;
import com.welnoro.loveclean.bi.track.push.PushEventModel;
import com.welnoro.loveclean.bi.track.push.PushType;
import com.welnoro.loveclean.notify.MessageModel;
import com.welnoro.loveclean.notify.NotificationUtils;
import com.welnoro.loveclean.notify.PendingIntentUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class AliMessageService extends AliyunMessageIntentService {
    private static final String TAG = AliMessageService.class.getName();

    /**
     * 通知触发回调
     *
     * @param context 上下文
     * @param title   标题
     * @param summary 内容
     * @param extras  额外
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extras) {
        Log.i(TAG, "收到一条推送通知 ： " + title + ", content:" + summary);
        // Every tracking callback in this class builds the same shape of event and differs only in
        // the push type, the action and which message fields are filled; the opened, clicked and
        // removed callbacks below follow this pattern.
        BiEventModel m = new BiEventModel();
        m.setEventName(EventType.PUSH_ALI.getEventName());
        PushEventModel p = new PushEventModel();
        p.setPushType(PushType.PUSH_NOTIFICATION.getEventName());
        p.setPushActionStr(PushAction.PUSH_RECEIVED.getEventName());
        p.setMsgTitle(title);
        p.setMsgContent(summary);
        m.setPropertiesObject(p);
        Bi.track(m);
    }

    /**
     * 应用处于前台时回调
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // Only logs: unlike the other callbacks, a notification arriving while the app is in the
        // foreground is not tracked.
        Log.i(TAG, "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);

    }

    /**
     * 消息触发回调
     *
     * @param context
     * @param cPushMessage
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
        BiEventModel m = new BiEventModel();
        m.setEventName(EventType.PUSH_ALI.getEventName());
        PushEventModel p = new PushEventModel();
        p.setPushType(PushType.PUSH_MSG.getEventName());
        p.setPushActionStr(PushAction.PUSH_RECEIVED.getEventName());
        p.setMessageId(cPushMessage.getMessageId());
        p.setMsgTitle(cPushMessage.getTitle());
        p.setMsgContent(cPushMessage.getContent());
        m.setPropertiesObject(p);
        Bi.track(m);
        // Tracking is done before parsing, so the receipt is recorded even if the JSON does not
        // parse. The parsed type picks the notification form: 0 is a simple one opening
        // MVPMainActivity, 1 routes click and removal through PushMsgService, and 2 is big text.
        String content = cPushMessage.getContent();
        MessageModel messageModel;
        try {
            // The content is expected to be a JSON object whose type field selects the branch
            // below and whose content field becomes the notification body.
            messageModel = new Gson().fromJson(content, MessageModel.class);
        } catch (JsonParseException e) {
            Log.w(TAG, "onMessage content is not valid JSON", e);
            return;
        }
        // Gson returns null for null or empty input rather than throwing, so this covers a message
        // with no content.
        if (messageModel == null) {
            return;
        }
        // Any type other than 0, 1 or 2 posts no notification, although the receipt was already
        // tracked above.
        switch (messageModel.getType()) {
            //通知
            case 0:
                PendingIntent pendingIntent = PendingIntentUtils.buildActivityIntent(MVPMainActivity.class, null);
                // The id passed here is the hash of the app id, so it is identical for every
                // message that comes from the same app.
                NotificationUtils.buildSimple(cPushMessage.getAppId().hashCode(), R.mipmap.ic_launcher,
                        cPushMessage.getTitle(),
                        messageModel.getContent(), pendingIntent)
                        .setHeadUp(true)
                        .setVisibility(Notification.VISIBILITY_PUBLIC).setIsPolling(false).show();
                break;
            //推送msg
            case 1:
                // Both intents carry the CPushMessage so that PushMsgService can later report the
                // click or dismissal for this exact message to the SDK.
                PendingIntent clickIntent = buildClickContentIntent(this, cPushMessage, messageModel);
                PendingIntent deleteIntent = buildDeleteContentIntent(this, cPushMessage);
                NotificationUtils.buildPushMsgNotification(cPushMessage.getAppId().hashCode(), R.mipmap.ic_launcher, cPushMessage.getTitle(), messageModel.getContent(), clickIntent, deleteIntent)
                        .setHeadUp(true)
                        .setVisibility(Notification.VISIBILITY_PUBLIC).setIsPolling(false).show();
                break;
            //大文本
            case 2:
                // parseInt needs the message id to be a decimal integer string, for example
                // "12345" gives id 12345; the title is the app_name string rather than the push
                // title.
                NotificationUtils.buildBigText(Integer.parseInt(cPushMessage.getMessageId()), R.mipmap.ic_launcher, getResources().getString(com.qq.e.R.string.app_name), messageModel.getContent()).show();
        }

    }

    /**
     * Downloads and decodes an image with a blocking HTTP request, so it must run off the main
     * thread, where Android rejects network calls. It returns null if any exception occurs or if
     * decodeStream cannot decode the data, and the finally block closes the stream and disconnects
     * in both the success and the failure path.
     */
    public Bitmap getBitmapFromUrl(String url) {
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL imgUrl = new URL(url);
            conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Tracked as PUSH_OPENED with the notification type; the opening of type 1 messages is
        // tracked separately by PushMsgService under the message type.
        Log.i(TAG, "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
        BiEventModel m = new BiEventModel();
        m.setEventName(EventType.PUSH_ALI.getEventName());
        PushEventModel p = new PushEventModel();
        p.setPushType(PushType.PUSH_NOTIFICATION.getEventName());
        p.setPushActionStr(PushAction.PUSH_OPENED.getEventName());
        p.setMsgTitle(title);
        p.setMsgContent(summary);
        m.setPropertiesObject(p);
        Bi.track(m);

    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
        // Fires when a notification with no configured open action is tapped, and is tracked with
        // its own action value so it can be told apart from a normal open.
        BiEventModel m = new BiEventModel();
        m.setEventName(EventType.PUSH_ALI.getEventName());
        PushEventModel p = new PushEventModel();
        p.setPushType(PushType.PUSH_NOTIFICATION.getEventName());
        p.setPushActionStr(PushAction.PUSH_CLICKED_WITH_NO_ACTION.getEventName());
        p.setMsgTitle(title);
        p.setMsgContent(summary);
        m.setPropertiesObject(p);
        Bi.track(m);
    }

    /**
     * 通知消除回调
     *
     * @param context   上下文
     * @param messageId 通知中获取messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i(TAG, "onNotificationRemoved ： " + messageId);
        // Only the message id is available here, so the tracked event carries no title or content.
        BiEventModel m = new BiEventModel();
        m.setEventName(EventType.PUSH_ALI.getEventName());
        PushEventModel p = new PushEventModel();
        p.setPushType(PushType.PUSH_NOTIFICATION.getEventName());
        p.setPushActionStr(PushAction.PUSH_REMOVED.getEventName());
        p.setMessageId(messageId);
        m.setPropertiesObject(p);
        Bi.track(m);
    }


    /**
     * Both builders use request code 0, so the click and delete PendingIntents are told apart only
     * by their different actions. FLAG_UPDATE_CURRENT makes a later build with the same action
     * replace the extras of the existing PendingIntent, and FLAG_IMMUTABLE states the mutability
     * that recent Android versions require.
     */
    public PendingIntent buildClickContentIntent(Context context, CPushMessage cPushMessage, MessageModel messageModel) {
        Intent intent = new Intent(context, PushMsgService.class);
        intent.setAction(PushMsgService.MSG_CLICK_ACTION);
        intent.putExtra(PushMsgService.PARAMS_CPUSH_KEY, cPushMessage);
        intent.putExtra(PushMsgService.PARAMS_MESSAGE_MODEL, messageModel);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Built without the MessageModel extra, which is why PushMsgService handles a null model on
     * the delete path.
     */
    public PendingIntent buildDeleteContentIntent(Context context, CPushMessage cPushMessage) {
        Intent intent = new Intent(context, PushMsgService.class);
        intent.setAction(PushMsgService.MSG_DELETE_ACTION);
        intent.putExtra(PushMsgService.PARAMS_CPUSH_KEY, cPushMessage);
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


}
