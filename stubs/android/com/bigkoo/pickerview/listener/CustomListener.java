/*
 * Stand-in for the Android-PickerView library: handed the inflated custom picker layout so the
 * app can wire its own buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
