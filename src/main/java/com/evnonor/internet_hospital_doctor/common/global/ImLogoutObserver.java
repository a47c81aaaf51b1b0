package com.evnonor.internet_hospital_doctor.common.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

/**
 * Listens for the IM kick-out broadcast ("com.action.im_logout", sent by IMManager when the
 * account logs in on another device) and then forces the same logout as an expired token:
 * push stopped, session cleared and the login screen started on a fresh task.
 */
public class ImLogoutObserver {

    private static final String TAG = "ImLogoutObserver";

    public static final String ACTION_IM_LOGOUT = "com.action.im_logout";

    private static class ImLogoutObserverWrapper {
        private final static ImLogoutObserver instance = new ImLogoutObserver();
    }

    public static ImLogoutObserver get() {
        return ImLogoutObserverWrapper.instance;
    }

    private boolean mObserving;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive->>: " + intent.getAction());
            HttpLogoutObserver.get().onHttpSubscriberTokenExpired();
        }
    };

    /**
     * Registers the receiver once, on the application context.
     */
    public synchronized void observe(Context context) {
        if (mObserving) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        LocalBroadcastManager.getInstance(appContext)
                .registerReceiver(mReceiver, new IntentFilter(ACTION_IM_LOGOUT));
        mObserving = true;
    }
}
