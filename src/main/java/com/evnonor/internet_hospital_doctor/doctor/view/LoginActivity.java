/*
 * Runs the doctor login screen. On start it refills the phone field, and the password if saving is
 * on, from UserManager. It checks the agreement box and the typed fields, then hands phone,
 * password and code to LoginPresenter. The presenter answers through the LoginContract.View
 * callbacks: loginFailure, handleUserInfo, launcherTouristPage and the two SMS-code callbacks. A
 * successful SMS request starts an RxJava countdown on the get-code button, which is held in
 * subscribe and disposed in onDestroy. The phone and password fields share this activity as text
 * watcher and focus listener so the clear-phone icon follows the phone input. An ExitLoginEvent
 * closes the screen.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ExitLoginEvent;
import com.evnonor.internet_hospital_doctor.common.event.ExitRegisterActivityEvent;
import com.evnonor.internet_hospital_doctor.common.manager.VerifyCodeManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.LoginUtils;
import com.evnonor.internet_hospital_doctor.common.widget.CustomLinkMovementMethod;
import com.evnonor.internet_hospital_doctor.doctor.contract.LoginContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.LoginPresenter;
import com.evnonor.internet_hospital_doctor.tourist.TouristActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginActivity extends MVPActivityImpl<LoginPresenter> implements LoginContract.View, TextWatcher,
        View.OnFocusChangeListener {
    private static final int KEY_400004 = 400004;
    Button btnLogin;
    TextView tvForget;
    TextView tvRegister;
    EditText edtCaptcha;
    EditText etCode;
    CheckBox cbSavePwd;
    EditText edtPhone;
    View lineCode;
    View linePwd;
    View linePsd;
    View lineCheckCode;
    ImageView ivIconDeletePhone;
    ImageView ivCaptcha;
    LinearLayout llPwd;
    TextView tvLabelCode;
    TextView tvLabelPwd;
    TextView tvGetCode;
    TextView tvAgreement;
    CheckBox cbAgreement;
    /**
     * Holds the countdown subscription. It is assigned in onSubscribe inside getCodeSucceed so
     * that onDestroy can stop it.
     */
    private Disposable subscribe;
    /**
     * Length of the countdown in seconds. getCodeSucceed emits count + 1 = 60 values, showing 59
     * down to 0.
     */
    private final int count = 59;
    /**
     * Set by checkLoginInfo to the trimmed number. launcherTouristPage forwards this value, so it
     * holds the number from the last login attempt, not the current field text.
     */
    private String phone;
    /**
     * True means the next tap on the eye icon shows the password. hidePassword flips it on every
     * tap.
     */
    private boolean showPassword = true;
    private byte[] bitmapArray;
    private final boolean pwdModel = true;
    private final Bitmap bitmap = null;
    RecyclerView rvTempList;
    ImageView tvTestAccount;

    /**
     * @param activity from
     */
    public static void launcher(Context activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 跳转到登录页面清空栈内其他页面
     *
     * @param context Application或Activity的Context
     */
    public static void launcherAndClear(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets an Application context start the activity. CLEAR_TASK removes the
        // activities already in the task, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void configureStatusBar() {
        StatusBarUtil.setStatusBarByPureColor(this, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("LoginActivity", "onCreate: ");
        initTvAgreement();
    }

    private void initTvAgreement() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The spans below use indices 2 to 17. The string has 17 characters, so they cover
        // everything after the two-character "同意" prefix, from the opening bracket to the closing
        // one.
        String privacy = "同意《泰和云医服务条款及隐私说明》";
        spannableStringBuilder.append(privacy);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View v) {
                PrivacyStatementActivity.start(LoginActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the underline is removed here. The link colour comes from the
                // ForegroundColorSpan added later, because this override sets no colour on the
                // paint.
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 2, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(spannableStringBuilder);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1773FC)), 2, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Touch handling goes to CustomLinkMovementMethod's shared instance. A plain TextView with
        // no link-aware handling would not fire the ClickableSpan's onClick.
        tvAgreement.setOnTouchListener(CustomLinkMovementMethod.getInstance());
        // The text is set again after the colour span is added, so the text on screen has both
        // spans.
        tvAgreement.setText(spannableStringBuilder);
    }

    @Override
    protected void initData(Intent intent) {
        //初始化手机号码和密码
        String phone = UserManager.get().getUserPhone();
        // Fills the phone field with the stored number on every start.
        edtPhone.setText("" + phone);
        // The password is restored and the box ticked only when saving is on and a non-empty
        // password is stored. Otherwise the field stays empty and the box keeps its default state.
        if (UserManager.get().getSavePwd()){
            String pwd =  UserManager.get().getPwd();
            if (!TextUtils.isEmpty(pwd)) {
                edtCaptcha.setText(pwd);
                cbSavePwd.setChecked(true);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // One listener serves both fields, so afterTextChanged and onFocusChange cannot tell which
        // field changed and always check the phone field again.
        edtCaptcha.setOnFocusChangeListener(this);
        edtPhone.setOnFocusChangeListener(this);
        edtPhone.addTextChangedListener(this);
        edtCaptcha.addTextChangedListener(this);

        cbSavePwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The save-password setting is written as soon as the box is toggled, before any login
            // has succeeded.
            UserManager.get().setSavePwd(isChecked);
        });
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    private void testAccount() {
    }

    public void onClick(View v) {
        // The double-click filter runs before the switch, so all the views handled here share one
        // debounce.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;  //过滤双击
        }
        switch (v.getId()) {
            case R.id.tv_login:
                checkLoginInfo();
                break;
            // 注册
            case R.id.tv_register:
                RegisterActivity.launcher(this,false);
                break;
            // 忘记密码
            case R.id.tv_forget:
                ChangePasswordActivity.launcher(this,edtPhone.getText().toString().trim(),true);
                break;
            case R.id.tv_get_code:
                // An SMS code is requested only for a non-empty number of exactly 11 characters.
                // For example, "1381234567" has 10 characters and gets the format toast. The
                // answer comes back through getSmsVerifyCodeSucceed or getSmsCodeError.
                String phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (phone.length() != 11){
                    showToast(R.string.toast_phone_format_error);
                    return;
                }
                ReqSmsVerify code = new ReqSmsVerify();
                code.phone = phone;
                mPresenter.getSmsVerify(code);
                break;
            case R.id.iv_captcha:
                // Despite its name, hidePassword toggles the password both ways, showing or hiding
                // it depending on showPassword.
                hidePassword();
                break;
            case R.id.iv_icon_delete_phone:
                edtPhone.setText("");
                break;
        }
    }



    private void hidePassword() {
        if (showPassword) {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_login_open_grey));
            //显示
            edtCaptcha.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // After the transformation method changes, the cursor is moved to the end so typing
            // continues after the existing characters.
            edtCaptcha.setSelection(edtCaptcha.getText().toString().length());
            showPassword = !showPassword;
        } else {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_login_hide_grey));

            //隐藏
            edtCaptcha.setTransformationMethod(PasswordTransformationMethod.getInstance());
            edtCaptcha.setSelection(edtCaptcha.getText().toString().length());
            showPassword = !showPassword;
        }
    }




    private void checkLoginInfo() {
        // The checks run in a fixed order: agreement, phone, password, password length, then code.
        // Only the first failure is shown.
        if (!cbAgreement.isChecked()){
            showToast("请勾选同意《泰和云医服务条款及隐私说明》");
            return;
        }
        phone = edtPhone.getText().toString().trim();
        String psw = edtCaptcha.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            showToast("请输入密码");
            return;
        }
        // Length is counted after trimming. "abc1234" has 7 characters and is rejected; "abcd1234"
        // passes.
        if (psw.length()<8){
            showToast("账号密码不能低于8位字母或数字");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        //到目前，所有的checkCode都输入了对应内容
        btnLogin.setEnabled(false);
        mPresenter.login(cbSavePwd.isChecked(), phone, psw, code);
    }

    @Override
    public void loginFailure(String errtitle) {
        showToast(errtitle);
        btnLogin.setEnabled(true);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    @Override
    public void handleUserInfo() {
        // Posts ExitRegisterActivityEvent to its subscribers, then passes this activity to
        // LoginUtils.loginSucceed.
        EventBus.getDefault().post(new ExitRegisterActivityEvent());
        LoginUtils.loginSucceed(this);
    }




    @Override
    public void getSmsCodeError(int code, String msg) {
        VerifyCodeManager.handleCode(this,code,msg);
    }

    @Override
    public void getSmsVerifyCodeSucceed(String data) {
        showToast(getResources().getString(R.string.toast_verify_code_succeed));
        // The countdown starts only after the server accepts the request, so a failed request
        // leaves the get-code button enabled.
        getCodeSucceed();
    }

    @Override
    public void launcherTouristPage() {
        Intent intent  = new Intent(this,TouristActivity.class);
        // Passes the number saved by the last checkLoginInfo call under the "phone" extra, then
        // finishes so Back does not return to the login screen.
        intent.putExtra("phone",phone);
        startToActivity(intent);
        finish();
    }


    private void getCodeSucceed() {
        // interval(0, 1s) fires at once and then every second. take(60) keeps ticks 0 to 59, and
        // map turns them into 59, 58 … 0. observeOn delivers them on the main thread so the
        // TextView can be updated.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(count + 1)
                .map(time -> (count - time))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscribe = d;
                        // The button is disabled in onSubscribe so no second request can start
                        // during the countdown.
                        tvGetCode.setEnabled(false);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The null checks guard the label in case a tick arrives when tvGetCode
                        // has no view.
                        if (tvGetCode != null) {
                            tvGetCode.setText("" + aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (tvGetCode != null) {
                            // After the tick that shows 0, the button is enabled again and its
                            // label reset.
                            tvGetCode.setEnabled(true);
                            tvGetCode.setText("发送验证码");
                        }

                    }
                });

    }

    //11位较验
    @Override
    public void afterTextChanged(Editable s) {
        // checkPhone is called here for its effect on the clear icon. A non-null result means the
        // phone is empty or not 11 characters, and the password check is skipped.
        if (checkPhone() != null) {
            return;
        }
        checkCaptcha();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The checks run only when a field loses focus, not when it gains it.
        if (!hasFocus) {
            if (checkPhone() != null) {
                return;
            }
            checkCaptcha();
        }
    }

    /**
     * Returns an error message, or null for an 11-character number. The clear icon is hidden only
     * when the field is empty; for example, "138" shows the icon and returns the format-error
     * message.
     */
    private String checkPhone() {
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ivIconDeletePhone.setVisibility(View.GONE);
            return getString(R.string.user_input_phone);
        }
        if (phone.length() != 11) {
            ivIconDeletePhone.setVisibility(View.VISIBLE);
            return getString(R.string.user_number_format_error);
        }
        ivIconDeletePhone.setVisibility(View.VISIBLE);
        return null;
    }

    /**
     * Returns true when the trimmed password is not empty; a field holding only spaces counts as
     * empty.
     */
    private boolean checkCaptcha() {
        String captcha = edtCaptcha.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            return false;
        }
        return true;
    }

    public void test(View view){
        rvTempList.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void showCheckCode(String code) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitLoginEvent(ExitLoginEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown, so no more ticks reach the views after the activity is
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }

}
