/*
 * Shows a paged, pull-to-refresh list of prescriptions for an audit id in one of two modes:
 * history prescriptions (1) or related prescriptions (2). The mode comes from the launcher's
 * actType. It sets the title, is sent to the presenter with every request, and picks the detail
 * mode when a row is tapped. Refresh and the error-screen retry ask for page 1, and load-more asks
 * for currentPage + 1. The presenter replies through showRefreshRecordList, which replaces the
 * rows, or showLoadMoreRecordList, which appends them; both store the returned page numbers.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.PrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.adapter.HistoricalPrescriptionAdapter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalPrescriptionContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.HistoricalPrescriptionPresenter;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

public class HistoricalPrescriptionActivity extends MVPActivityImpl<HistoricalPrescriptionPresenter>
        implements HistoricalPrescriptionContract.View {

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivEdit;

    RecyclerView rvList;
    SmartRefreshLayout srLayout;
    StateLayout stPhHistoryPrescription;

    /**
     * Mode values passed as actType, stored in historyType and sent to the presenter.
     */
    public static final int HISTORY_PRESCRIPTION = 1;

    public static final int HISTORY_RELATION = 2;

    private HistoricalPrescriptionAdapter medicalRecordAdapter;

    /**
     * Any actType other than 1 or 2 keeps the layout's own title and makes row taps do nothing,
     * but that value is still sent to the presenter.
     */
    public static void launcher(Context context, String auditId, int actType, boolean isDoctorAdviser) {
        Intent intent = new Intent(context, HistoricalPrescriptionActivity.class);
        intent.putExtra(KEY_PRE_ID, auditId);
        intent.putExtra(KEY_ACT_TYPE, actType);
        intent.putExtra(KEY_IS_DOCTOR, isDoctorAdviser);
        context.startActivity(intent);
    }

    private static final String KEY_PRE_ID = "AUDIT_ID";
    private static final String KEY_ACT_TYPE = "KEY_ACT_TYPE";
    private static final String KEY_IS_DOCTOR = "KEY_IS_DOCTOR";

    private String auditId;
    private int historyType;//1.历史处方 2.关联处方
    private int currentPage;
    private int totalPage;
    private boolean isDoctor;

    @Override
    protected HistoricalPrescriptionPresenter createPresenter() {
        return new HistoricalPrescriptionPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        stPhHistoryPrescription.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData(1);
            }
        });
        medicalRecordAdapter = new HistoricalPrescriptionAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(HistoricalPrescriptionActivity.this));
        rvList.setAdapter(medicalRecordAdapter);
        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not ask for page 2.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData(1));
        srLayout.setOnLoadMoreListener(refreshLayout -> requestData(currentPage + 1));

        medicalRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResHistoricalPres.DataBean dataBean = (ResHistoricalPres.DataBean) adapter.getData().get(position);
            // Rows with itemType 1 ignore taps. In mode 1 a tapped row opens
            // PrescriptionDetailActivity with type 2, and in mode 2 with type 3. The prescription
            // id is turned into a string by concatenation.
            if (dataBean.itemType == 1){
                return;
            }
            if (historyType == HISTORY_PRESCRIPTION) {
                PrescriptionDetailActivity.launcher(HistoricalPrescriptionActivity.this, dataBean.getPrescription_id() + "", 2);
            } else if (historyType == HISTORY_RELATION) {
                PrescriptionDetailActivity.launcher(HistoricalPrescriptionActivity.this, dataBean.getPrescription_id() + "", 3);
            }
        });

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_historical_prescription;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        auditId = intent.getStringExtra(KEY_PRE_ID);
        // Missing extras default to a doctor request in history-prescription mode.
        isDoctor = intent.getBooleanExtra(KEY_IS_DOCTOR, true);
        historyType = intent.getIntExtra(KEY_ACT_TYPE, HISTORY_PRESCRIPTION);
        if (historyType == HISTORY_PRESCRIPTION) {
            tvTitle.setText("历史处方");
        } else if (historyType == HISTORY_RELATION) {
            tvTitle.setText("关联处方");
        }
        // The first request comes last so that historyType and isDoctor are already set when
        // requestData reads them.
        requestData(1);
    }

    private void requestData(int page) {
        // The mode goes first, then the audit id, page and doctor flag.
        mPresenter.getHistoryPrescriptions(historyType, auditId, page,isDoctor);
    }

    @Override
    public void showRefreshRecordList(List<ResHistoricalPres.DataBean> data, ResHistoricalPres.PaginationBean paginationBean) {
        srLayout.finishRefresh();
        // Showing the content view also replaces a no-network view left by an earlier failure.
        stPhHistoryPrescription.showContentView();
        medicalRecordAdapter.setNewData(data);
        updatePageInfo(paginationBean);
    }

    /**
     * Example: page 2 of 2 marks the footer as having no more data. After a refresh returns page 1
     * of 2, resetNoMoreData turns load-more back on. A null pagination changes nothing.
     */
    private void updatePageInfo(ResHistoricalPres.PaginationBean paginationBean) {
        if (paginationBean != null) {
            currentPage = paginationBean.getCurrent_page();
            totalPage = paginationBean.getTotal_page();
            if (currentPage == totalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

    @Override
    public void showLoadMoreRecordList(List<ResHistoricalPres.DataBean> data, ResHistoricalPres.PaginationBean paginationBean) {
        srLayout.finishLoadMore();
        stPhHistoryPrescription.showContentView();
        // Appends the new page after the existing rows.
        medicalRecordAdapter.addData(data);
        updatePageInfo(paginationBean);
    }

    @Override
    public void showError(Throwable throwable) {
        stPhHistoryPrescription.showNoNetworkView();
        L.e(throwable.toString());
        // Both spinners are stopped because this callback serves both a failed refresh and a
        // failed load-more.
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the back-icon click to onViewClicked through
        // HistoricalPrescriptionActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }
}
