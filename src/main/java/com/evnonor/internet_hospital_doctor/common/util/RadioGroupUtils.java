package com.evnonor.internet_hospital_doctor.common.util;

import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup helpers.
 */
public class RadioGroupUtils {

    /**
     * Disables the group and every child, so the current choice can no longer be changed.
     */
    public static void disableRadioGroup(RadioGroup radioGroup) {
        if (radioGroup == null) {
            return;
        }
        radioGroup.setEnabled(false);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            child.setEnabled(false);
        }
    }
}
