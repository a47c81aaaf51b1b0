/*
 * Stand-in for EaseUI (the Hyphenate chat UI kit): receives the SDK's incoming-call broadcast
 * (EMCallManager.getIncomingCallBroadcastAction(), extras "from" = caller's IM account and "type" =
 * "video" or "voice") and opens the matching call screen with the caller as "username".
 */
package com.hyphenate.easeui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.im.VideoCallActivity;
import com.hyphenate.easeui.ui.im.VoiceCallActivity;

public class CallReceiver extends BroadcastReceiver {
    private static final String TAG = "CallReceiver";

    public CallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !EMClient.getInstance().callManager().getIncomingCallBroadcastAction()
                .equals(intent.getAction())) {
            return;
        }
        String from = intent.getStringExtra("from");
        String type = intent.getStringExtra("type");
        Log.d(TAG, "incoming " + type + " call from " + from);
        Class<?> screen = "video".equals(type) ? VideoCallActivity.class : VoiceCallActivity.class;
        context.startActivity(new Intent(context, screen)
                .putExtra("username", from)
                .putExtra("isComingCall", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
