package com.evnonor.internet_hospital_doctor.doctor;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evnonor.internet_hospital_doctor.AppTest;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.Store;

import static org.junit.Assert.assertNotNull;

/** Shared helpers of the doctor-area tests (a tall screen, so lists show all their rows). */
@Config(qualifiers = "w400dp-h1600dp")
public abstract class DoctorTest extends AppTest {

    /** A signed-in doctor; a qualified one has a passed verification. */
    protected static Store.User doctor(boolean qualified) {
        Store.User user = signIn(1);
        if (qualified) {
            synchronized (store()) {
                user.qualified = true;
            }
            reload();
        }
        return user;
    }

    /** Stores the user centre record again, as the login chain does. */
    protected static void reload() {
        String json = server.request("GET", "api/v1/user-center/users/1/", null, UserManager.get().getToken());
        UserManager.get().saveUserInfo(JSON.parseObject(json, ResUserCenter.class).getData());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** Clicks a view, past the app's double-click guards. */
    protected static void tap(View view) {
        try {
            Field f = CheckDoubleClick.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    protected static void tap(android.app.Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Clicks the visible text (or its nearest clickable parent). */
    protected static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    protected static View find(View view, String text) {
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

    /** The root view of a shown dialog fragment, or null. */
    protected static View dialog(FragmentActivity activity, String tag) {
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog().getWindow().getDecorView();
    }
}
