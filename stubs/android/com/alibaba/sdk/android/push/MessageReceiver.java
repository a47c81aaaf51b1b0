/*
 * Stand-in for the Aliyun push SDK: the receiver the app subclasses and declares in its manifest.
 * onReceive turns a push broadcast (one of the ACTION_* actions, sent by CloudPushService) into
 * the matching callback: a notification (or, with EXTRA_IN_APP, an in-app notification), a
 * message, a notification opened (or clicked with no action), or removed.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_RECEIVED = "com.alibaba.push2.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_MESSAGE_RECEIVED = "com.alibaba.push2.action.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    public static final String EXTRA_MESSAGE_ID = "msgId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    /** HashMap&lt;String, String&gt; of the push's extra parameters. */
    public static final String EXTRA_EXTRAS = "extraMap";
    public static final String EXTRA_IN_APP = "inApp";
    public static final String EXTRA_WITH_ACTION = "withAction";
    /** For in-app notifications: open type (1 app, 2 activity, 3 URL, 4 none), target activity, URL. */
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String content = intent.getStringExtra(EXTRA_CONTENT);
        Map<String, String> extras = extras(intent);
        switch (intent.getAction()) {
            case ACTION_NOTIFICATION_RECEIVED:
                if (intent.getBooleanExtra(EXTRA_IN_APP, false)) {
                    onNotificationReceivedInApp(context, title, content, extras,
                            intent.getIntExtra(EXTRA_OPEN_TYPE, 1), intent.getStringExtra(EXTRA_OPEN_ACTIVITY),
                            intent.getStringExtra(EXTRA_OPEN_URL));
                } else {
                    onNotification(context, title, content, extras);
                }
                break;
            case ACTION_MESSAGE_RECEIVED:
                onMessage(context, new CPushMessage(messageId, title, content));
                break;
            case ACTION_NOTIFICATION_OPENED:
                String extraJson = new com.alibaba.fastjson.JSONObject(new HashMap<String, Object>(extras)).toJSONString();
                if (intent.getBooleanExtra(EXTRA_WITH_ACTION, true)) {
                    onNotificationOpened(context, title, content, extraJson);
                } else {
                    onNotificationClickedWithNoAction(context, title, content, extraJson);
                }
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, messageId);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> extras(Intent intent) {
        Serializable value = intent.getSerializableExtra(EXTRA_EXTRAS);
        return value instanceof Map ? (Map<String, String>) value : new HashMap<String, String>();
    }

    /** A notification arrived (title, summary, extra parameters). */
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /** A message (not shown as a notification) arrived. */
    public void onMessage(Context context, CPushMessage message) {
    }

    /** The user opened a notification; extraMap is the extra parameters as JSON. */
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    /** A notification arrived while the app is in front and is to be shown by the app itself. */
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity,
                                               String openUrl) {
    }

    /** The user clicked a notification that has no open action; extraMap as JSON. */
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary,
                                                     String extraMap) {
    }

    /** The user removed a notification. */
    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
