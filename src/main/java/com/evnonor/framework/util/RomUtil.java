/*
 * Tells oppo and vivo devices apart by a case-insensitive substring match on the build's
 * manufacturer or brand.
 */
package com.evnonor.framework.util;

import android.os.Build;

import java.util.Locale;

/**
 * Recognises phone makers whose ROMs need special handling.
 */
public final class RomUtil {

    private RomUtil() {
    }

    public static boolean isOppo() {
        return isMaker("oppo");
    }

    public static boolean isVivo() {
        return isMaker("vivo");
    }

    /**
     * A match in either field is enough, and a null field is skipped.
     */
    private static boolean isMaker(String name) {
        return (Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains(name))
                || (Build.BRAND != null && Build.BRAND.toLowerCase(Locale.ROOT).contains(name));
    }
}
