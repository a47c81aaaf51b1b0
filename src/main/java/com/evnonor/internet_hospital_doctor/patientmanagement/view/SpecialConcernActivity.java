/*
 * Shows a paged, pull-to-refresh list of specially followed patients. Every load goes through
 * requestData to the presenter's getSpacial, and results arrive through showRefreshList,
 * showLoadMoreList or showRequestError. Each of these stops the refresh or load-more spinner, and
 * updatePageInfo records the page reached. mCurrentPage is shared state: refresh and the event bus
 * restart at page 1, load-more asks for the page after it, and the error view's retry asks for it
 * again. Tapping a row opens that patient's detail screen.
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
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.SpecialConcernAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SpecialConcern;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.SpecialConcernPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特别关注
 */
public class SpecialConcernActivity extends MVPActivityImpl<SpecialConcernPresenter> implements SpecialConcern.View {

    /**
     * These view fields are filled by SpecialConcernActivity_ViewBinding when onCreate calls
     * ButterKnife.bind, so they are null before that. ivBack's click is wired to onViewClicked
     * there.
     */
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivEdit;
    TextView tvHeadRightText;
    RecyclerView recyclerView;
    StateLayout stConcern;
    SmartRefreshLayout srLayout;
    //当前加载页
    private int mCurrentPage = 1;
    //总页数
    private int mTotalPage;
    //最近一次请求的页
    private int mRequestPage = 1;
    /**
     * Created in initView. setNewData replaces its rows and addData appends to them, and item
     * clicks index into its getData() list.
     */
    private SpecialConcernAdapter mSpecialConcernAdapter;

    /**
     * Starts the screen with an Intent that carries no extras; initData reads nothing from it.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, SpecialConcernActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected SpecialConcernPresenter createPresenter() {
        return new SpecialConcernPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_special_concern;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated binding, and every method below that touches
        // a view relies on this having run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("特别关注");
        mSpecialConcernAdapter = new SpecialConcernAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mSpecialConcernAdapter);
        // Keeps load-more from firing when the rows do not fill the screen, so a short first page
        // does not trigger an extra request.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        setViewClickListener();
    }

    @Override
    protected void initData(Intent intent) {
        // The first load always asks for page 1, and the Intent is ignored.
        requestData(1);
    }

    private void setViewClickListener() {
        //刷新
        srLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts from page 1, however many pages are already loaded.
            requestData(1);
        });
        //加载更多
        srLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the page after the last one recorded by updatePageInfo. For example, with
            // mCurrentPage 2 this requests page 3.
            requestData(mCurrentPage + 1);
        });
        stConcern.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                // Retry from the error view repeats the most recent request, so the page that
                // failed is the one asked for again.
                requestData(mRequestPage);
            }
        });
        mSpecialConcernAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A second tap that arrives too soon is ignored, so the detail screen is not opened
            // twice.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            // position indexes the adapter's current data, so the patient_id comes from the same
            // list that is displayed.
            PatientDetailActivity.launcher(this, mSpecialConcernAdapter.getData().get(position).getPatient_id());
        });
    }

    private void requestData(int page) {
        // The only path by which this screen loads data. Results come back through the
        // SpecialConcern.View methods below.
        mRequestPage = page;
        mPresenter.getSpacial(page);
    }

    @Override
    public void showRequestError(int code, String msg) {
        // Both spinners are stopped because a failure can come from either a refresh or a
        // load-more. The list is swapped for the no-network view, and the message is toasted only
        // when it is non-empty.
        stConcern.showNoNetworkView();
        srLayout.finishLoadMore();
        srLayout.finishRefresh();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showRefreshList(ResSpacial resSpacial) {
        List<ResSpacial.PageData> data = resSpacial.getData();
        // Content is shown first, then replaced by the empty view if the reply has no rows; in
        // that case the adapter keeps whatever rows it already had.
        stConcern.showContentView();
        srLayout.finishRefresh();
        if (data == null || data.isEmpty()) {
            stConcern.showEmptyView();
        } else {
            mSpecialConcernAdapter.setNewData(data);
        }
        // Pagination is recorded even for an empty reply, so the load-more footer follows the
        // server's page counts.
        updatePageInfo(resSpacial.getPagination());
    }

    @Override
    public void showLoadMoreList(ResSpacial resSpacial) {
        stConcern.showContentView();
        srLayout.finishLoadMore();
        srLayout.finishRefresh();
        List<ResSpacial.PageData> data = resSpacial.getData();
        // An empty page adds no rows but still updates the page counters below.
        if (data != null && !data.isEmpty()) {
            mSpecialConcernAdapter.addData(data);
        }
        updatePageInfo(resSpacial.getPagination());
    }

    /**
     * 更新分页数据
     */
    private void updatePageInfo(PaginationBean paginationBean) {
        // A null pagination leaves both counters unchanged. When current equals total, for example
        // 3 of 3, the footer is set to no-more-data. Otherwise, for example 2 of 3, it is reset so
        // the next load-more asks for page 3.
        if (paginationBean != null) {
            mCurrentPage = paginationBean.getCurrent_page();
            mTotalPage = paginationBean.getTotal_page();
            if (mCurrentPage == mTotalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

    public void onViewClicked() {
        // The generated binding calls this for iv_back's click, and it closes the screen.
        finish();
    }

    @Override
    protected boolean useEventBus() {
        // Returning true registers the activity with the event bus, so onRefreshPatientGroup
        // receives events.
        return true;
    }

    /**
     * Runs on the main thread because it touches views. A RefreshPatientGroup event reloads from
     * page 1, so changes made on other screens show up here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPatientGroup(RefreshPatientGroup event) {
        requestData(1);
    }
}
