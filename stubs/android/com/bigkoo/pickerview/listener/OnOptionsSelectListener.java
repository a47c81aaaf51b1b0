/*
 * Stand-in for the Android-PickerView library: receives the indices chosen in an
 * OptionsPickerView (0 for levels the picker does not have).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
