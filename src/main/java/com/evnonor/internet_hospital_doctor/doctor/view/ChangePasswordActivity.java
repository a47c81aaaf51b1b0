/*
 * Lets a user set a new password for a phone number after proving ownership with an SMS code and
 * an image captcha. initView fills in the phone from the launch intent and asks the presenter for
 * the first captcha. Every click goes through onClick, which either refreshes the captcha, toggles
 * password visibility, requests an SMS code or runs changePwd. The presenter answers through the
 * View callbacks: showCheckCode draws the captcha, a successful SMS request starts a 60-tick
 * countdown, and a successful reset shows a dialog that broadcasts ChangePwdSucceedEvent and
 * closes the screen. The countdown's Disposable and the showPassword flag are the state shared
 * between calls.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.ChangePwdSucceedEvent;
import com.evnonor.internet_hospital_doctor.common.manager.VerifyCodeManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqPasswordReset;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.PasswordCheckUtil;
import com.evnonor.internet_hospital_doctor.common.util.Sha256;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.ChangePasswordContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ChangePasswordPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * description:修改密码
 */
public class ChangePasswordActivity extends MVPActivityImpl<ChangePasswordPresenter> implements ChangePasswordContract.View {
    /**
     * Intent extra keys written by launcher and read back in initView.
     */
    private static final String KEY_EXT_PHONE = "ext_phone";
    private static final String KEY_EXT_EDIT = "ext_edit";

    /**
     * Title texts; initView picks TYPE_FORGOT when the edit extra is true and TYPE_RESET when it
     * is false.
     */
    private static final String TYPE_FORGOT = "忘记密码";
    private static final String TYPE_RESET = "修改密码";
    private static final String TAG = ChangePasswordActivity.class.getSimpleName();


    ImageView ivBack;
    TextView tvTitle;
    ImageView ivEdit;
    TextView tvHeadRightText;
    ImageView ivIconDeletePhone;
    ClearableEditText edtPhone;
    TextView tvGetCode;
    EditText edtMsg;
    ImageView ivCaptchaChange;
    EditText edtPwd;
    LinearLayout llInput;
    SuperTextView stChange;
    ImageView ivCheckCode;
    EditText edtCheckCode;


    /**
     * Last value of the SMS countdown; take(count + 1) makes 60 ticks, shown as 59 down to 0.
     */
    private final int count = 59;
    /**
     * True means the password is currently masked, so the next toggle click reveals it.
     */
    private boolean showPassword = true;
    private Bitmap bitmap = null;
    @SuppressWarnings("FieldCanBeLocal")
    private final boolean isResetPwd = false;
    private byte[] bitmapArray;
    /**
     * Handle to the running countdown, kept so onDestroy can stop it.
     */
    private Disposable subscribe;
    private static final int KEY_400004 = 400004;

    /**
     * isEdit true opens in forgot-password mode with an editable phone field; false shows the
     * reset title and locks the phone field.
     */
    public static void launcher(Context context, String phone, boolean isEdit) {
        Intent launcher = new Intent(context, ChangePasswordActivity.class);
        launcher.putExtra(KEY_EXT_PHONE, phone);
        launcher.putExtra(KEY_EXT_EDIT, isEdit);
        context.startActivity(launcher);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @Override
    protected void initView() {
        super.initView();

        EditTextUtils.setEditTextInhibitInputSpeChat(edtPwd);

        String phone = getIntent().getStringExtra(KEY_EXT_PHONE);
        // A missing edit extra defaults to true, i.e. forgot-password mode with the phone
        // editable.
        boolean isEdit = getIntent().getBooleanExtra(KEY_EXT_EDIT, true);
        setTitleText(isEdit ? TYPE_FORGOT : TYPE_RESET);
        edtPhone.setEnabled(isEdit);
        // The phone extra is required here because trim is called on it directly.
        edtPhone.setText(phone.trim());

        //去加载验证码
        mPresenter.getCheckCode();
    }

    public void onClick(View view) {
        // Taps that come too close together are dropped before any branch runs, so one tap cannot
        // send two requests.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_check_code: {
                // Tapping the captcha image fetches a fresh one; showCheckCode replaces the bitmap
                // when it arrives.
                mPresenter.getCheckCode();
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_captcha_change: {
                // Switching the transformation method moves the cursor, so each branch puts the
                // selection back at the end of the text before flipping the flag.
                if (showPassword) {
                    ivCaptchaChange.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_login_open_grey));
                    edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edtPwd.setSelection(edtPwd.getText().toString().length());
                    showPassword = !showPassword;
                } else {
                    ivCaptchaChange.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_login_hide_grey));
                    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edtPwd.setSelection(edtPwd.getText().toString().length());
                    showPassword = !showPassword;

                }
                break;
            }
            case R.id.st_change: {
                changePwd();
                break;
            }
            case R.id.tv_get_code: {
                // Same phone rules as changePwd: non-empty after trim and exactly 11 characters,
                // checked before any SMS request is sent.
                String phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }

                if (phone.length() != 11) {
                    showToast(R.string.toast_phone_format_error);
                    return;
                }

                ReqSmsVerify param = new ReqSmsVerify();
                param.phone = phone;
                mPresenter.getSmsVerify(param);
                break;
            }
            case R.id.iv_icon_delete_phone: {
                break;
            }
        }
    }


    /**
     * Checks run in a fixed order (phone, SMS code, password presence, length, captcha, character
     * mix); the first failure shows a toast and nothing is sent.
     */
    private void changePwd() {
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("输入手机");
            return;
        }

        if (phone.length() != 11) {
            showToast(R.string.toast_phone_format_error);
            return;
        }
        String msg = edtMsg.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            showToast("输入验证码");
            return;
        }

        String pwd = edtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast("输入密码");
            return;
        }

        // Length is measured after trim, so "  abcdefg " counts as 7 and is rejected.
        if (pwd.length() < 8) {
            showToast("账号密码不能低于8位字母或数字");
            return;
        }

        String checkCode = edtCheckCode.getText().toString().trim();
        if (TextUtils.isEmpty(checkCode)) {
            showToast("请输入图形验证码");
            return;
        }

        // 密码要包含大小写字母和数字
        if (!PasswordCheckUtil.checkPsd(pwd)) {
            showToast("密码要包含大小写字母及数字");
            return;
        }
        // The sent value is derived from pwd + reversed pwd + pwd, e.g. "Ab123456" becomes
        // "Ab123456654321bAAb123456" before Sha256.getSHA256 is applied.
        String newPwd = pwd + new StringBuilder(pwd).reverse() + pwd;

        // The captcha text is re-read and trimmed from the field, giving the same value as
        // checkCode.
        mPresenter.passwordReset(new ReqPasswordReset(phone, msg, Sha256.getSHA256(newPwd), edtCheckCode.getText().toString().trim()));
    }

    @Override
    public void getSmsVerifyCodeSucceed(String isCreate) {
        // The toast appears only when the server returns a non-empty value, but the countdown
        // starts either way.
        if (!TextUtils.isEmpty(isCreate)) {
            showToast(R.string.toast_verify_code_succeed);
        }
        getCodeSucceed();
    }

    @Override
    public void getSmsCodeError(int code, String msg) {
        // Error codes from the SMS request are handled by VerifyCodeManager instead of a plain
        // toast.
        VerifyCodeManager.handleCode(this, code, msg);
    }

    @Override
    public void passwordResetError(int code, String toast) {
        // An empty error text gives no feedback at all; the code is not used here.
        if (!TextUtils.isEmpty(toast)) {
            showToast(toast);
        }
    }

    @Override
    public void showCheckCode(String base64) {
        // The captcha arrives as Base64 image bytes; if they do not form an image, BitmapFactory
        // returns null and the image view is cleared.
        bitmapArray = Base64.decode(base64, Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        ivCheckCode.setImageBitmap(bitmap);
    }

    @Override
    public void passwordResetSucceed() {
        showChangeSucceed();
    }

    private void showChangeSucceed() {
        // The dialog cannot be dismissed by tapping outside or pressing back, so the confirm
        // button is the only way out.
        CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
                .title("修改成功")
                .content("修改密码成功，请重新登录")
                .positiveMenuText("确认")
                .outsideCancelable(false)
                .pressBackCancelable(false)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // The event is posted before finish so that listeners hear about the new
                        // password while this screen is still closing.
                        EventBus.getDefault().post(new ChangePwdSucceedEvent());
                        ChangePasswordActivity.this.finish();
                    }
                })
                .build();
        dialog.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getCodeSucceed() {
        // interval emits 0,1,…,59 once a second; map turns these into 59,58,…,0, and onComplete
        // re-enables the button after the last tick.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count + 1)
                .map(aLong -> count - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The button is disabled at subscription, before the first tick, so a
                        // second SMS request cannot start while the countdown runs.
                        subscribe = d;
                        tvGetCode.setEnabled(false);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Guards against the view field having been set to null, as unbind does,
                        // while ticks are still arriving.
                        if (tvGetCode != null) {
                            tvGetCode.setText(aLong + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Restores the send button once all 60 ticks have been shown.
                        if (tvGetCode != null) {
                            tvGetCode.setEnabled(true);
                            tvGetCode.setText("发送验证码");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops a countdown that is still running so it no longer touches the views of a destroyed
        // activity.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
