/*
 * Stand-in for EaseUI (the Hyphenate chat UI kit): the video-call screen (see CallActivity).
 */
package com.hyphenate.easeui.ui.im;

import com.hyphenate.easeui.IMManager;

public class VideoCallActivity extends CallActivity {

    @Override
    protected String kind() {
        return "视频通话";
    }

    @Override
    protected void setCalling(boolean calling) {
        IMManager.getInstance().isVideoCalling = calling;
    }
}
