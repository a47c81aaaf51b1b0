/*
 * Shows the doctor's patient groups as a single-choice list and saves the choice in one of two
 * ways. initData asks the presenter for groups. The presenter answers with showGroups, which
 * preselects the group whose name matches the one passed in, or with showRequestError, which swaps
 * in a no-network view. When a patient id arrives in the intent, save asks the presenter to move
 * that patient, and changeGroupSucceed returns the new name. Without an id, save hands the chosen
 * name and id straight back. Either way the caller gets the answer through setResult, since both
 * launchers use startActivityForResult.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeGroup;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.SelectionGroupingAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SelectionGrouping;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.SelectionGroupingPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectionGroupingActivity extends MVPActivityImpl<SelectionGroupingPresenter> implements SelectionGrouping.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.st_draft)
    StateLayout stDraft;
    @BindView(R.id.st_save)
    SuperTextView stSave;

    private SelectionGroupingAdapter mSelectionGroupingAdapter;
    /**
     * Patient id from KEY_PID, or -1 when the launcher without a pid was used; -1 selects the
     * return-only mode of save.
     */
    private int mPid;
    /**
     * Name of the caller's current group, used to preselect a row and to notice that save would
     * change nothing.
     */
    private String mGroupName;
    /**
     * Extra keys shared by the launch intent and the result intent; the result carries
     * KEY_GROUP_NAME, plus KEY_GROUP_ID in return-only mode.
     */
    public static final String KEY_GROUP_NAME = "Group_name";
    public static final String KEY_GROUP_ID = "Group_id";
    public static final String KEY_PID = "pid";

    /**
     * Without a pid the screen only reports the choice back; the presenter's changeGroup is never
     * called.
     */
    public static void launcher(Activity context, int requestCode, String group_name) {
        Intent intent = new Intent(context, SelectionGroupingActivity.class);
        intent.putExtra(KEY_GROUP_NAME, group_name);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * With a pid, save moves this patient through the presenter before returning.
     */
    public static void launcher(Activity context, int requestCode, String group_name, int pid) {
        Intent intent = new Intent(context, SelectionGroupingActivity.class);
        intent.putExtra(KEY_GROUP_NAME, group_name);
        intent.putExtra(KEY_PID, pid);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_selection_grouping;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected SelectionGroupingPresenter createPresenter() {
        return new SelectionGroupingPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择分组");


        mSelectionGroupingAdapter = new SelectionGroupingAdapter();
        rvGroup.setLayoutManager(new LinearLayoutManager(this));
        rvGroup.setAdapter(mSelectionGroupingAdapter);
        rvGroup.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(ContextCompat.getColor(this, R.color.color_EBF2FD))
                .sizeResId(R.dimen.line_size_1)
                .marginResId(R.dimen.dp_size_10, R.dimen.dp_size_10)
                .build());
        // single choice: only the tapped group stays selected
        mSelectionGroupingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Example: with three groups and a tap on position 1, items 0 and 2 become unselected
            // and item 1 selected. The whole list then redraws so the old check mark disappears.
            if (view.getId() == R.id.cb_group_name) {
                for (int i = 0; i < mSelectionGroupingAdapter.getData().size(); i++) {
                    mSelectionGroupingAdapter.getData().get(i).setSelect(i == position);
                }
                mSelectionGroupingAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        mPresenter.getGroups();
        // The -1 default marks a launch that carried no patient id.
        mPid = intent.getIntExtra(KEY_PID, -1);
        mGroupName = intent.getStringExtra(KEY_GROUP_NAME);
    }

    @Override
    public void showRequestError(int status_code, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            showToast(errorMsg);
        }
        // The save button is hidden while no groups are shown, so nothing can be saved after a
        // failed load.
        stSave.setVisibility(View.GONE);
        stDraft.showNoNetworkView();
    }

    @Override
    public void showGroups(ResGroups resGroups) {
        stSave.setVisibility(View.VISIBLE);
        stDraft.showContentView();
        List<ResGroups.DataBean> data = resGroups.getData();
        // Preselects at most one row, the first group whose name equals mGroupName; if none
        // matches, nothing starts selected.
        for (ResGroups.DataBean dataBean : data) {
            if (TextUtils.equals(dataBean.getName(), mGroupName)) {
                dataBean.setSelect(true);
                break;
            }
        }
        mSelectionGroupingAdapter.setNewData(data);
    }


    @OnClick({R.id.iv_back, R.id.st_save})
    public void onViewClicked(View view) {
        // A tap too soon after the previous one is ignored, so save cannot send two change
        // requests.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_save:
                // with a patient id the group is changed on the server, otherwise the choice is returned to the caller
                if (-1 != mPid) {
                    List<ResGroups.DataBean> data = mSelectionGroupingAdapter.getData();
                    int index = -1;
                    // Keeps the last selected index found; because the single-choice handler
                    // clears the others, at most one item is selected anyway.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isSelect()) {
                            index = i;
                        }
                    }
                    // With nothing selected, the screen shows a prompt and stays open.
                    if (index == -1) {
                        showToast("请选择分组");
                        return;
                    }
                    int group_id = data.get(index).getGroup_id();
                    String groupName = data.get(index).getName();
                    // Choosing the patient's current group closes the screen without calling
                    // setResult, so the caller sees a cancelled result, and no request is made.
                    if (TextUtils.equals(groupName, mGroupName)) {
                        finish();
                        return;
                    }
                    // The screen stays open; changeGroupSucceed sets the result and finishes once
                    // the presenter reports success.
                    mPresenter.changeGroup(String.valueOf(mPid), groupName, new ReqChangeGroup(group_id));
                    return;
                }
                returnChooseGroupInfo();
                break;
        }
    }

    /**
     * Return-only mode. An empty list and a list with no selection both show the same prompt;
     * otherwise the caller receives both the name and the id of the chosen group.
     */
    private void returnChooseGroupInfo() {
        List<ResGroups.DataBean> data1 = mSelectionGroupingAdapter.getData();
        if (data1.isEmpty()) {
            showToast("请选择分组");
            return;
        }
        int i1 = -1;
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).isSelect()) {
                i1 = i;
            }
        }
        if (i1 == -1) {
            showToast("请选择分组");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(KEY_GROUP_NAME, data1.get(i1).getName());
        intent.putExtra(KEY_GROUP_ID, data1.get(i1).getGroup_id());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void changeGroupSucceed(String groupName) {
        // Posts RefreshPatientGroup so listening screens can reload, then returns only the new
        // group name; this path puts no KEY_GROUP_ID in the result.
        EventBus.getDefault().post(new RefreshPatientGroup());
        Intent intent = new Intent();
        intent.putExtra(KEY_GROUP_NAME, groupName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
