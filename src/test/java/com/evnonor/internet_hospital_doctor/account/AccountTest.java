package com.evnonor.internet_hospital_doctor.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.evnonor.internet_hospital_doctor.AppTest;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the account tests. */
abstract class AccountTest extends AppTest {
    static final String PASSWORD = "Abc12345";

    private static long lastTap;

    /** Clicks once the app's double-click window (500 ms of real time) has passed. */
    static void tap(Activity activity, int id) {
        long wait = lastTap + 520 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
        click(activity, id);
    }

    static void check(Activity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the app has started an activity of the given class (without taking it). */
    static void waitForStart(Class<? extends Activity> type) {
        waitUntil(type.getSimpleName() + " started", () -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
    }
}
