/*
 * Stand-in for the Hyphenate chat SDK: audio/video call settings. Calls need a real device, so the
 * stand-in only stores the values it is given.
 */
package com.hyphenate.chat;

/**
 * Each field holds -1 or false until its setter runs, and only toString reads them back.
 */
public class EMCallOptions {
    private int minVideoKbps = -1;
    private int maxVideoKbps = -1;
    private int maxVideoFrameRate = -1;
    private int audioSampleRate = -1;
    private int videoWidth = -1;
    private int videoHeight = -1;
    private boolean fixedVideoResolution;
    private boolean sendPushIfOffline;
    private boolean clarityFirst;
    private boolean externalAudio;
    private int externalAudioSampleRate = -1;
    private int externalAudioChannels = -1;

    EMCallOptions() {
    }

    public void setMinVideoKbps(int minVideoKbps) {
        this.minVideoKbps = minVideoKbps;
    }

    public void setMaxVideoKbps(int maxVideoKbps) {
        this.maxVideoKbps = maxVideoKbps;
    }

    public void setMaxVideoFrameRate(int maxVideoFrameRate) {
        this.maxVideoFrameRate = maxVideoFrameRate;
    }

    public void setAudioSampleRate(int audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public void setVideoResolution(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public void enableFixedVideoResolution(boolean enable) {
        this.fixedVideoResolution = enable;
    }

    public void setIsSendPushIfOffline(boolean sendPushIfOffline) {
        this.sendPushIfOffline = sendPushIfOffline;
    }

    public void setClarityFirst(boolean clarityFirst) {
        this.clarityFirst = clarityFirst;
    }

    public void setExternalAudioParam(boolean enable, int sampleRate, int channels) {
        this.externalAudio = enable;
        this.externalAudioSampleRate = sampleRate;
        this.externalAudioChannels = channels;
    }

    @Override
    public String toString() {
        return "EMCallOptions{minVideoKbps=" + minVideoKbps + ", maxVideoKbps=" + maxVideoKbps
                + ", maxVideoFrameRate=" + maxVideoFrameRate + ", audioSampleRate=" + audioSampleRate
                + ", video=" + videoWidth + "x" + videoHeight + ", fixedVideoResolution=" + fixedVideoResolution
                + ", sendPushIfOffline=" + sendPushIfOffline + ", clarityFirst=" + clarityFirst
                + ", externalAudio=" + externalAudio + "/" + externalAudioSampleRate + "/" + externalAudioChannels + "}";
    }
}
