/*
 * Base activity for MVP screens that adds shared UI: a status bar in one fixed color, a title set
 * through the tv_title view, a single loading dialog kept in mDialogLoading, and a restart that
 * clears the task and opens WelcomeActivity.
 */
package com.evnonor.internet_hospital_doctor.common.mvp;

import android.content.Intent;
import android.widget.TextView;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.AbsMVPActivity;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.WelcomeActivity;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;

public abstract class MVPActivityImpl<P extends IBasePresenter> extends AbsMVPActivity<P> {

    private DialogLoading mDialogLoading;
    private TextView mTitle;

    @Override
    protected void configureStatusBar() {
        super.configureStatusBar();
        // Runs after the base setup so the fixed color is the last status-bar change made here.
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_1773FC);
    }


    protected void setTitleText(CharSequence text) {
        // The title view is looked up once and cached; if the layout has no tv_title, the text is
        // dropped and the lookup is tried again on the next call.
        if (mTitle == null) {
            mTitle = findViewById(R.id.tv_title);
        }
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }

    /***
     * 显示正在加载中的Dialog
     */
    @Override
    public void showLoadingTextDialog(int strId, long timeoutInMs) {
        showLoadingTextDialog(strId, timeoutInMs, false, null);
    }

    /***
     * 显示正在加载中的Dialog
     */
    @Override
    public void showLoadingTextDialog(int strId, long timeoutInMs, boolean outsideQuitable, BaseDialogFragment.BaseDialogCallback callback) {
        // Each call dismisses any dialog still shown before replacing mDialogLoading, so only one
        // loading dialog is on screen at a time.
        hideLoadingTextDialog();
        mDialogLoading = DialogLoading.newInstance(strId, timeoutInMs, outsideQuitable);
        // With a timeout of zero or less the callback is never set, so the caller's callback is
        // ignored.
        if (timeoutInMs > 0) {
            mDialogLoading.setDialogCallback(callback);
        }
        mDialogLoading.show(getSupportFragmentManager(), mDialogLoading.getClass().getSimpleName());
    }

    /***
     * 隐藏正在加载中的Dialog
     */
    @Override
    public void hideLoadingTextDialog() {
        if (mDialogLoading != null && mDialogLoading.isAdded()) {
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state, where a plain dismiss would throw.
            mDialogLoading.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showWarningDialog(int code) {

    }

    @Override
    public void abnormalStart() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); //关闭所有Activity
        startActivity(intent);
    }

}
