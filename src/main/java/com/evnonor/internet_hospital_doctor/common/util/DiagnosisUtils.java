/*
 * Converts between a list of diagnosis strings and one string joined by the full-width semicolon
 * "；", in both directions.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DiagnosisUtils {

    public static String getDiagnosisText(List<String> diagnosisList) {
        StringBuilder sb = new StringBuilder();
        int size = diagnosisList.size();
        if (size == 0) {
            return "";
        }
        for (int i = 0; i < size; i++) {
            sb.append(diagnosisList.get(i));
            sb.append("；");
        }

        String diagnosisStr = sb.toString();
        // Cuts off the trailing separator, so ["A","B"] gives "A；B".
        diagnosisStr = diagnosisStr.substring(0, diagnosisStr.lastIndexOf("；"));
        return diagnosisStr;
    }

    /**
     * Blank input gives a new empty list. Otherwise one trailing "；" is stripped before splitting.
     * The Arrays.asList result is fixed-size, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public static List<String> getText2List(String diagnosisStr) {
        if (TextUtils.isEmpty(diagnosisStr.trim())) {
            return new ArrayList<>();
        }

        if (diagnosisStr.endsWith("；")) {
            diagnosisStr = diagnosisStr.substring(0, diagnosisStr.length() - 1);

        }
        String strings[] = diagnosisStr.split("；");
        return Arrays.asList(strings);
    }
}
