package com.evnonor.framework.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evnonor.framework.base.BaseDialogFragment;

/**
 * What a presenter may ask of its view. Implemented by {@link AbsMVPActivity} and
 * {@link AbsMVPCompatFragment}.
 */
public interface IBaseView {

    /**
     * Shows a modal loading dialog with the text of strId, closed after timeoutInMs.
     */
    void showLoadingTextDialog(int strId, long timeoutInMs);

    void showLoadingTextDialog(int strId, long timeoutInMs, boolean outsideQuitable, BaseDialogFragment.BaseDialogCallback callback);

    /**
     * Closes the loading dialog; does nothing when none is shown.
     */
    void hideLoadingTextDialog();

    void showWarningDialog(int code);

    void showToast(String msg);

    void showToast(int resId);

    void showToastLong(String msg);

    Activity getActivity();

    Context getContext();

    void startToActivity(Intent intent);
}
