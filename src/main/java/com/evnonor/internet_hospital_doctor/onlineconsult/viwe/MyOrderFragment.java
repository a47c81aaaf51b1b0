/*
 * Shows one page-by-page list of orders for the state passed to newInstance, fetching each page
 * through the presenter's getOrderList. A pull-to-refresh, a retry tap on the error view, or a
 * RefreshingTaskList event asks for page 1. A load-more gesture asks for the next page while
 * currentPage is below totalPage. The refresh callback replaces the adapter's rows, the load-more
 * callback appends them, and both update the paging fields. The first load comes from
 * lazyLoadData, or from initData when setNeedLoadDataNow(true) was called beforehand.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.MyOrderAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MyOrderPresenter;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单列表
 */
public class MyOrderFragment extends MVPCompatFragmentImpl<MyOrderPresenter> implements MyOrderContract.View {

    /**
     * Key under which newInstance stores the order state and onCreate reads it back.
     */
    private static final String ARG_PARAM_STATE = "param_state";
    /**
     * These three view fields are package-visible because MyOrderFragment_ViewBinding assigns them
     * in onCreateView and nulls them in onDestroyView.
     */
    RecyclerView rvList;
    SmartRefreshLayout srLayout;
    StateLayout stDoctorMyOrders;

    private String state;//订单的状态

    /**
     * Both fields start at 0, so before any pagination arrives the load-more check (0 < 0)
     * requests nothing.
     */
    private int currentPage;
    private int totalPage;

    /**
     * Only matters if set before initData runs; otherwise the first load waits for lazyLoadData.
     */
    private boolean isNeedLoadDataNow = false;//fragment是否需要立即加载数据

    public void setNeedLoadDataNow(boolean needLoadDataNow){
        isNeedLoadDataNow = needLoadDataNow;
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_order_list;
    }

    public static MyOrderFragment newInstance(String state) {

        Bundle args = new Bundle();
        args.putString(ARG_PARAM_STATE, state);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            state = getArguments().getString(ARG_PARAM_STATE);
        }
    }

    @Override
    protected void lazyLoadData() {
        // Loads only while the list is empty, so showing the fragment again does not reset rows
        // already loaded; relies on initView having created the adapter.
        if (adapter.getData().size() == 0) {
            requestData("1");
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * pageStr is the page number as text; "1" always means reload from the start.
     */
    public void requestData(String pageStr) {
        mPresenter.getOrderList(state, pageStr);
    }


    private MyOrderAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        stDoctorMyOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData("1");
            }
        });
        // Load-more stays off until the rows overflow the screen.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> requestData("1"));
        srLayout.setOnLoadMoreListener(refreshLayout -> {
            // Ignores the gesture while the layout is still finishing a previous refresh or load.
            if (refreshLayout.getState().isFinishing) {
                return;
            }
            // For example, with currentPage 2 and totalPage 3 this requests "3"; at 3 of 3 nothing
            // is sent.
            if (currentPage < totalPage) {
                requestData((currentPage + 1) + "");
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyOrderAdapter(new ArrayList<>());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            orderClick(adapter1, position);
        });
    }

    private void orderClick(BaseQuickAdapter adapter1, int position) {
        // Assumes every adapter row is a ResMyOrderBean.DataBean.
        ResMyOrderBean.DataBean bean = (ResMyOrderBean.DataBean) adapter1.getData().get(position);
        // Rows with itemType 1 ignore clicks.
        if (bean.itemType == 1){
            return;
        }

        //慢病处方订单跳转到续方订单页面
        if (Mapping.INQUIRY_TYPE.CHRONIC_PRESCRIPTION.getCode() == bean.getInquiry_type()){
            ExtendedOrderActivity.launcher(getContext(), bean.getId());
            return;
        }

        // Any other order opens the mission details screen, with the id passed as a String rather
        // than the raw id the chronic branch uses.
        MissionDetailsActivity.launcher(getContext(), String.valueOf(bean.getId()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Same empty-list guard as lazyLoadData, so a list that is already filled is not fetched
        // again.
        if (isNeedLoadDataNow && adapter.getData().size() == 0) {
            mPresenter.getOrderList(state, "1");
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvList, srLayout and stDoctorMyOrders from the inflated view; the Unbinder is kept
        // so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void showRefreshOrderList(List<ResMyOrderBean.DataBean> orderList, ResMyOrderBean.Pagination pagination) {
        // A refresh result replaces all rows and ends the pull animation.
        stDoctorMyOrders.showContentView();
        srLayout.finishRefresh();
        adapter.setNewData(orderList);
        updatePageInfo(pagination);
    }

    /**
     * A null pagination leaves the page fields and the no-more-data flag unchanged.
     */
    private void updatePageInfo(ResMyOrderBean.Pagination pagination) {
        if (pagination != null) {
            currentPage = pagination.getCurrent_page();
            totalPage = pagination.getTotal_page();

            // Only exact equality marks the end: page 3 of 3 disables further loading, while page
            // 1 of 3 re-enables it after an earlier end.
            if (currentPage == totalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }


    @Override
    public void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> orderList, ResMyOrderBean.Pagination pagination) {
        stDoctorMyOrders.showContentView();
        srLayout.finishLoadMore();
        // A load-more result is appended after the existing rows.
        adapter.addData(orderList);
        updatePageInfo(pagination);
    }


    @Override
    public void showLoadError() {
        // Any load error shows the no-network view and stops both the refresh and the load-more
        // spinners.
        stDoctorMyOrders.showNoNetworkView();
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshingTaskList refreshingTaskList) {
        // Runs on the main thread; autoRefresh triggers the refresh listener set in initView,
        // which reloads page 1.
        srLayout.autoRefresh();
    }
}
