/*
 * Runs the e-consultation room: monthly working-hour totals above a paged list of orders, with
 * links to scheduling and the hours record. initData asks the presenter for the hours and for page
 * 1. The presenter answers through showHoursInfo, showRefreshOrderList, showLoadMoreOrderList or
 * the error callbacks. The paging fields currentPage and totalPage are set only from the server's
 * pagination and decide whether load-more asks for another page. A RefreshingTaskList event
 * restarts the refresh cycle.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.global.DoctorSchedulingActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.doctor.contract.ERoomContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ERoomPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EOrderAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EConsultationRoomActivity extends MVPActivityImpl<ERoomPresenter>
        implements ERoomContract.View {


    ImageView ivBack;
    TextView tvTitle;
    TextView tvHeadRightText;
    SmartRefreshLayout refreshLayoutOrders;
    RecyclerView rvOrders;
    StateLayout stLayout;
    SuperTextView stRecord;


    private EOrderAdapter adapter;
    private View headView;

    /**
     * Both start at 0, so a load-more fired before the first reply asks for nothing, because 0 < 0
     * is false.
     */
    private int currentPage;//当前页
    private int totalPage;//总页数


    public static void launcher(Context context) {
        Intent intent = new Intent(context, EConsultationRoomActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ERoomPresenter createPresenter() {
        return new ERoomPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_e_room;
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the declared view fields to this activity through the generated binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("e诊室");
        tvHeadRightText.setVisibility(View.VISIBLE);
        tvHeadRightText.setText("排班");

        // Load-more is turned off while the list is shorter than the screen, so a short first page
        // does not set off a page-2 request at once.
        refreshLayoutOrders.setEnableLoadMoreWhenContentNotFull(false);
        rvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EOrderAdapter(new ArrayList<>());
        rvOrders.setAdapter(adapter);
        // Rows with itemType 1 are skipped; chronic-prescription orders open ExtendedOrderActivity
        // with the numeric id, and all other orders open MissionDetailsActivity with the id as a
        // string.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ResMyOrderBean.DataBean dataBean = (ResMyOrderBean.DataBean) adapter.getData().get(position);
            if (dataBean.itemType == 1) {
                return;
            }
            if (Mapping.INQUIRY_TYPE.CHRONIC_PRESCRIPTION.getCode() == dataBean.getInquiry_type()){
                ExtendedOrderActivity.launcher(getContext(),dataBean.getId());
            }else {
                MissionDetailsActivity.launcher(getContext(), String.valueOf(dataBean.getId()));
            }
        });
        refreshLayoutOrders.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh runs the full first load again, so the hour totals are reloaded
            // along with page 1.
            initData(null);
        });
        refreshLayoutOrders.setOnLoadMoreListener(refreshLayout -> {
            // Skips the request while the layout is still finishing, which keeps two page requests
            // from overlapping.
            if (!(refreshLayout.getState().isFinishing)){
                if (currentPage < totalPage){
                    // The next page is always the last page the server reported plus one; for
                    // example, current 2 of 5 requests "3".
                    int page = currentPage+1;
                    requestData(""+page);
                }
            }
        });
    }



    @Override
    protected void initData(Intent intent) {
        mPresenter.getHoursInfo();
        // Always starts from page 1; showRefreshOrderList then replaces the list instead of adding
        // to it.
        requestData("1");
    }

    private void requestData(String currentPage){
        mPresenter.getEdoctorOrder("",currentPage);
    }


    public void onClick(View view) {
        // A tap that comes too soon after the previous one is ignored before the switch runs.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_record:
                //工作时长记录
                WorkingHoursRecordActivity.launcher(this);
                break;
            case R.id.tv_head_right_text:
                //排班
                DoctorSchedulingActivity.launcher(this);
                break;
        }
    }

    /**
     * Shown by showHoursInfo; there is no other place in this class that touches them.
     */
    TextView tvBeConfirmHour;
    TextView tvConfirmedHour;

    @Override
    public void showHoursInfo(ResHoursInfo.DataBean data) {
        // A null reply leaves the old hour text in place, while the month total inside a non-null
        // reply is read without a check.
        if (data != null){
            tvBeConfirmHour.setText(data.getTotalgetMonth().getBe_confirm_hour());
            tvConfirmedHour.setText(data.getTotalgetMonth().getConfirmed_hour());
        }
    }

    @Override
    public void getHoursError(int code, String msg) {
        // An empty or null message shows no toast, so the hours area simply keeps what it had.
        if (!TextUtils.isEmpty(msg)){
            showToast(msg);
        }
    }

    @Override
    public void showRefreshOrderList(List<ResMyOrderBean.DataBean> datas, ResMyOrderBean.Pagination pagination) {
        stLayout.showContentView();
        refreshLayoutOrders.finishRefresh();
        // Replaces the list's data; showLoadMoreOrderList appends instead, and both then update
        // the paging state.
        adapter.setNewData(datas);
        updatePageInfo(pagination);
    }

    private void updatePageInfo(ResMyOrderBean.Pagination pagination){
        // With null pagination the old page counters stay as they were, so the next load-more uses
        // stale values.
        if (pagination != null){
            currentPage = pagination.getCurrent_page();
            totalPage = pagination.getTotal_page();
            // On the last page, load-more is closed off; for example, 1 of 3 resets it so that
            // more pages can load.
            if (currentPage == totalPage){
                refreshLayoutOrders.finishLoadMoreWithNoMoreData();
            }else{
                refreshLayoutOrders.resetNoMoreData();
            }
        }
    }

    @Override
    public void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> datas, ResMyOrderBean.Pagination pagination) {
        stLayout.showContentView();
        refreshLayoutOrders.finishLoadMore();
        adapter.addData(datas);
        updatePageInfo(pagination);
    }

    /**
     * Shared by refresh and load-more, so it stops both indicators whichever request failed.
     */
    @Override
    public void showLoadError() {
        stLayout.showNoNetworkView();
        refreshLayoutOrders.finishRefresh();
        refreshLayoutOrders.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshingTaskList event) {//刷新接单列表
        // autoRefresh drives the refresh listener set in initView, which calls initData and
        // reloads the hours and page 1.
        refreshLayoutOrders.autoRefresh();
    }
}
