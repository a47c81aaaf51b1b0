/*
 * Stand-in for the PictureSelector library: tells whether a click follows the previous accepted
 * click within 800 ms.
 */
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public final class DoubleUtils {
    private static final long MIN_INTERVAL_MS = 800;
    private static boolean clicked;
    private static long lastClickTime;

    private DoubleUtils() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        clicked = true;
        lastClickTime = now;
        return false;
    }
}
