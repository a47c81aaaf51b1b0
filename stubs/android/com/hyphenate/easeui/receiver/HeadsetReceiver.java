/*
 * Stand-in for EaseUI (the Hyphenate chat UI kit): follows headset plugging during a call, turning the
 * speakerphone off when a headset is plugged in and back on when it is pulled out. Outside a call it
 * leaves the audio routing alone.
 */
package com.hyphenate.easeui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.hyphenate.easeui.IMManager;

public class HeadsetReceiver extends BroadcastReceiver {

    public HeadsetReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            return;
        }
        IMManager im = IMManager.getInstance();
        if (!im.isVideoCalling && !im.isVoiceCalling) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        boolean pluggedIn = intent.getIntExtra("state", 0) == 1;
        audioManager.setSpeakerphoneOn(!pluggedIn);
    }
}
