/*
 * Stand-in for EaseUI (the Hyphenate chat UI kit): the call settings kept in SharedPreferences.
 * Numbers that were never set read as -1 and resolutions as "" ("WxH" once set), so the caller keeps
 * the SDK defaults for them. init(Context) must run before getInstance().
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private static final String PREFERENCE_NAME = "easeui_call_settings";
    private static final String KEY_RECORD_ON_SERVER = "call_record_on_server";
    private static final String KEY_MERGE_STREAM = "call_merge_stream";
    private static final String KEY_MIN_VIDEO_KBPS = "call_min_video_kbps";
    private static final String KEY_MAX_VIDEO_KBPS = "call_max_video_kbps";
    private static final String KEY_MAX_FRAME_RATE = "call_max_frame_rate";
    private static final String KEY_AUDIO_SAMPLE_RATE = "call_audio_sample_rate";
    private static final String KEY_BACK_CAMERA_RESOLUTION = "call_back_camera_resolution";
    private static final String KEY_FRONT_CAMERA_RESOLUTION = "call_front_camera_resolution";
    private static final String KEY_FIXED_VIDEO_RESOLUTION = "call_fixed_video_resolution";
    private static final String KEY_PUSH_CALL = "call_push_if_offline";
    private static final String KEY_EXTERNAL_AUDIO_INPUT = "call_external_audio_input";

    private static PreferenceManager instance;

    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new PreferenceManager(appContext);
        }
    }

    public static synchronized PreferenceManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PreferenceManager.init(Context) has not been called");
        }
        return instance;
    }

    public void setRecordOnServer(boolean recordOnServer) {
        preferences.edit().putBoolean(KEY_RECORD_ON_SERVER, recordOnServer).apply();
    }

    public void setMergeStream(boolean mergeStream) {
        preferences.edit().putBoolean(KEY_MERGE_STREAM, mergeStream).apply();
    }

    public int getCallMinVideoKbps() {
        return preferences.getInt(KEY_MIN_VIDEO_KBPS, -1);
    }

    public int getCallMaxVideoKbps() {
        return preferences.getInt(KEY_MAX_VIDEO_KBPS, -1);
    }

    public int getCallMaxFrameRate() {
        return preferences.getInt(KEY_MAX_FRAME_RATE, -1);
    }

    public int getCallAudioSampleRate() {
        return preferences.getInt(KEY_AUDIO_SAMPLE_RATE, -1);
    }

    public String getCallBackCameraResolution() {
        return preferences.getString(KEY_BACK_CAMERA_RESOLUTION, "");
    }

    public String getCallFrontCameraResolution() {
        return preferences.getString(KEY_FRONT_CAMERA_RESOLUTION, "");
    }

    public boolean isCallFixedVideoResolution() {
        return preferences.getBoolean(KEY_FIXED_VIDEO_RESOLUTION, false);
    }

    public boolean isPushCall() {
        return preferences.getBoolean(KEY_PUSH_CALL, false);
    }

    public boolean isExternalAudioInputResolution() {
        return preferences.getBoolean(KEY_EXTERNAL_AUDIO_INPUT, false);
    }
}
