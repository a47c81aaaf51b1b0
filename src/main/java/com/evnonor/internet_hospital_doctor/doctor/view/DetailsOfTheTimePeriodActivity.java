/*
 * Shows the booked orders for one scheduled time slot. A caller starts it through launcher with
 * the slot id as an extra. initData reads that id and asks the presenter for the slot; the
 * presenter answers through showTimeSlotDetail or getTimeSlotDetailError. The StateLayout switches
 * between the content and the no-network view. Inside the content, the order list and an empty
 * placeholder replace each other depending on whether the slot has orders.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.doctor.adapter.TimePeriodAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.DetailsOfTheTimePeriodContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DetailsOfTheTimePeriodPresenter;

import java.util.List;

public class DetailsOfTheTimePeriodActivity extends MVPActivityImpl<DetailsOfTheTimePeriodPresenter> implements DetailsOfTheTimePeriodContract.View {
  private static final String TAG = "DetailsOfTheTimePeriodA";
  /**
   * This extra key is shared by launcher, which writes it, and initData, which reads it; both must
   * use the same constant.
   */
  private static final String KEY_DETAIL_ID = "detail_id";
  private String detailId;
  private TimePeriodAdapter timePeriodAdapter;
  @BindView(R.id.iv_back)
    ImageView ivBack;
  @BindView(R.id.tv_title)
    TextView tvTitle;
  @BindView(R.id.iv_edit)
    ImageView ivEdit;
  @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
  @BindView(R.id.rv_time_period)
    RecyclerView rvTimePeriod;
  @BindView(R.id.st_time_period)
    StateLayout stTimePeriod;
  @BindView(R.id.tv_head_info)
    TextView tvHeadInfo;
  @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

  /**
   * This is the only shown way to start the screen with a slot id. A caller that builds its own
   * Intent without the extra will see the screen close at once.
   */
  public static void launcher(Context context, String time_slot_id) {
    Intent intent = new Intent(context, DetailsOfTheTimePeriodActivity.class);
    intent.putExtra(KEY_DETAIL_ID, time_slot_id);
    context.startActivity(intent);
  }

  @Override protected DetailsOfTheTimePeriodPresenter createPresenter() {
    return new DetailsOfTheTimePeriodPresenter();
  }

  @Override protected int getLayoutResID() {
    return R.layout.activity_details_of_the_time_period;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * The adapter is created here, before any request is made, so showTimeSlotDetail always has an
   * adapter to give data to.
   */
  @Override protected void initView() {
    tvTitle.setText("工时详情");
    timePeriodAdapter = new TimePeriodAdapter();
    rvTimePeriod.setLayoutManager(new LinearLayoutManager(this));
    rvTimePeriod.setAdapter(timePeriodAdapter);
  }

  /**
   * A missing or empty id never reaches the presenter. The screen shows a toast and closes.
   */
  @Override protected void initData(Intent intent) {
    detailId = intent.getStringExtra(KEY_DETAIL_ID);
    if (!TextUtils.isEmpty(detailId)) {
      requestData(detailId);
    } else {
      showToast("详情id错误");
      finish();
    }
  }

  private void requestData(String detailId) {
    mPresenter.getResTimeSlot(detailId);
  }

  @OnClick({ R.id.iv_back }) public void onClick() {
    finish();
  }

  /**
   * A null bean is treated like a failed load and shows the no-network view. Otherwise the header
   * joins the arrangement date, the start and end of the slot, and on a second line the source
   * count.
   */
  @Override public void showTimeSlotDetail(ResTimeSlot.DataBean dataBean) {
    if (dataBean != null) {
      stTimePeriod.showContentView();
      String info = "日期:  " + dataBean.getArrange_date() + "  " + dataBean.getStart() + "-" + dataBean.getEnd() + "\n号源:  " + dataBean.getSource_num();
      tvHeadInfo.setText(info);
      List<ResTimeSlot.OrderList> orderLists = dataBean.getOrder_list();
      // Both visibilities are set in each branch, so a later call with the opposite result undoes
      // the previous state. For example, an empty list hides the RecyclerView and shows flEmpty,
      // and a non-empty one reverses that.
      if (orderLists.isEmpty()) {
        rvTimePeriod.setVisibility(View.GONE);
        flEmpty.setVisibility(View.VISIBLE);
      } else {
        rvTimePeriod.setVisibility(View.VISIBLE);
        flEmpty.setVisibility(View.GONE);
        timePeriodAdapter.setNewData(orderLists);
      }
    } else {
      stTimePeriod.showNoNetworkView();
    }
  }

  /**
   * The error code is ignored. Any failure shows the no-network view, and a toast appears only
   * when the message has text.
   */
  @Override public void getTimeSlotDetailError(int code, String message) {
    stTimePeriod.showNoNetworkView();
    if (!TextUtils.isEmpty(message))
      showToast(message);
  }
}
