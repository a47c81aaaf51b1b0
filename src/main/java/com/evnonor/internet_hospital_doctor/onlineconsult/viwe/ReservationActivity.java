/*
 * Shows a paged reservation list that can be filtered to all, normal or expert bookings from a
 * drop-down popup. The filter has no field of its own: the text in tvReservationType is the state,
 * and getType turns it into the request type each time a request is made. Every request goes
 * through httpRefreshList to the presenter. Results come back through displayRefreshList, which
 * replaces the rows, or displayLoadMoreList, which appends them. Both hand the pagination to
 * updatePageInfo, which keeps mCurrentPage and the load-more footer in step. Tapping a row opens
 * ReservationDetailsActivity with that row.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DensityUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ReservationListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ReservationContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.ReservationPresenter;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

public class ReservationActivity extends MVPActivityImpl<ReservationPresenter> implements ReservationContract.View {
    /**
     * Set by ReservationActivity_ViewBinding when onCreate calls ButterKnife.bind, and null before
     * that.
     */
    TextView tvTitle;
    RecyclerView rvReservation;
    StateLayout stReservation;
    SmartRefreshLayout srLayout;
    View linePop;
    TextView tvReservationType;
    ImageView ivType;

    /**
     * These labels are written into tvReservationType and compared against it by getType,
     * resetPopData and the popup handlers. The label text therefore is the filter, and all of
     * these must use the same constants.
     */
    private static final String KEY_ALL = "全部预约";
    private static final String KEY_NORMAL = "普通号";
    private static final String KEY_EXPERT = "专家号";


    private ReservationListAdapter mReservationListAdapter;

    private TextView tvAll;
    private TextView tvNormal;
    private TextView tvExpert;

    /**
     * Last page number taken from the server's pagination, starting at 1. Load-more asks for
     * mCurrentPage + 1. Pull-to-refresh asks for page 1, the error retry for mCurrentPage itself.
     */
    private int mCurrentPage = 1;

    /**
     * Built once in initPop. onViewClicked checks it for null before showing it.
     */
    private EasyPopup mAbovePop;

    /**
     * Passes no extras, so the first request uses whatever filter text the layout gives
     * tvReservationType.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, ReservationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ReservationPresenter createPresenter() {
        return new ReservationPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding also wires iv_back and ll_type to onViewClicked through
        // ReservationActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的预约");
        // Load-more stays off while the rows don't fill the screen, so a short first page can't
        // set off a request for the next page.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);

        srLayout.setOnRefreshListener(refreshLayout -> httpRefreshList(1));

        // Asks for the page after the last one reported. With mCurrentPage at 3 this requests page
        // 4, and its rows are appended by displayLoadMoreList.
        srLayout.setOnLoadMoreListener(refreshLayout -> httpRefreshList(mCurrentPage + 1));

        // The retry button of the error view reloads the list from page 1 with whatever filter is
        // showing at that moment.
        stReservation.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                httpRefreshList(1);
            }
        });

        rvReservation.setLayoutManager(new LinearLayoutManager(this));
        mReservationListAdapter = new ReservationListAdapter();
        rvReservation.setAdapter(mReservationListAdapter);
        // Hands the clicked row itself to the details screen, which receives it as a parcelable
        // extra.
        mReservationListAdapter.setOnItemClickListener((adapter, view, position) -> ReservationDetailsActivity.launcher(this, mReservationListAdapter.getData().get(position)));
        initPop();
    }

    private void initPop() {
        // The popup is full width and 150dp tall. It dims stReservation at 0.5 and closes on an
        // outside touch. The dismiss listener turns the arrow back to the down icon, undoing what
        // onViewClicked set just before showing it.
        mAbovePop = EasyPopup.create().setContentView(this, R.layout.pop_reservation_item, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 150))
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f).setDimView(stReservation)
                .setDimColor(Color.parseColor("#040E1C"))
                .setOnDismissListener(() -> {
                    ivType.setImageResource(R.mipmap.icon_medicine_down_bule);
                }).apply();

        // The three options are inside the popup's content view, so they are looked up on
        // mAbovePop, not on the activity.
        tvAll = mAbovePop.findViewById(R.id.tv_all);
        tvNormal = mAbovePop.findViewById(R.id.tv_normal);
        tvExpert = mAbovePop.findViewById(R.id.tv_expert);

        // Each option first closes the popup. It returns early if its label is already the current
        // one, so re-picking the same filter sends no request. Otherwise it writes its label and
        // restarts from page 1, because the old filter's page position doesn't apply to the new
        // list.
        tvAll.setOnClickListener((View v) -> {
            mAbovePop.dismiss();
            String type = tvReservationType.getText().toString().trim();
            if (KEY_ALL.equals(type)) {
                return;
            }
            tvReservationType.setText(KEY_ALL);
            httpRefreshList(1);
        });

        tvNormal.setOnClickListener((View v) -> {
            mAbovePop.dismiss();
            String type = tvReservationType.getText().toString().trim();
            if (KEY_NORMAL.equals(type)) {
                return;
            }
            tvReservationType.setText(KEY_NORMAL);
            httpRefreshList(1);
        });

        tvExpert.setOnClickListener((View v) -> {
            mAbovePop.dismiss();
            String type = tvReservationType.getText().toString().trim();
            if (KEY_EXPERT.equals(type)) {
                return;
            }
            tvReservationType.setText(KEY_EXPERT);
            httpRefreshList(1);
        });
    }

    @Override
    protected void initData(Intent intent) {
        // First load is page 1 with the filter taken from the layout's label text.
        mPresenter.httpGetReservationList(getType(), 1);
    }

    // Request type: "" for all, "1" for normal, "2" for expert
    private String getType() {
        String type = tvReservationType.getText().toString().trim();
        if (KEY_ALL.equals(type)) {
            return "";
        }

        if (KEY_NORMAL.equals(type)) {
            return "1";
        }
        // Any label other than KEY_ALL or KEY_NORMAL falls through to "2", so an unexpected text
        // is requested as the expert type.
        return "2";
    }

    /**
     * The filter is read at call time, so a request always matches the label shown when it was
     * sent.
     */
    private void httpRefreshList(int pageNo) {
        mPresenter.httpGetReservationList(getType(), pageNo);
    }


    @Override
    public void displayRequestError(int status, String msg) {
        // An empty message shows no toast. Either way the view switches to the no-network state,
        // and its retry calls httpRefreshList(mCurrentPage).
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        stReservation.showNoNetworkView();
    }

    @Override
    public void displayRefreshList(ResReservationList resReservationList) {
        srLayout.finishRefresh();
        // A null result is shown the same way as a network failure.
        if (resReservationList == null) {
            stReservation.showNoNetworkView();
            return;
        }
        List<ResReservationList.PageData> modules = resReservationList.getData();
        // An empty page returns before updatePageInfo and setNewData. mCurrentPage and the
        // adapter's old rows stay as they were behind the empty view.
        if (modules.isEmpty()) {
            stReservation.showEmptyView();
            return;
        }
        stReservation.showContentView();
        mReservationListAdapter.setNewData(resReservationList.getData());
        PaginationBean pageData = resReservationList.getPagination();
        updatePageInfo(pageData);
    }

    @Override
    public void displayLoadMoreList(ResReservationList resReservationList) {
        // A null result swaps the whole screen to the no-network view, even though rows are
        // already loaded.
        srLayout.finishLoadMore();
        if (resReservationList == null) {
            stReservation.showNoNetworkView();
            return;
        }

        stReservation.showContentView();

        // There is no empty check here. An empty page appends nothing but still updates the
        // pagination.
        mReservationListAdapter.addData(resReservationList.getData());
        PaginationBean pageData = resReservationList.getPagination();
        updatePageInfo(pageData);
    }

    /**
     * Null pagination leaves both mCurrentPage and the footer alone. For example, current_page 2
     * with total_page 5 stores 2 and resets the footer, so load-more can ask for page 3.
     * Current_page 5 with total_page 5 ends load-more with the no-more-data footer.
     */
    private void updatePageInfo(PaginationBean pageData) {
        if (pageData != null) {
            int currentPage = pageData.getCurrent_page();
            mCurrentPage = currentPage;
            int totalPage = pageData.getTotal_page();
            if (currentPage == totalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

    public void onViewClicked(View view) {
        // Fast repeat taps are dropped here, on top of the debouncing already done by the
        // binding's click listener.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_type:
                if (mAbovePop != null) {
                    // The arrow points up while the popup is open. The dismiss listener set in
                    // initPop turns it back down.
                    ivType.setImageResource(R.mipmap.icon_medicine_up_bule);
                    // Recoloring runs before each show so the highlighted option always matches
                    // the current label.
                    resetPopData();
                    mAbovePop.showAsDropDown(linePop);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Highlights the option matching tvReservationType in color_1773FC and greys the other two
     * with color_575757. Any label other than KEY_ALL or KEY_NORMAL highlights the expert row,
     * which matches how getType falls through to "2".
     */
    private void resetPopData() {
        String type = tvReservationType.getText().toString().trim();

        if (KEY_ALL.equals(type)) {
            tvAll.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
            tvNormal.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
            tvExpert.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
            return;
        }
        if (KEY_NORMAL.equals(type)) {
            tvAll.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
            tvNormal.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
            tvExpert.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
            return;
        }

        tvAll.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
        tvNormal.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
        tvExpert.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_reservation;
    }
}
