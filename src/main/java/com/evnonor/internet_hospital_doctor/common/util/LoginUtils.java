/*
 * Sends the user to a home screen chosen by the profession in the stored user info, after a
 * successful login.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.app.Activity;
import android.content.Intent;

import com.evnonor.internet_hospital_doctor.MainActivity;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.pharmacist.PharmacistMainActivity;

import sj.mblog.L;

/**
 * 登录工具类
 */

public class LoginUtils {
    /**
     * 登录成功跳转
     */
    public static void loginSucceed(Activity activity) {
        // User info must be non-null here. Profession 1 opens MainActivity and 2 opens
        // PharmacistMainActivity, each finishing the login screen. Any other value only logs, and
        // the user stays on the current screen.
        int profession = UserManager.get().getUserInfo().getProfession();
        if (1 == profession) {   //医生
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else if (2 == profession) { //药师
            PharmacistMainActivity.launcher(activity);
            activity.finish();
        } else {
            L.e("护士");
        }
    }
}
