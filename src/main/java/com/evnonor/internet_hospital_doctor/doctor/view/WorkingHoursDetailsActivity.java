/*
 * Shows one day's working-hour record and lists its time slots. The record arrives as a Parcelable
 * extra: launcher stores it under KEY_WORKING_HOURS and initData reads it back. initData uses the
 * adapter that initView creates, so initView must run first. Tapping a slot opens
 * DetailsOfTheTimePeriodActivity with that slot's id. A failed slot-detail callback from the
 * presenter switches the state layout to its no-network view.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.doctor.adapter.HourDetailAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.DetailsOfTheTimePeriodContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DetailsOfTheTimePeriodPresenter;

import java.util.List;

public class WorkingHoursDetailsActivity extends MVPActivityImpl<DetailsOfTheTimePeriodPresenter> implements
        DetailsOfTheTimePeriodContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.tv_working_source_num)
    TextView tvWorkingSourceNum;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.rv_working_hours)
    RecyclerView rvWorkingHours;
    @BindView(R.id.st_time_period)
    StateLayout stTimePeriod;

    private HourDetailAdapter timePeriodAdapter;
    /**
     * Extra key that launcher writes and initData reads; both must use this same constant or
     * initData gets null and closes the screen.
     */
    private static final String KEY_WORKING_HOURS = "workingHours";
    private WorkingHourList.DataBean mHourInfo;

    /**
     * The DataBean is read back with getParcelableExtra, so it travels as a Parcelable.
     */
    public static void launcher(Context context, WorkingHourList.DataBean workingHours) {
        Intent intent = new Intent(context, WorkingHoursDetailsActivity.class);
        intent.putExtra(KEY_WORKING_HOURS, workingHours);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_working_hours_details;
    }

    @Override
    protected DetailsOfTheTimePeriodPresenter createPresenter() {
        return new DetailsOfTheTimePeriodPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, which looks each view up by id in the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("工时详情");

        timePeriodAdapter = new HourDetailAdapter();
        rvWorkingHours.setLayoutManager(new LinearLayoutManager(this));
        rvWorkingHours.setAdapter(timePeriodAdapter);

        timePeriodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's data when the tap happens, so the position
                // matches whatever list setNewData last installed.
                List<WorkingHourList.WorkTimeSlot> data = timePeriodAdapter.getData();
                WorkingHourList.WorkTimeSlot workTimeSlot = data.get(position);
                DetailsOfTheTimePeriodActivity.launcher(WorkingHoursDetailsActivity.this,workTimeSlot.getTimeslot_id());
            }
        });

    }

    @Override
    protected void initData(Intent intent) {

        // Null when the activity was started without the extra; the else branch then shows a toast
        // and closes the screen.
        mHourInfo = intent.getParcelableExtra(KEY_WORKING_HOURS);
        if (mHourInfo != null) {
            tvCurrentDate.setText("日期：" + mHourInfo.getArrange_date());
            tvWorkingSourceNum.setText("当天排班工时：" + mHourInfo.getWorking_hours() + " 小时  号源数：" + mHourInfo.getTotal_number_source());
            // The deduction is compared as the exact text "0". Any other value shows the line, so
            // "0" hides it, while "1.5" shows the label followed by 1.5.
            if ("0".equals(mHourInfo.getDeduction_hours())) {
                tvTimeOut.setVisibility(View.GONE);
            } else {
                tvTimeOut.setVisibility(View.VISIBLE);
                tvTimeOut.setText("当天扣除工时：" + mHourInfo.getDeduction_hours());
            }

            List<WorkingHourList.WorkTimeSlot> time_slot = mHourInfo.getTime_slot();
            // Assumes getTime_slot returns a list, since isEmpty is called on it. An empty list
            // leaves the adapter with the empty data it was created with.
            if (!time_slot.isEmpty()) {
                timePeriodAdapter.setNewData(time_slot);
            }
        } else {
            showToast("数据错误");
            finish();
        }
    }

    private void requestData(String timeSlotId) {
        mPresenter.getResTimeSlot(timeSlotId);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showTimeSlotDetail(ResTimeSlot.DataBean timeSlotInfo) {

    }

    @Override
    public void getTimeSlotDetailError(int errcode, String errmsg) {
        // Any failure shows the no-network view. The toast appears only when the server sent a
        // non-empty message.
        stTimePeriod.showNoNetworkView();
        if (!TextUtils.isEmpty(errmsg))
            showToast(errmsg);
    }
}
