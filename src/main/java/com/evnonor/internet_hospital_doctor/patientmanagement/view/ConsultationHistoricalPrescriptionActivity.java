/*
 * Shows a paginated list of one patient's historical prescriptions and opens a detail screen when
 * a row is tapped. launcher passes a patient id as an intent extra, and initData checks it and
 * asks the presenter for page 1. The presenter answers through showRefreshList, showLoadMoreList
 * or showRequestError. Pull-to-refresh and the state layout's retry both restart at page 1, while
 * load-more asks for mCurrentPage + 1. updatePageInfo copies the server's pagination into
 * mCurrentPage and mTotalPage and sets or clears the refresh layout's no-more-data flag.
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
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.PrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.MedicalPrescription2Adapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalPrescription;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.HistoricalPrescriptionPresenter;

import java.util.List;

public class ConsultationHistoricalPrescriptionActivity extends MVPActivityImpl<HistoricalPrescriptionPresenter> implements HistoricalPrescription.View {

    /**
     * Intent extra key written by launcher and read back in initData, so both must use this same
     * constant.
     */
    private static final String KEY_PID = "PID";
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivEdit;
    TextView tvHeadRightText;
    RecyclerView recyclerView;
    StateLayout stConcern;
    SmartRefreshLayout srLayout;
    private String mPid;
    private MedicalPrescription2Adapter mRecord2Adapter;
    /**
     * Last page the server reported. It starts at 1 and only updatePageInfo changes it, so a
     * failed load-more leaves it as is and the next attempt asks for the same page again.
     */
    private int mCurrentPage = 1;
    private int mTotalPage;


    /**
     * Opens this screen for the given patient id; a null or empty id makes initData close it
     * again.
     */
    public static void launcher(Context context, String pid) {
        Intent i = new Intent(context, ConsultationHistoricalPrescriptionActivity.class);
        i.putExtra(KEY_PID, pid);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and the back-icon click handler through
        // ConsultationHistoricalPrescriptionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_consultation_historical_prescription;
    }

    @Override
    protected HistoricalPrescriptionPresenter createPresenter() {
        return new HistoricalPrescriptionPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("历史处方");
        mRecord2Adapter = new MedicalPrescription2Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mRecord2Adapter);

        // Load-more stays off while the rows do not fill the screen, so a short first page cannot
        // trigger a request for page 2.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData(1));
        // Asks for the page after the last one the server reported; for example, after page 2 of 5
        // has been shown this requests page 3.
        srLayout.setOnLoadMoreListener(refreshLayout -> requestData(mCurrentPage + 1));
        stConcern.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData(1);
            }
        });

        mRecord2Adapter.setOnItemClickListener((adapter, view, position) -> {
            // The row id becomes a string by concatenation, and the value 2 is passed unchanged to
            // the detail screen.
            PrescriptionDetailActivity.launcher(this,mRecord2Adapter.getData().get(position).getId()+"",2);
        });
    }

    @Override
    protected void initData(Intent intent) {
        mPid = intent.getStringExtra(KEY_PID);
        // A missing id ends the screen before any request; the return keeps requestData from
        // running with a null id.
        if (TextUtils.isEmpty(mPid)) {
            showToast("id异常");
            finish();
            return;
        }
        requestData(1);
    }

    /**
     * Called by the view binding when the back icon is clicked.
     */
    public void onViewClicked() {
        finish();
    }

    private void requestData(int page) {
        mPresenter.getHistoricalPrescription(mPid, page);
    }

    @Override
    public void showRequestError(int errorCode, String msg) {
        // Every failure shows the no-network view, whatever the errorCode. Both the refresh and
        // the load-more animations are stopped because this callback does not say which request
        // failed.
        stConcern.showNoNetworkView();
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        if (!TextUtils.isEmpty(msg)){
            showToast(msg);
        }
    }

    @Override
    public void showRefreshList(ResHistoricalPrescription historicalPrescription) {
        stConcern.showContentView();
        srLayout.finishRefresh();
        List<ResHistoricalPrescription.PageData> appendData = historicalPrescription.getData();
        // An empty first page switches to the empty view and leaves the adapter's earlier rows in
        // place; the pagination below is still applied.
        if (appendData.isEmpty()) {
            //设置空白页面
            stConcern.showEmptyView();
        } else {
            //设置新数据
            mRecord2Adapter.setNewData(appendData);
        }
        //更新页面信息
        updatePageInfo(historicalPrescription.getPagination());
    }

    @Override
    public void showLoadMoreList(ResHistoricalPrescription historicalPrescription) {
        //显示内容
        stConcern.showContentView();
        srLayout.finishLoadMore();
        // Appends instead of replacing, so rows from earlier pages keep their order above the new
        // ones.
        mRecord2Adapter.addData(historicalPrescription.getData());
        //更新页面信息
        updatePageInfo(historicalPrescription.getPagination());
    }

    private void updatePageInfo(PaginationBean pagination) {
        if (pagination != null) {
            mCurrentPage = pagination.getCurrent_page();
            mTotalPage = pagination.getTotal_page();
            // Equal values mean the last page has arrived, e.g. current 3 of total 3 turns
            // load-more off. Any other pair turns it back on, which also clears the flag after a
            // refresh returns to page 1.
            if (mCurrentPage == mTotalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

}
