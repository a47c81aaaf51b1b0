/*
 * Receives callbacks from the Alibaba push SDK. Notifications and pass-through messages take the
 * same path: each is wrapped in a LastSystemMsgBean, stamped with the device's current time, and
 * handed to the SysMsgCacheManager singleton. The open, click and remove callbacks leave that
 * cache untouched.
 */
package com.evnonor.internet_hospital_doctor.alipush;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;

import java.util.Map;

/**
 * A pushed notification or message is a new system message: it becomes the latest one and is
 * marked unread (SysMsgCacheManager.onSystemMsgIncoming). The other push callbacks have empty bodies.
 */
public class AliPushMessageReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String REC_TAG = "AliPushMessageReceiver";

    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // The timestamp is the receive time on this device, written as a decimal string of epoch
        // milliseconds. It is not a time carried in the push.
        SysMsgCacheManager.get().onSystemMsgIncoming(
                new LastSystemMsgBean(title, summary, String.valueOf(System.currentTimeMillis())));
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Title and content come from the CPushMessage, so a pass-through message is stored in the
        // same form as a notification.
        SysMsgCacheManager.get().onSystemMsgIncoming(new LastSystemMsgBean(cPushMessage.getTitle(),
                cPushMessage.getContent(), String.valueOf(System.currentTimeMillis())));
    }

    /**
     * This body is empty, so this callback adds nothing to the system-message cache.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {

    }

    @Override
    public void onNotificationOpened(Context context, String s, String s1, String s2) {

    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {

    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {

    }

}
