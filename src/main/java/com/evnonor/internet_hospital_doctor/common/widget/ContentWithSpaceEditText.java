/*
 * Reformats the field after every edit. The TextWatcher's afterTextChanged calls format, which
 * strips all spaces and cuts the result to 18 characters. It then puts a space back before raw
 * indexes 6, 10 and 14 and writes the result into the Editable, but only if it differs. The cursor
 * is put back after the same number of non-space characters it followed before. Writing into the
 * Editable fires the watcher again, and mFormatting makes that nested call return at once.
 */
package com.evnonor.internet_hospital_doctor.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * An EditText for an 18-character ID card number that shows it in groups separated by spaces
 * (6 4 4 4, e.g. "110101 1990 0307 123X"). The spaces are display only: readers strip them.
 * Input beyond 18 characters is dropped.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 18;
    /**
     * Raw indexes before which a space is inserted; 18 characters give groups of 6, 4, 4 and 4,
     * and a formatted length of 21.
     */
    private static final int[] GROUP_ENDS = {6, 10, 14};

    /**
     * True only while format writes its own result back into the Editable.
     */
    private boolean mFormatting;

    public ContentWithSpaceEditText(Context context) {
        this(context, null);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                format(s);
            }
        });
    }

    private void format(Editable s) {
        if (mFormatting) {
            return;
        }
        String current = s.toString();
        // Count the non-space characters before the cursor, to put the cursor back after them.
        int selection = getSelectionEnd();
        int rawBeforeCursor = 0;
        // The bounds keep the count valid: a selection of -1 counts nothing, and an end past the
        // text is capped. For "110101 1" with the cursor at 8, seven non-space characters are
        // counted.
        for (int i = 0; i < Math.min(Math.max(selection, 0), current.length()); i++) {
            if (current.charAt(i) != ' ') {
                rawBeforeCursor++;
            }
        }
        String raw = current.replace(" ", "");
        // Pasting 20 characters keeps the first 18.
        if (raw.length() > MAX_LENGTH) {
            raw = raw.substring(0, MAX_LENGTH);
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = -1;
        for (int i = 0; i < raw.length(); i++) {
            for (int end : GROUP_ENDS) {
                if (i == end) {
                    formatted.append(' ');
                }
            }
            formatted.append(raw.charAt(i));
            // The cursor goes right after the rawBeforeCursor-th raw character. Typing a 7th digit
            // into "1101011" (cursor 7) builds "110101 1", so the cursor lands at 8, past the new
            // space.
            if (i + 1 == rawBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        // With no characters before the cursor, it stays at the very start rather than the end.
        if (rawBeforeCursor == 0) {
            newCursor = 0;
        }
        // If truncation dropped the character the cursor followed, newCursor is still -1 and the
        // cursor goes to the end.
        if (newCursor < 0 || newCursor > formatted.length()) {
            newCursor = formatted.length();
        }
        // Skipping an unchanged write avoids firing the text watchers again for nothing.
        if (!formatted.toString().equals(current)) {
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mFormatting = false;
        }
        // A negative selection means the field had no cursor, so none is set.
        if (selection >= 0 && newCursor <= s.length()) {
            setSelection(newCursor);
        }
    }
}
