/*
 * Shows a paginated, refreshable list of historical medical records for the patient id passed in
 * the launching intent. Each page is requested from the presenter, and results come back through
 * showRefreshList, showLoadMoreList or showRequestError. updatePageInfo copies the server's
 * current and total page into fields; the next load-more request is built from the current page,
 * and the list's no-more-data state is set from these fields. Tapping a row opens
 * RecordDetailActivity for that record.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.MedicalRecord2Adapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalMedical;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.HistoricalMedicalPresenter;

import java.util.List;

public class ConsultationHistoricalMedicalRecordActivity extends
        MVPActivityImpl<HistoricalMedicalPresenter> implements HistoricalMedical.View {

  /**
   * The extra key shared by launcher, which writes it, and initData, which reads it.
   */
  private static final String KEY_PID = "PID";
  ImageView ivBack;
  TextView tvTitle;
  ImageView ivEdit;
  TextView tvHeadRightText;
  RecyclerView recyclerView;
  StateLayout stConcern;
  SmartRefreshLayout srLayout;
  private MedicalRecord2Adapter mEdicalRecord2Adapter;
  private String mPid;
  /**
   * Starts at 1 and changes only in updatePageInfo, so a response without pagination makes the
   * next load-more ask for the same page again.
   */
  private int mCurrentPage = 1;
  /**
   * Only used in updatePageInfo, where it is compared with the current page.
   */
  private int mTotalPage;

  public static void launcher(Context context, String pidStr) {
    Intent intent = new Intent(context, ConsultationHistoricalMedicalRecordActivity.class);
    intent.putExtra(KEY_PID, pidStr);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_historical_medical_record2;
  }

  @Override
  protected HistoricalMedicalPresenter createPresenter() {
    return new HistoricalMedicalPresenter();
  }

  @Override
  protected void initView() {
    tvTitle.setText("历史病历");
    mEdicalRecord2Adapter = new MedicalRecord2Adapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(mEdicalRecord2Adapter);
    // Load-more stays off while the rows do not fill the screen, so a short first page cannot
    // trigger page 2.
    srLayout.setEnableLoadMoreWhenContentNotFull(false);
    // Pull-to-refresh always starts again from page 1.
    srLayout.setOnRefreshListener(refreshLayout -> {
      requestData(1);
    });
    srLayout.setOnLoadMoreListener(refreshLayout -> {
      requestData(mCurrentPage + 1);
    });

    // The retry action on the state view also reloads page 1.
    stConcern.setRefreshListener(new StateLayout.OnErrorClickListener() {
      @Override
      public void refreshClick() {
        requestData(1);
      }
    });

    mEdicalRecord2Adapter.setOnItemClickListener((adapter, view, position) -> {
      // The adapter's data is cast back to the record type to read its id.
      ResHistoricalMedical.PageData data =
              (ResHistoricalMedical.PageData) mEdicalRecord2Adapter.getData().get(position);
      //跳转历史病历详情
      Intent intent = new Intent(this, RecordDetailActivity.class);
      intent.putExtra("id", data.getId());
      intent.putExtra("media_type", "media_id");
      intent.putExtra("title", "历史病历详情");
      startActivity(intent);
    });

  }

  @Override
  protected void initData(Intent savedInstanceState) {
    mPid = savedInstanceState.getStringExtra(KEY_PID);
    if (TextUtils.isEmpty(mPid)) {
      showToast("id异常");
      finish();
      return;
    }
    //获取历史病历
    requestData(1);
  }

  private void requestData(int page) {
    mPresenter.getHistoricalMedical(mPid, page);
  }

  @Override
  public void showRequestError(int rstCode, String message) {
    // Both the refresh and load-more spinners are stopped because the error does not say which
    // request failed. The no-network view replaces the content in either case.
    stConcern.showNoNetworkView();
    srLayout.finishRefresh();
    srLayout.finishLoadMore();
    if (!TextUtils.isEmpty(message)) {
      showToast(message);
    }
  }

  @Override
  public void showRefreshList(ResHistoricalMedical recordBean) {
    stConcern.showContentView();
    srLayout.finishRefresh();
    List<ResHistoricalMedical.PageData> data = recordBean.getData();
    // An empty page shows the empty view without calling setNewData, so rows that were in the
    // adapter before are not cleared.
    if (data.isEmpty()) {
      stConcern.showEmptyView();
    } else {
      mEdicalRecord2Adapter.setNewData(data);
    }
    updatePageInfo(recordBean.getPagination());
  }

  @Override
  public void showLoadMoreList(ResHistoricalMedical medicalBean) {
    stConcern.showContentView();
    srLayout.finishLoadMore();
    List<ResHistoricalMedical.PageData> data = medicalBean.getData();
    // The rows are appended as they are, and an empty list adds nothing.
    mEdicalRecord2Adapter.addData(data);
    updatePageInfo(medicalBean.getPagination());
  }

  private void updatePageInfo(PaginationBean paginationBean) {
    if (paginationBean != null) {
      mCurrentPage = paginationBean.getCurrent_page();
      mTotalPage = paginationBean.getTotal_page();
      // For example, current 3 of 3 marks the list as finished, while current 2 of 3 resets the
      // flag so load-more works again after a refresh.
      if (mCurrentPage == mTotalPage) {
        srLayout.finishLoadMoreWithNoMoreData();
      } else {
        srLayout.resetNoMoreData();
      }
    }
  }

  /**
   * Closes the screen. The binding wires this to the back icon.
   */
  public void onViewClicked() {
    finish();
  }
}
