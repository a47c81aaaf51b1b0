package com.evnonor.framework.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Paints the status bar one solid colour. color is a colour resource id, or a colour value
     * such as 0 ({@link Color#TRANSPARENT}) when it names no resource. Light colours get dark
     * status bar icons.
     */
    public static void setStatusBarByPureColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int value = color;
        if (color != 0) {
            try {
                value = ContextCompat.getColor(activity, color);
            } catch (Resources.NotFoundException e) {
                value = color;
            }
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(value);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            boolean light = Color.alpha(value) > 0
                    && 0.299 * Color.red(value) + 0.587 * Color.green(value) + 0.114 * Color.blue(value) > 186;
            decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
