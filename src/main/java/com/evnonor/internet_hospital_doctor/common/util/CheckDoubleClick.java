/*
 * Throttles taps through one static timestamp shared by every caller, so a call within 500 ms of
 * the last accepted call counts as a repeat.
 */
package com.evnonor.internet_hospital_doctor.common.util;

/**
 * 防止重复点击
 */

public class CheckDoubleClick {
    private static long lastClickTime;       //上次点击的时间

    /**
     * @return true:快速重复点击
     * false:非快速点击，即正常点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        //0.5秒内不能重复点击
        if (0 < timeD && timeD < 500) {//双击间隔
            return true;
        }
        // Only accepted clicks move the timestamp, so steady rapid tapping stays blocked until 500
        // ms pass after the last accepted one.
        lastClickTime = time;
        return false;
    }
}
