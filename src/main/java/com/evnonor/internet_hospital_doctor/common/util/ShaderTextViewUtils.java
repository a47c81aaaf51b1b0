package com.evnonor.internet_hospital_doctor.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Highlights a search key inside a text.
 */
public class ShaderTextViewUtils {

    /**
     * Returns text with every occurrence of key (ignoring case) coloured with color. A null text
     * gives an empty string; an empty key leaves the text plain.
     */
    public static CharSequence findSearch(int color, String text, String key) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(key)) {
            return spannable;
        }
        int keyLength = key.length();
        int index = 0;
        while (index + keyLength <= text.length()) {
            if (text.regionMatches(true, index, key, 0, keyLength)) {
                spannable.setSpan(new ForegroundColorSpan(color), index, index + keyLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index += keyLength;
            } else {
                index++;
            }
        }
        return spannable;
    }
}
