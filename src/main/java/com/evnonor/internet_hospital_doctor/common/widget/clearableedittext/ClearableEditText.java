/*
 * Shows and hides the clear icon by putting mClearDrawable into the right compound-drawable slot
 * or clearing that slot. updateClearIcon runs after each text change, focus change and setEnabled
 * call, and once at the end of the constructor. onTouchEvent treats an UP inside the icon's
 * horizontal strip as a tap on the icon. Whether the icon is showing is read back from the slot by
 * identity, and the left, top and bottom drawables are passed through unchanged.
 */
package com.evnonor.internet_hospital_doctor.common.widget.clearableedittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear icon at its right end. The icon shows while the field is enabled,
 * focused and not empty; tapping it empties the field (text watchers see the change as usual).
 */
public class ClearableEditText extends AppCompatEditText {

    /**
     * setCompoundDrawables draws a drawable at its own bounds, so this one needs bounds set before
     * use.
     */
    private Drawable mClearDrawable;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable set in the layout is used as the clear icon; otherwise a platform one.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // An unbounded drawable would draw at zero size; at density 2 the fallback size is 36 × 36
        // px. Bounds already set, as on a drawable from XML, are kept.
        if (mClearDrawable != null && mClearDrawable.getBounds().isEmpty()) {
            int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
        // A new view is not focused, so this usually takes a right drawable given in XML out of
        // its slot until the field is focused and has text.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()) {
            // Measured from the right edge: with width 400, right padding 20 and a 36 px icon,
            // iconLeft is 344, and any UP at x ≥ 344 clears, including the padding to the right of
            // the icon.
            int iconLeft = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= iconLeft) {
                // Clearing fires the watcher, which hides the icon; returning true keeps the tap
                // from reaching the EditText.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean isClearIconShown() {
        Drawable[] drawables = getCompoundDrawables();
        // The slot is compared by identity, so any other right drawable does not count as the
        // icon.
        return mClearDrawable != null && drawables[2] == mClearDrawable;
    }

    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = isEnabled() && isFocused() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = show ? mClearDrawable : null;
        // setCompoundDrawables is called only when the slot actually changes, not on every
        // keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }
}
