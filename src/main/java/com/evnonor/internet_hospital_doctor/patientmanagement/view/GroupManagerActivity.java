/*
 * Shows the doctor's patient groups in a draggable list and lets the user add, rename, delete and
 * reorder them through the presenter. initView builds the drag adapter and wires its touch and
 * click handling, initData asks the presenter for the groups, and showGroups fills the list or
 * shows the empty view. The success callbacks updateGroupSucceed and editSucceed both reload the
 * whole list from the presenter rather than patching rows locally. A new order is sent as soon as
 * a drag ends at a different position, so the save button only closes the screen.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGroupInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.AddGroupDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.EditGroupDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.SpannableStringDialogConfirm;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.GroupItemDragAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.GroupManager;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.GroupManagerPresenter;

import java.util.ArrayList;
import java.util.List;

public class GroupManagerActivity extends MVPActivityImpl<GroupManagerPresenter> implements GroupManager.View {

    private static final String TAG = "GroupManagerActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.st_concern)
    StateLayout stConcern;
    @BindView(R.id.st_save)
    SuperTextView stSave;

    /**
     * Created in initView before setViewClickListener runs, because the drag callback, touch
     * helper and listeners there all need this instance.
     */
    private GroupItemDragAdapter mGroupDragAdapter;
    /**
     * Replaced by each showGroups call; the adapter only receives it when it is non-empty.
     */
    private List<ResGroups.DataBean> mGroupsData;
    /**
     * Position where the current drag began, compared against the drop position in onItemDragEnd.
     */
    private int mDragStartIndex;

    @Override
    protected GroupManagerPresenter createPresenter() {
        return new GroupManagerPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("分组管理");
        ivEdit.setImageResource(R.mipmap.icon_management_puls);
        ivEdit.setVisibility(View.VISIBLE);
        // Starts with an empty list; rows arrive later through setNewData in showGroups.
        mGroupDragAdapter = new GroupItemDragAdapter(R.layout.item_group_manager_layout, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setViewClickListener();
    }

    @Override
    protected void initData(Intent data) {
        refreshData();
    }

    private void setViewClickListener() {
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                mDragStartIndex = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // A drag released where it began, for example picked up at 2 and dropped at 2,
                // sends no request.
                if (pos == mDragStartIndex) {
                    //same position.
                    return;
                }
                // Any real move sends the full new order, not just the moved item.
                saveSort();
            }
        };

        // The callback lets the touch helper drive the adapter; the helper must be attached to the
        // RecyclerView and handed to enableDragItem before dragging works.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mGroupDragAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        mGroupDragAdapter.enableDragItem(itemTouchHelper);
        mGroupDragAdapter.setOnItemDragListener(listener);
        recyclerView.setAdapter(mGroupDragAdapter);

        // Child clicks are told apart by view id: the delete icon starts a confirmed delete, the
        // name opens the rename dialog.
        mGroupDragAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                deleteGroup(position);
            } else if (view.getId() == R.id.tv_group_name) {
                // The listener hands back the adapter untyped, so its rows must be cast to the
                // group bean.
                ResGroups.DataBean bean = (ResGroups.DataBean) adapter.getData().get(position);
                editGroupInfo(bean);
            }
        });
    }

    private void editGroupInfo(ResGroups.DataBean dataBean) {
        EditGroupDialog editGroupDialog = new EditGroupDialog(this, R.style.AddGroupDialog);
        editGroupDialog.setMessage(dataBean.getName());
        editGroupDialog.setYesOnclickListener("确认", onEditClickListener -> {
            String newName = onEditClickListener;
            // No request is sent when the name is unchanged; TextUtils.equals also treats two
            // nulls as equal.
            if (TextUtils.equals(dataBean.getName(), newName)) {
                return;
            }
            ReqGroupInfo reqGroupInfo = new ReqGroupInfo(newName);
            mPresenter.editGroup(dataBean.getGroup_id(), reqGroupInfo);
        });
        editGroupDialog.show();
    }

    private void deleteGroup(int position) {
        new SpannableStringDialogConfirm.Builder()
                .title("删除确认")
                .content("若该分组下还有患者存在, 删除后患者会放到[未分组]")
                .negativeMenuText("取消")
                .positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        // The position is captured when the icon is tapped and only looked up in
                        // the adapter when the user confirms.
                        ResGroups.DataBean dataBean = mGroupDragAdapter.getData().get(position);
                        mPresenter.deleteGroups(dataBean.getGroup_id());
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    private void addGroup() {
        AddGroupDialog addGroupDialog = new AddGroupDialog(this, R.style.AddGroupDialog);
        addGroupDialog.setYesOnclickListener("确认", onAddClickListener -> {
            // The entered name goes to the presenter as is; this method does no trimming or empty
            // check.
            ReqGroupInfo addGroupInfo = new ReqGroupInfo(onAddClickListener);
            mPresenter.addGroup(addGroupInfo);
        });
        addGroupDialog.show();
    }

    @Override
    public void showRequestError(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // On any failed request the save button is hidden and the no-network view replaces the
        // list.
        stSave.setVisibility(View.GONE);
        stConcern.showNoNetworkView();
    }

    @Override
    public void updateGroupSucceed() {
        refreshData();
    }

    private void refreshData() {
        mPresenter.getGroups();
    }

    @Override
    public void showGroups(ResGroups data) {
        // Shows content first to clear an earlier error or empty view; the empty branch then
        // switches to the empty view.
        stConcern.showContentView();
        mGroupsData = data.getData();
        // On a null or empty result the adapter is not updated, so it keeps whatever rows it held
        // before.
        if (mGroupsData == null || mGroupsData.isEmpty()) {
            stConcern.showEmptyView();
            stSave.setVisibility(View.GONE);
        } else {
            mGroupDragAdapter.setNewData(mGroupsData);
            stSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void editSucceed() {
        refreshData();
    }

    @OnClick({R.id.iv_back, R.id.iv_edit, R.id.st_save})
    public void onViewClicked(View view) {
        // Taps that follow another too quickly are dropped.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_edit:
                addGroup();
                break;
            // Save and back both just finish, since reordering was already sent when each drag
            // ended.
            case R.id.st_save:
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void saveSort() {
        // The adapter's list is already in dragged order, so ids 5, 7, 9 dragged to 9, 5, 7 are
        // sent as "9", "5", "7".
        List<ResGroups.DataBean> data = mGroupDragAdapter.getData();
        if (data.isEmpty()) {
            return;
        }
        List<String> groupIds = new ArrayList<>();
        for (ResGroups.DataBean datum : data) {
            groupIds.add(String.valueOf(datum.getGroup_id()));
        }
        mPresenter.saveGroupInfo(groupIds);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_group_manager;
    }

    /**
     * Needs no extras; the groups are loaded once the screen starts.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, GroupManagerActivity.class);
        context.startActivity(intent);
    }

}
