/*
 * Shows a consulting-platform screen with two drop-down panels, a department list and a sort list,
 * opened by tapping their headers. initView sets the title, hides the department list and fills
 * the sort list with four fixed sort modes, the first selected. Header taps go through
 * onViewClicked, which works out the next panel state from the current mode and applies it through
 * switchMode. The mode field is the only state shared between these calls.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.doctor.adapter.TimeSortAdapter;
import com.evnonor.internet_hospital_doctor.doctor.adapter.TimeSortAdapter.SortBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.ConsultingPlatformContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ConsultingPlatformPresenter;

import java.util.ArrayList;
import java.util.List;

public class ConsultingPlatformActivity extends MVPActivityImpl<ConsultingPlatformPresenter> implements ConsultingPlatformContract.View {

    /**
     * Fields are filled by ButterKnife.bind in onCreate from the ids in their annotations.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.fl_dept)
    FrameLayout flDept;
    @BindView(R.id.fl_sort)
    FrameLayout flSort;

    @BindView(R.id.iv_dept)
    ImageView ivDept;
    @BindView(R.id.iv_sort)
    ImageView ivSort;

    @BindView(R.id.rv_dept)
    RecyclerView rvDept;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;

    /**
     * Which panel is open: 0 none, 1 department list, 2 sort list; starts at 0.
     */
    private int mode;

    public static void launcher(Context context) {
        Intent launcher = new Intent(context, ConsultingPlatformActivity.class);
        context.startActivity(launcher);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_consulting_platform;
    }

    @Override
    public void showRequestError(int code, String toast) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected ConsultingPlatformPresenter createPresenter() {
        return new ConsultingPlatformPresenter();
    }

    @Override
    protected void initData(Intent data) {

    }

    @Override
    protected void initView() {
        tvTitle.setText("咨询平台");
        rvDept.setVisibility(View.VISIBLE);

        // The department list ends up hidden, so the first header tap decides which panel opens.
        rvDept.setVisibility(View.GONE);

        TimeSortAdapter adapter = new TimeSortAdapter();
        rvSort.setLayoutManager(new LinearLayoutManager(this));
        rvSort.setAdapter(adapter);

        // Four sort modes are built in display order, with only the first marked as selected.
        List<SortBean> data = new ArrayList<>();
        SortBean sortBean = new SortBean();
        sortBean.setSelect(true);
        sortBean.setMode("时间顺序");
        data.add(sortBean);

        sortBean = new SortBean();
        sortBean.setSelect(false);
        sortBean.setMode("时间倒序");
        data.add(sortBean);

        sortBean = new SortBean();
        sortBean.setSelect(false);
        sortBean.setMode("回答数从多到少");
        data.add(sortBean);

        sortBean = new SortBean();
        sortBean.setSelect(false);
        sortBean.setMode("回答数从少到多");
        data.add(sortBean);

        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    @OnClick({R.id.fl_dept, R.id.fl_sort, R.id.iv_back})
    public void onViewClicked(View view) {

        // Rapid repeat taps are ignored so one tap cannot toggle a panel twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.fl_dept: {
                // Tapping the department header closes it when it is already open (1 to 0) and
                // opens it otherwise, replacing an open sort list (2 to 1, 0 to 1).
                if (mode == 1) {
                    switchMode(0);
                } else if (mode == 2) {
                    switchMode(1);
                } else {
                    switchMode(1);
                }
                break;
            }
            case R.id.fl_sort: {
                // Tapping the sort header mirrors that: 2 goes to 0, and 0 or 1 goes to 2. For
                // example, from 0, sort then department then department gives 2, 1, 0.
                if (mode == 1) {
                    switchMode(2);
                } else if (mode == 2) {
                    switchMode(0);
                } else {
                    switchMode(2);
                }
                break;
            }
        }
    }

    /**
     * 0: both lists hidden, 1: department list shown, 2: sort list shown.
     */
    private void switchMode(int mode) {
        // The new mode is stored before the views change, so the next tap is judged against it.
        this.mode = mode;
        // At most one list is visible at a time, and the open list's header gets the packup icon.
        if (1 == mode) {
            rvDept.setVisibility(View.VISIBLE);
            rvSort.setVisibility(View.GONE);
            ivDept.setImageResource(R.mipmap.icon_packup);
            ivSort.setImageResource(R.mipmap.icon_unfold);
        } else if (2 == mode) {
            rvDept.setVisibility(View.GONE);
            rvSort.setVisibility(View.VISIBLE);
            ivDept.setImageResource(R.mipmap.icon_unfold);
            ivSort.setImageResource(R.mipmap.icon_packup);
        } else {
            // Any other value, including 0, hides both lists and sets both icons to unfold.
            rvDept.setVisibility(View.GONE);
            rvSort.setVisibility(View.GONE);
            ivDept.setImageResource(R.mipmap.icon_unfold);
            ivSort.setImageResource(R.mipmap.icon_unfold);
        }
    }
}
