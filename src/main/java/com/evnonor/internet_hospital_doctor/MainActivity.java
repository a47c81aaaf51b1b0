/*
 * Home screen of the doctor app: a four-page NoScrollViewPager driven by a CustomTabView bar,
 * where an unqualified doctor starts on the mine tab and cannot open the first two.
 * AbsMVPActivity's onCreate runs initView, which builds the tabs, pages and message observer,
 * before initData, which starts the presenter's loads and handles a chat-notification intent;
 * onNewIntent repeats that handling for later taps. EventBus events reset the session on logout or
 * lift the tab block after verification, onResume refreshes the message tab's red dot, and
 * onDestroy removes the observer and logs out of IM.
 */
package com.evnonor.internet_hospital_doctor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.IMManager;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.StatusBarUtil;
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
import com.evnonor.internet_hospital_doctor.doctor.view.MineFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.StudioFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.TaskFragment;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医生首页: tabs task / studio / message / mine, same shell as PharmacistMainActivity.
 */
public class MainActivity extends MVPActivityImpl<MainPresenter> implements
        MainContract.View,
        CustomTabView.OnTabCheckListener {

    /**
     * Time in milliseconds within which a second back press closes the activity.
     */
    private static final int KEY_PRESS_BACK_TIME = 3000;

    private NoScrollViewPager viewPager;
    private CustomTabView navView;
    /**
     * Kept in its own field so notification handling and tab selection can call it directly.
     */
    private MessageFragment messageFragment;

    /**
     * Tabs 0 and 1 stay blocked until the doctor's qualification has passed.
     */
    private boolean isQualification = false;
    /**
     * Time of the last back press that showed the exit toast; it is 0 until the first press.
     */
    private long lastPressBackTime = 0L;

    /**
     * 系统消息监听: keeps the message tab's red dot in step with unread system and chat messages.
     */
    private final SysMsgCacheManager.SysMsgObserver systemMsgObserver = new SysMsgCacheManager.SysMsgObserver() {
        @Override
        public void onSystemMsgInComing(LastSystemMsgBean msgBean) {
            // A new system message can only switch the dot on, and does so only when an unread
            // system message exists.
            if (SysMsgCacheManager.get().hasUnreadSystemMsg(getActivity())) {
                navView.setSystemMsgRead(true);
            }
        }

        @Override
        public void onSystemMsgRead() {
            // Reading system messages clears the dot only when no unread chat message is left
            // either.
            if (SysMsgCacheManager.get().getUnReadNormalMsgCount() == 0) {
                navView.setSystemMsgRead(false);
            }
        }

        @Override
        public void onNormalMsgUnreadCountChange(int unReadCount) {
            // The dot stays on while either source has something unread.
            navView.setSystemMsgRead(unReadCount != 0 || SysMsgCacheManager.get().hasUnreadSystemMsg(getActivity()));
        }
    };

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager = findViewById(R.id.view_pager);
        navView = findViewById(R.id.nav_view);
        addTab(R.string.title_home, R.mipmap.icon_home_task_nol, R.mipmap.icon_home_task_sel);
        addTab(R.string.title_work, R.mipmap.icon_home_workbench_nol, R.mipmap.icon_home_workbench_sel);
        addTab(R.string.title_message, R.mipmap.icon_homedoc_news_nol, R.mipmap.icon_homedoc_news_sel);
        addTab(R.string.title_dashboard, R.mipmap.icon_home_mine_nol, R.mipmap.icon_home_mine_sel);
        navView.setOnTabCheckListener(this);

        messageFragment = new MessageFragment();
        // Page order must match the tab order above, because a tab position is used as the page
        // index (2 is the message page).
        List<Fragment> fragmentList = Arrays.<Fragment>asList(TaskFragment.newInstance(),
                StudioFragment.newInstance(), messageFragment, MineFragment.newInstance());
        viewPager.setAdapter(new AdapterFragment(getSupportFragmentManager(), fragmentList));
        // All four pages stay alive, so the fragments, messageFragment among them, keep their
        // views while tabs change.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setDisableScrollAnimator(false);

        // Read once here; after this only onVerifySucceedEvent changes it.
        isQualification = UserManager.isIsQualification();
        if (!isQualification) {
            //如果没有审核，默认选中个人中心，并拦截任务和工作室
            viewPager.setCurrentItem(3);
            navView.setCurrentItem(3);
            // onVerifySucceedEvent clears this list again once verification succeeds.
            navView.setInterceptPosition(Arrays.asList(0, 1));
        } else {
            navView.setCurrentItem(0);
        }
        // Removed again in onDestroy.
        SysMsgCacheManager.get().addSysMsgObserver(systemMsgObserver);
    }

    private void addTab(int text, int normalIcon, int pressedIcon) {
        navView.addTab(new CustomTabView.Tab()
                .setText(getString(text))
                .setColor(ContextCompat.getColor(this, R.color.color_adb3be))
                .setCheckedColor(ContextCompat.getColor(this, R.color.color_1c1c1c))
                .setNormalIcon(normalIcon)
                .setPressedIcon(pressedIcon));
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Runs after initView, so mPresenter, navView and messageFragment already exist.
        mPresenter.getFreq();
        mPresenter.getUsage();
        mPresenter.loadIMUserData();
        handleMessageIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent, so a later initData call by the
        // activity sees it too.
        setIntent(intent);
        handleMessageIntent(intent);
    }

    /**
     * A tapped chat notification (ImNotificationProvider) carries key_launcher_type_message, userId
     * and chatType (1 chat, 2 group, 3 other): show the message tab and open a one-to-one chat the
     * way its row does, once the tab's fragment is up.
     */
    private void handleMessageIntent(Intent intent) {
        if (intent == null || !intent.getBooleanExtra("key_launcher_type_message", false)) {
            return;
        }
        navView.setCurrentItem(2);
        // Moves the pager through the normal tab path. v is null because nothing was tapped.
        // Position 2 is never blocked, so this also works before qualification.
        onTabSelected(null, 2, false);
        String userId = intent.getStringExtra("userId");
        if (intent.getIntExtra("chatType", 0) == 1 && !TextUtils.isEmpty(userId)) {
            // Deferred to the view's message queue rather than run at once, because on a cold
            // start the message fragment may not have its view yet.
            navView.post(() -> messageFragment.openChat(userId));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, because unread counts may have changed while another screen
        // was in front.
        navView.setSystemMsgRead(SysMsgCacheManager.get().hasUnreadSystemMsg(this));
        mPresenter.fetchLastSystemMsg();
        SysMsgCacheManager.get().onUnreadChange(EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    /**
     * 登录失效 (logout, password change): clear the session and go back to login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginInvalidEvent(LoginInvalidEvent event) {
        // The session is cleared before the login screen opens, and finish then removes this
        // screen.
        mPresenter.loginReset();
        LoginActivity.launcherAndClear(this);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifySucceedEvent(VerifySucceedEvent event) {
        // Only the first event changes state; later ones are ignored.
        if (!isQualification) {
            isQualification = true;
            navView.setInterceptPosition(new ArrayList<>());
        }
    }

    @Override
    public void onTabSelected(View v, int position, boolean isClickSelect) {
        // Tabs 0 and 1 show the certification dialog instead and leave the pager where it is; for
        // example, tapping task while unqualified keeps the mine page.
        if (position < 2 && !isQualification) {
            showUserCertificationDialog();
            return;
        }
        viewPager.setCurrentItem(position);
        // The studio page has a white status bar, the others the blue one.
        StatusBarUtil.setStatusBarByPureColor(this, position == 1 ? R.color.color_ffffff : R.color.color_1773FC);
        // Refreshes only when the fragment has a view; on a cold start from a notification
        // getView() can still be null, and the call is skipped.
        if (position == 2 && messageFragment.getView() != null) {
            messageFragment.getMessage();
        }
    }

    /**
     * 显示用户认证的dialog
     */
    private void showUserCertificationDialog() {
        new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("您的个人资料尚未通过审核，请\n尽快完成身份认证。")
                .positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        AuthenticationInformationActivity.launcher(getContext(), false, UserManager.getQualificationId(), false);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "showUserCertificationDialog");
    }

    @Override
    protected void onDestroy() {
        SysMsgCacheManager.get().removeSysMsgObserver(systemMsgObserver);
        IMManager.getInstance().logout();
        super.onDestroy();
    }

    //双击back按键退出
    @Override
    public void onBackPressed() {
        // Example: presses at 10000 ms and 12500 ms are 2500 ms apart, within 3000, so the second
        // one finishes; a press at 14000 after one at 10000 only restarts the window and shows the
        // toast again.
        if (lastPressBackTime > 0
                && System.currentTimeMillis() - lastPressBackTime <= KEY_PRESS_BACK_TIME) {
            finish();
        } else {
            lastPressBackTime = System.currentTimeMillis();
            showToast("再按一次返回键退出app");
        }
    }
}
