/*
 * Every call to setText reaches the overridden two-argument setText, which puts a "*" carrying a
 * RemindSpan in front of the given text. hasMark looks for that span at index 0, so text that
 * already starts with the mark (for example getText() passed back in) is not marked twice. During
 * super construction mReady is false, so the text from XML is set unmarked; the constructor then
 * sets it again to add the mark.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * A label for a required field: its text is shown after a red "*".
 */
public class RemindTextView extends AppCompatTextView {

    /**
     * Colour of the "*" mark.
     */
    private static final int REMIND_COLOR = Color.parseColor("#FF4D4F");

    /**
     * False while the super constructor sets the XML text; the mark is added once construction is
     * done.
     */
    private boolean mReady;

    public RemindTextView(Context context) {
        this(context, null);
    }

    public RemindTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RemindTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReady = true;
        // Sends the XML text through the override now that mReady is true; a view with no text
        // shows a lone "*".
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The mark is recognised only through the RemindSpan at index 0, not through a plain "*"
        // character.
        if (!mReady || hasMark(text)) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("*");
        builder.setSpan(new RemindSpan(REMIND_COLOR), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A null text leaves the "*" alone.
        if (text != null) {
            builder.append(text);
        }
        super.setText(builder, BufferType.SPANNABLE);
    }

    private static boolean hasMark(CharSequence text) {
        return text instanceof Spanned && text.length() > 0
                && ((Spanned) text).getSpans(0, 1, RemindSpan.class).length > 0;
    }

    /**
     * A private subclass, so only the mark's own span matches in hasMark, and no other
     * ForegroundColorSpan that happens to start the text does.
     */
    private static class RemindSpan extends ForegroundColorSpan {
        RemindSpan(int color) {
            super(color);
        }
    }
}
