/*
 * Stand-in for the lzy ImagePicker library: colours the activity's status bar. A resource id of
 * 0 (Color.TRANSPARENT as the app passes it) makes the bar transparent.
 */
package com.lzy.imagepicker.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class SystemBarTintManager {
    private final Activity activity;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintResource(int res) {
        int color = res == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, res);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
