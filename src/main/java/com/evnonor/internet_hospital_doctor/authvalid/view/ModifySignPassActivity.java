/*
 * Drives one PasswordView through up to three entry stages to change the signing password or set
 * it for the first time. initData picks the mode from the intent: modify starts at old-password
 * entry, and first-time setting requires a salt and starts at new-password entry. passwordComplete
 * interprets each finished entry by currentInputStatus. The show* view methods, which the
 * presenter can also call, switch stages by setting the status and clearing the field. A matching
 * repeat entry goes to resetPwd or setPwd depending on the mode.
 */
package com.evnonor.internet_hospital_doctor.authvalid.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.contract.ModifySignPassContract;
import com.evnonor.internet_hospital_doctor.authvalid.presenter.ModifySignPassPresenter;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.widget.PasswordView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;

import butterknife.BindView;
import butterknife.OnClick;

public class ModifySignPassActivity extends MVPActivityImpl<ModifySignPassContract.Presenter> implements ModifySignPassContract.View {
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.password_view)
    PasswordView passwordView;
    @BindView(R.id.tv_err_info)
    TextView tvErrInfo;

    /**
     * Intent keys read in initData; EXTRA_TYPE carries TYPE_MODIFY_PASSWORD or
     * TYPE_FIRST_TIME_SET_PASSWORD.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_SALT = "extra_salt";
    public static final int TYPE_MODIFY_PASSWORD = 1;
    public static final int TYPE_FIRST_TIME_SET_PASSWORD = 2;

    /**
     * currentInputStatus starts at 0, which matches none of these stages, so completed entries are
     * ignored until a show* method sets one.
     */
    private final int STATUS_INPUT_OLD_PWD = 10;
    private final int STATUS_INPUT_NEW_PWD = 11;
    private final int STATUS_REPEAT_INPUT_NEW_PWD = 12;

    int currentInputStatus;
    /**
     * In first-time mode oldPwd stays empty, since the old-password stage is skipped.
     */
    String oldPwd = "";
    String newPwd = "";
    String salt;

    int type;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_sign_pass;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("修改密码");

        passwordView.requestInput();
        passwordView.setPasswordListener(new PasswordView.PasswordListener() {
            @Override
            public void passwordComplete() {
                // Example in modify mode: entering "111111" stores it as oldPwd and asks the
                // presenter to check it; "222222" then moves to the repeat stage. Entering
                // "222222" again calls resetPwd("111111", "222222"), while "333333" returns to the
                // new-password stage with a mismatch message.
                if (currentInputStatus == STATUS_INPUT_OLD_PWD) {
                    oldPwd = passwordView.getPassword();
                    mPresenter.checkOldPwd(passwordView.getPassword());
                } else if (currentInputStatus == STATUS_INPUT_NEW_PWD) {
                    newPwd = passwordView.getPassword();
                    showRepeatEnterNewPwdView();
                } else if (currentInputStatus == STATUS_REPEAT_INPUT_NEW_PWD) {
                    String inputPwd = passwordView.getPassword();
                    if (newPwd.equals(inputPwd)) {
                        if (type == TYPE_MODIFY_PASSWORD) {
                            mPresenter.resetPwd(oldPwd, newPwd);
                        } else {
                            mPresenter.setPwd(newPwd, salt);
                        }
                    } else {
                        showEnterNewPwdView();
                        // The message comes after showEnterNewPwdView because that method hides
                        // the error text; in the other order the message would vanish at once.
                        showErrInfo("两次密码输入不一致");
                    }
                }

            }

            @Override
            public void passwordChange() {
                // Any edit clears a shown error.
                hideErrInfo();
            }

            @Override
            public void keyEnterPress(String password, boolean isEnter) {

            }
        });
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        // A missing type defaults to modify mode, which needs no salt. First-time mode without a
        // salt shows a toast and closes before any stage is set.
        type = data.getIntExtra(EXTRA_TYPE, TYPE_MODIFY_PASSWORD);
        salt = data.getStringExtra(EXTRA_SALT);
        if (type == TYPE_FIRST_TIME_SET_PASSWORD && TextUtils.isEmpty(salt)) {
            showToast("参数不能为空");
            finish();
            return;
        }

        if (type == TYPE_MODIFY_PASSWORD) {
            setTitleText("修改密码");
            showEnterOldPwdView();
        } else {
            setTitleText("设置密码");
            showEnterNewPwdView();
        }
    }

    @Override
    protected ModifySignPassContract.Presenter createPresenter() {
        return new ModifySignPassPresenter();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showEnterOldPwdView() {
        // Each stage method sets the status first, then resets the error, labels and field, so the
        // next completion is read under the new stage.
        currentInputStatus = STATUS_INPUT_OLD_PWD;
        hideErrInfo();
        tvAction.setText("修改密码");
        tvTip.setText("请输入手写签章密码，以认证身份");
        passwordView.clear();
    }

    @Override
    public void showEnterNewPwdView() {
        currentInputStatus = STATUS_INPUT_NEW_PWD;
        hideErrInfo();
        tvAction.setText("设置手写签章密码");
        tvTip.setText("请设置手写签章密码，用于签章认证");
        passwordView.clear();
    }

    @Override
    public void showRepeatEnterNewPwdView() {
        currentInputStatus = STATUS_REPEAT_INPUT_NEW_PWD;
        hideErrInfo();
        tvAction.setText("设置手写签章密码");
        tvTip.setText("请再次填写以确认");
        passwordView.clear();
    }

    @Override
    public void showOldPwdError() {
        // Retry returns to old-password entry with a cleared field; the forgot-password button
        // opens the identity check and closes this screen.
        new CommonDialogConfirm.Builder().title("密码错误").content("手写签章密码错误，请重试")
                .negativeMenuText("重试").positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        startToActivity(new Intent(ModifySignPassActivity.this, ForgetSignPasswordActivity.class));
                        finish();
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        showEnterOldPwdView();
                    }
                }).build().show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    private void showErrInfo(String errInfo) {
        tvErrInfo.setVisibility(View.VISIBLE);
        tvErrInfo.setText(errInfo);
    }

    private void hideErrInfo() {
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift.
        if (tvErrInfo.getVisibility() != View.INVISIBLE) {
            tvErrInfo.setVisibility(View.INVISIBLE);
        }
    }
}
