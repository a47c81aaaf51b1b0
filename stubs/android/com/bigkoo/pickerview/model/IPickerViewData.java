/*
 * Stand-in for the Android-PickerView library: an option item that supplies its
 * own display text to the picker wheels.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
