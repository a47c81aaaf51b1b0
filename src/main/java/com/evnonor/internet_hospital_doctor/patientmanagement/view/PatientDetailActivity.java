/*
 * Shows one patient's details and a paged list of the doctor's notes on that patient, and lets the
 * doctor change the patient's group, toggle special attention and add, edit or delete notes.
 * initData reads the patient id from the launching intent and requests the patient info and the
 * first notes page together; the presenter answers through showPatientInfo, showRefreshList and
 * showLoadMoreList. mCurrentPage and mTotalPage, set by updatePageInfo, decide which page
 * load-more asks for and when it stops. The attention switch detaches its own listener while a
 * request is pending and gets it back from changeAttentionSucceed or changeAttentionFail. A
 * RefreshNotes event reloads the notes from page one.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshNotes;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeAttention;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientInfo;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.NotesAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientDetail;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.PatientDetailPresenter;
import com.evnonor.internet_hospital_doctor.publishcontent.BottomDialogFragment2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientDetailActivity extends MVPActivityImpl<PatientDetailPresenter> implements PatientDetail.View {

    /**
     * Intent extra key shared by launcher and initData.
     */
    private static final String KEY_PID = "PID";
    /**
     * Request code for the group selection screen, checked in onActivityResult.
     */
    public static final int KEY_GROUP_INFO = 0x200;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_choose_group)
    TextView tvChooseGroup;
    @BindView(R.id.tv_temp_record)
    TextView tvTempRecord;
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.tv_not_notes)
    TextView tvNotNotes;
    @BindView(R.id.tv_add_notes)
    TextView tvAddNotes;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.st_layout)
    StateLayout stLayout;
    @BindView(R.id.st_special)
    SuperTextView stSpecial;
    @BindView(R.id.st_save)
    SuperTextView stSave;
    @BindView(R.id.iv_hospital_arrow)
    ImageView ivHospitalArrow;

    /**
     * The third constructor argument is passed as 0 here.
     */
    private NotesAdapter mNotesAdapter;
    /**
     * Patient id from the intent; -1 means it was missing and nothing is loaded.
     */
    private int mPid;
    /**
     * Last page the server reported, so load-more asks for the page after it.
     */
    private int mCurrentPage;
    private int mTotalPage;
    private boolean mRequestError = false;

    @Override
    protected PatientDetailPresenter createPresenter() {
        return new PatientDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Intent intent) {
        // With no id the screen shows a toast and stays empty, since no request is made.
        mPid = intent.getIntExtra(KEY_PID, -1);
        if (mPid == -1) {
            showToast("id错误");
            return;
        }
        requestData();
    }

    /**
     * Also called by the state layout's retry, so a retry reloads both the patient info and page
     * one of the notes.
     */
    private void requestData() {
        mPresenter.getPatientInfo(mPid);
        requestNotes(1);
    }

    @Override
    protected void initView() {
        tvTitle.setText("患者详情");
        mNotesAdapter = new NotesAdapter(this, new ArrayList<>(), 0);

        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(mNotesAdapter);

        // If the last reported page was 2, pulling up requests page 3.
        srLayout.setOnLoadMoreListener((refreshLayout) -> requestNotes(mCurrentPage + 1));
        mNotesAdapter.setOnNotesLongClickListener((data, position) -> longClickActionDialog(data, position));
        mNotesAdapter.setOnNotesClickListener((photos, position) -> photoClick(photos, position));
        stLayout.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData();
            }
        });
    }

    private void longClickActionDialog(ResNotesList.PageData data, int position) {
        BottomDialogFragment2 fragment = new BottomDialogFragment2();
        // The bottom sheet's exit action deletes the note and its save action opens the note
        // editor.
        fragment.show(getSupportFragmentManager(), "DF");
        fragment.setBackAction(new BottomDialogFragment2.IBackAction() {
            @Override
            public void exit() {
                //删除
                showDeleteDialog(data, position);
            }

            @Override
            public void save() {
                //修改
                EditorialNotesActivity.launcher(PatientDetailActivity.this, mPid, true, data.getId());
            }
        });
    }

    private void showDeleteDialog(ResNotesList.PageData data, int position) {
        new CommonDialogConfirm.Builder()
                .title("删除确认")
                .content("确认删除该备注吗？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        // The row position is passed through so deleteNotesSucceed can drop that
                        // row without a reload.
                        mPresenter.deleteNotes(String.valueOf(data.getId()), position);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    private void photoClick(List<String> photos, int position) {
        // The preview screen takes ImageItem objects, so each photo path is wrapped in one.
        List<ImageItem> imageItems = new ArrayList<>();
        for (String photo : photos) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = photo;
            imageItems.add(imageItem);
        }
        launcherPreviewView(position, imageItems);
    }

    private void launcherPreviewView(int position, List<ImageItem> imageItems) {
        // ImagePicker is a shared instance, so cropping and the Glide loader are set here before
        // each preview opens.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());

        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        // The items are placed in an ArrayList, which the intent can carry as a Serializable
        // extra.
        intent.putExtra("extra_image_items", new ArrayList<>(imageItems));
        // The preview opens read-only at the tapped photo.
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);

        startActivity(intent);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private void requestNotes(int page) {
        mPresenter.getNotesList(mPid, page);
    }

    @OnClick({R.id.iv_back, R.id.st_history_prescription, R.id.st_media, R.id.tv_choose_group,
            R.id.tv_add_notes})
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_history_prescription:
                //历史处方
                ConsultationHistoricalPrescriptionActivity.launcher(this, String.valueOf(mPid));
                break;
            case R.id.st_media:
                //历史病历
                ConsultationHistoricalMedicalRecordActivity.launcher(this, String.valueOf(mPid));
                break;
            case R.id.tv_choose_group:
                //选择分组
                SelectionGroupingActivity.launcher(this, KEY_GROUP_INFO,
                        tvChooseGroup.getText().toString().trim(), mPid);
                break;
            case R.id.tv_add_notes:
                EditorialNotesActivity.launcher(this, mPid, false, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here before any extra is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == KEY_GROUP_INFO) {
            // The chosen name is shown directly; the patient info is not reloaded.
            String tempName = data.getStringExtra("Group_name");
            tvChooseGroup.setText(tempName);
        }
    }

    @Override
    public void showPatientInfo(ResPatientInfo patientInfo) {
        mRequestError = false;
        stLayout.showContentView();
        ResPatientInfo.DataBean data = patientInfo.getData();
        if (data != null) {
            tvUserName.setText(data.getName());
            tvGender.setText(data.getGender_display());
            tvAge.setText(data.getPatient_age());
            tvChooseGroup.setText(data.getGroup_info().getGroup_name());
            // The checked state is set before the listener is attached, so filling in the saved
            // value does not send an attention request.
            stSpecial.setSwitchIsChecked(data.isIs_attention());
            stSpecial.setSwitchCheckedChangeListener(switchCheckedChangeListener);
            // The label prefix comes first so setGrayTextView can colour it by fixed offsets.
            setGrayTextView(tvPhone, "手机号码: " + data.getPhone_num());
        }
    }

    private void setGrayTextView(TextView textView, String htmlText) {
        SpannableStringBuilder builder = new SpannableStringBuilder(htmlText);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this,R.color.color_1c1c1c));
        // Offsets 0 to 4 cover the four-character label "手机号码"; the number after it keeps the
        // TextView's own colour.
        builder.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    @Override
    public void showRequestError(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        mRequestError = true;
        srLayout.finishLoadMore();
        // Hides the save button and shows the no-network view, whose retry calls requestData.
        stSave.setVisibility(View.GONE);
        stLayout.showNoNetworkView();
    }

    @Override
    public void showRefreshList(ResNotesList data) {
        List<ResNotesList.PageData> pageListData = data.getData();
        // An empty first page shows the placeholder text and leaves the adapter's old rows
        // untouched; otherwise the rows are replaced.
        if (pageListData.isEmpty()) {
            tvNotNotes.setVisibility(View.VISIBLE);
            rvNotes.setVisibility(View.GONE);
        } else {
            tvNotNotes.setVisibility(View.GONE);
            rvNotes.setVisibility(View.VISIBLE);
            mNotesAdapter.setNewData(pageListData);
        }
        updatePageInfo(data.getPagination());
    }

    @Override
    public void showLoadMoreList(ResNotesList data) {
        // Ends the loading spinner before the result is handled; an empty page also stops further
        // load-more.
        srLayout.finishLoadMore();
        stLayout.showContentView();
        List<ResNotesList.PageData> pageListData = data.getData();
        if (pageListData.isEmpty()) {
            srLayout.finishLoadMoreWithNoMoreData();
        } else {
            mNotesAdapter.addData(pageListData);
        }
        updatePageInfo(data.getPagination());
    }

    @Override
    public void deleteNotesSucceed(int position) {
        // After removing the row, the placeholder comes back if that was the last note.
        mNotesAdapter.removeItem(position);
        if (mNotesAdapter.isEmptyList()) {
            tvNotNotes.setVisibility(View.VISIBLE);
            rvNotes.setVisibility(View.GONE);
        } else {
            tvNotNotes.setVisibility(View.GONE);
            rvNotes.setVisibility(View.VISIBLE);
        }
    }

    private final SuperTextView.OnSwitchCheckedChangeListener switchCheckedChangeListener = new SuperTextView.OnSwitchCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The listener stays detached until the presenter answers, so toggles made in the
            // meantime send no further requests.
            stSpecial.setSwitchCheckedChangeListener(null);
            //发请求
            mPresenter.changeAttention(mPid, new ReqChangeAttention(isChecked));
        }
    };

    @Override
    public void changeAttentionFail(boolean isChecked) {
        //失败的情况，需要修改UI
        stSpecial.setSwitchIsChecked(isChecked);
        // The switch is reset while the listener is still detached, so the revert does not start
        // another request.
        stSpecial.setSwitchCheckedChangeListener(switchCheckedChangeListener);
    }

    @Override
    public void changeAttentionSucceed() {
        // Only the listener is restored; the switch already shows the state the server accepted.
        stSpecial.setSwitchCheckedChangeListener(switchCheckedChangeListener);
    }

    private void updatePageInfo(PaginationBean bean) {
        // A missing pagination block keeps the earlier page state.
        if (bean == null) {
            return;
        }
        mCurrentPage = bean.getCurrent_page();
        mTotalPage = bean.getTotal_page();
        // Current 3 of total 3 turns load-more off; current 1 of 3 resets it so a refreshed list
        // can load more again.
        if (mCurrentPage == mTotalPage) {
            srLayout.finishLoadMoreWithNoMoreData();
        } else {
            srLayout.resetNoMoreData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNotes(RefreshNotes refreshNotes) {
        // Reloads from page one, and showRefreshList replaces every row.
        requestNotes(1);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_patient_detail;
    }

    /**
     * The patient id travels under KEY_PID and must be set, or initData stops with a toast.
     */
    public static void launcher(Context context, int pid) {
        Intent intent = new Intent(context, PatientDetailActivity.class);
        intent.putExtra(KEY_PID, pid);
        context.startActivity(intent);
    }

}
