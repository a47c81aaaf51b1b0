package com.evnonor.framework.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts. Uses the application context, so an activity passed in is not kept alive.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short toast in the middle of the screen.
     */
    public static void showCenterToast(Context context, String msg) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
