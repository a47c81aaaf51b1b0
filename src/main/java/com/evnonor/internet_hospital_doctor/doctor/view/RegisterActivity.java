/*
 * Registration screen for a doctor or pharmacist account. The get-code button checks the phone
 * number and asks the presenter for an SMS code. On success the presenter calls back
 * getSmsVerifyCodeSucceed, which starts a 59-second countdown on the button. The register button
 * runs registerRequest, which checks the form in a fixed order and stops at the first failure with
 * a toast. If every check passes, it sends a request with a hashed password. The presenter then
 * calls registerSucceed or showRegisterError. A success posts events so other open screens can
 * close, then hands off to the shared login-success flow.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ExitLoginEvent;
import com.evnonor.internet_hospital_doctor.common.event.ExitRegisterActivityEvent;
import com.evnonor.internet_hospital_doctor.common.manager.VerifyCodeManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.LoginUtils;
import com.evnonor.internet_hospital_doctor.common.util.PasswordCheckUtil;
import com.evnonor.internet_hospital_doctor.common.util.Sha256;
import com.evnonor.internet_hospital_doctor.common.widget.CustomLinkMovementMethod;
import com.evnonor.internet_hospital_doctor.doctor.contract.RegisterContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.RegisterPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
public class RegisterActivity extends MVPActivityImpl<RegisterPresenter> implements RegisterContract.View {

    private static final String KEY_LAUNCHER_LOGIN = "launcher_login";
    private static final String KEY_PHONE = "phone";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_wel)
    TextView tvWel;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_wel)
    EditText etWel;
    @BindView(R.id.rb_doctor)
    RadioButton rbDoctor;
    @BindView(R.id.rb_ph)
    RadioButton rbPh;
    @BindView(R.id.rg_user_type)
    RadioGroup rgUserType;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_second)
    EditText etPwdSecond;
    @BindView(R.id.st_login)
    SuperTextView stLogin;
    private Disposable mSubscribe;
    /**
     * mCount is the countdown length in seconds. The button shows 59 down to 0 before it is
     * enabled again.
     */
    private final int mCount = 59;
    private static final int KEY_FORMAT_ERROR = 400006;
    private static final int KEY_INPUT_ERROR = 400004;
    private boolean mLauncherLogin;
    private String mPhone;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("注册");
        initTvAgreement();
        EditTextUtils.setEditTextInhibitInputSpeChat(etPwd);
        EditTextUtils.setEditTextInhibitInputSpeChat(etPwdSecond);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Both extras are optional. A missing flag reads as false, and a missing or empty phone
        // leaves the field blank.
        mLauncherLogin = intent.getBooleanExtra(KEY_LAUNCHER_LOGIN, false);
        mPhone = intent.getStringExtra(KEY_PHONE);
        if (!TextUtils.isEmpty(mPhone)) {
            etPhone.setText(mPhone);
        }
    }

    @Override
    public void showRegisterError(int code, String msg) {
        showToast(msg + "");

    }

    @Override
    public void registerSucceed() {
        // 设置引导页状态
        UserManager.get().setGuideIsShow(false);
        showToast("注册成功了");
        // ExitLoginEvent is posted only when the isLogin flag passed to launcher was false.
        // ExitRegisterActivityEvent is always posted.
        if (!mLauncherLogin) {
            EventBus.getDefault().post(new ExitLoginEvent());
        }
        EventBus.getDefault().post(new ExitRegisterActivityEvent());
        LoginUtils.loginSucceed(this);
    }

    @Override
    public void getSmsVerifyCodeSucceed(String message) {
        // An empty message skips the toast, but the countdown still starts.
        if (!TextUtils.isEmpty(message)) {
            showToast(R.string.toast_verify_code_succeed);
        }
        getCodeSucceed();
    }

    @Override
    public void getSmsCodeError(int errorCode, String msg) {
        VerifyCodeManager.handleCode(this, errorCode, msg);
    }

    private void initTvAgreement() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String content = "同意《示例健康服务条款及隐私说明》";
        spannableStringBuilder.append(content);
        // The span runs from index 2 to the end of the text. That covers the bracketed agreement
        // title and leaves the two-character "agree" prefix as plain text. Tapping the span opens
        // PrivacyStatementActivity.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyStatementActivity.start(RegisterActivity.this);
            }

            // Leaving this empty skips the default link styling, so there is no underline and no
            // link color. The color comes from the ForegroundColorSpan added next.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 去除点击文字下方蓝线
            }
        }, 2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableStringBuilder);

        // 设置协议文字颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1773FC)),
                2, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // CustomLinkMovementMethod is installed as a touch listener, not as a movement method, to
        // handle taps on the clickable span.
        tvAgreement.setOnTouchListener(CustomLinkMovementMethod.getInstance());
        tvAgreement.setText(spannableStringBuilder);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }


    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.st_login})
    public void onClick(View view) {
        //防止快速连续点击
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        // The fast-click guard above applies to all three buttons, including back.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                String phoneNumber = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号码");
                    return;
                }
                // Only the length is checked. Any 11 characters pass, for example "12345678901",
                // and the server is left to judge the number itself.
                if (phoneNumber.length() != 11) {
                    showToast(R.string.toast_phone_format_error);
                    return;
                }
                ReqSmsVerify reqSmsVerify = new ReqSmsVerify();
                reqSmsVerify.phone = phoneNumber;
                mPresenter.getSmsVerify(reqSmsVerify);
                break;
            case R.id.st_login:
                // 注册
                registerRequest();
                break;
        }
    }

    /**
     * 注册
     */
    private void registerRequest() {
        // 协议
        if (!cbAgreement.isChecked()) {
            showToast("请勾选同意《示例健康服务条款及隐私说明》");
            return;
        }

        // 手机号码
        String phoneNumber = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号码");
            return;
        }
        if (phoneNumber.length() != 11) {
            showToast(R.string.toast_phone_format_error);
            return;
        }
        // 验证码
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        // 姓名
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        // 身份
        String profession = "";
        // The checkboxes map to "1" for doctor and "2" for pharmacist. If neither is checked,
        // profession stays empty and is still sent. If both read as checked, "2" wins because it
        // is assigned last.
        if (rbDoctor.isChecked()) {
            profession = "1";
        }
        if (rbPh.isChecked()) {
            profession = "2";
        }

        // 密码
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // Both passwords are trimmed before checking, so leading or trailing spaces do not count
        // toward the 8 characters.
        if (pwd.length() < 8) {
            showToast("账号密码不能低于8位字母或数字");
            return;
        }
        String pwdSecond = etPwdSecond.getText().toString().trim();
        if (TextUtils.isEmpty(pwdSecond)) {
            showToast("输入确认密码");
            return;
        }
        if (pwdSecond.length() < 8) {
            showToast("确认密码不能低于8位字母或数字");
            return;
        }
        if (!pwd.equals(pwdSecond)) {
            showToast("输入的密码不一致请重新输入");
            return;
        }
        // PasswordCheckUtil runs last, after the length and match checks have passed.
        if (!PasswordCheckUtil.checkPsd(pwd)) {
            showToast("密码要包含大小写字母及数字");
            return;
        }


        // 邀请码
        String wel = etWel.getText().toString().trim();
        ReqRegisterInfo reqRegisterInfo = new ReqRegisterInfo();
        reqRegisterInfo.setPhone_num(phoneNumber);
        reqRegisterInfo.setVerification_code(code);
        reqRegisterInfo.setName(name);
        reqRegisterInfo.setProfession(profession);
        // The value hashed is the password, then its reverse, then the password again. For
        // example, "Ab12" becomes "Ab1221bAAb12" before SHA-256 is applied. Both password fields
        // receive the same hash, because the two entries were already confirmed equal.
        reqRegisterInfo.setPassword1(Sha256.getSHA256(pwd + new StringBuilder(pwd).reverse() + pwd));
        reqRegisterInfo.setPassword2(Sha256.getSHA256(pwd + new StringBuilder(pwd).reverse() + pwd));
        reqRegisterInfo.setInvitation_code(wel);
        // The presenter also receives the plain password along with the request.
        mPresenter.register(reqRegisterInfo, pwd);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown so it does not keep ticking after the screen is gone.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    private void getCodeSucceed() {
        // interval emits 0, 1, 2, … one second apart, starting immediately. take(60) keeps the
        // first 60 ticks, and map turns each tick n into 59 − n. The button therefore shows 59, 58
        // … 0. After the final tick, onComplete enables the button again and restores its label.
        // Updates are moved to the main thread because the views are touched.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(mCount + 1).map(aLong -> mCount - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscribe = d;
                        tvGetCode.setEnabled(false);
                    }

                    @Override
                    public void onNext(Long number) {
                        // The field is checked for null because the countdown can outlive the
                        // bound views.
                        if (tvGetCode != null) {
                            tvGetCode.setText(number + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (tvGetCode != null) {
                            tvGetCode.setEnabled(true);
                            tvGetCode.setText("发送验证码");
                        }
                    }
                });
    }

    /**
     * isLogin is stored as the launcher-login flag, which registerSucceed uses to decide whether
     * to post ExitLoginEvent.
     */
    public static void launcher(Context context, boolean isLogin) {
        Intent activity = new Intent(context, RegisterActivity.class);
        activity.putExtra(KEY_LAUNCHER_LOGIN, isLogin);
        context.startActivity(activity);
    }

    /**
     * @param phone   外面登录页带入的手机号码
     */
    public static void launcher(Context context, boolean isLogin, String phone) {
        // The phone is passed through to prefill the phone field in initData.
        Intent activity = new Intent(context, RegisterActivity.class);
        activity.putExtra(KEY_LAUNCHER_LOGIN, isLogin);
        activity.putExtra(KEY_PHONE, phone);
        context.startActivity(activity);
    }


}
