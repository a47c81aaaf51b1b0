/*
 * Shows a loading dialog fragment and may close it after a timeout. newInstance stores the text
 * resource, timeout and cancel flag both in fields and in the arguments Bundle, and initBundle
 * reads them back from the arguments. initView sets the text, starts the image's frame animation
 * and arms the timeout. A main-looper Handler runs mTimeoutRunnable. update re-arms it, while
 * onDismiss and onDestroyView remove it, so it cannot fire once the dialog is gone.
 * mDialogCallback and mWindow come from BaseDialogFragment.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;

/**
 * The loading dialog shown while a request runs: an animated image over a text. With a positive
 * timeout it closes itself when the time is up, calling the callback's timeout() first.
 * outsideQuitable lets a touch outside or Back close it.
 */
public class DialogLoading extends BaseDialogFragment {

    private static final String KEY_STR_ID = "key_str_id";
    private static final String KEY_TIMEOUT = "key_timeout";
    private static final String KEY_OUTSIDE_QUITABLE = "key_outside_quitable";

    /**
     * update treats a non-null value as the sign that the dialog's view exists.
     */
    ImageView ivLoadingView;

    private int mStrId;
    private long mTimeoutInMs;
    private boolean mOutsideQuitable;

    /**
     * Bound to the main looper, so the timeout runs on the UI thread, where dismissing is allowed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The callback hears the timeout before the dialog closes, even if the fragment is no
            // longer added.
            if (mDialogCallback != null) {
                mDialogCallback.timeout();
            }
            if (isAdded()) {
                // dismissAllowingStateLoss still dismisses when the timeout fires after the host's
                // state was saved; isAdded skips a fragment that is no longer attached.
                dismissAllowingStateLoss();
            }
        }
    };

    public static DialogLoading newInstance(int strId, long timeoutInMs, boolean outsideQuitable) {
        DialogLoading dialog = new DialogLoading();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STR_ID, strId);
        bundle.putLong(KEY_TIMEOUT, timeoutInMs);
        bundle.putBoolean(KEY_OUTSIDE_QUITABLE, outsideQuitable);
        dialog.setArguments(bundle);
        // The fields match the arguments right away, before initBundle has run.
        dialog.mStrId = strId;
        dialog.mTimeoutInMs = timeoutInMs;
        dialog.mOutsideQuitable = outsideQuitable;
        // Cancel flags are applied now and again in initView and update, so they match the latest
        // values.
        dialog.setDialogCancelable(outsideQuitable);
        dialog.setDialogTouchOutsideCancelable(outsideQuitable);
        return dialog;
    }

    /**
     * Changes the text, timeout and cancel flags; on a showing dialog the text is replaced and
     * the timeout starts again.
     */
    public void update(int strId, long timeoutInMs, boolean outsideQuitable) {
        mStrId = strId;
        mTimeoutInMs = timeoutInMs;
        mOutsideQuitable = outsideQuitable;
        // Writing the new values into the arguments as well means a later initBundle reads them
        // and not the old ones.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.putInt(KEY_STR_ID, strId);
            bundle.putLong(KEY_TIMEOUT, timeoutInMs);
            bundle.putBoolean(KEY_OUTSIDE_QUITABLE, outsideQuitable);
        }
        setDialogCancelable(outsideQuitable);
        setDialogTouchOutsideCancelable(outsideQuitable);
        // Without a view there is nothing to refresh yet; initView later uses the fields set
        // above.
        if (ivLoadingView != null) {
            showText();
            startTimeout();
        }
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_loading_layout;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys read as 0 and false: a 0 text id keeps the layout's own text, and a 0
            // timeout arms nothing.
            mStrId = bundle.getInt(KEY_STR_ID);
            mTimeoutInMs = bundle.getLong(KEY_TIMEOUT);
            mOutsideQuitable = bundle.getBoolean(KEY_OUTSIDE_QUITABLE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setDialogCancelable(mOutsideQuitable);
        setDialogTouchOutsideCancelable(mOutsideQuitable);
        showText();
        Drawable drawable = ivLoadingView.getDrawable();
        // Only an AnimationDrawable is started; any other image stays still.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        startTimeout();
    }

    private void showText() {
        if (mWindow == null) {
            return;
        }
        View textView = mWindow.findViewById(R.id.tv_loading_text);
        // A text id of 0 leaves the layout's default text in place.
        if (textView instanceof TextView && mStrId != 0) {
            ((TextView) textView).setText(mStrId);
        }
    }

    private void startTimeout() {
        // Removing first keeps at most one timeout pending, so update restarts the countdown: with
        // 10000 ms, the dialog closes 10 s after the last call.
        mHandler.removeCallbacks(mTimeoutRunnable);
        if (mTimeoutInMs > 0) {
            mHandler.postDelayed(mTimeoutRunnable, mTimeoutInMs);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops a pending timeout from calling the callback after the dialog has already closed.
        mHandler.removeCallbacks(mTimeoutRunnable);
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mTimeoutRunnable);
        // The frame animation is stopped before the view is torn down.
        if (ivLoadingView != null && ivLoadingView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) ivLoadingView.getDrawable()).stop();
        }
        super.onDestroyView();
    }
}
