/*
 * Drives the doctor's task tab: a profile header with the work status, four order counters and a
 * paged list of today's orders with pull-to-refresh and load-more. requestData asks the presenter
 * for the statistics and page 1 at the same time; results come back through showHomeInfo,
 * showRefreshOrders and showLoadMoreOrders, which end the refresh or load-more state and record
 * the paging in currentPage and totalPage. Load-more asks for the next page only while currentPage
 * is below totalPage. A tap on the status sends the opposite of doctorStatus, and a
 * RefreshingTaskList event from EventBus reruns requestData.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.HomeInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTodayUserInfo;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.doctor.adapter.OrderTodayAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.TaskContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.TaskPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.DoctorOrderActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.ReservationActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医生任务 (tab 0): profile header with the work status, today's counters and today's orders.
 */
public class TaskFragment extends MVPCompatFragmentImpl<TaskPresenter> implements TaskContract.View, View.OnClickListener {

    /**
     * Work status sent to users/status/: 1 接诊中, 0 休息中.
     */
    private static final int STATUS_ONLINE = 1;
    /**
     * Work status values sent to and read back from the server; any status other than
     * STATUS_ONLINE is shown as resting.
     */
    private static final int STATUS_OFFLINE = 0;

    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvTitleName;
    private TextView tvHospital;
    private TextView tvCurrentStatus;
    private TextView tvUnprocess;
    private TextView tvInProcessed;
    private TextView tvProcessed;
    private TextView tvNewReservation;
    private SmartRefreshLayout refreshLayout;
    private OrderTodayAdapter adapter;

    /**
     * Starts offline until showDoctorStatus reports otherwise, so a tap before any data arrives
     * asks to go online.
     */
    private int doctorStatus = STATUS_OFFLINE;
    /**
     * Both stay 0 until the first pagination arrives; since 0 < 0 is false, a load-more before
     * then just finishes with no more data.
     */
    private int currentPage;
    private int totalPage;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    protected TaskPresenter createPresenter() {
        return new TaskPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_task;
    }

    @Override
    protected boolean useEventBus() {
        // Turns on EventBus registration so onRefreshingTaskList receives events.
        return true;
    }

    @Override
    protected void initView() {
        View root = getView();
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvName = root.findViewById(R.id.tv_name);
        tvTitleName = root.findViewById(R.id.tv_title_name);
        tvHospital = root.findViewById(R.id.tv_hospital);
        tvCurrentStatus = root.findViewById(R.id.tv_current_status);
        tvUnprocess = root.findViewById(R.id.tv_unprocess);
        tvInProcessed = root.findViewById(R.id.tv_in_processed);
        tvProcessed = root.findViewById(R.id.tv_processed);
        tvNewReservation = root.findViewById(R.id.tv_new_reservation);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // The status text and the four counter rows all go through onClick.
        for (int id : new int[]{R.id.tv_current_status, R.id.ll_unprocess, R.id.ll_in_processed,
                R.id.ll_processed, R.id.ll_new_reservation}) {
            root.findViewById(id).setOnClickListener(this);
        }

        RecyclerView rvOrders = root.findViewById(R.id.rv_orders);
        rvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; showRefreshOrders replaces the data and showLoadMoreOrders appends to it.
        adapter = new OrderTodayAdapter(new ArrayList<>());
        rvOrders.setAdapter(adapter);
        // Placeholder rows (itemType 1) open nothing; chronic renewals open the renewal order,
        // other orders the mission details.
        adapter.setOnItemClickListener((a, view, position) -> {
            // The row is looked up in the adapter's current data, so it matches what is on screen
            // after loads and refreshes.
            ResOrdersToday.DataBean bean = adapter.getData().get(position);
            if (bean.getItemType() == ResOrdersToday.DataBean.KEY_EMPTY) {
                return;
            }
            if (Mapping.INQUIRY_TYPE.CHRONIC_PRESCRIPTION.getCode() == bean.getInquiry_type()) {
                ExtendedOrderActivity.launcher(getContext(), bean.getId());
            } else {
                MissionDetailsActivity.launcher(getContext(), String.valueOf(bean.getId()));
            }
        });
        // Load-more stays off while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Pull-to-refresh reloads both the counters and the first page.
        refreshLayout.setOnRefreshListener(layout -> requestData());
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Example: page 2 of 3 requests page 3; page 3 of 3 finishes with no more data and
            // sends no request.
            if (currentPage < totalPage) {
                mPresenter.getOrders(currentPage + 1);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        requestData();
    }

    @Override
    protected void lazyLoadData() {
    }

    private void requestData() {
        // The two requests are sent together and answered independently, so either result can
        // arrive first.
        mPresenter.getDoctorTodayStatistics(UserManager.get().getDoctorId());
        mPresenter.getOrders(1);
    }

    @Override
    public void onClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_current_status:
                // Sends the opposite of the stored status; doctorStatus and the label change only
                // when showDoctorStatus is called, not here.
                mPresenter.updateStatus(new ReqDoctorStatus(doctorStatus == STATUS_ONLINE ? STATUS_OFFLINE : STATUS_ONLINE));
                break;
            case R.id.ll_new_reservation:
                ReservationActivity.launcher(getContext());
                break;
            // The three remaining counter rows all open the order list.
            default:
                DoctorOrderActivity.launcher(getContext());
                break;
        }
    }

    @Override
    public void showHomeInfo(HomeInfo homeInfo) {
        // The refresh spinner is stopped even when no info came back.
        refreshLayout.finishRefresh();
        if (homeInfo == null) {
            return;
        }
        // Each part of the combined result is shown only if present; a missing part leaves its
        // views unchanged.
        if (homeInfo.getResTodayUserInfo() != null) {
            showTodayUserInfo(homeInfo.getResTodayUserInfo().getData());
        }
        if (homeInfo.getResTodayStatistics() != null) {
            showTodayStatistics(homeInfo.getResTodayStatistics().getData());
        }
    }

    @Override
    public void showDoctorStatus(int status) {
        doctorStatus = status;
        // Any value other than 1 is labelled 休息中.
        tvCurrentStatus.setText(status == STATUS_ONLINE ? "接诊中" : "休息中");
    }

    @Override
    public void showTodayUserInfo(ResTodayUserInfo.DataBean userInfo) {
        if (userInfo == null) {
            return;
        }
        tvName.setText(userInfo.getName());
        tvTitleName.setText(userInfo.getTitle_show());
        // Hospital name and clinical department are joined with one space.
        tvHospital.setText(userInfo.getHospital_name() + " " + userInfo.getClinical_department());
        GlideUtils.loadDoctorImage(getContext(), userInfo.getPortrait(), ivAvatar);
        // Keeps the stored status in step with the server, so the next tap toggles from the right
        // value.
        showDoctorStatus(userInfo.getStatus());
    }

    @Override
    public void showTodayStatistics(ResTodayStatistics.DataBean statistics) {
        if (statistics == null) {
            return;
        }
        tvUnprocess.setText(statistics.getNum_of_unprocess());
        tvInProcessed.setText(statistics.getNum_of_in_processed());
        tvProcessed.setText(statistics.getNum_of_processed());
        tvNewReservation.setText(statistics.getNum_of_new_reservation());
    }

    @Override
    public void getUserInfoError(String msg) {
        // An empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void getOrdersError(Throwable e) {
        // Both indicators are finished because the failed call may have come from either a refresh
        // or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(R.string.global_request_error);
    }

    @Override
    public void showRefreshOrders(List<ResOrdersToday.DataBean> orders, ResOrdersToday.PaginationBean pagination) {
        refreshLayout.finishRefresh();
        // setNewData replaces the whole list for page 1; showLoadMoreOrders uses addData to append
        // instead.
        adapter.setNewData(orders);
        updatePageInfo(pagination);
    }

    @Override
    public void showLoadMoreOrders(List<ResOrdersToday.DataBean> orders, ResOrdersToday.PaginationBean pagination) {
        refreshLayout.finishLoadMore();
        adapter.addData(orders);
        updatePageInfo(pagination);
    }

    private void updatePageInfo(ResOrdersToday.PaginationBean pagination) {
        // Without pagination the previous page numbers stay, and so does the load-more state.
        if (pagination == null) {
            return;
        }
        currentPage = pagination.getCurrent_page();
        totalPage = pagination.getTotal_page();
        // Example: page 1 of 1 marks no more data; page 1 of 4 resets that mark so load-more works
        // again after an earlier end.
        if (currentPage >= totalPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.resetNoMoreData();
        }
    }

    /**
     * 刷新接单列表 after an order changed state (MissionDetails / ExtendedOrder).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshingTaskList event) {
        // Delivered on the main thread; reloads the counters and page 1, replacing the whole list.
        requestData();
    }
}
