/*
 * Keeps the "notify on new message" switch in a static field mirrored to shared preferences. The
 * setter writes through to both and hands the value on to IMManager (App hands on the saved one at
 * start). The getter reloads from preferences on every call, using the current field as the
 * default, so the result is true until a value is first saved.
 */
package com.evnonor.internet_hospital_doctor.im;

import com.evnonor.framework.util.SharedPreUtil;
import com.hyphenate.easeui.IMManager;
import com.evnonor.internet_hospital_doctor.common.App;

/**
 * 消息通知设置相关
 */
public class SettingManager {

    private static final String PARAM_IS_NOTIFICATION_OPEN = "isNotificationOpen";

    /**
     * 是否提醒新消息
     */
    private static boolean isNotificationOpen = true;

    public static SettingManager get() {
        return SettingManagerWrapper.mInstance;
    }

    /**
     * 设置是否提醒新消息
     *
     * @param isOpen 是否提醒新消息
     *
     */
    public void setIsNotificationOpen(boolean isOpen) {
        isNotificationOpen = isOpen;
        SharedPreUtil.putBoolean(App.getContext(), PARAM_IS_NOTIFICATION_OPEN, isOpen);
        IMManager.getInstance().setIsNeedNotify(isOpen);
    }

    public static boolean isIsNotificationOpen() {
        // The in-memory value is only the fallback when the key is absent, so a saved preference
        // always wins over it.
        isNotificationOpen = SharedPreUtil.getBoolean(App.getContext(), PARAM_IS_NOTIFICATION_OPEN, isNotificationOpen);
        return isNotificationOpen;
    }

    private static class SettingManagerWrapper {
        private static final SettingManager mInstance = new SettingManager();
    }

}
