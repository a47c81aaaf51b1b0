/*
 * Shows one consultation-order list, filtered by the state argument, with pull-to-refresh and
 * paged load-more backed by MyOrderPresenter. Page 1 is requested from initData, lazyLoadData, the
 * state layout's retry and pull-to-refresh. Load-more asks for the next page only while
 * currentPage is below totalPage, both taken from the last response. Presenter callbacks replace
 * the list on refresh or append to it on load-more, and a RefreshMedicationConsultation event
 * starts an automatic refresh. Tapping an entry opens MedicationConsultationActivity for that
 * order's id.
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
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.MyOrderAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MyOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ConsultationOrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ConsultationOrderFragment extends MVPCompatFragmentImpl<MyOrderPresenter> implements MyOrderContract.View{

    /**
     * A null or empty state is stored as given and later sent unchanged to the presenter.
     */
    public static ConsultationOrderFragment newInstance(String state) {
        ConsultationOrderFragment fragment = new ConsultationOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_STATE, state);
        fragment.setArguments(args);
        return fragment;
    }
    private static final String ARG_PARAM_STATE = "param_state";

    RecyclerView rvList;
    SmartRefreshLayout srLayout;
    StateLayout stDoctorMyOrders;
    Unbinder unbinder;

    /**
     * Both counters start at 0, so load-more sends no request until the first response arrives.
     */
    private int currentPage;
    private int totalPage;
    private MyOrderAdapter adapter;
    private String state;
    public ConsultationOrderFragment() {
        // Required empty public constructor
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
       // Fetches page 1, the same request initData makes.
       requestData("1");
    }

    public void requestData(String pageNum){
        mPresenter.getOrderList(state, pageNum);
    }

    @Override
    protected void initView() {
        super.initView();
        stDoctorMyOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData("1");
            }
        });
        // Load-more is not offered while the list is too short to fill the view.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refresh -> {
            requestData("1");
        });
        srLayout.setOnLoadMoreListener(load -> {
            // Skips the request while the layout is still finishing an earlier refresh or load.
            // With page 2 of 3 loaded it asks for "3"; on the last page it sends nothing.
            if (!load.getState().isFinishing) {
                if (currentPage < totalPage) {
                    requestData("" + (currentPage + 1));
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyOrderAdapter(new ArrayList<>());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ResMyOrderBean.DataBean dataBean = (ResMyOrderBean.DataBean) adapter.getData().get(position);
            // items of type 1 are not clickable
            if(dataBean.itemType == 1){
                return;
            }
            // Opens the detail screen for the tapped order's id.
            MedicationConsultationActivity.launcher(getContext(), dataBean.getId());
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests the first page directly, bypassing requestData but with the same arguments.
        mPresenter.getOrderList(state,"1");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_consultation_order_list;
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void showRefreshOrderList(List<ResMyOrderBean.DataBean> list, ResMyOrderBean.Pagination pagination) {
        stDoctorMyOrders.showContentView();
        srLayout.finishRefresh();
        // Replaces every row loaded so far with this response's rows.
        adapter.setNewData(list);
        updatePageInfo(pagination);
    }

    private void updatePageInfo(ResMyOrderBean.Pagination pagination) {
        if (pagination != null) {
            currentPage = pagination.getCurrent_page();
            totalPage = pagination.getTotal_page();
            // On the reported last page, e.g. 3 of 3, the footer goes into its no-more-data state;
            // otherwise, e.g. 1 of 3, that state is cleared so load-more works again after a
            // refresh.
            if (currentPage == totalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

    @Override
    public void showLoadMoreOrderList(List<ResMyOrderBean.DataBean> list, ResMyOrderBean.Pagination pagination) {
        stDoctorMyOrders.showContentView();
        srLayout.finishLoadMore();
        adapter.addData(list);
        updatePageInfo(pagination);
    }

    @Override
    public void showLoadError() {
        // Stops both the refresh and the load-more animations, because the error callback does not
        // say which request failed.
        stDoctorMyOrders.showNoNetworkView();
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshMedicationConsultation event){
        // autoRefresh plays the pull animation and fires the refresh listener set in initView,
        // which reloads page 1.
        srLayout.autoRefresh();
    }
}
