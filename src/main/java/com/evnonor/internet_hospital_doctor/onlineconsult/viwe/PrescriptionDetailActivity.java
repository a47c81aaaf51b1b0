/*
 * Shows the detail of one prescription to a doctor or a pharmacist, depending on the entry type
 * passed in the launch Intent. initData checks the prescription id and asks the presenter for the
 * detail. The result is rendered by showPrescriptionDet, or by showRequestErrorView on failure.
 * showPrescriptionDet fills the patient, doctor, status, drug list (grouped rows for category 1,
 * flat rows for category 2) and signature sections, and keeps the data in mData. The download icon
 * and the rewrite button read mData later, and either of the two sign events received over
 * EventBus closes the screen.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fingdo.statelayout.StateLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.SendSignEastEvent;
import com.evnonor.internet_hospital_doctor.common.event.SendSignWestEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.EastSimpleBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EastPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PrescriptionDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrescriptionDetailActivity extends MVPActivityImpl<PrescriptionDetailPresenter> implements PrescriptionDetailContract.View {
    private static final String TAG = "PrescriptionDetailActiv";
    /**
     * Entry types read from the ENTRY_TYPE extra: the doctor type is the default when the extra is
     * missing and is the only one that can show the rewrite button, while the two pharmacist types
     * both show the patient header and differ only in title.
     */
    public static final int KEY_DOCTOR = 1;
    public static final int KEY_PHARMACIST_HISTORY_PRESCRIPTION = 2;
    public static final int KEY_PHARMACIST_RELATION_PRESCRIPTION = 3;
    /**
     * Extra keys written by launcher and read back in initData; both sides must use the same
     * constants.
     */
    private static final String KEY_ID = "ID";
    private static final String ENTRY_TYPE = "entry_type";
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.rv_prescription_drugs)
    RecyclerView rvPrescriptionDrugs;
    @BindView(R.id.tv_sup)
    TextView tvSup;
    @BindView(R.id.ll_sup)
    LinearLayout llSup;
    @BindView(R.id.st_doctor_pre_detail)
    StateLayout stDoctorPreDetail;
    @BindView(R.id.rl_historical_prescription)
    RelativeLayout rlHistoricalPrescription;
    @BindView(R.id.rl_relevant_information)
    RelativeLayout rlRelevantInformation;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_pas_info)
    LinearLayout llPasInfo;
    @BindView(R.id.rv_prescription_eastdrugs)
    RecyclerView rvPrescriptionEastdrugs;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_prescription_status)
    TextView tvPrescriptionStatus;
    @BindView(R.id.iv_prescription_status)
    ImageView ivPrescriptionStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.line_prescription_status)
    View linePrescriptionStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    //头像
    @BindView(R.id.imageView)
    ImageView imageView;
    //姓名
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    //男/女
    @BindView(R.id.tv_gender)
    TextView tvGender;
    //年龄
    @BindView(R.id.tv_age)
    TextView tvAge;
    //身高
    @BindView(R.id.tv_height)
    TextView tvHeight;
    //体重
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    //诊断样式
    @BindView(R.id.tv_de)
    TextView tvDe;
    //诊断
    @BindView(R.id.tv_illness)
    TextView tvIllness;
    //医生签名
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.ll_phamist)
    LinearLayout llPhamist;
    //药剂师电子版签名
    @BindView(R.id.iv_phamist_sign)
    ImageView ivPhamistSign;
    //头部
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Null until a non-null detail has been shown; the click handlers check it before reading
     * order or prescription ids.
     */
    private ResPrescriptionDetail.DataBean mData;
    /**
     * Prescription id from the Intent, reused by the StateLayout retry and passed to the rewrite
     * screens.
     */
    private String preId;
    private WestPrescriptionDrugsAdapter adapter;
    private EastPrescriptionDrugsAdapter eastPrescriptionDrugsAdapter;
    //底部按钮
    @BindView(R.id.bottom_view)
    FrameLayout bottomView;
    @BindView(R.id.btn_change)
    TextView btnChange;
    private int entryType;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_prescription_detail;
    }

    /**
     * entryType should be one of the three KEY_ constants; other values get no title and skip the
     * id check in initData, but the detail request is still sent.
     */
    public static void launcher(Context context, String id, int entryType) {
        Intent intent = new Intent(context, PrescriptionDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(ENTRY_TYPE, entryType);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Intent intent) {
        // Falls back to KEY_DOCTOR, so a launch without the extra behaves like the doctor entry.
        entryType = intent.getIntExtra(ENTRY_TYPE, KEY_DOCTOR);
        preId = intent.getStringExtra(KEY_ID);
        if (entryType == KEY_DOCTOR) {
            tvTitle.setText("处方详情");
            // An empty id or "0" is rejected before any request; the return after finish keeps the
            // presenter from being called for a closing screen.
            if (TextUtils.isEmpty(preId) || "0".equals(preId)) {
                showToast("id 异常");
                finish();
                return;
            }
        } else if (entryType == KEY_PHARMACIST_HISTORY_PRESCRIPTION) {
            tvTitle.setText("历史处方详情");
            rlHead.setVisibility(View.VISIBLE);
            // checkPreId returns true after finishing, so the request below is skipped.
            if (checkPreId()) return;
        } else if (entryType == KEY_PHARMACIST_RELATION_PRESCRIPTION) {
            tvTitle.setText("关联处方详情");
            rlHead.setVisibility(View.VISIBLE);
            if (checkPreId()) return;
        }
        mPresenter.getPrescriptionDetail(preId);
    }

    /**
     * Returns true when the id is empty or "0", after showing a toast and finishing the activity;
     * callers must stop when it returns true.
     */
    private boolean checkPreId() {
        if (TextUtils.isEmpty(preId) || "0".equals(preId)) {
            showToast("id 异常");
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        // Replaces the edit icon with the download icon; its visibility is set later from the
        // prescription status.
        ivEdit.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_medicine_download_white));
        stDoctorPreDetail.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the error view repeats the same request with the stored preId.
                mPresenter.getPrescriptionDetail(preId);
            }

            @Override
            public void loginClick() {

            }
        });
        // The first adapter starts empty and is attached now; the second is only created here and
        // gets its layout manager and adapter in displayEastList.
        adapter = new WestPrescriptionDrugsAdapter(new ArrayList<>());
        rvPrescriptionDrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionDrugs.setAdapter(adapter);

        eastPrescriptionDrugsAdapter = new EastPrescriptionDrugsAdapter(new ArrayList<>());
        // Thin divider between the rows of the second drug list, added once here so repeated
        // displayEastList calls don't stack dividers.
        HorizontalDividerItemDecoration spaceItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#EBF2FD"))
                .size(1)
                .build();
        rvPrescriptionEastdrugs.addItemDecoration(spaceItemDecoration);
    }

    @Override
    protected PrescriptionDetailPresenter createPresenter() {
        return new PrescriptionDetailPresenter();
    }

    @Override
    public void showPrescriptionDet(ResPrescriptionDetail.DataBean data) {
        // A null detail is shown like a network failure, and mData keeps whatever was shown
        // before.
        if (data == null) {
            stDoctorPreDetail.showNoNetworkView();
            return;
        } else {
            stDoctorPreDetail.showContentView();
        }
        mData = data;
        // getStatusText also colours the status views and switches the download icon and the
        // bottom button, reading entryType for the latter.
        String statusText = getStatusText(mData);
        tvPrescriptionStatus.setText(statusText);
        displayPatientInfo(mData);
        tvDept.setText(mData.getPrescription_info().getClinical_department());
        tvDoctorName.setText(mData.getPrescription_info().getDoctor_name());
        tvCreateTime.setText(DateFormatUtils.dealDefaultDate(mData.getPrescription_info().getCreate_time()));
        tvDisease.setText(mData.getPrescription_info().getClinical_diagnosis());
        int prescription_category = mData.getPrescription_info().getPrescription_category();
        // Category 1 builds the grouped list and 2 the flat list; any other value fills neither
        // list.
        if (1 == prescription_category) {
            displayWestList(mData);
        } else if (2 == prescription_category) {
             displayEastList(mData);
        }
        String remark = data.getPrescription_info().getRemark();
        // An empty or null remark hides the supplementary section instead of showing a blank line.
        if (TextUtils.isEmpty(remark)) {
            llSup.setVisibility(View.GONE);
        } else {
            tvSup.setText(remark);
            llSup.setVisibility(View.VISIBLE);
        }
        // Signature sections are only switched to visible here, and this method never hides them
        // again.
        if (!TextUtils.isEmpty(mData.getSignature_img())) {
            llLink.setVisibility(View.VISIBLE);
            Glide.with(this).load(mData.getSignature_img()).into(ivSign);
        }
        if (!TextUtils.isEmpty(mData.getPhamist_signature_img())) {
            llPhamist.setVisibility(View.VISIBLE);
            Glide.with(this).load(mData.getPhamist_signature_img()).into(ivPhamistSign);
        }
    }

    /**
     * Flattens every drug of every group into type-1 rows, then appends one type-2 row carrying
     * the usage text of the first drug; two groups with 2 and 3 drugs give 5 drug rows plus 1
     * usage row. With no drugs, setNewData is not called and the adapter keeps its previous rows.
     */
    private void displayEastList(ResPrescriptionDetail.DataBean data) {
        rvPrescriptionEastdrugs.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        // Layout manager and adapter are set on every call, which also makes the list visible only
        // for this category.
        rvPrescriptionEastdrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionEastdrugs.setAdapter(eastPrescriptionDrugsAdapter);
        List<EastSimpleBean> prescriptionList = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean prescriptionDrug : data.getPrescription_info().getPrescription_drugs()) {
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drug : prescriptionDrug.getDrugs()) {
                EastSimpleBean item = new EastSimpleBean();
                String special_requirements = drug.getSpecial_requirements();
                // A special requirement is appended in parentheses, so a name N with requirement R
                // becomes "N(R)"; without one the name stays bare.
                if (!TextUtils.isEmpty(special_requirements)) {
                    special_requirements = "(" + special_requirements + ")";
                } else {
                    special_requirements = "";
                }
                item.setName(drug.getName() + special_requirements);
                // Dose and unit are joined with no space, for example 10 and "g" give "10g".
                item.setCount(drug.getNumber() + drug.getOnetime_unit());
                item.setItemType(1);
                Log.i(TAG, "->> showPrescriptionDet 用法数据: " + drug.getUsage_format());
                item.setUsageDesc(drug.getUsage_format());
                prescriptionList.add(item);
            }
        }
        if (!prescriptionList.isEmpty()) {
            // Only the first drug's usage is shown, once for the whole prescription.
            EastSimpleBean item = prescriptionList.get(0);
            EastSimpleBean descItem = new EastSimpleBean();
            descItem.setDesc(item.getUsageDesc());
            descItem.setItemType(2);
            prescriptionList.add(descItem);
            eastPrescriptionDrugsAdapter.setNewData(prescriptionList);
        }
    }

    /**
     * Builds one header row (type 1) per group, carrying the group id as text, followed by that
     * group's drugs (type 2) numbered from 1 within the group. Groups 3 and 5 with 2 and 1 drugs
     * give: header "3", drug 1, drug 2, header "5", drug 1. The drug beans from the response are
     * modified in place.
     */
    private void displayWestList(ResPrescriptionDetail.DataBean data) {
        rvPrescriptionDrugs.setVisibility(View.VISIBLE);
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> list = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean prescriptionDrug : data.getPrescription_info().getPrescription_drugs()) {
            int index = prescriptionDrug.getGroup_id();
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean group = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
            group.group_id = index + "";
            group.itemType = 1;
            list.add(group);
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugs = prescriptionDrug.getDrugs();
            for (int i = 0; i < drugs.size(); i++) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drug = drugs.get(i);
                drug.itemType = 2;
                // Numbering restarts at 1 for each group because i is reset by the inner loop.
                drug.groupIndex = i + 1;
                list.add(drug);
            }
        }
        // Replaces all rows, so a refresh does not append to the previous list.
        adapter.setNewData(list);
    }

    private void displayPatientInfo(ResPrescriptionDetail.DataBean data) {
        tvUserName.setText(data.getPatient_info().getPatient_name());
        // Gender 1 maps to male; every other value, including missing ones, maps to female.
        String genderText = 1 == data.getPatient_info().getGender() ? "男" : "女";
        tvGender.setText(genderText);
        tvAge.setText(data.getPatient_info().getPatient_age());
        SpannableStringBuilder heightSp = new SpannableStringBuilder("身高：" + data.getPatient_info().getHeight());
        SpannableStringBuilder weightSp = new SpannableStringBuilder("体重：" + data.getPatient_info().getWeight());
        // The span starts at index 3 to skip the three-character label "身高：" (and "体重：" below), so
        // only the value takes the dark colour.
        heightSp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)),
                3, heightSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        weightSp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)),
                3, weightSp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHeight.setText(heightSp);
        tvWeight.setText(weightSp);
    }

    @Override
    public void showRequestErrorView(int resultCode, String msg) {
        // Every failure, whatever its code or message, shows the same error view, whose retry
        // repeats the request.
        stDoctorPreDetail.showNoNetworkView();
    }

    @Override
    public void showDownLoadSuc(String pdfLink) {
        // Confirmation dialog with the returned link shown as plain text and a single confirm
        // button.
        CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder();
        CommonDialogConfirm build = builder.title("下载完成")
                .content("处方已下载：" + pdfLink)
                .positiveMenuText("确定").build();
        build.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * Returns the label for the status and, as a side effect, styles the status colour, icon,
     * description and buttons. Only status 2 shows the download icon. Only status 3 with the
     * doctor entry shows the bottom rewrite button. This method never hides the bottom button once
     * it has been shown.
     */
    private String getStatusText(ResPrescriptionDetail.DataBean data) {
        String returnText = "";
        int status = data.getPrescription_info().getStatus();
        switch (status) {
            case 1://= 1 待审核
                tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FDBF49));
                linePrescriptionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FDBF49));
                ivPrescriptionStatus.setImageResource(R.mipmap.icon_prescription_becheck);
                tvStatusDesc.setText("");
                tvStatusDesc.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);
                returnText = "待审核";

                break;
            case 2://= 2 审核通过
                tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_00d092));
                linePrescriptionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00d092));
                ivPrescriptionStatus.setImageResource(R.mipmap.icon_prescription_passed);
                tvStatusDesc.setText("处方已发送给患者");
                tvStatusDesc.setVisibility(View.VISIBLE);
                tvStatusDesc.setTextColor(ContextCompat.getColor(this, R.color.doctor_color_57));
                ivEdit.setVisibility(View.VISIBLE);
               returnText = "审核通过";
                break;
            case 3://= 3 审核不通过
                tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_ff736e));
                linePrescriptionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff736e));
                ivPrescriptionStatus.setImageResource(R.mipmap.icon_prescription_notpass);
                // The description for a rejected prescription is the server-provided reason, which
                // may be empty.
                tvStatusDesc.setText(data.getPrescription_info().getUnpass_reason());
                tvStatusDesc.setVisibility(View.VISIBLE);
                tvStatusDesc.setTextColor(ContextCompat.getColor(this, R.color.doctor_color_57));
                ivEdit.setVisibility(View.GONE);
                // Pharmacist entries see the rejection but are not offered the rewrite action.
                if (entryType == KEY_DOCTOR){
                    bottomView.setVisibility(View.VISIBLE);
                    btnChange.setVisibility(View.VISIBLE);
                }
                returnText = "审核未通过";
                break;
            default:
                // Unknown statuses show a toast and return an empty label, leaving the status
                // views as previously set.
                showToast("error");

        }
        return returnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_edit, R.id.iv_back,R.id.btn_change})
    public void onViewClicked(View view) {
        // Taps arriving too quickly after the previous one are dropped for all three buttons, so a
        // double tap cannot start two downloads or two editors.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_edit:
                if (mData != null) {
                    // The download uses the detail's own id rather than preId; a successful result
                    // is shown by showDownLoadSuc.
                    mPresenter.getDownLoadUrl(mData.getId() + "");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_change://. 重新开处方
                // The entry type is checked again because this button is bound regardless of who
                // opened the screen; the order id and current preId go to the editor matching the
                // category, and category values other than 1 and 2 do nothing.
                if (mData != null && entryType==KEY_DOCTOR) {
                    int prescription_category = mData.getPrescription_info().getPrescription_category();
                    if (1 == prescription_category) {
                        AddWestPrescriptionActivity.launcher(this,mData.getOrder_id()+"",preId);
                    }else if (2 == prescription_category) {
                        AddChinesePrescriptionActivity.launcher(this,mData.getOrder_id()+"",preId);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this screen in to the two @Subscribe handlers below.
        return true;
    }

    /**
     * Signing either kind of prescription elsewhere closes this detail screen; delivery happens on
     * the main thread so finish is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEvent(SendSignWestEvent event) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSignEastEvent(SendSignEastEvent event) {
        finish();
    }
}
