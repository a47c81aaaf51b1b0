package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A plain dialog showing the given content view with the given theme.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
    }
}
