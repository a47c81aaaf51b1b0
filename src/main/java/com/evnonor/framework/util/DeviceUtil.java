package com.evnonor.framework.util;

import android.content.Context;

/**
 * Screen measures.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
