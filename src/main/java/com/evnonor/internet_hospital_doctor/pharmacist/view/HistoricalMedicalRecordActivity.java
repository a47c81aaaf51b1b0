/*
 * Shows a paged, pull-to-refresh list of past medical records for one audit id, with the presenter
 * fetching each page. initData reads the id and a doctor flag from the launch intent, rejects a
 * missing or "0" id, and asks for page 1. Pull-to-refresh and the error-screen retry also ask for
 * page 1, while load-more asks for currentPage + 1. The presenter answers through
 * showRefreshRecordList, which replaces the rows, or showLoadMoreRecordList, which appends them.
 * Both store the returned page numbers so that the next load-more knows where to continue.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.adapter.MedicalRecordAdapter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalMedicalRecordContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.HistoricalMedicalRecordPresenter;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

public class HistoricalMedicalRecordActivity extends MVPActivityImpl<HistoricalMedicalRecordPresenter>
        implements HistoricalMedicalRecordContract.View {
    RecyclerView rvList;
    SmartRefreshLayout srLayout;

    /**
     * Puts the audit id and doctor flag into the intent that initData reads back; the flag is then
     * sent to the presenter with every page request.
     */
    public static void launcher(Context context, String preId, boolean isDoctor) {
        Intent starter = new Intent(context, HistoricalMedicalRecordActivity.class);
        starter.putExtra(KEY_PRE_ID, preId);
        starter.putExtra(KEY_ID_DOCTOR, isDoctor);
        context.startActivity(starter);
    }

    private static final String KEY_PRE_ID = "AUDIT_ID";
    private static final String KEY_ID_DOCTOR = "KEY_ID_DOCTOR";
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivEdit;
    ClassicsFooter cfFooter;
    StateLayout stPhHistoryMedicalList;
    private MedicalRecordAdapter medicalRecordAdapter;
    private String auditId;
    /**
     * Page number reported by the last successful response. It starts at 0, so a load-more before
     * any response would ask for page 1.
     */
    private int currentPage;
    private int totalPage;
    private boolean isDoctor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the back-icon click to onViewClicked through
        // HistoricalMedicalRecordActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected HistoricalMedicalRecordPresenter createPresenter() {
        return new HistoricalMedicalRecordPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("历史病历");
        // Retrying from the no-network view starts again at page 1 rather than at the page that
        // failed.
        stPhHistoryMedicalList.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData(1);
            }
        });
        medicalRecordAdapter = new MedicalRecordAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(HistoricalMedicalRecordActivity.this));
        rvList.setAdapter(medicalRecordAdapter);

        // Load-more stays off while the rows do not fill the screen, so a short first page cannot
        // trigger a request for page 2.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData(1));
        srLayout.setOnLoadMoreListener(refreshLayout -> requestData(currentPage + 1));
        medicalRecordAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResHistMedicalRecord.DataBean dataBean = (ResHistMedicalRecord.DataBean) adapter.getData().get(position);
            // Rows with itemType 1 do nothing on tap; any other row opens RecordDetailActivity for
            // its medical record id.
            if (dataBean.itemType == 1){
                return;
            }
            Intent intent = new Intent(HistoricalMedicalRecordActivity.this, RecordDetailActivity.class);
            intent.putExtra("id", dataBean.getMedical_record_id());
            intent.putExtra("media_type", "media_id");
            intent.putExtra("title", "历史病历详情");
            startActivity(intent);
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        auditId = intent.getStringExtra(KEY_PRE_ID);
        // An absent, empty or "0" id closes the screen before any request; the return keeps
        // requestData from running after finish.
        if ("0".equals(auditId) || TextUtils.isEmpty(auditId)) {
            showToast("id错误");
            finish();
            return;
        }
        // A missing extra counts as a doctor request.
        isDoctor = intent.getBooleanExtra(KEY_ID_DOCTOR, true);
        requestData(1);
    }

    private void requestData(int page) {
        mPresenter.getRecordList(auditId, page, isDoctor);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_historical_medical_record;
    }

    @Override
    public void showRefreshRecordList(List<ResHistMedicalRecord.DataBean> data, ResHistMedicalRecord.PaginationBean paginationBean) {
        // Showing the content view also replaces a no-network view left by an earlier failure.
        srLayout.finishRefresh();
        stPhHistoryMedicalList.showContentView();
        medicalRecordAdapter.setNewData(data);
        updatePageInfo(paginationBean);
    }

    /**
     * Example: page 3 of 3 marks the footer as having no more data, so load-more stops. After a
     * refresh returns page 1 of 3, resetNoMoreData turns load-more back on. A null pagination
     * leaves the counters and footer unchanged.
     */
    private void updatePageInfo(ResHistMedicalRecord.PaginationBean paginationBean) {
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
    public void showLoadMoreRecordList(List<ResHistMedicalRecord.DataBean> data, ResHistMedicalRecord.PaginationBean paginationBean) {
        srLayout.finishLoadMore();
        stPhHistoryMedicalList.showContentView();
        // Appends after the rows already shown, so the pages stay in request order.
        medicalRecordAdapter.addData(data);
        updatePageInfo(paginationBean);
    }

    @Override
    public void showError(Throwable throwable) {
        // Both spinners are stopped because the same callback reports a failed refresh or a failed
        // load-more, and the screen does not record which one was running.
        L.e(throwable.toString());
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        stPhHistoryMedicalList.showNoNetworkView();
    }

    /**
     * Called by the binding class when the back icon is clicked.
     */
    public void onViewClicked() {
        finish();
    }
}
