/*
 * Closes itself from the back button or when an ExitEmptyVerifyEvent arrives through EventBus,
 * which useEventBus enables. The submit button opens AuthenticationInformationActivity with the
 * stored qualification id and the flags shown, and the header's right text opens
 * VerifyListActivity.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ExitEmptyVerifyEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资质认证 with no verification record yet: offers to fill in the verification data and to see the
 * records; closes once the data has been saved (ExitEmptyVerifyEvent).
 */
public class VerifyEmptyActivity extends BaseActivity {

    public static void launcher(Context context) {
        context.startActivity(new Intent(context, VerifyEmptyActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_verify_empty;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void configureStatusBar() {
        // The status bar is set to the same blue used elsewhere in the app.
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_1773FC);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three listeners are attached after super.onCreate.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.st_submit_verify).setOnClickListener(v ->
                AuthenticationInformationActivity.launcher(this, false, UserManager.getQualificationId(), false));
        findViewById(R.id.tv_head_right_text).setOnClickListener(v -> VerifyListActivity.launcher(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEmptyVerifyEvent(ExitEmptyVerifyEvent event) {
        // Delivered on the main thread, so finish runs there.
        finish();
    }
}
