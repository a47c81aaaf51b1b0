/*
 * Shows one prescription awaiting pharmacist review and lets the pharmacist approve or reject it.
 * The audit id arrives in the launching Intent, and `initData` passes it to the presenter. The
 * presenter answers through `showPrescriptionDet` or `showRequestErrorView`. `showPrescriptionDet`
 * stores the detail, styles the status banner and fills the patient, doctor and drug sections.
 * Approve and reject both go through `sendRequest`, with status "2" or "3" and the same audit id.
 * A wrong signing password comes back through `showCAPasswordWrong`, whose retry button sends the
 * approval again.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.EastSimpleBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.EastPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.WestPrescriptionDrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PrescriptionAuditsContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.PrescriptionAuditsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen built on the app's MVP base activity, with the presenter reachable as `mPresenter`; views
 * are bound by ButterKnife in `onCreate`.
 */
public class PrescriptionAuditsActivity extends MVPActivityImpl<PrescriptionAuditsPresenter> implements PrescriptionAuditsContract.View {

    @BindView(R.id.rv_prescription_drugs)
    RecyclerView rvPrescriptionDrugs;
    @BindView(R.id.rv_prescription_eastdrugs)
    RecyclerView rvPrescriptionEastdrugs;

    /**
     * Intent extra key written by `launcher` and read in `initData`; both must use this same key.
     */
    private static final String KEY_PRE_ID = "AUDIT_ID";
    /**
     * Error code compared in `showRequestErrorView`: this code shows the empty view, and every
     * other code shows the no-network view plus a toast.
     */
    private static final int AUDITS_PASS_OTHER_DOCTOR = 400462;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_de)
    TextView tvDe;
    @BindView(R.id.st_ph_prescription)
    StateLayout stPhPrescription;
    @BindView(R.id.iv_prescription_status)
    ImageView ivPrescriptionStatus;
    @BindView(R.id.tv_prescription_status)
    TextView tvPrescriptionStatus;
    @BindView(R.id.tv_status_desc)
    TextView tvStatusDesc;
    @BindView(R.id.line_prescription_status)
    View linePrescriptionStatus;
    @BindView(R.id.rl_medical_record)
    RelativeLayout rlMedicalRecord;
    @BindView(R.id.rl_historical_medical_record)
    RelativeLayout rlHistoricalMedicalRecord;
    @BindView(R.id.rl_associated_prescription)
    RelativeLayout rlAssociatedPrescription;
    @BindView(R.id.view_associated_prescription)
    View viewAssociatedPrescription;
    @BindView(R.id.rl_historical_prescription)
    RelativeLayout rlHistoricalPrescription;
    @BindView(R.id.view_medical_record)
    View viewMedicalRecord;
    @BindView(R.id.rl_relevant_information)
    RelativeLayout rlRelevantInformation;
    @BindView(R.id.iv_doctor_sign)
    ImageView ivDoctorSign;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_illness)
    TextView tvIllness;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_is_treat)
    TextView tvIsTreat;
    @BindView(R.id.tv_history_of_allergry_patient)
    TextView tvHistoryOfAllergryPatient;
    @BindView(R.id.tv_history_of_allergry_doctor)
    TextView tvHistoryOfAllergryDoctor;
    @BindView(R.id.tv_sup)
    TextView tvSup;
    @BindView(R.id.ll_sup)
    LinearLayout llSup;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.nest_view)
    NestedScrollView nestView;
    /**
     * Adapter for the flat header-and-drug rows built by `displayWestList`; it is attached to its
     * list once in `initView`.
     */
    private WestPrescriptionDrugsAdapter adapter;
    @BindView(R.id.sb_refuse)
    TextView sbRefuse;
    @BindView(R.id.sb_adopt)
    TextView sbAdopt;
    @BindView(R.id.ll_bottom_layout)
    ConstraintLayout llBottomLayout;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Adapter for the rows built by `diaplayEastList`; it is attached to its RecyclerView only
     * when that method runs.
     */
    private EastPrescriptionDrugsAdapter eastPrescriptionDrugsAdapter;
    /**
     * Id of the audit shown here, taken from the Intent; it is reused by refresh, the approve and
     * reject requests and every navigation click.
     */
    private String auditId;
    /**
     * Last detail received from the presenter; it is null until `showPrescriptionDet` gets data
     * that is not null.
     */
    private ResPrescriptionDetail.DataBean mData;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.lly_phamist_signature)
    LinearLayout llyPhamistSignature;
    @BindView(R.id.iv_phamist_sign)
    ImageView ivPhamistSign;
    @BindView(R.id.ll_pasInfo)
    LinearLayout llPasInfo;
    /**
     * Gender code shown as "男" in `displayPatientInfo`; any other value, 0 included, is shown as
     * "女".
     */
    private static final int KEY_MAN = 1; // 男性

    /**
     * Starts this screen for the given audit id; an empty or null id makes `initData` close the
     * screen right away.
     */
    public static void launcher(Context c, String id) {
        Intent intent = new Intent(c, PrescriptionAuditsActivity.class);
        intent.putExtra(KEY_PRE_ID, id);
        c.startActivity(intent);
    }

    @Override
    protected PrescriptionAuditsPresenter createPresenter() {
        return new PrescriptionAuditsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("审方详情");
        // The state layout's refresh button repeats the detail request with the same `auditId`;
        // its login callback does nothing.
        stPhPrescription.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                requestData();
            }

            @Override
            public void loginClick() {

            }
        });
        adapter = new WestPrescriptionDrugsAdapter(new ArrayList<>());
        rvPrescriptionDrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionDrugs.setAdapter(adapter);
        // The East adapter starts empty here but gets its layout manager and adapter only in
        // `diaplayEastList`, so the divider is the only setup done now.
        eastPrescriptionDrugsAdapter = new EastPrescriptionDrugsAdapter(new ArrayList<>());
        rvPrescriptionEastdrugs.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#EBF2FD")).size(1).build());
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The id must not be empty: on an empty id the screen shows a toast and finishes, and it
        // returns early so no request is sent.
        auditId = intent.getStringExtra(KEY_PRE_ID);
        if (TextUtils.isEmpty(auditId)) {
            showToast("id异常");
            finish();
            return;
        }
        requestData();
    }

    /**
     * Shared by the first load and the state layout's refresh; the result comes back
     * asynchronously through `showPrescriptionDet` or `showRequestErrorView`.
     */
    private void requestData() {
        mPresenter.getPrescriptionAudits(auditId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Finishes the screen; it has no view argument and no binding annotation here.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showPrescriptionDet(ResPrescriptionDetail.DataBean data) {
        // Null data is treated like a failed load: the no-network view with its refresh button is
        // shown, and no field is touched.
        if (data == null) {
            stPhPrescription.showNoNetworkView();
            return;
        }
        stPhPrescription.showContentView();
        mData = data;
        // `getStatusText` also sets the banner colour, icon and description as side effects, so it
        // must run before the banner text is used.
        String statusText = getStatusText(mData);
        tvPrescriptionStatus.setText(statusText);
        // Only status 1 (pending) shows the approve/reject bar. Statuses 2 and 3 hide it, and any
        // other value leaves the bar as it was.
        int status = mData.getPrescription_info().getStatus();
        switch (status) {
            case 1:
                llBottomLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                llBottomLayout.setVisibility(View.GONE);
                break;
            case 3:
                llBottomLayout.setVisibility(View.GONE);
                break;
        }
        displayPatientInfo(mData);
        tvIsTreat.setText(data.isIs_treat() ? "是" : "否");
        tvHistoryOfAllergryPatient.setText(mData.getPatient_history_of_allergry());
        tvHistoryOfAllergryDoctor.setText(mData.getDoctor_history_of_allergry());
        tvDept.setText(mData.getPrescription_info().getClinical_department());
        tvDoctorName.setText(String.format("%s（%s）", mData.getPrescription_info().getDoctor_name(), mData.getPrescription_info().getDoctor_title()));
        tvCreateTime.setText(mData.getPrescription_info().getCreate_time());
        tvDisease.setText(mData.getPrescription_info().getClinical_diagnosis());
        // A category of 1 fills the West list and 2 fills the East list; any other value leaves
        // both lists as they were.
        int prescriptionType = mData.getPrescription_info().getPrescription_category();
        if (1 == prescriptionType) {
            displayWestList(data);
        } else if (2 == prescriptionType) {
            diaplayEastList(data);
        }
        // The remark row is hidden when the remark is null or "", so an empty label never appears.
        String remark = mData.getPrescription_info().getRemark();
        if (TextUtils.isEmpty(remark)) {
            llSup.setVisibility(View.GONE);
        } else {
            tvSup.setText(remark);
            llSup.setVisibility(View.VISIBLE);
        }
        //医生签名
        Glide.with(this).load(mData.getSignature_img()).into(ivDoctorSign);
        // The pharmacist signature block is made visible and loaded only for status 2 (approved);
        // for other statuses its visibility is not changed here.
        if (mData.getPrescription_info().getStatus() == 2) {
            llyPhamistSignature.setVisibility(View.VISIBLE);
            //审核药师签名
            Glide.with(this).load(mData.getPhamist_signature_img()).into(ivPhamistSign);
        }
    }

    /**
     * Flattens the grouped drugs into one list: a header row per group, then that group's drugs.
     * Example: groups with 2 and 1 drugs give header, drug 1, drug 2, header, drug 1, which is
     * five rows.
     */
    private void displayWestList(ResPrescriptionDetail.DataBean data) {
        rvPrescriptionDrugs.setVisibility(View.VISIBLE);
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> mData = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean d : data.getPrescription_info().getPrescription_drugs()) {
            int groupId = d.getGroup_id();
            // A new bean acts as the group header; it carries only the group id as text and item
            // type 1.
            ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean = new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
            drugsBean.group_id = groupId + "";
            drugsBean.itemType = 1;
            mData.add(drugsBean);
            List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean> drugs = d.getDrugs();
            // The drug beans from the response are changed in place: type 2 marks a drug row, and
            // `groupIndex` numbers the drugs from 1 within each group.
            for (int i = 0; i < drugs.size(); i++) {
                ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean1 = drugs.get(i);
                drugsBean1.itemType = 2;
                drugsBean1.groupIndex = i + 1;
                mData.add(drugsBean1);
            }
        }
        // Replaces the adapter's whole data set, so a repeated load does not add the same rows
        // twice.
        adapter.setNewData(mData);
    }

    /**
     * Turns every drug of every group into one row (type 1) and adds a single closing usage row
     * (type 2). Two drugs give three rows.
     */
    private void diaplayEastList(ResPrescriptionDetail.DataBean data) {
        rvPrescriptionEastdrugs.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        // The layout manager and adapter are attached here on each call rather than in `initView`.
        rvPrescriptionEastdrugs.setLayoutManager(new LinearLayoutManager(this));
        rvPrescriptionEastdrugs.setAdapter(eastPrescriptionDrugsAdapter);
        List<EastSimpleBean> mData = new ArrayList<>();
        for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean prescriptionDrugsBean : data.getPrescription_info().getPrescription_drugs()) {
            for (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugsBean : prescriptionDrugsBean.getDrugs()) {
                EastSimpleBean eastSimpleBean = new EastSimpleBean();
                String special_requirements = drugsBean.getSpecial_requirements();
                if (!TextUtils.isEmpty(special_requirements)) {
                    special_requirements = "(" + special_requirements + ")";
                } else {
                    special_requirements = "";
                }
                // If special_requirements is null or empty, the name is shown on its own.
                eastSimpleBean.setName(drugsBean.getName() + special_requirements);
                // Quantity is the number and the one-time unit joined with no separator, for
                // example 10 and "g" give "10g".
                eastSimpleBean.setCount(drugsBean.getNumber() + drugsBean.getOnetime_unit());
                eastSimpleBean.setItemType(1);
                eastSimpleBean.setUsageDesc(drugsBean.getUsage_format());
                mData.add(eastSimpleBean);
            }
        }
        // With no drugs the method returns before `setNewData`, so the adapter keeps its earlier
        // rows, which are empty on the first load.
        if (mData.isEmpty()) return;
        // The closing row takes its text from the first drug's usage description only; usage
        // values on the other drugs are not shown in it.
        EastSimpleBean eastSimpleBean = mData.get(0);
        EastSimpleBean simpleBean = new EastSimpleBean();
        simpleBean.setDesc(eastSimpleBean.getUsageDesc());
        simpleBean.setItemType(2);
        mData.add(simpleBean);
        eastPrescriptionDrugsAdapter.setNewData(mData);
    }

    /**
     * Fills name, gender, age, height, weight and computed body surface area from the patient
     * info.
     */
    private void displayPatientInfo(ResPrescriptionDetail.DataBean data) {
        tvUserName.setText(data.getPatient_info().getPatient_name());
        // Gender is chosen by comparing with `KEY_MAN`: 1 gives "男", and every other code gives
        // "女".
        String gender = (KEY_MAN == data.getPatient_info().getGender()) ? "男" : "女";
        tvGender.setText(gender);
        tvAge.setText(data.getPatient_info().getPatient_age());
        String height = data.getPatient_info().getHeight();
        String weight = data.getPatient_info().getWeight();
        // Body surface area as sqrt(height cm × weight kg / 3600), in square metres. Example: 170
        // cm and 60 kg give sqrt(10200 / 3600) = sqrt(2.833) ≈ 1.68. A patient without height or
        // weight gets 0.00.
        double multiply = TextUtils.isEmpty(height) || TextUtils.isEmpty(weight) ? 0 : Double.parseDouble(height) * Double.parseDouble(weight);
        double sqrt = Math.sqrt(multiply / 3600);
        String notes = String.format("%.2f", sqrt);
        // Height and weight are inserted as received, so a null value is shown as the text "null"
        // inside the label.
        SpannableStringBuilder sbHeight = new SpannableStringBuilder("身高：" + height + "cm");
        SpannableStringBuilder sbWeight = new SpannableStringBuilder("体重：" + weight + "kg");
        SpannableStringBuilder sbNotes = new SpannableStringBuilder("体表面积：" + notes + "㎡");
        // Each span begins right after the label and its colon, so only the value gets the dark
        // colour. "身高：" and "体重：" are 3 characters long, which is why those spans start at 3.
        sbHeight.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, sbHeight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sbWeight.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, sbWeight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // "体表面积：" is 5 characters long, so this span starts at 5 and colours only the area value
        // and its unit.
        sbNotes.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 5, sbNotes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHeight.setText(sbHeight);
        tvWeight.setText(sbWeight);
        tvArea.setText(sbNotes);
    }

    @Override
    public void showRequestErrorView(int code, String msg) {
        // The special code shows the empty view with no toast. Any other failure shows the
        // no-network view, whose refresh repeats the request, and toasts the server message.
        if (code == AUDITS_PASS_OTHER_DOCTOR) {
            stPhPrescription.showEmptyView();
        } else {
            stPhPrescription.showNoNetworkView();
            showToast("" + msg);
        }
    }

    /**
     * Sets the banner colour, icon and description for the status, then returns its label. An
     * unknown status shows an "error" toast, returns "" and leaves the banner styling unchanged.
     */
    private String getStatusText(ResPrescriptionDetail.DataBean data) {
        int status = data.getPrescription_info().getStatus();
        String statusTxt;
        switch (status) {
            case 1:
                tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FDBF49));
                linePrescriptionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FDBF49));
                ivPrescriptionStatus.setImageResource(R.mipmap.icon_prescription_becheck);
                statusTxt = "待审核";
                tvStatusDesc.setText("");
                tvStatusDesc.setVisibility(View.GONE);
                break;
            case 2:
                tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_00d092));
                linePrescriptionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_00d092));
                ivPrescriptionStatus.setImageResource(R.mipmap.icon_prescription_passed);
                tvStatusDesc.setText("处方已发送给患者");
                tvStatusDesc.setVisibility(View.VISIBLE);
                tvStatusDesc.setTextColor(ContextCompat.getColor(this, R.color.doctor_color_57));
                statusTxt = "审核通过";
                break;
            case 3:
                tvPrescriptionStatus.setTextColor(ContextCompat.getColor(this, R.color.color_ff736e));
                linePrescriptionStatus.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff736e));
                ivPrescriptionStatus.setImageResource(R.mipmap.icon_prescription_notpass);
                // The rejection reason is joined to "", so a null reason is shown as the text
                // "null".
                tvStatusDesc.setText("" + data.getPrescription_info().getUnpass_reason());
                tvStatusDesc.setVisibility(View.VISIBLE);
                tvStatusDesc.setTextColor(ContextCompat.getColor(this, R.color.doctor_color_57));
                statusTxt = "审核未通过";
                break;
            default:
                showToast("error");
                return "";
        }
        return statusTxt;
    }

    /**
     * Opens a text dialog that limits the rejection reason to 50 characters. Its confirm button
     * sends status "3" with the entered reason.
     */
    private void refuseClick() {
        String titleString1 = "驳回原因";
        String menuString1 = "取消";
        String menuString2 = "确定";
        new DialogEditConfirm.Builder()
                .title(titleString1)
                .negativeMenuText(menuString1)
                .positiveMenuText(menuString2)
                .edittextHint("请输入驳回原因（不超过50字）")
                .setEdtInputMaxLength(50)
                .toastTxt("请输入驳回原因")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // The entered text is read from the clicked view's tag and cast to String,
                        // so the dialog must store its input there before it calls back.
                        Object obj = view.getTag();
                        String edtContent = (String) obj;
                        sendRequest(edtContent, "3");
                    }
                }).build().show(getSupportFragmentManager(), DialogEditConfirm.class.getSimpleName());


    }

    /**
     * Sends the review decision for `auditId`: "2" approves with an empty reason, and "3" rejects
     * with the reason typed in.
     */
    private void sendRequest(String reason, String s) {
        mPresenter.auditPrescriptionsRefuseOrAdopt(auditId, s, reason);
    }

    /**
     * Confirmation before signing and approving. Outside taps and the back key cannot close it, so
     * only its two buttons end it.
     */
    private void showSendDialog() {
        String titleString = "签名发送确认";
        String contenString = "是否要签名并将处方发送给患者？";
        String menuString1 = "取消";
        String menuString2 = "确定";
        new CommonDialogConfirm.Builder()
                .title(titleString)
                .content(contenString)
                .outsideCancelable(false)
                .pressBackCancelable(false)
                .negativeMenuText(menuString1)
                .positiveMenuText(menuString2)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // Approval sends status "2" with an empty reason; a wrong signing password
                        // comes back through `showCAPasswordWrong`.
                        sendRequest("", "2");
                    }
                }).build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * Entry point for the record, prescription-history and approve/reject views bound below.
     */
    @OnClick({R.id.rl_medical_record, R.id.sb_refuse, R.id.sb_adopt, R.id.rl_historical_medical_record, R.id.rl_associated_prescription, R.id.rl_historical_prescription})
    public void onViewClicked(View view) {
        // Fast repeated taps are ignored, so one tap cannot open two dialogs or send two requests.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_historical_medical_record:
                HistoricalMedicalRecordActivity.launcher(this, auditId, false);
                break;
            case R.id.rl_medical_record: //本次病历
                Intent intent = new Intent(this, RecordDetailActivity.class);
                // The record screen gets the id as an Integer, so `auditId` must be a decimal
                // integer string; otherwise `Integer.valueOf` throws NumberFormatException.
                intent.putExtra("id", Integer.valueOf(auditId));
                intent.putExtra("media_type", "pre_id");
                intent.putExtra("title", "本次病历");
                startActivity(intent);
                break;
            case R.id.rl_historical_prescription:
                // The historical and associated prescription rows open the same screen with the
                // same id; only the type argument differs, 1 here and 2 below.
                HistoricalPrescriptionActivity.launcher(this, auditId, 1, false);
                break;
            case R.id.rl_associated_prescription:
                HistoricalPrescriptionActivity.launcher(this, auditId, 2, false);
                break;
            case R.id.sb_refuse:
                refuseClick();
                break;
            case R.id.sb_adopt:
                showSendDialog();
                break;
        }
    }

    @Override
    public void showCAPasswordWrong() {
        String tile = "密码错误";
        String content = "手写签章密码错误，请重试";
        String menuString2 = "忘记密码";
        String menuString1 = "重试";
        new CommonDialogConfirm.Builder()
                .title(tile)
                .content(content)
                .negativeMenuText(menuString1)
                .positiveMenuText(menuString2)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    // The right button only opens the password reset screen; no request is sent,
                    // and the audit stays pending until the user tries again.
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        startToActivity(new Intent(PrescriptionAuditsActivity.this, ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        // Retry repeats the same approval request as `showSendDialog`, status "2"
                        // with an empty reason, without asking again.
                        sendRequest("", "2");
                    }
                }).build().show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    /**
     * Layout that holds every view bound above.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_prescription_audits;
    }
}
