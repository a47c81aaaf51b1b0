package com.evnonor.internet_hospital_doctor.common.util;

public class HttpStatusUtils {
    public static boolean requestSucceed(String code){
        // Codes of two characters or fewer, including an empty string, count as success. A null
        // code throws.
        if(code.length()<=2) {
            return true;
        }
        // Only the first digit is checked, so any 2xx code succeeds. A code that does not start
        // with a digit, such as -100, fails.
        int httpStatus = Character.digit(code.charAt(0), 10);
        return httpStatus==2;
    }
}
