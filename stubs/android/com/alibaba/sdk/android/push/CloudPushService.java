/*
 * Stand-in for the Aliyun push SDK: the device's push channel. register() gives the device a
 * stable id (kept in SharedPreferences), bindAccount/unbindAccount attach the account pushes are
 * addressed to. As there is no push server, the deliver* methods play the server's part: they
 * hand a push to the app's MessageReceiver (declared in the manifest) as a broadcast with one of
 * the MessageReceiver.ACTION_* actions, limited to this app's package. Pushes reach only a
 * registered device; one addressed to an account reaches it only while that account is bound.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CloudPushService {
    private static final String PREFS = "alipush_standin";
    private static final String KEY_DEVICE_ID = "device_id";

    private final Context context;
    private final String appKey;
    private String deviceId;
    private String account;

    public CloudPushService(Context context, String appKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appKey = appKey;
    }

    public void register(Context context, CommonCallback callback) {
        if (TextUtils.isEmpty(appKey)) {
            if (callback != null) callback.onFailed("10001", "appKey is empty");
            return;
        }
        SharedPreferences prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        deviceId = id;
        if (callback != null) callback.onSuccess(deviceId);
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (deviceId == null) {
            if (callback != null) callback.onFailed("10002", "device not registered");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            if (callback != null) callback.onFailed("10003", "account is empty");
            return;
        }
        this.account = account;
        if (callback != null) callback.onSuccess(account);
    }

    public void unbindAccount(CommonCallback callback) {
        if (deviceId == null) {
            if (callback != null) callback.onFailed("10002", "device not registered");
            return;
        }
        account = null;
        if (callback != null) callback.onSuccess("");
    }

    /** The id given by register(), null before it. */
    public String getDeviceId() {
        return deviceId;
    }

    /** The bound account, null when none. */
    public String getAccount() {
        return account;
    }

    /**
     * Pushes a notification to this device; with targetAccount non-null only while that account
     * is bound. inApp: delivered as onNotificationReceivedInApp instead of onNotification.
     * Returns whether it was delivered.
     */
    public boolean deliverNotification(String targetAccount, String messageId, String title, String summary,
                                       Map<String, String> extras, boolean inApp) {
        if (!reaches(targetAccount)) return false;
        Intent intent = broadcast(MessageReceiver.ACTION_NOTIFICATION_RECEIVED, messageId, title, summary, extras);
        intent.putExtra(MessageReceiver.EXTRA_IN_APP, inApp);
        context.sendBroadcast(intent);
        return true;
    }

    /** Pushes a message (no notification) to this device; see deliverNotification for targetAccount. */
    public boolean deliverMessage(String targetAccount, String messageId, String title, String content) {
        if (!reaches(targetAccount)) return false;
        context.sendBroadcast(broadcast(MessageReceiver.ACTION_MESSAGE_RECEIVED, messageId, title, content, null));
        return true;
    }

    /** Reports that the user opened a notification; withAction false means it had no open action. */
    public boolean deliverNotificationOpened(String messageId, String title, String summary,
                                             Map<String, String> extras, boolean withAction) {
        if (deviceId == null) return false;
        Intent intent = broadcast(MessageReceiver.ACTION_NOTIFICATION_OPENED, messageId, title, summary, extras);
        intent.putExtra(MessageReceiver.EXTRA_WITH_ACTION, withAction);
        context.sendBroadcast(intent);
        return true;
    }

    /** Reports that the user swiped a notification away. */
    public boolean deliverNotificationRemoved(String messageId) {
        if (deviceId == null) return false;
        context.sendBroadcast(broadcast(MessageReceiver.ACTION_NOTIFICATION_REMOVED, messageId, null, null, null));
        return true;
    }

    private boolean reaches(String targetAccount) {
        return deviceId != null && (targetAccount == null || targetAccount.equals(account));
    }

    private Intent broadcast(String action, String messageId, String title, String text, Map<String, String> extras) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(MessageReceiver.EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(MessageReceiver.EXTRA_TITLE, title);
        intent.putExtra(MessageReceiver.EXTRA_CONTENT, text);
        intent.putExtra(MessageReceiver.EXTRA_EXTRAS, extras == null ? new HashMap<String, String>()
                : new HashMap<>(extras));
        return intent;
    }
}
