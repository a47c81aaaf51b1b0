package com.evnonor.internet_hospital_doctor.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.AppTest;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.doctor.view.LoginActivity;

import org.robolectric.shadows.ShadowToast;


import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests. */
abstract class AccountTest extends AppTest {
    static final String PASSWORD = "Abc12345";

    /** A user who logged in before; the app process is then restarted (memory empty, preferences kept). */
    Store.User loggedInBefore(int profession) throws Exception {
        Store.User user = signIn(profession);
        UserManager.get().setAutoLogin(true);
        UserManager.get().setGuideIsShow(false);
        UserManager.get().setIsShowPrivacyAgreement(false);
        freshInstall();
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return user;
    }

    /** A patient who registered on the patients' side: {patient_id, uniform_id, ...}. */
    static JSONObject patient(String name) {
        return stub("stub/patients/register", "{\"name\":\"" + name + "\",\"phone\":\"" + newPhone() + "\",\"gender\":1}");
    }

    /** The patient books (and pays) a text consultation with the doctor; the order's data. */
    static JSONObject book(JSONObject patient, Store.User doctor) {
        return stub("stub/orders", "{\"patient_id\":" + patient.getIntValue("patient_id") + ",\"doctor_id\":" + doctor.id
                + ",\"inquiry_type\":1,\"description\":\"咳嗽三天\"}");
    }

    static JSONObject stub(String path, String body) {
        JSONObject reply = JSON.parseObject(server.request("POST", path, body, null));
        if (reply.getIntValue("code") != 200) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply.getJSONObject("data");
    }

    /** The visible TextView under root that shows exactly the text, or null. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks once the app's double-click window (500 ms of real time) has passed. */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        allowNextClick();
        view.performClick();
        idle();
    }

    static void check(Activity activity, int id, boolean checked) {
        ((CheckBox) activity.findViewById(id)).setChecked(checked);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void clearToasts() {
        ShadowToast.reset();
    }

    static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** Waits until the app has started an activity of the given class (without taking it). */
    static void waitForStart(Class<? extends Activity> type) {
        waitUntil(type.getSimpleName() + " started", () -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
    }

    /** Asks for the SMS code on a screen with edt/et phone field and tv_get_code, and waits for it. */
    static String requestCode(Activity activity, String phone) {
        String before = server.lastSmsCode(phone);
        tap(activity, R.id.tv_get_code);
        waitForToast(activity.getString(R.string.toast_verify_code_succeed));
        String code = server.lastSmsCode(phone);
        if (code == null || code.equals(before) && before != null) {
            throw new AssertionError("no new SMS code for " + phone);
        }
        return code;
    }

    /** Logs in from the login screen with the phone, password and a fresh SMS code. */
    static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_captcha, password);
        type(login, R.id.et_code, requestCode(login, phone));
        check(login, R.id.cb_agreement, true);
        tap(login, R.id.tv_login);
    }
}
