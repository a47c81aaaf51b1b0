/*
 * Stand-in for the Android-PickerView library (wheelview module): one scrollable wheel column of
 * text items, usable from layouts as com.contrarywind.view.WheelView. Built on the platform
 * NumberPicker: it shows a list of strings, reports the index the user scrolls to, and can wrap
 * around (cyclic).
 */
package com.contrarywind.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private final List<String> items = new ArrayList<>();
    private boolean cyclic;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The wheel is scrolled, never typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(newVal);
                }
            }
        });
        setItems(new ArrayList<String>());
    }

    /** Replaces the shown items, keeping the current index where it still exists. */
    public void setItems(List<String> newItems) {
        int keep = getValue();
        items.clear();
        items.addAll(newItems);
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.max(0, Math.min(keep, values.length - 1)));
        setWrapSelectorWheel(cyclic);
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    /** Text colour of the items (applied where the platform wheel supports it, API 29+). */
    public void setTextColorCenter(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(color);
        }
    }

    /** Item text size in sp (applied where the platform wheel supports it, API 29+). */
    public void setTextSizeSp(float sp) {
        if (sp > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                    getResources().getDisplayMetrics()));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Told the index the user scrolled to (not called for programmatic changes). */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
