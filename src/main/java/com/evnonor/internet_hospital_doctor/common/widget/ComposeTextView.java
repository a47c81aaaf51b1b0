package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * A TextView showing a coloured label followed by a value in the view's own text colour, e.g.
 * "身高: " + "170cm". Set the label and its colour first, then the content.
 */
public class ComposeTextView extends AppCompatTextView {

    private CharSequence mForegroundText = "";
    private int mForegroundColor;

    public ComposeTextView(Context context) {
        this(context, null);
    }

    public ComposeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ComposeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mForegroundColor = getCurrentTextColor();
    }

    public ComposeTextView setForegoundText(CharSequence text) {
        mForegroundText = text == null ? "" : text;
        return this;
    }

    public ComposeTextView setForegoundColor(int color) {
        mForegroundColor = color;
        return this;
    }

    /**
     * Shows the label, then content; a null content shows the label alone.
     */
    public void setContent(CharSequence content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(mForegroundText);
        builder.setSpan(new ForegroundColorSpan(mForegroundColor), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }
}
