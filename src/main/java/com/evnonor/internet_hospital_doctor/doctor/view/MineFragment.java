/*
 * Shows the signed-in doctor's profile header, counters and a menu of service entries, and routes
 * taps to other screens depending on the doctor's verification state. requestData asks the
 * presenter for user info by the doctor id in UserManager. It runs from initData, pull-to-refresh,
 * the StateLayout retry button and RefreshMineEvent. The presenter answers through showUserInfo,
 * showDoctorStatistics or showErrorView. showUserInfo copies the qualification fields into
 * UserManager, and every click handler reads them back from there to decide whether navigation is
 * allowed. initView must call findViews before initAdapter, because the header view that findViews
 * inflates is handed to the adapter.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.event.VerifySucceedEvent;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.global.VerifyDetailActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.MineItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.MineItemAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.MeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MinePresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.DoctorOrderActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.ReservationActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MVPCompatFragmentImpl<MinePresenter> implements MeContract.View, OnRefreshListener, View.OnClickListener {
    /**
     * These strings are both the labels shown in the list and the values the item click handler
     * compares against, so changing one text changes which branch a tap reaches.
     */
    private static final String KEY_MY_SERVER = "我的服务";
    private static final String KEY_MY_ORDER = "我的诊单";
    private static final String KEY_MY_RESERVATION = "我的预约";
    private static final String KEY_SETTINGS = "设置";
    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;
    @BindView(R.id.rv_mine_list)
    RecyclerView rvMineList;
    @BindView(R.id.refreshLayout_mine)
    SmartRefreshLayout refreshLayoutMine;
    @BindView(R.id.st_doctor_mine)
    StateLayout stDoctorMine;
    /**
     * Inflated in findViews and attached as the adapter header; the header widgets below are
     * looked up from it by hand, so ButterKnife never binds or clears them.
     */
    private View headerView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    ImageView ivAvatar;
    TextView tvUserName;
    TextView tvTitle;
    TextView tvHospital;
    TextView tvNumOfInquiryOrder;
    TextView tvNumOfReservation;
    TextView tvIncome;
    private TextView tvVerify;
    ImageView ivQrCode;
    private TextView tvQualificationTips;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the four @BindView fields from the view the base class created; before this call
        // they are null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestData();
    }

    /**
     * The doctor id is read from UserManager at each call, so a refresh after a login change
     * queries the current doctor.
     */
    private void requestData() {
        mPresenter.getUserInfo(UserManager.get().getDoctorId());
    }

    @Override
    protected void initView() {
        super.initView();
        findViews();
        initAdapter();
        handlerVerify();
    }

    private void handlerVerify() {
        // The unverified branch hides the QR code and tvVerify and shows the tips.
        // The verified branch never hides the tips. Visibility set here can therefore only be
        // undone by showUserInfo.
        if (!UserManager.isIsQualification()) {
            tvQualificationTips.setVisibility(View.VISIBLE);
            tvVerify.setVisibility(View.GONE);
            ivQrCode.setVisibility(View.GONE);
        } else {
            tvVerify.setVisibility(View.VISIBLE);
            ivQrCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list holds four entries in display order below the header: service, orders,
     * reservations, settings.
     */
    private void initAdapter() {
        MineItem mineItem1 = new MineItem(KEY_MY_SERVER,R.mipmap.icon_mine_service_bule);
        MineItem mineItem2 = new MineItem(KEY_MY_ORDER,R.mipmap.icon_mine_medicalbill_bule);
        MineItem mineItem3 = new MineItem(KEY_MY_RESERVATION,R.mipmap.icon_mine_reservation_bule);
        new MineItem("我的收入", R.mipmap.icon_mine_income_bule);
        MineItem mineItem5 = new MineItem(KEY_SETTINGS, R.mipmap.icon_me_set);
        List<MineItem> mineItemList = new ArrayList<>();
        mineItemList.add(mineItem1);
        mineItemList.add(mineItem2);
        mineItemList.add(mineItem3);
        mineItemList.add(mineItem5);
        MineItemAdapter mineItemAdapter = new MineItemAdapter();
        mineItemAdapter.setHeaderView(headerView);
        rvMineList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMineList.setAdapter(mineItemAdapter);
        mineItemAdapter.setNewData(mineItemList);
        // Taps are dispatched by item name rather than by position, so reordering mineItemList
        // does not change which screen opens. Settings always opens; the other three entries are
        // gated by checkNotVerify.
        mineItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            MineItem item = (MineItem) adapter.getData().get(position);
            if (KEY_SETTINGS.equals(item.itemName)) {//设置
                DoctorSettingsActivity.launcher(getContext());
            } else if (KEY_MY_SERVER.equals(item.itemName)) {//我的服务
                if (checkNotVerify()) return;
                DoctorServerActivity.launcher(getContext());
            } else if (KEY_MY_ORDER.equals(item.itemName)) {//我的诊单
                if (checkNotVerify()) return;
                DoctorOrderActivity.launcher(getContext());
            } else if (KEY_MY_RESERVATION.equals(item.itemName)) {//我的预约
                if (checkNotVerify()) return;
                ReservationActivity.launcher(getContext());
            }
        });
    }

    /**
     * Returns true after showing the dialog when the cached flag says the doctor is not qualified;
     * callers return at once, so no screen is launched.
     */
    private boolean checkNotVerify() {
        if (!UserManager.isIsQualification()) {
            showNoQualificationDialog();
            return true;
        }
        return false;
    }

    private void findViews() {
        stDoctorMine.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                requestData();
            }

            @Override
            public void loginClick() {

            }
        });
        refreshLayoutMine.setOnRefreshListener(this);
        // Inflated with a null parent and attachToRoot false, so it is only added to the screen
        // when the adapter shows it as a header.
        headerView = getLayoutInflater().inflate(R.layout.layout_mine_head, null, false);
        ivAvatar = headerView.findViewById(R.id.iv_avatar);
        ivAvatar.setOnClickListener(this);
        tvUserName = headerView.findViewById(R.id.tv_user_name);
        headerView.findViewById(R.id.rl_user_info).setOnClickListener(this);
        tvTitle = headerView.findViewById(R.id.tv_title);
        tvHospital = headerView.findViewById(R.id.tv_hospital);
        tvQualificationTips = headerView.findViewById(R.id.tv_qualification_tips);
        tvQualificationTips.setOnClickListener(this);
        tvHospital.setOnClickListener(this);
        tvNumOfInquiryOrder = headerView.findViewById(R.id.tv_num_of_inquiry_order);
        tvNumOfReservation = headerView.findViewById(R.id.tv_num_of_reservation);
        headerView.findViewById(R.id.iv_qr_code).setOnClickListener(this);
        tvIncome = headerView.findViewById(R.id.tv_income);
        tvVerify = headerView.findViewById(R.id.tv_verify);
        ivQrCode = headerView.findViewById(R.id.iv_qr_code);
        // handlerVerify, which runs right after initAdapter in initView, replaces this with
        // VISIBLE or GONE.
        ivQrCode.setVisibility(View.INVISIBLE);
        headerView.findViewById(R.id.ll_left).setOnClickListener(this);
        headerView.findViewById(R.id.ll_center).setOnClickListener(this);
    }

    /**
     * Used both by the menu entries and by the header shortcuts when the doctor is not qualified;
     * the dialog only has a confirm button and performs no navigation.
     */
    private void showNoQualificationDialog() {
        new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("你的个人资料尚未通过审核，请尽快完成身份认证。")
                .positiveMenuText("确定")
                .build()
                .show(getFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_me;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the four ButterKnife fields; the header widgets keep their references.
        unbinder.unbind();
    }

    @Override
    public void logoutFailure(String errorInfo) {
        showToast("退出登录失败," + errorInfo);
    }

    @Override
    public void logoutSuccess() {
        // Opens login and closes the host activity, so the user cannot navigate back to this
        // screen.
        LoginActivity.launcher(getContext());
        getActivity().finish();
    }

    /**
     * A null payload is ignored and leaves the header and the cached qualification state
     * unchanged.
     */
    @Override
    public void showUserInfo(ResUserCenter.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        tvUserName.setText(dataBean.getName() + "");
        tvTitle.setText(dataBean.getTitle_show() + "");
        tvHospital.setText(dataBean.getHospital_name() + " " + dataBean.getClinical_department());
        GlideUtils.loadDoctorImage(getContext(), dataBean.getPortrait(), ivAvatar);
        // On a qualified result this hides the tips, shows tvVerify and posts VerifySucceedEvent
        // on every successful load, not only on the first one.
        if (dataBean.isIs_qualification()) {
            tvQualificationTips.setVisibility(View.GONE);
            tvVerify.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new VerifySucceedEvent());
        }
        // These writes must come before handlerVerify, because it reads the flag back from
        // UserManager instead of from dataBean.
        UserManager.setIsQualification(dataBean.isIs_qualification());
        UserManager.setQualificationId(dataBean.getQualification_id());
        // The status is stored as a string; onClick compares it with "0" to choose the submission
        // screen.
        UserManager.setQualification_status(dataBean.getQualification_status() + "");
        handlerVerify();
    }

    @Override
    public void showDoctorStatistics(ResDoctorStatistics.DataBean dataBean) {
        if (dataBean == null) {
            // A null statistics payload is treated like a network failure. The pull-to-refresh is
            // finished on this path too.
            stDoctorMine.showNoNetworkView();
            refreshLayoutMine.finishRefresh();
            return;
        }
        stDoctorMine.showContentView();
        tvNumOfInquiryOrder.setText(dataBean.getNum_of_inquiry_order());
        tvNumOfReservation.setText(dataBean.getNum_of_reservation());
        String income = dataBean.getIncome();
        // Both a null and an empty income are shown as "0".
        if (TextUtils.isEmpty(income)) {
            income = "0";
        }
        tvIncome.setText(income);
        // The refresh animation ends when statistics arrive or an error is shown. showUserInfo
        // does not call finishRefresh.
        refreshLayoutMine.finishRefresh();
    }

    @Override
    public void showErrorView(int errcode, String errorInfo) {
        // Any request error ends the loading dialog and the refresh animation and switches to the
        // no-network view; the error code is then passed on for the shared login-state check.
        hideLoadingTextDialog();
        stDoctorMine.showNoNetworkView();
        refreshLayoutMine.finishRefresh();
        //统一检测登录状态
        HttpLogoutObserver.get().onInterceptHttpStatusCode(errcode);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Debounced like the item clicks, so one fast double tap opens a screen only once.
     */
    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_user_info:
            case R.id.iv_avatar:
            case R.id.tv_hospital:
            case R.id.tv_qualification_tips:
                // Qualified with no qualification id opens VerifyEmptyActivity; qualified with an
                // id opens the detail screen. Not qualified with status "0" opens the information
                // form; any other status, for example "1", opens the detail screen for that id.
                if (UserManager.isIsQualification()) {//已认证
                    if (TextUtils.isEmpty(UserManager.getQualificationId())) {
                        VerifyEmptyActivity.launcher(getContext());
                    } else {
                        VerifyDetailActivity.launcher(getContext(), UserManager.getQualificationId(), true);
                    }
                } else {
                    if ("0".equals(UserManager.getQualification_status())) {
                        AuthenticationInformationActivity.launcher(getContext(), false, UserManager.getQualificationId(), false);
                    } else {
                        VerifyDetailActivity.launcher(getContext(), UserManager.getQualificationId(), true);
                    }
                }
                break;
            case R.id.iv_qr_code:
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            // These header shortcuts open the same screens as the orders and reservations menu
            // entries and go through the same verification gate.
            case R.id.ll_left:
                if (checkNotVerify()) return;
                DoctorOrderActivity.launcher(getContext());
                break;
            case R.id.ll_center:
                if (checkNotVerify()) return;
                ReservationActivity.launcher(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so the reload and the view updates that follow start from the
     * UI thread, just as a pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMineEvent(RefreshMineEvent event) {
        requestData();
    }
}
