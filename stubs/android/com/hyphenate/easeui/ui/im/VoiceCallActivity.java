/*
 * Stand-in for EaseUI (the Hyphenate chat UI kit): the voice-call screen (see CallActivity).
 */
package com.hyphenate.easeui.ui.im;

import com.hyphenate.easeui.IMManager;

public class VoiceCallActivity extends CallActivity {

    @Override
    protected String kind() {
        return "语音通话";
    }

    @Override
    protected void setCalling(boolean calling) {
        IMManager.getInstance().isVoiceCalling = calling;
    }
}
