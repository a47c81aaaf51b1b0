package com.evnonor.internet_hospital_doctor.common.util;

/**
 * 密码强度校验
 */
public class PasswordCheckUtil {

    /**
     * True when the password holds at least one upper-case letter, one lower-case letter and one
     * digit (ASCII). Length is checked by the callers.
     */
    public static boolean checkPsd(String password) {
        if (password == null) {
            return false;
        }
        boolean upper = false;
        boolean lower = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            }
        }
        return upper && lower && digit;
    }
}
