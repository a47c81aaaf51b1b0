package com.evnonor.framework.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * A DialogFragment whose dialog shows the layout of {@link #initDialogLayout()} on a transparent,
 * untitled window. onCreateDialog binds that layout and then runs {@link #initBundle()} and
 * {@link #initView()}.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The window of the dialog, set in onCreateDialog.
     */
    protected Window mWindow;
    protected DialogCallback mDialogCallback;
    private boolean mTouchOutsideCancelable = true;

    protected abstract int initDialogLayout();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(initDialogLayout());
        mWindow = dialog.getWindow();
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, mWindow.getDecorView());
        initBundle();
        initView();
        dialog.setCanceledOnTouchOutside(mTouchOutsideCancelable);
        return dialog;
    }

    /**
     * Hook for reading the arguments; runs before {@link #initView()}.
     */
    protected void initBundle() {
    }

    /**
     * Hook run once the content is bound and {@link #mWindow} is set.
     */
    protected void initView() {
    }

    public void setDialogCallback(DialogCallback callback) {
        mDialogCallback = callback;
    }

    /**
     * Whether the back key closes the dialog.
     */
    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * Whether a touch outside the dialog closes it.
     */
    public void setDialogTouchOutsideCancelable(boolean cancelable) {
        mTouchOutsideCancelable = cancelable;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelable);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialogCallback != null) {
            mDialogCallback.onDismiss();
        }
    }

    public interface DialogCallback {
        void buttonLeft(View view);

        void buttonRight(View view);

        void buttonRight(View view, String tag);

        void onDismiss();

        void timeout();
    }

    /**
     * A {@link DialogCallback} with empty methods, to override as needed.
     */
    public static class BaseDialogCallback implements DialogCallback {
        @Override
        public void buttonLeft(View view) {
        }

        /**
         * Hands on to {@link #buttonRight(View, String)} with no tag.
         */
        @Override
        public void buttonRight(View view) {
            buttonRight(view, null);
        }

        @Override
        public void buttonRight(View view, String tag) {
        }

        @Override
        public void onDismiss() {
        }

        @Override
        public void timeout() {
        }
    }
}
