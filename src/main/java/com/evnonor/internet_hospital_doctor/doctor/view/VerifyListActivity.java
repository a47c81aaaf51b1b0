/*
 * Shows the doctor's paged list of verification records with pull-to-refresh and load-more. Every
 * fetch goes through requestData to the presenter, which answers through showRefreshList (replace
 * the list), showLoadMoreList (append) or showRequestError. currentPage and totalPage are
 * overwritten from each response's pagination, and load-more asks for currentPage + 1. Pull-down,
 * the error view's retry and a RefreshVerifyListEvent all restart at page 1, and tapping a row
 * opens that record's detail screen.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshVerifyListEvent;
import com.evnonor.internet_hospital_doctor.common.global.VerifyDetailActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;
import com.evnonor.internet_hospital_doctor.doctor.adapter.VerifyListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.VerifyListContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.VerifyListPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyListActivity extends MVPActivityImpl<VerifyListPresenter> implements VerifyListContract.View {

    /**
     * Starts this screen from any Context with no extras.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, VerifyListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts at 1 so the first load in initData asks for page 1; afterwards it holds the page
     * number the server last reported.
     */
    private int currentPage = 1;
    /**
     * The page count the last response reported.
     */
    private int totalPage;
    private VerifyListAdapter adapter;

    public VerifyListActivity() {
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;

    @BindView(R.id.rv_verify_list)
    RecyclerView rvVerifyList;

    @BindView(R.id.cf_footer)
    ClassicsFooter cfFooter;

    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;

    @BindView(R.id.st_verify_list)
    StateLayout stVerifyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through VerifyListActivity_ViewBinding, which searches the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_verify_list;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected VerifyListPresenter createPresenter() {
        return new VerifyListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("审核记录");
        srLayout.setEnableLoadMoreWhenContentNotFull(false);//设置列表内容不满时是否打开上推加载功能
        adapter = new VerifyListAdapter();
        rvVerifyList.setLayoutManager(new LinearLayoutManager(this));
        rvVerifyList.setAdapter(adapter);
        // The lambda's own adapter parameter shadows the field, hence this.adapter; position
        // indexes the data list currently shown, which grows with each appended page.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ResVerifyList.DataBean data = this.adapter.getData().get(position);
            VerifyDetailActivity.launcher(getContext(), data.getId(), false);
        });
        srLayout.setOnRefreshListener(refreshLayout -> requestData(1));
        // Example: after a response with current_page 2, pulling up requests page 3.
        srLayout.setOnLoadMoreListener(refreshLayout -> requestData(currentPage + 1));
        stVerifyList.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData(1);
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        requestData(currentPage);
    }

    private void requestData(int page) {
        mPresenter.getVerifyList(page);
    }

    @Override
    public void showRequestError(int code, String msg) {
        // Prefixing with "" turns a null msg into the text "null" rather than failing.
        VerifyListActivity.this.showToast("" + msg);
        // Both indicators are stopped because an error can answer either a refresh or a load-more
        // request.
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        // Any error code, not only a network failure, switches to the no-network view.
        stVerifyList.showNoNetworkView();
    }

    @Override
    public void showRefreshList(ResVerifyList resVerifyList) {
        stVerifyList.showContentView();
        srLayout.finishRefresh();
        // A null body or null data leaves the old list in place, though the content view is shown
        // and the refresh indicator stopped; a null pagination leaves currentPage unchanged.
        if (resVerifyList != null && resVerifyList.getData() != null) {
            adapter.setNewData(resVerifyList.getData());
            if (resVerifyList.getPagination() != null) {
                currentPage = resVerifyList.getPagination().getCurrent_page();
                totalPage = resVerifyList.getPagination().getTotal_page();
                // Example: current_page 3 with total_page 3 disables further loading; current_page
                // 1 with total_page 3 re-enables it after an earlier no-more-data state.
                if (currentPage == totalPage) {
                    srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    srLayout.resetNoMoreData();
                }
            }
        }
    }

    @Override
    public void showLoadMoreList(ResVerifyList resVerifyList) {
        stVerifyList.showContentView();
        srLayout.finishLoadMore();
        if (resVerifyList != null && resVerifyList.getData() != null) {
            // Appends instead of replacing, so rows of earlier pages keep their positions.
            adapter.addData(resVerifyList.getData());
            if (resVerifyList.getPagination() != null) {
                currentPage = resVerifyList.getPagination().getCurrent_page();
                totalPage = resVerifyList.getPagination().getTotal_page();
                if (currentPage == totalPage) {
                    srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    srLayout.resetNoMoreData();
                }
            }
        }
    }

    /**
     * Back button handler, wired by the view binding; closes this activity.
     */
    public void onClick() {
        super.finish();
    }

    /**
     * 1.刷新审核列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVerifyListEvent(RefreshVerifyListEvent event) {
        // Restarts from page 1 no matter how many pages are currently loaded.
        requestData(1);
    }
}
