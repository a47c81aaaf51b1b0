/*
 * The launcher. After the splash it shows the privacy agreement on the first run, asks for the
 * runtime permissions, then opens the guide on the first run, logs in again with the stored token
 * when auto-login is on, or else opens the login screen.
 */
package com.evnonor.internet_hospital_doctor;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.common.AppConstant;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.LoginUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.WelcomeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.WelcomePresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.GuideActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.LoginActivity;
import com.evnonor.internet_hospital_doctor.permission.PermissionManager;
import com.evnonor.internet_hospital_doctor.permission.OnDialogClickListener;
import com.evnonor.internet_hospital_doctor.permission.RationalDialog;

public class WelcomeActivity extends MVPActivityImpl<WelcomePresenter> implements WelcomeContract.View {

    /**
     * The same array goes to both the check and the request, so a permission added here is checked
     * and asked for together with the other three.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    protected void initView() {
        // A no-argument Handler binds to the calling thread's looper, so the runnable runs there
        // after SPLASH_TIME ms. The isFinishing check stops a dialog or a new screen from starting
        // if the activity was closed during the delay.
        new Handler().postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            // The flag stays true until the agreement is accepted, and accepting clears it, so the
            // dialog appears on every launch until the first acceptance.
            if (UserManager.get().getIsShowPrivacyAgreement()) {
                showPrivacyAgreement();
            } else {
                requestPermissions();
            }
        }, AppConstant.SPLASH_TIME);
    }

    private void showPrivacyAgreement() {
        // Neither a tap outside nor Back can dismiss the dialog, so the flow only goes on through
        // its buttons. The left button closes the launcher; the right one stores the acceptance
        // and moves on to permissions.
        new CommonDialogConfirm.Builder()
                .title("服务条款及隐私说明")
                .content("请您阅读并同意《服务条款及隐私说明》后开始使用，条款可在登录页查看。")
                .negativeMenuText("不同意")
                .positiveMenuText("同意")
                .outsideCancelable(false)
                .pressBackCancelable(false)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonLeft(View view) {
                        finish();
                    }

                    @Override
                    public void buttonRight(View view) {
                        // Cleared before continuing so the next launch goes straight to the
                        // permission step.
                        UserManager.get().setIsShowPrivacyAgreement(false);
                        requestPermissions();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "privacy");
    }

    private void requestPermissions() {
        PermissionManager permissionManager = new PermissionManager(this);
        // When the permissions already count as granted, routing happens at once and no rationale
        // dialog is shown.
        if (permissionManager.isGranted(PERMISSIONS)) {
            route();
            return;
        }
        RationalDialog dialog = new RationalDialog(this, R.style.ACP_Permission_Dialog);
        dialog.setOnDialogClick(new OnDialogClickListener() {
            @Override
            public void onPositive() {
                // The lambda ignores the granted value, so routing goes ahead whatever the user
                // answers. Cancelling the rationale dialog also routes, without asking at all.
                permissionManager.request(PERMISSIONS).subscribe(granted -> route());
            }

            @Override
            public void onCancel() {
                route();
            }
        });
        dialog.show();
    }

    /**
     * Branch order matters: the guide comes first, auto-login needs both the setting and a token
     * that is not invalid, and everything else goes to login. Only the auto-login branch keeps
     * this activity open, because it waits for the presenter to call handleUserInfo or
     * autoLoginError.
     */
    private void route() {
        if (UserManager.get().getGuideIsShow()) {
            GuideActivity.launcher(this);
            finish();
        } else if (UserManager.get().getAutoLogin() && !UserManager.get().tokenIsInvalid()) {
            mPresenter.login();
        } else {
            LoginActivity.launcher(this);
            finish();
        }
    }

    @Override
    public void handleUserInfo() {
        // Called after a successful auto-login; LoginUtils.loginSucceed takes over navigation from
        // here.
        LoginUtils.loginSucceed(this);
    }

    @Override
    public void autoLoginError() {
        // A failed auto-login falls back to the manual login screen and closes the launcher.
        LoginActivity.launcher(this);
        finish();
    }
}
