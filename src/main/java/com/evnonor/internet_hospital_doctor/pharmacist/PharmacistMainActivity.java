package com.evnonor.internet_hospital_doctor.pharmacist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.LoginInvalidEvent;
import com.evnonor.internet_hospital_doctor.common.event.VerifySucceedEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.widget.CustomTabView;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.AdapterFragment;
import com.evnonor.internet_hospital_doctor.doctor.contract.MainContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MainPresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationInformationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.LoginActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.MessageFragment;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistMineFragment;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistTaskFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 药师
 */
public class PharmacistMainActivity extends MVPActivityImpl<MainPresenter> implements
        MainContract.View,
        CustomTabView.OnTabCheckListener {

    /**
     * Window in milliseconds for the second back press: a second press within 3000 ms of the first
     * finishes the activity.
     */
    private static final int KEY_PRESS_BACK_TIME = 3000;

    NoScrollViewPager viewPager;
    ConstraintLayout container;

    private CustomTabView navView;

    /**
     * Mirrors UserManager.isIsQualification() at initView; after that it only flips to true, on
     * VerifySucceedEvent, and never back.
     */
    private boolean isQualification = false;

    /**
     * 系统消息监听
     */
    private final SysMsgCacheManager.SysMsgObserver systemMsgObserver = new SysMsgCacheManager.SysMsgObserver() {
        // Only turns the tab red dot on; clearing it is left to the other two callbacks, so a read
        // system message does not hide unread normal messages.
        @Override
        public void onSystemMsgInComing(LastSystemMsgBean msgBean) {
            if (SysMsgCacheManager.get().hasUnreadSystemMsg(getActivity())) {
                navView.setSystemMsgRead(true);
            }
        }

        // Clears the dot only when no normal messages remain unread.
        @Override
        public void onSystemMsgRead() {
            if (SysMsgCacheManager.get().getUnReadNormalMsgCount() == 0) {
                navView.setSystemMsgRead(false);
            }
        }

        // The dot stays on if either normal or system messages are unread.
        @Override
        public void onNormalMsgUnreadCountChange(int unReadCount) {
            if (unReadCount == 0 && !SysMsgCacheManager.get().hasUnreadSystemMsg(getActivity())) {
                navView.setSystemMsgRead(false);
            } else {
                navView.setSystemMsgRead(true);
            }
        }
    };

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    public static void launcher(Context context) {
        Intent i = new Intent(context, PharmacistMainActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pharmacist_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the stored intent so later getIntent() calls see the newest launch intent rather
     * than the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; registering twice would make EventBus throw, so
        // initView must run only once per instance.
        EventBus.getDefault().register(this);
        // Tabs must exist before setCurrentItem and setInterceptPosition below, and before the
        // adapter pages are selected.
        configNavView();
        configAdapter();

        // Tab and page indices 0 to 3 follow the order used in configNavView and configAdapter;
        // reordering either breaks these literals.
        if (!UserManager.isIsQualification()) {
            //如果没有审核，默认选中个人中心，并拦截任务和工作室
            viewPager.setCurrentItem(3);
            navView.setCurrentItem(3);

            isQualification = false;
            // Task (0) and studio (1) are blocked until qualification passes; onTabSelected also
            // shows the certification dialog for them.
            navView.setInterceptPosition(Arrays.asList(0, 1));
        } else {
            isQualification = true;
            navView.setCurrentItem(0);
        }
        initBarColor(R.color.color_1773FC);
        initRedDotState();
        // Removed again in onDestroy.
        SysMsgCacheManager.get().addSysMsgObserver(systemMsgObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the red dot on each return to the screen and also triggers a fetch of the
        // latest system message.
        initRedDotState();
        SysMsgCacheManager.get().onUnreadChange(EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mPresenter.getFreq();
        mPresenter.getUsage();
    }

    /**
     * 配置页面适配器
     */
    private void configAdapter() {
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        //任务
        mPharmacistTaskFragment = PharmacistTaskFragment.newInstance();
        fragmentList.add(mPharmacistTaskFragment);
        //工作室
        PharmacistStudioFragment studioFragment = PharmacistStudioFragment.newInstance();
        fragmentList.add(studioFragment);

        //消息
        messageFragment = new MessageFragment();
        fragmentList.add(messageFragment);

        //个人中心
        PharmacistMineFragment mineFragment = PharmacistMineFragment.newInstance();
        fragmentList.add(mineFragment);

        AdapterFragment mFragmentAdapter = new AdapterFragment(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mFragmentAdapter);
        // Keeps all four fragments alive so switching tabs does not recreate them;
        // mPharmacistTaskFragment and messageFragment rely on staying attached.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setDisableScrollAnimator(false);
    }

    private MessageFragment messageFragment;
    private PharmacistTaskFragment mPharmacistTaskFragment;

    private void configNavView() {
        navView = findViewById(R.id.nav_view);
        CustomTabView.Tab tab1 = new CustomTabView.Tab()
                .setText(getString(R.string.title_home))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_home_task_nol)
                .setPressedIcon(R.mipmap.icon_home_task_sel);
        navView.addTab(tab1);

        CustomTabView.Tab tab2 = new CustomTabView.Tab()
                .setText(getString(R.string.title_work))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_home_workbench_nol)
                .setPressedIcon(R.mipmap.icon_home_workbench_sel);
        navView.addTab(tab2);

        CustomTabView.Tab tab3 = new CustomTabView.Tab()
                .setText(getString(R.string.title_message))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_homedoc_news_nol)
                .setPressedIcon(R.mipmap.icon_homedoc_news_sel);
        navView.addTab(tab3);

        CustomTabView.Tab tab4 = new CustomTabView.Tab()
                .setText(getString(R.string.title_dashboard))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(R.mipmap.icon_home_mine_nol)
                .setPressedIcon(R.mipmap.icon_home_mine_sel);
        navView.addTab(tab4);
        navView.setOnTabCheckListener(this);
    }

    /**
     * 登录失效
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent event) {
        // Clears the task stack with the login screen and then closes this activity.
        LoginActivity.launcherAndClear(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs out of IM whenever this activity is destroyed, including on the double-back exit
        // and on login invalidation.
        IMManager.getInstance().logout();
        EventBus.getDefault().unregister(this);
        SysMsgCacheManager.get().removeSysMsgObserver(systemMsgObserver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifySucceedEvent(VerifySucceedEvent event) {
        // Clearing the intercept list unlocks tabs 0 and 1 without recreating the activity.
        if (!isQualification) {
            isQualification = true;
            navView.setInterceptPosition(new ArrayList<>());
        }
    }

    /**
     * Page switching is done here rather than by the nav view, so a blocked tab leaves the current
     * page and status-bar colour unchanged.
     */
    @Override
    public void onTabSelected(View v, int position, boolean isClickSelect) {
        switch (position) {
            case 0:
                if (!isQualification) {
                    showUserCertificationDialog();
                } else {
                    viewPager.setCurrentItem(0);
                    initBarColor(R.color.color_1773FC);
                }
                break;
            case 1:
                if (!isQualification) {
                    showUserCertificationDialog();
                } else {
                    // The studio page is the only one with a white status bar; every other page
                    // uses the blue colour.
                    initBarColor(R.color.color_ffffff);
                    viewPager.setCurrentItem(1);
                }
                break;
            case 2:
                viewPager.setCurrentItem(2);
                initBarColor(R.color.color_1773FC);
                if (null != messageFragment) {
                    // Reloads the message list each time the message tab is chosen.
                    messageFragment.getMessage();
                }
                break;
            case 3:
                viewPager.setCurrentItem(3);
                initBarColor(R.color.color_1773FC);
                break;
        }
    }

    /**
     * 切换至任务
     */
    public void switchToTask() {
        // Both switch methods force tab 0 even before qualification, because they bypass
        // onTabSelected's check.
        resetBarStatus();
        mPharmacistTaskFragment.switchToInnerFragment(0);
    }

    /**
     * 显示用户认证的dialog
     */
    private void showUserCertificationDialog() {
        //个人资料未审核
        new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("您的个人资料尚未通过审核，请\n尽快完成身份认证。")
                .positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v, String tag) {
                        super.buttonRight(v, tag);
                        //跳转到资质认证页面
                        AuthenticationInformationActivity.launcher(PharmacistMainActivity.this.getContext(), false, UserManager.getQualificationId(), false);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "showUserCertificationDialog");
    }

    /**
     * Sets the nav tab and the pager together so the highlighted tab and the visible page cannot
     * differ.
     */
    private void resetBarStatus() {
        initBarColor(R.color.color_1773FC);
        navView.setCurrentItem(0);
        viewPager.setCurrentItem(0);
    }

    private void initBarColor(int statusBarColor) {
        StatusBarUtil.setStatusBarByPureColor(this, statusBarColor);
    }

    /**
     * 切换至用药咨询
     */
    public void switchToMedicationConsultation() {
        resetBarStatus();
        mPharmacistTaskFragment.switchToInnerFragment(1);
    }

    private void initRedDotState() {
        navView.setSystemMsgRead(SysMsgCacheManager.get().hasUnreadSystemMsg(this));
        mPresenter.fetchLastSystemMsg();
    }

    private long lastPressBackTime = 0L;

    //双击back按键退出
    @Override
    public void onBackPressed() {
        // The first press only records the time, because lastPressBackTime starts at 0; presses
        // more than 3000 ms apart each restart the window.
        if (lastPressBackTime > 0
                && System.currentTimeMillis() - lastPressBackTime <= KEY_PRESS_BACK_TIME) {
            finish();
        } else {
            lastPressBackTime = System.currentTimeMillis();
            showToast("再按一次返回键退出app");
        }
    }
}
