package com.evnonor.internet_hospital_doctor.common.util;

import java.util.Locale;

/**
 * Duration labels.
 */
public class TimerUtils {

    /**
     * Formats a duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on; negative values
     * count as 0.
     */
    public static String getTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, secs);
    }
}
