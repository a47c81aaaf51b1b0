/*
 * Runs the doctor's settings screen: it shows a title, shows the CA-verify row only for qualified
 * users, and sends row taps to password change, CA status lookup, profile, privacy or logout.
 * Logout is reached either through a confirm dialog or through a ChangePwdSucceedEvent, and both
 * paths call mPresenter.logout(). The presenter answers through logoutSuccess or logoutFailure. On
 * success the screen posts LoginInvalidEvent and then closes.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ChangePwdSucceedEvent;
import com.evnonor.internet_hospital_doctor.common.event.LoginInvalidEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorSettingsContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorSettingsPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorSettingsActivity extends MVPActivityImpl<DoctorSettingsPresenter>
        implements DoctorSettingsContract.View {
        /**
         * The view binding class fills these fields and clears them again on unbind, so they are
         * null outside that window.
         */
        ImageView ivBack;
        TextView tvTitle;
        ImageView ivEdit;
        SuperTextView stUserInfo;
        SuperTextView stChangePwd;
        SuperTextView stCAVerify;
        TextView tvExit;

    public static void launcher(Context context) {
        Intent intent = new Intent(context, DoctorSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected DoctorSettingsPresenter createPresenter() {
        return new DoctorSettingsPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_doctor_settings;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
        // Shows the CA-verify row only when the user is qualified and removes it from the layout
        // (GONE) otherwise.
        if (UserManager.isIsQualification()){
            stCAVerify.setVisibility(View.VISIBLE);
        }else {
            stCAVerify.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        // Runs a second double-click check after the listener's own debounce; a fast repeat tap is
        // dropped here before any navigation starts.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_change_pwd:
                ChangePasswordActivity.launcher(this, UserManager.get().getUserPhone(), false);
                break;
            case R.id.st_ca_verify:
                // Starts no screen here; what happens next depends on the presenter's sign-status
                // reply.
                mPresenter.getSignStatus();
                break;
            case R.id.tv_exit:
                showExitDialog();
                break;
            case R.id.tv_go_privacy:
                PrivacyStatementActivity.start(this);
                break;
            // This case has no break and falls into default, which only breaks, so the result is
            // one launch.
            case R.id.st_user_info:
                ImprovingDataActivity.launcherShowInfo(getContext(), 0, false);
            default:
                break;
        }
    }

    /**
     * Only the right (confirm) button is overridden, so it is the only button that logs out; the
     * left button keeps the base callback's behaviour.
     */
    private void showExitDialog() {
        new CommonDialogConfirm.Builder()
                .title("退出登录")
                .content("确认退出当前账号？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        mPresenter.logout();
                    }
                }).build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());

    }

    @Override
    public void logoutFailure(String message) {
        showToast("退出登录失败,"+message);
    }

    @Override
    public void logoutSuccess() {
        // The event is posted before finish(), so any subscriber that reacts to the logout runs
        // while this screen is still open.
        EventBus.getDefault().post(new LoginInvalidEvent());
        getActivity().finish();
    }

    /**
     * A successful password change goes down the same logout path as the confirm button, so the
     * user is signed out once the presenter reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitActivityEvent(ChangePwdSucceedEvent event) {
        mPresenter.logout();
    }
}
