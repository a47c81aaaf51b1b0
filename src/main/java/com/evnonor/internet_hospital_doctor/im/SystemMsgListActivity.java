/*
 * Shows the paged list of system notifications, with pull-to-refresh and load-more. Opening the
 * screen marks system messages as read through SysMsgCacheManager. recyclerView and refreshLayout
 * are assigned by SystemMsgListActivity_ViewBinding. The presenter fetches pages and reports back
 * through setData, setLoadMoreFail and setRefreshDone.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.im.adapter.SysMsgListAdapter;
import com.evnonor.internet_hospital_doctor.im.contract.SystemMsgListContract;
import com.evnonor.internet_hospital_doctor.im.presenter.SystemMsgListPresenter;

import java.util.List;

/**
 * 说明：系统通知
 */
public class SystemMsgListActivity extends MVPActivityImpl<SystemMsgListPresenter> implements SystemMsgListContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    SysMsgListAdapter adapter;

    @Override
    protected SystemMsgListPresenter createPresenter() {
        return new SystemMsgListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Clears the stored unread flag and tells observers the messages were read, so badges
        // elsewhere drop as soon as this screen opens.
        SysMsgCacheManager.get().onSystemMsgRead();
        setTitleText("系统通知");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        adapter = new SysMsgListAdapter(this);
        adapter.setLoadMoreView(new ListLoadMoreView());
        // The adapter shows this layout whenever its data is empty.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        // The first page is requested only after the adapter is attached, so the results from
        // setData have somewhere to go.
        mPresenter.refresh();
    }

    /**
     * Reached only through the click listener that the view binding attaches to iv_back.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_system_msg_list;
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void setData(List<ResSystemMsgListBean.DataBean> list, int pageNo, int totalPage) {
        // Runs for every page, so a refresh spinner ends even when the response is a load-more
        // page.
        refreshLayout.finishRefresh();
        if (pageNo == 1) {//首页
            adapter.replaceData(list);
            // The load-more listener is attached only when a first page shows more pages exist, so
            // a single-page result never triggers loadMore.
            if (pageNo < totalPage) {//少于一页的数据不加载更多
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            if (list.size() > 0) {
                // After a refresh the view returns to the newest entries at the top.
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(list);
        }
        if (pageNo < totalPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(pageNo == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Lets the adapter show its failed state at the footer instead of waiting forever.
        adapter.loadMoreFail();
    }

    @Override
    public void setRefreshDone() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refresh();
    }
}
