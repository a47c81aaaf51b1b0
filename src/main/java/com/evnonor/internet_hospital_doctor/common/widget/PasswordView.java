/*
 * Shows a password field as boxes and dots instead of text: onDraw paints six boxes and fills one
 * with a dot for each typed character, and never calls the superclass. The constructor limits
 * input to a numeric password of at most six characters, hides the cursor and turns off
 * long-click. A TextWatcher redraws on every change and then tells the listener. The IME done
 * action and a hardware Enter key both call keyEnterPress with the current text. The listener is
 * optional; without one, changes still redraw and the done and Enter keys get their normal
 * handling.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * A six-digit password input drawn as a row of boxes, with a dot in each filled box. The typed
 * digits are the view's text. The listener hears every change, and passwordComplete once all
 * six digits are in.
 */
public class PasswordView extends AppCompatEditText {

    /**
     * Sets the input limit, the completion check and the number of boxes drawn.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private PasswordListener mListener;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The border is one dp wide.
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(Color.parseColor("#1C1C1C"));

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // InputFilters also apply to setText, so the text never holds more than six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        // Keeps the boxes at least 44 dp tall even with no text to measure.
        setMinHeight((int) (44 * density));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The redraw comes before the listener check, so the dots update even without a
                // listener.
                invalidate();
                if (mListener == null) {
                    return;
                }
                mListener.passwordChange();
                // This fires on every change that leaves exactly six characters, so setting six
                // digits twice calls passwordComplete twice.
                if (s.length() == PASSWORD_LENGTH) {
                    mListener.passwordComplete();
                }
            }
        });
        // The done action is consumed only when a listener gets it; otherwise returning false
        // leaves it to the default handling.
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && mListener != null) {
                mListener.keyEnterPress(getPassword(), true);
                return true;
            }
            return false;
        });
    }

    public void setPasswordListener(PasswordListener listener) {
        this.mListener = listener;
    }

    public String getPassword() {
        // A null text reads as an empty password.
        return getText() == null ? "" : getText().toString();
    }

    public void clear() {
        // Goes through the TextWatcher like any edit: the boxes redraw and passwordChange is
        // called.
        setText("");
    }

    /**
     * Focuses the view and opens the soft keyboard.
     */
    public void requestInput() {
        // requestFocus fails on a view that is not focusable, so focusability is set first.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT only asks for the keyboard; the system may decline to show it.
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter is consumed only when a listener exists; otherwise the EditText handles the key as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER && mListener != null) {
            mListener.keyEnterPress(getPassword(), true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The digits are never drawn as text: one box per digit, a dot for each one typed.
        float stroke = mBorderPaint.getStrokeWidth();
        // A stroke is drawn centred on its edge, so the half-stroke inset keeps the whole border
        // inside the padding.
        float left = getPaddingLeft() + stroke / 2;
        float top = getPaddingTop() + stroke / 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - stroke;
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - stroke;
        // Before layout, or with padding wider than the view, there is nothing to draw.
        if (width <= 0 || height <= 0) {
            return;
        }
        // With a drawable width of 300 px and a height of 44 px, each cell is 50 px wide and the
        // dot radius is min(50, 44) / 8 = 5.5 px.
        float cell = width / PASSWORD_LENGTH;
        float radius = Math.min(cell, height) / 8;
        int typed = getPassword().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Neighbouring boxes share an edge, so the row reads as one divided rectangle.
            mRect.set(left + i * cell, top, left + (i + 1) * cell, top + height);
            canvas.drawRect(mRect, mBorderPaint);
            // The first typed boxes, counted from the left, get dots; for "123" these are boxes 0
            // to 2.
            if (i < typed) {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), radius, mDotPaint);
            }
        }
    }

    public interface PasswordListener {
        /**
         * All six digits are entered.
         */
        void passwordComplete();

        /**
         * The input changed.
         */
        void passwordChange();

        /**
         * The enter / done key was pressed with the current input.
         */
        void keyEnterPress(String password, boolean isEnter);
    }
}
