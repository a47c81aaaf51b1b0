/*
 * Shows a paged list of orders in a RecyclerView, fetched through the presenter with a fixed
 * status key and a page number. Pull-to-refresh, the error view's retry, and a refresh event from
 * the event bus all request page 1, while load-more requests the page after mCurrentPage. Results
 * come back through displayRefreshOrderList, displayLoadMoreOrderList or displayLoadError. Each
 * successful result updates the paging state from its pagination block, which also decides whether
 * load-more stays available. An empty first page shows a single placeholder row that ignores taps;
 * other rows open MedicationConsultationActivity with the order id.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.pharmacist.adapter.ConsultationListAdapter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultationList;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.MedicationConsultationListPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicationConsultationFragment extends MVPCompatFragmentImpl<MedicationConsultationListPresenter> implements MedicationConsultationList.View {
    RecyclerView rvList;
    SmartRefreshLayout refreshLayout;
    StateLayout stPhOrders;
    /**
     * Set in onCreateView and used in onDestroyView to null the three view fields again.
     */
    Unbinder unbinder;

    /**
     * Status filter sent with every list request; the same value is used for the first load,
     * refresh, retry and load-more.
     */
    private static final String KEY_STATUS = "1000";
    private ConsultationListAdapter mConsultationListAdapter;

    /**
     * Page of the last successful response, 1-based; starts at 1 so the first load in initData
     * asks for page 1.
     */
    private int mCurrentPage = 1;
    /**
     * Total page count from the last pagination block; compared with mCurrentPage to switch
     * load-more off.
     */
    private int mTotalPage;


    public static MedicationConsultationFragment newInstance() {
        return new MedicationConsultationFragment();
    }

    @Override
    protected MedicationConsultationListPresenter createPresenter() {
        return new MedicationConsultationListPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_medication_consultation;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvList, refreshLayout and stPhOrders from the returned root; they are null before
        // this call and after onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mConsultationListAdapter = new ConsultationListAdapter(new ArrayList<ResMyOrderBean.DataBean>());
        rvList.setAdapter(mConsultationListAdapter);
        stPhOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                // Retry from the error view reloads the list from page 1.
                httpRequestList(1);
            }
        });
        // Load-more is not offered while the rows do not fill the screen, so a short first page
        // cannot trigger a page-2 request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> httpRequestList(1));

        // mCurrentPage only changes when a response arrives, so a failed load-more leaves it as it
        // was and the next attempt asks for the same page again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> httpRequestList(mCurrentPage + 1));
        mConsultationListAdapter.setOnItemClickListener((adapter, view, position) -> {
            //暂无数据时点击回调是1

            ResMyOrderBean.DataBean item = mConsultationListAdapter.getData().get(position);
            // itemType 1 marks the placeholder row added for an empty result; it carries no order
            // id, so the tap is ignored.
            if (item.itemType == 1) {
                return;
            }
            MedicationConsultationActivity.launcher(getContext(), item.getId());
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取用药咨询订单List 并刷新
        httpRequestList(mCurrentPage);
    }

    @Override
    protected void lazyLoadData() {

    }


    /**
     * Passes the fixed status key with the requested page number; the fragment's own page state is
     * not touched here.
     */
    public void httpRequestList(int currentPage) {
        mPresenter.httpGetOrderList(KEY_STATUS, currentPage);
    }

    @Override
    public void displayRefreshOrderList(ResMyOrderBean myOrderBean) {
        stPhOrders.showContentView();
        refreshLayout.finishRefresh();
        List<ResMyOrderBean.DataBean> data = myOrderBean.getData();
        // The list goes to the adapter before the placeholder check and again after it, so an
        // empty page ends up as a one-element list holding only the placeholder; the list must
        // accept add, since the placeholder is appended to it.
        mConsultationListAdapter.setNewData(myOrderBean.getData());
        //暂无数据
        if (data.isEmpty()) {
            ResMyOrderBean.DataBean itemData = new ResMyOrderBean.DataBean();
            itemData.itemType = 1;
            data.add(itemData);
        }
        mConsultationListAdapter.setNewData(data);

        // A null pagination keeps mCurrentPage and the no-more-data state from the previous
        // response.
        updatePageInfo(myOrderBean.getPagination());
    }

    @Override
    public void displayLoadMoreOrderList(ResMyOrderBean myOrderBean) {
        stPhOrders.showContentView();
        refreshLayout.finishLoadMore();
        // Appends the new page below the existing rows; unlike a refresh, an empty page adds
        // nothing and gets no placeholder.
        mConsultationListAdapter.addData(myOrderBean.getData());
        updatePageInfo(myOrderBean.getPagination());
    }

    private void updatePageInfo(ResMyOrderBean.Pagination pagination) {
        if (pagination != null) {
            mCurrentPage = pagination.getCurrent_page();
            mTotalPage = pagination.getTotal_page();
            // Example: current_page 3 of total_page 3 ends load-more with the no-more-data state;
            // 2 of 5, or a refresh back to 1 of 5, re-enables it.
            if (mCurrentPage == mTotalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.resetNoMoreData();
            }
        }

    }

    @Override
    public void displayLoadError() {
        // The same no-network view is shown for any failure, and both finish calls run because the
        // failed request may have been either a refresh or a load-more.
        stPhOrders.showNoNetworkView();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so the base class's teardown comes first; afterwards the bound views
        // are null.
        unbinder.unbind();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, and any RefreshMedicationConsultation
     * event reloads from page 1 like a pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMedicationConsultation(RefreshMedicationConsultation medicationConsultation) {

        httpRequestList(1);
    }

}
