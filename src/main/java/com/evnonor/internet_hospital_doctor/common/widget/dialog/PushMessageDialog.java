/*
 * Shows a prompt with open and cancel buttons and reports the choice to an optional listener
 * before dismissing. The listener is read at click time, so it can be set at any point before a
 * tap. Touches outside the window do not close the dialog.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evnonor.internet_hospital_doctor.R;

public class PushMessageDialog extends Dialog {
    private OnDialogClickListener mOnDialogClickListener;

    public PushMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The listener may be null; both buttons then only dismiss.
     */
    public void setOnDialogClick(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_message_layout);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.st_cancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.st_open).setOnClickListener(v -> {
            // onOpen runs before dismiss, so the dialog is still showing while the listener
            // reacts.
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onOpen();
            }
            dismiss();
        });
        // This second listener on st_cancel replaces the one set above. A cancel tap therefore
        // calls onCancel and then dismisses.
        findViewById(R.id.st_cancel).setOnClickListener(v -> {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onCancel();
            }
            dismiss();
        });

    }

    public interface OnDialogClickListener {
        void onOpen();

        void onCancel();
    }
}
