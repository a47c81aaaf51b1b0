/*
 * Central handler for a session the server no longer accepts. onInterceptHttpStatusCode maps four
 * specific response codes to a forced logout and tells the caller whether it consumed the code.
 * The logout clears push, the cached unread system message, the IM session, auto-login and the
 * stored token, then restarts the app on the login screen. Because the work only runs while a
 * token is stored and the token is cleared along the way, repeated calls after the first do
 * nothing.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.doctor.view.LoginActivity;
import com.evnonor.internet_hospital_doctor.im.PushManager;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;

public class HttpLogoutObserver {

    private static final String TAG = "HttpLogoutObserver";


    /**
     * Holder-class singleton: the instance is created when get is first called, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class HttpLogoutObserverWrapper {
        private final static HttpLogoutObserver instance = new HttpLogoutObserver();
    }


    public static HttpLogoutObserver get() {
        return HttpLogoutObserverWrapper.instance;
    }



    /**
     * Returns true only for the four listed codes, after triggering the logout; every other code
     * returns false and is left to the caller.
     */
    public boolean onInterceptHttpStatusCode(int code) {
        switch (code) {
            case 500001:
            case 500002:
            case 500003:
            case 500004:
                onHttpSubscriberTokenExpired();
                return true;
        }
        return false;
    }

    public synchronized void onHttpSubscriberTokenExpired() {
        // Synchronized together with the token check, so when several requests fail at once only
        // the first call performs the logout.
        if (!TextUtils.isEmpty(UserManager.get().getToken())) {
            PushManager.stopPush();
            UserManager.get().setUserType(-1);
            SysMsgCacheManager.get().cleanLastUnReadSystemMsg(App.getContext());
            IMManager.getInstance().logout();

            UserManager.get().setAutoLogin(false);

            // Clearing the token is what makes every later call skip this block until a new token
            // is stored.
            UserManager.get().clearToken();
            Intent intent = new Intent(App.getContext(), LoginActivity.class);
            // NEW_TASK is required because the start comes from the application context, and
            // CLEAR_TASK removes every screen that was open before.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Log.i(TAG, "onHttpSubscriberTokenExpired->>: ");
            ToastUtil.showToast(App.getContext(), R.string.text_account_force_logout);
            App.getContext().startActivity(intent);
        }
    }

    /**
     * The context argument is ignored; the web path runs the same token-based logout as HTTP
     * responses.
     */
    public synchronized void onWebViewTokenExpired(Context context) {
        onHttpSubscriberTokenExpired();
    }
}
