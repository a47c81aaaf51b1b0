/*
 * Wraps Alibaba Cloud push through three steps. initCloudChannel initialises the SDK and registers
 * the device. startPush binds the push channel to an IM account, and stopPush unbinds it.
 * startPush and stopPush use the service that PushServiceFactory.init set up, so initCloudChannel
 * comes first. Every outcome is only logged.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * 阿里云推送相关
 */
public class PushManager {
    private static final String TAG = PushManager.class.getSimpleName();

    private final static String APP_KEY = "YOUR_APP_KEY";
    private final static String APP_SECRET = "YOUR_APP_SECRET";

    public static void initCloudChannel(Context context) {
        PushServiceFactory.init(context, APP_KEY, APP_SECRET, true);
        PushServiceFactory.getCloudPushService().register(context, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "init cloudchannel success");
            }

            @Override
            public void onFailed(String s, String s1) {
                // Failure is only logged, with no retry; the device stays unregistered until
                // initCloudChannel runs again.
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + s + " -- errorMessage:" + s1);
            }
        });
    }

    public static void startPush(String imAccount) {
        // The account bound here is the one push messages are addressed to; an unbind through
        // stopPush is needed before another account is bound.
        PushServiceFactory.getCloudPushService().bindAccount(imAccount, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "startPush-onSuccess: ");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d(TAG, "startPush-onFailed:s: " + s + "  s1:" + s1);
            }
        });
    }

    public static void stopPush() {
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {

            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "stopPush-onSuccess: ");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d(TAG, "stopPush-onFailed:s: " + s + "  s1:" + s1);
            }
        });
    }
}
