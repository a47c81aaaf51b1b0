/*
 * Stand-in for the Hyphenate chat SDK: the SDK's logger, writing through android.util.Log.
 */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    private EMLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
