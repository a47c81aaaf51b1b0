/*
 * Finds the clickable span under a touch by turning the touch point into a character offset
 * through the TextView's Layout. A DOWN on a span is consumed, so the UP that follows also reaches
 * this listener, and on that UP the first span found gets onClick. Any other action, and any touch
 * off a span, returns false and is handled by the view as usual. The listener keeps no per-view
 * state, so the single instance from getInstance can serve several TextViews.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A touch listener for a TextView holding ClickableSpans: a tap on a span runs its onClick,
 * while touches elsewhere are left to the TextView. Unlike LinkMovementMethod it does not make
 * the text scrollable or selectable.
 */
public class CustomLinkMovementMethod implements View.OnTouchListener {

    private static CustomLinkMovementMethod sInstance;

    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView)) {
            return false;
        }
        int action = event.getAction();
        // MOVE, CANCEL and other actions are never consumed.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        TextView textView = (TextView) v;
        CharSequence text = textView.getText();
        Layout layout = textView.getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return false;
        }
        // Turns view coordinates into layout coordinates: total padding (including compound
        // drawables) is subtracted and scroll is added.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = layout.getLineForVertical(y);
        // getOffsetForHorizontal would snap a tap in the blank area right of a short line to its
        // last character, which would fire a span that ends the line.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        if (links.length == 0) {
            return false;
        }
        // A DOWN only claims the gesture; the click runs on the UP.
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(textView);
        }
        return true;
    }
}
