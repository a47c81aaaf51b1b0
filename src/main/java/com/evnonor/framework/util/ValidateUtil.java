package com.evnonor.framework.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Checks of Chinese resident identity card numbers (GB 11643).
 */
public final class ValidateUtil {

    /**
     * Valid first two digits: the province, region or municipality of the issuing office.
     */
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    private ValidateUtil() {
    }

    /**
     * True for a valid 18-character number: 17 digits and a check digit or X, a known province, a
     * real birth date at characters 6-13 that is not in the future, and a matching check character.
     */
    public static boolean cardCodeVerify(String idCard) {
        if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        if (!PROVINCES.contains(idCard.substring(0, 2)) || !isBirthday(idCard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }

    /**
     * Like {@link #cardCodeVerify(String)}, and also accepts the older 15-digit numbers, whose
     * characters 6-11 are the birth date as yyMMdd in the 1900s.
     */
    public static boolean verifyCardCode(String idCard) {
        if (idCard != null && idCard.matches("\\d{15}")) {
            return PROVINCES.contains(idCard.substring(0, 2)) && isBirthday("19" + idCard.substring(6, 12));
        }
        return cardCodeVerify(idCard);
    }

    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(yyyyMMdd, position);
        return date != null && position.getIndex() == yyyyMMdd.length()
                && yyyyMMdd.compareTo("1900") >= 0 && date.getTime() <= System.currentTimeMillis();
    }
}
