/*
 * Lists a patient's past pre-consultation records with pull-to-refresh. Pulling down resets the
 * page to 1 and asks the presenter for that page. The presenter answers through
 * showPatientMedicalRecordList for a fresh list, addPatientMedicalRecordList to append, or
 * showEmpty and showErrView. The replace, empty and error paths call finishRefresh so the refresh
 * indicator stops.
 */
package com.evnonor.internet_hospital_doctor.inquiry.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;
import com.evnonor.internet_hospital_doctor.inquiry.adapter.ReadyConsultRecordListAdapter;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultRecordListContract;
import com.evnonor.internet_hospital_doctor.inquiry.presenter.ReadyConsultRecordListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ReadyConsultRecordListActivity extends MVPActivityImpl<ReadyConsultRecordListContract.Presenter> implements ReadyConsultRecordListContract.View, OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private ReadyConsultRecordListAdapter adapter;
    /**
     * Page number sent to the presenter; reset to 1 on every refresh.
     */
    private int loadPager = 1;

    public static void start(Context context, String patientId) {
        Intent intent = new Intent(context, ReadyConsultRecordListActivity.class);
        intent.putExtra("bundle_key_id", patientId);
        context.startActivity(intent);
    }

    @Override
    protected ReadyConsultRecordListContract.Presenter createPresenter() {
        return new ReadyConsultRecordListPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_ready_consult_medical_record_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("预问记录");
        // Starts with an empty list; rows arrive only through the presenter callbacks.
        adapter = new ReadyConsultRecordListAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // setEmptyView with a layout id inflates against the bound RecyclerView, so
        // bindToRecyclerView has to come first.
        adapter.bindToRecyclerView(rvList);
        adapter.setEmptyView(R.layout.layout_empty_ai);
        // The whole-screen empty state shows until a first list arrives; after that, the adapter's
        // empty layout covers an empty list.
        stateLayout.showEmptyView();
    }

    @Override
    public void showPatientMedicalRecordList(List<ResReadyConsultRecordList.DataBean.QuestionBean> questionBeanList) {
        refreshLayout.finishRefresh();
        stateLayout.showContentView();
        // replaceData drops earlier pages, which matches the page reset in onRefresh.
        adapter.replaceData(questionBeanList);
    }

    @Override
    public void addPatientMedicalRecordList(List<ResReadyConsultRecordList.DataBean.QuestionBean> questionBeanList) {
        // Appends a further page without touching the refresh indicator or the state layout.
        adapter.addData(questionBeanList);
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        stateLayout.showEmptyView();
    }

    @Override
    public void showErrView() {
        refreshLayout.finishRefresh();
        stateLayout.showEmptyView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadPager = 1;
        // The presenter gets the page number only; the patient id passed in bundle_key_id is not
        // read in this class.
        mPresenter.getPatientMedicalRecordList(loadPager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
