/*
 * Stand-in for EaseUI (the Hyphenate chat UI kit): posts the Android notification for new chat
 * messages through NotificationManager. Title, texts, small icon and tap target come from the info
 * provider; where it gives null (or 0 for the icon) the defaults are used: the app's name, "<sender>:
 * <text>" or "<n> contacts sent <m> messages", the app's icon, and the app's launch intent. The
 * settings provider decides whether to notify at all and whether sound and vibration are used.
 */
package com.hyphenate.easeui.model;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.HashSet;
import java.util.Set;

public class EaseNotifier {
    private static final String TAG = "EaseNotifier";
    private static final int NOTIFY_ID = 0x1d5;
    private static final String CHANNEL_ID = "hyphenate_chat_message";
    private static final String CHANNEL_NAME = "聊天消息";

    private final Context context;
    private final Set<String> fromUsers = new HashSet<>();
    private int messageNum;
    private volatile EaseNotificationInfoProvider infoProvider;

    public EaseNotifier(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        this.infoProvider = provider;
    }

    /** Starts the sender and message counts over (the user has seen the app again). */
    public synchronized void reset() {
        fromUsers.clear();
        messageNum = 0;
    }

    /** Posts (or updates) the chat notification for a newly received message. */
    public synchronized void notify(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        fromUsers.add(String.valueOf(message.conversationId()));
        messageNum++;
        EaseNotificationInfoProvider provider = infoProvider;

        String title = provider == null ? null : provider.getTitle(message);
        if (TextUtils.isEmpty(title)) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        String ticker = provider == null ? null : provider.getDisplayedText(message);
        if (TextUtils.isEmpty(ticker)) {
            ticker = EaseCommonUtils.getDisplayName(message.getFrom()) + ": " + EaseCommonUtils.getMessageDigest(message);
        }
        String content = provider == null ? null : provider.getLatestText(message, fromUsers.size(), messageNum);
        if (TextUtils.isEmpty(content)) {
            content = messageNum == 1 ? ticker
                    : String.format("%d个联系人发来%d条消息", fromUsers.size(), messageNum);
        }
        int smallIcon = provider == null ? 0 : provider.getSmallIcon(message);
        if (smallIcon == 0) {
            ApplicationInfo info = context.getApplicationInfo();
            smallIcon = info.icon != 0 ? info.icon : android.R.drawable.stat_notify_chat;
        }
        Intent launch = provider == null ? null : provider.getLaunchIntent(message);
        if (launch == null) {
            launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }

        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(ticker)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (launch != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= 23) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, launch, flags));
        }
        int defaults = NotificationCompat.DEFAULT_LIGHTS;
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if ((settings == null || settings.isMsgVibrateAllowed(message))
                && context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        builder.setDefaults(defaults);
        manager.notify(NOTIFY_ID, builder.build());
        Log.d(TAG, "notified: " + ticker);
    }

    public interface EaseNotificationInfoProvider {
        /** The ticker text, or null for the default. */
        String getDisplayedText(EMMessage message);

        /** The content text, or null for the default. */
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        /** The title, or null for the app's name. */
        String getTitle(EMMessage message);

        /** The small icon, or 0 for the app's icon. */
        int getSmallIcon(EMMessage message);

        /** What a tap opens, or null for the app's launcher activity. */
        Intent getLaunchIntent(EMMessage message);
    }
}
