/*
 * Shows patients grouped in an expandable list and opens related screens from its header and
 * buttons. initView sets up the list and asks the presenter for the groups, and the presenter
 * answers through showPatientsGroupList, which rebuilds mGroupList and hands a copy to the adapter.
 * Tapping an unregistered patient's marker offers to send a registration SMS, and a confirmed send
 * comes back through sendMessageSucceed, which marks that row. A SendMsgSucceed event marks the
 * matching patient in the same way, and a RefreshPatientGroup event reloads the whole list.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.event.SendMsgSucceed;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.GroupItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PatientItem;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.ExpandableItemAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientManagement;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.PatientManagementPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientManagementActivity extends
        MVPActivityImpl<PatientManagementPresenter> implements PatientManagement.View {

    /**
     * These views are filled by ButterKnife.bind through PatientManagementActivity_ViewBinding.
     * Only the views given listeners there send clicks to onViewClicked.
     */
    ImageView ivBack;//返回
    TextView tvTitle;//标题
    ImageView ivEdit;
    TextView tvHeadRightText;//分组管理
    LinearLayout llSearch;//输入搜索
    RecyclerView rvUser;
    StateLayout stDoctorMyOrders;
    FrameLayout flAddPatient;//添加患者
    FrameLayout flSpacial;//特别关心

    private ExpandableItemAdapter mAdapter;
    /**
     * Holds the group rows currently shown. showPatientsGroupList rebuilds it in place, and
     * onSendMsgSucceed searches it. It only ever holds GroupItem objects, which the cast in
     * onSendMsgSucceed depends on.
     */
    private final ArrayList<MultiItemEntity> mGroupList = new ArrayList<>();

    /**
     * The intent carries no extras, because the screen loads all of its data itself.
     */
    public static void launcher(Context context) {
        context.startActivity(new Intent(context, PatientManagementActivity.class));
    }

    @Override
    protected PatientManagementPresenter createPresenter() {
        return new PatientManagementPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) looks up views under the window's decor view, so the content view
        // must be set by the time it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("患者管理");
        tvHeadRightText.setText("分组管理");
        tvHeadRightText.setVisibility(View.VISIBLE);

        // The adapter starts empty, and rows appear only once showPatientsGroupList supplies data.
        mAdapter = new ExpandableItemAdapter(new ArrayList<>());
        rvUser.setLayoutManager(new LinearLayoutManager(this));
        rvUser.setAdapter(mAdapter);

        // Child clicks come from views inside a row, and only the unregistered marker is handled.
        // The item is looked up before the fast-click guard runs, but a fast second tap is still
        // dropped before any dialog opens.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PatientItem dataBean = (PatientItem) mAdapter.getItem(position);
            if (CheckDoubleClick.isFastDoubleClick()) return;

            if (null == dataBean) return;
            if (view.getId() == R.id.tv_unregister) {
                // 未注册的患者 提示 发送短信
                showSendRegisterDialog(dataBean, position);
            }
        });

        // Tapping a patient row opens that patient's detail screen by id, throttled by the same
        // fast-click guard.
        mAdapter.setChildOnClickListener(dataBean -> {
            if (CheckDoubleClick.isFastDoubleClick()) return;
            PatientDetailActivity.launcher(this, dataBean.getPatient_id());
        });

        // The list is fetched as part of initialising the view.
        requestData();
    }

    private void requestData() {
        mPresenter.getPatientsGroupList();
    }

    // 发送注册提醒
    private void showSendRegisterDialog(PatientItem dataBean, int position) {
        new CommonDialogConfirm.Builder()
                .title("发送消息")
                .content("该患者尚未注册,是否给他发送短信提醒？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        // The row position is passed along so the presenter can return it to
                        // sendMessageSucceed, which then updates that exact row.
                        mPresenter.sendRegisterMsg(dataBean.getPatient_id(), position);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @Override
    public void showRequestError(int score, String msg) {
        // score is ignored. A null or empty message shows nothing, so failures without text stay
        // silent.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showPatientsGroupList(ResPatientsGroupList data) {
        // getData is assumed to be non-null. An empty list still yields one group, so the screen
        // never shows zero groups.
        List<ResPatientsGroupList.DataBean> list = data.getData();
        mGroupList.clear();
        if (list.isEmpty()) {
            // 空集合默认未分组
            GroupItem groupItem = new GroupItem("未分组", "");
            // Adding and at once removing a placeholder leaves this group with no patients. Every
            // group must end up with a usable sub-item list, because onSendMsgSucceed calls
            // isEmpty on each group's list.
            groupItem.addSubItem(new PatientItem());
            // 移除子对象
            groupItem.removeSubItem(0);
            mGroupList.add(groupItem);
        } else {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                ResPatientsGroupList.DataBean bean = list.get(i);
                GroupItem groupItem = new GroupItem(bean.getGroup_name(), "");
                List<ResPatientsGroupList.Patient> subList = bean.getPatient_list();
                int size = subList.size();
                // A group without patients gets the same add-then-remove step as the default
                // group. Otherwise each response patient becomes one child, in response order.
                if (size == 0) {
                    groupItem.addSubItem(new PatientItem());
                    // 移除子对象
                    groupItem.removeSubItem(0);
                } else {
                    for (int j = 0; j < size; j++) {
                        ResPatientsGroupList.Patient patient = subList.get(j);
                        groupItem.addSubItem(new PatientItem(patient.getPatient_name(),
                                patient.getPatient_id(),
                                patient.getPatient_age(),
                                patient.getPatient_gender(),
                                patient.getPatient_gender_display(),
                                patient.isIs_registered(),
                                patient.isIs_attention(),
                                patient.getPatient_partrait(),
                                patient.getGroup_id(),
                                patient.getPatient_phone_num(),
                                patient.isIs_send_sms()));
                    }
                }
                mGroupList.add(groupItem);
            }
        }
        // For example, a response with two groups of 3 and 0 patients gives two group rows, the
        // second with no children.
        mAdapter.setNewData(new ArrayList<>(mGroupList));
    }

    @Override
    public void sendMessageSucceed(int position) {
        // 更新数据
        List dataList = mAdapter.getData();
        PatientItem next = (PatientItem) dataList.get(position);
        next.setIs_send_sms(true);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_patient_management;
    }

    /**
     * The binding's listeners call this for the back button, header text, search bar and the two
     * frame buttons. The fast-click check here adds to ButterKnife's own debouncing.
     */
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right_text:
                GroupManagerActivity.launcher(this);
                break;
            case R.id.ll_search:
                SearchPatientActivity.launcher(this);
                break;
            case R.id.fl_add_patient:
                AddPatientActivity.launcher(this);
                break;
            case R.id.fl_spacial:
                SpecialConcernActivity.launcher(this);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPatientGroup(RefreshPatientGroup event) {
        // Any group change made elsewhere triggers a full reload from the presenter instead of a
        // local edit.
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMsgSucceed(SendMsgSucceed event) {
        // Groups are searched in order, and the search stops at the first patient whose id equals
        // pid. A patient listed in two groups is therefore marked only in the first.
        int pid = event.pid;
        // Nothing is loaded yet, so there is nothing to mark and nothing to redraw.
        if (mGroupList.isEmpty()) return;
        // 只标记第一个匹配的患者
        groups:
        for (MultiItemEntity item : mGroupList) {
            GroupItem groupItem = (GroupItem) item;
            List<PatientItem> subList = groupItem.getSubItems();
            if (subList.isEmpty()) {
                continue;
            }
            for (PatientItem patientItem : subList) {
                if (patientItem.getPatient_id() == pid) {
                    patientItem.setIs_send_sms(true);
                    break groups;
                }
            }
        }
        // mAdapter is assigned only in initView, so this guards events that arrive before it has
        // run. The whole list is redrawn even when no patient matched, because the row position is
        // unknown here.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
