/*
 * Lists the doctor's daily working-hour records page by page, with an optional start/end date
 * filter and a header showing the to-be-confirmed and confirmed hour totals. initData asks the
 * presenter for the totals and for page 1. The presenter answers through showHoursInfo,
 * showRefreshList, showLoadMoreList or one of the error callbacks. Each list response updates
 * currentPage and totalPage, which drive load-more and the no-more-data footer. The two date
 * pickers limit each other's range, and checkSearchStatusAndRequest sends the dates only when both
 * are filled in or both are empty.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogHourSearchDateTimePicker;
import com.evnonor.internet_hospital_doctor.doctor.adapter.WorkingHoursListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.WorkingHoursRecordContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.WorkingHoursRecordPresenter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkingHoursRecordActivity extends MVPActivityImpl<WorkingHoursRecordPresenter> implements WorkingHoursRecordContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_be_confirm_hour)
    TextView tvBeConfirmHour;
    @BindView(R.id.tv_confirmed_hour)
    TextView tvConfirmedHour;
    @BindView(R.id.st_search)
    SuperTextView stSearch;
    @BindView(R.id.rv_eroom_orders)
    RecyclerView rvEroomOrders;
    @BindView(R.id.refreshLayout_orders)
    SmartRefreshLayout refreshLayoutOrders;
    @BindView(R.id.st_eroom_layout)
    StateLayout stEroomLayout;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_empty_txt)
    TextView tvEmptyTxt;

    private WorkingHoursListAdapter workingHoursListAdapter;
    /**
     * Last page number reported by the server, or 0 before any list response. Load-more asks for
     * this plus one.
     */
    private int currentPage;
    private int totalPage;
    /**
     * Number of '-'-separated parts a date text must have before it is turned into year, month and
     * day for the picker range.
     */
    public static final int KEY_DATE_LEN = 3;

    /**
     * 页面跳转
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, WorkingHoursRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_working_hours_record;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected WorkingHoursRecordPresenter createPresenter() {
        return new WorkingHoursRecordPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("工时记录");
        rvEroomOrders.setLayoutManager(new LinearLayoutManager(this));
        workingHoursListAdapter = new WorkingHoursListAdapter();
        rvEroomOrders.setAdapter(workingHoursListAdapter);

        workingHoursListAdapter.setOnItemClickListener((adapter, view, position) -> {
            WorkingHourList.DataBean dataBean = workingHoursListAdapter.getData().get(position);
            List<WorkingHourList.WorkTimeSlot> timeSlotList = dataBean.getTime_slot();
            // Only days that have time slots open the details screen; tapping a day with no slots
            // does nothing.
            if (!timeSlotList.isEmpty()){
                WorkingHoursDetailsActivity.launcher(WorkingHoursRecordActivity.this,dataBean);
            }

        });


        // Load-more cannot trigger while the list is too short to fill the screen.
        refreshLayoutOrders.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayoutOrders.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        refreshLayoutOrders.setOnLoadMoreListener(refreshLayout -> {
            // For example, after the server reports page 2 of 5, this requests page 3 with the
            // same date filter.
            checkSearchStatusAndRequest(currentPage + 1);
        });

        stEroomLayout.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                // Retry from the state layout's error view always starts again from page 1.
                refreshData();
            }
        });
    }


    @Override
    protected void initData(Intent intent) {
        //请求工时信息
        mPresenter.getHoursInfo();
        //请求排班工时信息
        checkSearchStatusAndRequest(1);
    }

    private void refreshData() {
        checkSearchStatusAndRequest(1);
    }

    @Override
    public void showHoursInfo(ResHoursInfo.DataBean hoursInfo) {
        // Assumes getTotal is present whenever the data bean is; a null bean leaves both totals
        // unchanged.
        if (hoursInfo != null) {
            tvBeConfirmHour.setText(hoursInfo.getTotal().getBe_confirm_hour());
            tvConfirmedHour.setText(hoursInfo.getTotal().getConfirmed_hour());
        }
    }

    @Override
    public void getHoursError(int errcode, String errmsg) {
        if (!TextUtils.isEmpty(errmsg))
            showToast(errmsg);
    }

    @Override
    public void showRefreshList(List<WorkingHourList.DataBean> data, WorkingHourList.PaginationBean paginationInfo) {
        if (data != null && !data.isEmpty()) {
            // A refresh replaces the whole list rather than appending to it.
            workingHoursListAdapter.setNewData(data);
            stEroomLayout.showContentView();
            rvEroomOrders.setVisibility(View.VISIBLE);
            tvEmptyTxt.setVisibility(View.GONE);

        } else {
            // On an empty result the list is hidden but the adapter keeps its previous rows; the
            // empty text and a toast are shown instead.
            rvEroomOrders.setVisibility(View.GONE);
            tvEmptyTxt.setVisibility(View.VISIBLE);
            showToast("暂无该日期排班");
        }

        // The refresh spinner is stopped on every outcome, including an empty result.
        refreshLayoutOrders.finishRefresh();
        updatePageInfo(paginationInfo);
    }

    @Override
    public void showLoadMoreList(List<WorkingHourList.DataBean> data, WorkingHourList.PaginationBean paginationInfo) {
        // An empty page leaves the existing rows and view states as they are; only the spinner and
        // paging info are updated.
        if (data != null && !data.isEmpty()) {
            workingHoursListAdapter.addData(data);
            stEroomLayout.showContentView();
            rvEroomOrders.setVisibility(View.VISIBLE);
            tvEmptyTxt.setVisibility(View.GONE);
        }
        refreshLayoutOrders.finishLoadMore();
        updatePageInfo(paginationInfo);
    }

    private void updatePageInfo(WorkingHourList.PaginationBean paginationInfo) {
        if (paginationInfo != null) {
            currentPage = paginationInfo.getCurrent_page();
            totalPage = paginationInfo.getTotal_page();
            // On the last page the footer switches to no-more-data. Otherwise it is reset, so
            // load-more works again after a refresh. For example, page 3 of 3 blocks further
            // loading, while page 1 of 3 allows it.
            if (currentPage == totalPage) {
                refreshLayoutOrders.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayoutOrders.resetNoMoreData();
            }
        }
    }

    @Override
    public void getWorkhourListError(int errcode, String errmsg) {
        refreshLayoutOrders.finishRefresh();
        refreshLayoutOrders.finishLoadMore();
        // The state layout's error view gives the user the retry that initView wired to
        // refreshData.
        stEroomLayout.showNoNetworkView();
        if (!TextUtils.isEmpty(errmsg))
            showToast(errmsg);
    }

    @OnClick({R.id.iv_back, R.id.st_search, R.id.tv_start_date, R.id.tv_end_date})
    public void onViewClicked(View view) {
        // One guard covers all four clickable views, so rapid repeated taps are dropped.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_search:
                refreshData();
                break;
            case R.id.tv_start_date:
                DialogHourSearchDateTimePicker datePickerStart = new DialogHourSearchDateTimePicker();
                // The start picker reads the end date so that the chosen start cannot come after
                // it.
                String startDate = tvEndDate.getText().toString().trim();
                if (TextUtils.isEmpty(startDate)) {
                    datePickerStart.setDateTime(new Date());
                } else {
                    //起始时间 小于等于 结束时间
                    Calendar minCal = Calendar.getInstance();
                    // Fixed lower bound. Calendar.set leaves the current time of day in place, and
                    // month 0 is January.
                    minCal.set(2000, 0, 1);
                    Calendar maxCal = Calendar.getInstance();
                    String[] dateArry = startDate.split("-");
                    // If the end text does not split into three parts, the upper bound stays at
                    // the current moment.
                    if (dateArry.length == KEY_DATE_LEN) {
                        // Calendar months count from 0, so a month part of 1 becomes 0.
                        // Integer.valueOf throws if a part is not a number.
                        maxCal.set(Integer.valueOf(dateArry[0]), Integer.valueOf(dateArry[1]) - 1, Integer.valueOf(dateArry[2]));
                    }
                    // The picker starts on the upper bound, so it first shows the current end
                    // date.
                    datePickerStart.setDateTime(maxCal.getTime());
                    datePickerStart.setRangeDate(minCal, maxCal);
                }
                datePickerStart.setCyclic(false);
                datePickerStart.setOnConfirmListener((date, day, time) -> tvStartDate.setText(date));
                datePickerStart.show(getSupportFragmentManager(), "start_date");
                break;

            case R.id.tv_end_date:
                DialogHourSearchDateTimePicker datePickerEnd = new DialogHourSearchDateTimePicker();
                // The end picker reads the start date so that the chosen end cannot come before
                // it.
                String left = tvStartDate.getText().toString().trim();
                if (TextUtils.isEmpty(left)) {
                    datePickerEnd.setDateTime(new Date());
                } else {
                    //结束时间 大于等于 起始时间
                    Calendar minCal = Calendar.getInstance();
                    Calendar maxCal = Calendar.getInstance();
                    // Fixed upper bound used whenever a start date exists.
                    maxCal.set(2098, 11, 31);
                    String[] dateArry = left.split("-");
                    if (dateArry.length == KEY_DATE_LEN) {
                        minCal.set(Integer.valueOf(dateArry[0]), Integer.valueOf(dateArry[1]) - 1, Integer.valueOf(dateArry[2]));
                    }
                    datePickerEnd.setRangeDate(minCal, maxCal);
                    // The picker starts on the start date, so it first shows the earliest allowed
                    // end.
                    datePickerEnd.setDateTime(minCal.getTime());

                }
                datePickerEnd.setCyclic(false);
                datePickerEnd.setOnConfirmListener((date, day, time) -> tvEndDate.setText(date));
                // Tag under which the fragment manager holds the dialog.
                datePickerEnd.show(getSupportFragmentManager(), "start_end");
                break;
        }
    }

    /**
     * The parameter shadows the currentPage field; the field is updated only from server
     * pagination, never here.
     */
    private void checkSearchStatusAndRequest(int currentPage) {
        String startDate = tvStartDate.getText().toString().trim();
        String endDate = tvEndDate.getText().toString().trim();
        // If both dates are empty the request goes out unfiltered with empty strings. If only one
        // date is set, a toast asks for the other and no request is sent.
        if (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
            if (TextUtils.isEmpty(startDate)) {
                // The refresh and load-more spinners must be stopped here because no response will
                // arrive to stop them.
                refreshLayoutOrders.finishRefresh();
                refreshLayoutOrders.finishLoadMore();
                showToast("请选择开始时间");
                return;
            }

            if (TextUtils.isEmpty(endDate)) {
                showToast("请选择结束时间");
                refreshLayoutOrders.finishRefresh();
                refreshLayoutOrders.finishLoadMore();
                return;
            }
        }
        // The page number is sent as text, for example "1" for a refresh.
        mPresenter.getWorkhourList(startDate, endDate, String.valueOf(currentPage));
    }
}
