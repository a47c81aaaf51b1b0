/*
 * Shows a paged, pull-to-refresh list of audit entries fetched through AuditPrescriptionsPresenter
 * and filtered by the preType argument. In home mode, pull-to-refresh is turned off, the first
 * load comes from initData, and errors leave the current content in place. Outside home mode,
 * lazyLoadData fetches the first page and errors switch the state layout to its no-network view.
 * Presenter callbacks replace the list on refresh or append to it on load-more; both update
 * currentPage and totalPage, which pick the next page and decide when load-more ends. Tapping an
 * entry opens PrescriptionAuditsActivity with its audit id.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.pharmacist.adapter.AuditListAdapter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AuditPrescriptionsContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.AuditPrescriptionsPresenter;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AuditPrescriptionsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AuditPrescriptionsFragment extends MVPCompatFragmentImpl<AuditPrescriptionsPresenter>  implements AuditPrescriptionsContract.View {

    /**
     * Both values go into the fragment's Bundle so that onCreate reads them back, including after
     * the system recreates the fragment.
     */
    public static AuditPrescriptionsFragment newInstance(String preType, boolean isHoem) {
        AuditPrescriptionsFragment fragment = new AuditPrescriptionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_TYPE, preType);
        args.putBoolean(ARG_PARAM_HOME, isHoem);
        fragment.setArguments(args);
        return fragment;
    }
    private static final String ARG_PARAM_TYPE = "param_preType";
    private static final String ARG_PARAM_HOME = "param_is_home";

    RecyclerView rvList;
    SmartRefreshLayout refreshLayout;
    StateLayout stPhOrders;
    Unbinder unbinder;

    private String preType;
    private boolean isHome;
    /**
     * Page most recently returned by the server; it starts at 1, so the home-mode load in initData
     * asks for the first page.
     */
    private int currentPage = 1;
    private int totalPage;
    private AuditListAdapter adapter;
    public AuditPrescriptionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            preType = getArguments().getString(ARG_PARAM_TYPE);
            isHome = getArguments().getBoolean(ARG_PARAM_HOME, false);
        }
    }

    @Override
    protected AuditPrescriptionsPresenter createPresenter() {
        return new AuditPrescriptionsPresenter();
    }

    @Override
    protected void lazyLoadData() {
        if (!isHome) {
            // Outside home mode the first page is fetched here; home mode skips this and relies on
            // initData instead.
            requestData(preType, 1);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        stPhOrders.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                requestData(preType, 1);
            }

            @Override
            public void loginClick() {

            }
        });
        adapter = new AuditListAdapter(new ArrayList<>(), isHome);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        if (isHome) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshListener(refresh -> {
                requestData(preType, 1);
            });
        }
        refreshLayout.setOnLoadMoreListener(refresh -> {
            // Asks for the page after the last one received, e.g. page 3 once page 2 has arrived;
            // the no-more-data state set in updatePageInfo is what ends further load-more
            // triggers.
            requestData(preType, currentPage + 1);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ResAditListBean.DataBean dataBean = (ResAditListBean.DataBean) adapter.getData().get(position);
            // items of type 1 are not clickable
            if (dataBean.itemType == 1) {
                return;
            }
            if (dataBean != null) {
               int prescription_id = dataBean.getAudit_id();
                PrescriptionAuditsActivity.launcher(getContext(), String.valueOf(prescription_id));
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_audit_orders;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Home mode gets no lazy load, so its only automatic fetch is here; an empty preType also
        // triggers a fetch here.
        if(isHome || TextUtils.isEmpty(preType)){
            requestData(preType, currentPage);
        }
    }

    public void requestData(String isComment, int pageNum) {
        // The page number is sent as a string, e.g. 2 becomes "2", and preType travels as the
        // first argument.
        mPresenter.getAduitList(isComment, ""+pageNum);
    }

    private void updatePageInfo(ResAditListBean.PaginationBean pagination) {
        // A null pagination leaves the page counters and the footer state unchanged.
        if (pagination != null) {
            currentPage = pagination.getCurrent_page();
            totalPage = pagination.getTotal_page();
            // On the reported last page, e.g. 3 of 3, the footer shows no more data; otherwise,
            // e.g. 1 of 3, an earlier no-more-data state is cleared so load-more works again after
            // a refresh.
            if (currentPage == totalPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.resetNoMoreData();
            }
        }
    }

    @Override
    public void showRefreshList(List<ResAditListBean.DataBean> list, ResAditListBean.PaginationBean pagination) {
        // Ends the pull animation, then swaps in the new rows, which replace everything loaded so
        // far.
        refreshLayout.finishRefresh();
        stPhOrders.showContentView();
        adapter.setNewData(list);
        updatePageInfo(pagination);
    }

    @Override
    public void showLoadMoreList(List<ResAditListBean.DataBean> list, ResAditListBean.PaginationBean pagination) {
        stPhOrders.showContentView();
        refreshLayout.finishLoadMore();
        adapter.addData(list);
        updatePageInfo(pagination);
    }

    @Override
    public void getAduitListError(Throwable e) {
        if (e != null) {
            L.e(e);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // In home mode the error is only logged and the spinners are stopped, so the existing list
        // stays visible.
        if (!isHome) {
            stPhOrders.showNoNetworkView();
        }
    }

    @Override
    public void showNoMoreData() {
        stPhOrders.showContentView();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvList, refreshLayout and stPhOrders from the inflated view; the returned Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment stops referencing the destroyed view
        // hierarchy.
        unbinder.unbind();
    }
}
