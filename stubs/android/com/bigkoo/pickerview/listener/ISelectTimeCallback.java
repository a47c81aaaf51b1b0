/*
 * Stand-in for the Android-PickerView library: told whenever the user scrolls a WheelTime wheel.
 */
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
