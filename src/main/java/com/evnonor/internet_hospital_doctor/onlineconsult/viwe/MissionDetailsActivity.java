/*
 * Shows one online-consultation order to a doctor and lets them act on it. The order id arrives in
 * the intent, and each load (first open, retry, or a RefreshingMissionDetails event) goes through
 * requestData to the presenter. The contract's view callbacks then paint the screen: showDetail
 * fills the order and patient sections, and setOrderStatus picks which actions show for the
 * status. showRecordView loads the electronic-record form and the diagnosis list. saveRecord
 * validates that form and leaves its verdict in dataValid for the save and sign paths. The chosen
 * diagnoses are also handed to the west or Chinese prescription screens through their static
 * setters.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.hyphenate.easeui.IMManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingMissionDetails;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.RVUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogSelectorInputDialog;
import com.evnonor.internet_hospital_doctor.im.ImVideoRecordManager;
import com.evnonor.internet_hospital_doctor.onlineconsult.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.MedicalDiagnosisListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.PhotographsOfIllnessAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MissionDetailsContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.MissionDetailsPresenter;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalPrescriptionActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.mblog.L;

/**
 * 任务详情
 */

public class MissionDetailsActivity extends MVPActivityImpl<MissionDetailsContract.Presenter> implements MissionDetailsContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.tv_diagnostic_form_status)
    TextView tvDiagnosticFormStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_interrogation_type)
    TextView tvInterrogationType;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_accept_time)
    TextView tvAcceptTime;
    @BindView(R.id.rl_receive)
    LinearLayout rlReceive;
    @BindView(R.id.rl_complete_time)
    LinearLayout rlCompleteTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_hosp)
    TextView tvHosp;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_de)
    TextView tvDe;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.ll_consultation)
    LinearLayout llConsultation;
    @BindView(R.id.tv_history_of_past_illness)
    TextView tvHistoryOfPastIllness;
    @BindView(R.id.ll_past_illness)
    LinearLayout llPastIllness;
    @BindView(R.id.tv_description_of_illness)
    TextView tvDescriptionOfIllness;
    @BindView(R.id.rl_orders_photo)
    RecyclerView rvOrdersPhoto;
    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;
    @BindView(R.id.btn_send_record)
    TextView btnSendRecord;
    @BindView(R.id.btn_save_record)
    TextView btnSaveRecord;
    @BindView(R.id.ll_action_group)
    LinearLayout llActionGroup;
    @BindView(R.id.tv_action_start)
    TextView tvActionStart;
    @BindView(R.id.tv_action_complete)
    TextView tvActionComplete;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_action_elecronic_medical_record)
    TextView tvActionElectronicMedicalRecord;
    @BindView(R.id.rl_medical_record)
    RelativeLayout rlMedicalRecord;
    @BindView(R.id.et_history_of_allergry)
    EditText etHistoryOfAllergry;
    @BindView(R.id.tv_history_of_allergry)
    TextView tvHistoryOfAllergry;
    @BindView(R.id.rg_history_of_allergry)
    RadioGroup rgHistoryOfAllergry;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.tv_history_of_allergry_patient)
    TextView tvHistoryOfAllergryPatient;
    @BindView(R.id.et_chief_complaint)
    EditText etChiefComplaint;
    @BindView(R.id.tv_chief_complaint)
    TextView tvChiefComplaint;
    @BindView(R.id.et_history_of_present_illness)
    EditText etHistoryOfPresentIllness;
    @BindView(R.id.tv_history_of_present_illness)
    TextView tvHistoryOfPresentIllness;
    @BindView(R.id.tv_add_dict)
    TextView tvAddDict;
    @BindView(R.id.rv_clinical_department)
    RecyclerView rvClinicalDepartment;
    @BindView(R.id.et_medical_advice)
    EditText etMedicalAdvice;
    @BindView(R.id.tv_medical_advice)
    TextView tvMedicalAdvice;
    @BindView(R.id.tv_action_prescription)
    TextView tvActionPrescription;
    @BindView(R.id.btn_record_of_inquiry)
    TextView btnRecordOfInquiry;
    @BindView(R.id.bottom_view)
    ConstraintLayout bottomView;
    @BindView(R.id.st_doctor_mission)
    StateLayout stDoctorMission;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.et_supplementary_examination)
    EditText etSupplementaryExamination;
    @BindView(R.id.tv_supplementary_examination)
    TextView tvSupplementaryExamination;
    @BindView(R.id.et_history_of_past_illness)
    EditText etHistoryOfPastIllness;
    @BindView(R.id.tv_history_of_past_illness_record)
    TextView tvHistoryOfPastIllnessRecord;
    @BindView(R.id.ll_cause)
    LinearLayout llCause;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.ll_refund_cause)
    LinearLayout llRefundCause;
    @BindView(R.id.tv_refund_cause)
    TextView tvRefundCause;
    @BindView(R.id.ll_photo_list)
    LinearLayout llPhotoList;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.ll_action_group2)
    LinearLayout llActionGroup2;
    /**
     * Bound to the rl_webview view; orderComplete shows it as the historical-medical-record entry
     * for finished orders.
     */
    @BindView(R.id.rl_webview)
    RelativeLayout rlHistoricalMedicalRecord;
    @BindView(R.id.rl_refund_time)
    LinearLayout rlRefundTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.rl_historical_prescription)
    RelativeLayout rlHistoricalPrescription;
    @BindView(R.id.rl_associated_prescription)
    RelativeLayout rlAssociatedPrescription;
    /**
     * Container of the editable record form. showRecordView shows it only when isSign is true, and
     * the INTERROGATION branch of setOrderStatus reads its visibility to decide whether the
     * separate record entry shows.
     */
    @BindView(R.id.ll_consolidation_processor)
    LinearLayout llyRecordInfo;
    @BindView(R.id.tv_illness)
    TextView tvIllness;
    @BindView(R.id.im_view)
    ImageView imageView;
    @BindView(R.id.rl_relevant_information)
    RelativeLayout rlRelevantInformation;
    @BindView(R.id.ll_pas_info)
    LinearLayout llPasInfo;
    @BindView(R.id.rl_refuse_time)
    LinearLayout rlRefuseTime;
    @BindView(R.id.tv_refuse_time)
    TextView tvRefuseTime;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.tv_is_treat)
    TextView tvIsTreat;

    /**
     * Intent extra key: launcher writes the order id under it and initData reads it back.
     */
    private static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";

    /**
     * Action strings passed to mPresenter.orderOperation: KEY_FINISH when ending the consultation,
     * KEY_RECEIVE when accepting the order.
     */
    public static final String KEY_FINISH = "finish";
    public static final String KEY_RECEIVE = "receive";
    /**
     * Status codes with the same values as the literals 6 and 4 that showDetail compares against
     * getOrder_status().
     */
    public static final int KEY_REFUND = 6;
    public static final int KEY_REFUSE = 4;
    public static final int KEY_TEXT = 1;
    public static final int KEY_VIDEO = 2;

    /**
     * Request code for SearchMedicalActivity; onActivityResult only handles results carrying this
     * code.
     */
    private static final int KEY_ADD = 0x10;

    /**
     * Kept as a String from the intent. startChat passes it through Integer.parseInt, so a
     * non-numeric id throws NumberFormatException there.
     */
    private String mOrderId;
    /**
     * Set only by showDetail. onViewClicked returns early while it is null, so no button works
     * before the first successful load.
     */
    private ResMissionDetail.DataBean mData;
    /**
     * Image items rebuilt from the picture URLs on every showDetail; the preview screen receives a
     * copy of this list.
     */
    private final List<ImageItem> mPhotosList = new ArrayList<>();

    /**
     * Created only in initDiseaseAdapter, which showRecordView calls when the record is editable
     * (isSign true).
     */
    private MedicalDiagnosisListAdapter diseaseListAdapter;
    /**
     * Selected diagnoses, in the order added. It is given to the diagnosis adapter and passed to a
     * prescription screen by setupDiseaseListShare. saveRecord joins it into the request.
     */
    private final List<ResSearchMedicalDict.DataBean> diagnosisList = new ArrayList<>();
    /**
     * Cap on diagnoses enforced by isMatchAddCondition; updateAddBtn hides the add button at the
     * same count of 3.
     */
    private static final int KEY_DIAGNOSIS_LIST_LEN = 3;// 诊断数量最大值
    /**
     * Diagnosis type handed to SearchMedicalActivity as its starting tab. It is updated from a
     * loaded record or from the type of the last search result.
     */
    private int defaultShowTag = Mapping.DIANOSIS_TYPE.WEST.getCode();
    /**
     * -1 means no type chosen yet. In that case saveRecord leaves clinical_diagnosis_type unset,
     * and setupDiseaseListShare clears both prescription screens.
     */
    private int currentDiagnosisType = -1;// 当前选中的诊断类型

    /**
     * Written by every saveRecord call and read right after it by the save, sign and send paths;
     * it reflects only the most recent validation.
     */
    private boolean dataValid = false;// 数据是否有效

    /**
     * Record returned to showRecordView. Its id is the target of changeMedicalRecord, and it stays
     * null when the order has no record yet.
     */
    private ResMedicalRecord.DataBean mRecordDetail;

    /**
     * Held so showDetail adds the spacing decoration only once, even though it runs again on each
     * refresh.
     */
    private GridSpacingItemDecoration mPhotoDecoration;

    /**
     * 编辑状态：1->创建保存状态;2->修改状态;3->已签名
     */
    private int currentEditStatus = 1;

    /**
     * Entry point: the order id is the only input this screen needs; initData closes the screen at
     * once if it is empty.
     */
    public static void launcher(Context context, String orderId) {
        Intent intent = new Intent(context, MissionDetailsActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected MissionDetailsContract.Presenter createPresenter() {
        return new MissionDetailsPresenter();
    }

    /**
     * Besides setting the title, wires the StateLayout retry button to requestData so an error
     * view can reload. The login callback is left empty.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("任务详情");
        stDoctorMission.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                requestData();
            }

            @Override
            public void loginClick() {
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_mission_details;
    }

    /**
     * Opts this screen in to EventBus so that onRefreshingMissionDetails below receives posted
     * events.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Any RefreshingMissionDetails event posted elsewhere reloads this order on the main thread;
     * the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingMissionDetails(RefreshingMissionDetails details) {
        requestData();
    }

    /**
     * An empty or missing id shows a toast and finishes before any request is made; otherwise the
     * first load starts here.
     */
    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mOrderId = intent.getStringExtra(EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(mOrderId)) {
            showToast("id出错");
            finish();
        } else {
            requestData();
        }
    }

    /**
     * Single reload path shared by initData, the StateLayout retry and the EventBus subscriber.
     */
    private void requestData() {
        mPresenter.getMissionDetail(mOrderId);
    }

    @OnClick({R.id.btn_refuse, R.id.tv_action_complete,
            R.id.btn_send_record, R.id.btn_save_record, R.id.tv_action_prescription,
            R.id.btn_accept, R.id.tv_action_start, R.id.tv_add_dict,
            R.id.rl_medical_record, R.id.rl_associated_prescription, R.id.rl_historical_medical_record,
            R.id.rl_historical_prescription, R.id.btn_record_of_inquiry})
    public void onViewClicked(View view) {
        // Drops taps that come too quickly after the previous one, so one tap cannot fire an order
        // action twice.
        if (CheckDoubleClick.isFastDoubleClick()) {// 防快速点击
            return;
        }
        if (mData == null) {
            return;
        }
        mData.isMedical_record_is_sign();
        switch (view.getId()) {
            // Opens diagnosis search for a result; onActivityResult receives the picked item under
            // KEY_ADD.
            case R.id.tv_add_dict:// 添加诊断
                SearchMedicalActivity.launcher(this, KEY_ADD, defaultShowTag);
                break;
            case R.id.tv_action_start:// 开始问诊
                startChat();
                break;
            case R.id.btn_accept:// 接诊
                // Accepting sends the KEY_RECEIVE action with an empty reason string.
                mPresenter.orderOperation(mOrderId, KEY_RECEIVE, "");
                break;
            case R.id.btn_refuse:// 拒绝
                // Refusing first asks the presenter for the refuse reasons; the dialog itself
                // opens later in showRefuseView.
                mPresenter.getRefuseData();
                break;
            case R.id.tv_action_complete:// 结束问诊
                showCompleteDialog();
                break;
            case R.id.btn_save_record:// 保存
                // Validates without signing. Status 1 creates a new record and status 2 updates
                // mRecordDetail. Status 3 (signed) matches neither branch, so nothing is sent.
                ReqCreateMedicalRecord temp = saveRecord(false);
                if (currentEditStatus == 1 && dataValid && temp != null) {// 创建并保存
                    mPresenter.createMedicalRecord(temp);

                } else if (currentEditStatus == 2 && dataValid && mRecordDetail != null) {// 更新并保存
                    mPresenter.changeMedicalRecord(mRecordDetail.getId() + "", temp);

                }
                break;
            case R.id.btn_send_record:// 签名提交
                // Signing runs its own validation and a confirm dialog before anything is sent.
                sendRecord();
                break;
            case R.id.rl_medical_record:// 本次病历
                // Opens the current record read-only, using the same extras as showMedicalRecord
                // for a signed record.
                Intent currentMedical = new Intent(MissionDetailsActivity.this, RecordDetailActivity.class);
                currentMedical.putExtra("id", mData.getId());
                currentMedical.putExtra("title", "本次病历");
                currentMedical.putExtra("media_type", "current");
                startActivity(currentMedical);
                break;
            case R.id.rl_historical_medical_record:// 历史病历
                HistoricalMedicalRecordActivity.launcher(MissionDetailsActivity.this, mData.getId() + "", true);
                break;
            case R.id.rl_associated_prescription:// 关联处方
                // The third argument picks the prescription list mode: 2 here for associated
                // prescriptions, 1 below for historical ones.
                HistoricalPrescriptionActivity.launcher(MissionDetailsActivity.this, mData.getId() + "", 2, true);
                break;
            case R.id.rl_historical_prescription:// 历史处方
                HistoricalPrescriptionActivity.launcher(MissionDetailsActivity.this, mData.getId() + "", 1, true);
                break;
            case R.id.tv_action_prescription:// 开具处方
                openPrescription();
                break;
            case R.id.btn_record_of_inquiry:// 问诊记录
                startChat();
                break;
            case R.id.tv_action_electronic_medical_record:// 电子病历
                // The sign flag on the order decides between viewing the signed record and opening
                // the editor.
                showMedicalRecord(mData.isMedical_record_is_sign());
                break;
        }
    }

    /**
     * 检验有效性
     *
     * @param isSign 是否为签字发送
     */
    private ReqCreateMedicalRecord saveRecord(boolean isSign) {
        // Builds the create/change request from the form and records the verdict in dataValid. It
        // returns null only when the allergy check fails. A sign request with no diagnoses sets
        // dataValid false but still returns the built request, so callers must test dataValid and
        // not only null.
        ReqCreateMedicalRecord temp = new ReqCreateMedicalRecord();
        // The boolean is sent as its string form, "true" or "false".
        temp.setIs_treat(mData.isIs_treat() +"");
        temp.setInquiry_order_id(String.valueOf(mData.getId()));
        // 是否有过敏史
        int checkedId = rgHistoryOfAllergry.getCheckedRadioButtonId();
        // With no radio button checked, getCheckedRadioButtonId returns -1 and the default branch
        // marks the form invalid.
        switch (checkedId) {
            case R.id.rb_yes:
                // Choosing yes makes the allergy text mandatory; choosing no skips it and sends
                // "False".
                temp.setIs_allergry("True");
                final String historyAllergyStr = etHistoryOfAllergry.getText().toString().trim();
                if (TextUtils.isEmpty(historyAllergyStr)) {
                    dataValid = false;
                    showToast("过敏史不能为空");
                } else {
                    dataValid = true;
                    temp.setHistory_of_allergry(historyAllergyStr);
                }
                break;
            case R.id.rb_no:
                temp.setIs_allergry("False");
                dataValid = true;
                break;
            default:
                dataValid = false;
                showToast("过敏史不能为空");
                break;
        }
        // Stopping here means only one toast shows, for the allergy field, even if later fields
        // would also fail.
        if (!dataValid) {// 如果已经过敏史格式有错，则不再进行下面的字段判断
            return null;
        }
        // Only signing requires a diagnosis; a plain save may send an empty diagnosis list.
        if (isSign && diagnosisList.isEmpty()) {
            dataValid = false;
            showToast("请添加诊断");
        }
        // The free-text fields are trimmed and may be empty; none of them is checked here.
        final String chiefComplaintStr = etChiefComplaint.getText().toString().trim();
        temp.setChief_complaint(chiefComplaintStr);
        final String presentIllnessStr = etHistoryOfPresentIllness.getText().toString().trim();
        temp.setHistory_of_present_illness(presentIllnessStr);
        final String pastIllnessStr = etHistoryOfPastIllness.getText().toString().trim();
        temp.setHistory_of_past_illness(pastIllnessStr);
        final String supplementaryExaminationStr = etSupplementaryExamination.getText().toString().trim();
        temp.setSupplementary_examination(supplementaryExaminationStr);

        // 临床诊断
        if (diagnosisList.size() > 0) {
            // Names and codes are joined with the full-width "；" and the trailing separator is cut
            // off. For names A and B this gives "A；B；", lastIndexOf finds index 3, and the result
            // is "A；B". showRecordView splits on the same separator.
            StringBuilder diseaseStringBuilder = new StringBuilder();
            StringBuilder diseaseCodeStringBuilder = new StringBuilder();

            final int size = diagnosisList.size();

            for (int i = 0; i < size; i++) {
                ResSearchMedicalDict.DataBean temps = diagnosisList.get(i);
                diseaseStringBuilder.append(temps.getName()).append("；");
                diseaseCodeStringBuilder.append(temps.getCode()).append("；");
            }
            final String diseaseStr = diseaseStringBuilder.toString();
            String fomratDiseaseStr = diseaseStr.substring(0, diseaseStr.lastIndexOf("；"));
            final String diseaseCodeStr = diseaseCodeStringBuilder.toString();
            String fomratDiseaseCodeStr = diseaseCodeStr.substring(0, diseaseCodeStr.lastIndexOf("；"));

            temp.setClinical_diagnosis(fomratDiseaseStr);
            temp.setClinical_diagnosis_code(fomratDiseaseCodeStr);
        } else {
            temp.setClinical_diagnosis("");
            temp.setClinical_diagnosis_code("");
        }
        // The type is sent only after one was chosen or loaded; a fresh form with no diagnosis
        // leaves it out.
        if (currentDiagnosisType != -1) {
            temp.setClinical_diagnosis_type(currentDiagnosisType);
        }
        final String medicalAdviceStr = etMedicalAdvice.getText().toString().trim();
        temp.setMedical_advice(medicalAdviceStr);
        // This flag is the only difference between a plain save (false) and sign-and-send (true).
        temp.setIs_sign(isSign);
        return temp;
    }

    /**
     * The first saveRecord call is run only for its side effect on dataValid. doSend builds the
     * request again when the doctor confirms, so edits made while the dialog is open are included.
     */
    private void sendRecord() {
        saveRecord(true);
        if (dataValid) {
            new CommonDialogConfirm.Builder()
                    .title("签名发送确认")
                    .content("是否要签名并发送给患者？")
                    .negativeMenuText("取消")
                    .positiveMenuText("确定")
                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View v) {
                            doSend();
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
        }
    }

    /**
     * Does not re-check dataValid itself. It is reached from the sign confirm dialog and from the
     * retry button after a wrong signature password. Status 1 creates; any other status updates
     * mRecordDetail when it exists.
     */
    private void doSend() {
        ReqCreateMedicalRecord temp = saveRecord(true);
        if (currentEditStatus == 1) {// 创建并保存
            mPresenter.createMedicalRecord(temp);
        } else if (mRecordDetail != null) {// 更新并保存
            mPresenter.changeMedicalRecord(mRecordDetail.getId() + "", temp);
        }
    }

    /**
     * Loads the record form state. The diagnosis part runs whenever a record is given. Setting up
     * the editable form (radio listener, adapter, length counters) happens only when isSign is
     * true. Filling the fields happens only when a record exists; without one the screen stays in
     * create mode (status 1).
     */
    @Override
    public void showRecordView(boolean isSign, ResMedicalRecord.DataBean bean, boolean isTreat) {
        mRecordDetail = bean;
        // 初始化显示数据
        llyRecordInfo.setVisibility(isSign ? View.VISIBLE : View.GONE);

        if (bean != null) {
            // When either diagnosis string is null, the diagnosis part is skipped. The form fields,
            // listeners and adapter set up further down still run.
            if (bean.getClinical_diagnosis() == null || bean.getClinical_diagnosis_code() == null) {
                showToast("处方诊断数据有误，请重新添加");
            } else {
            // A loaded record's type becomes both the current type and the search screen's
            // starting tab.
            currentDiagnosisType = bean.getClinical_diagnosis_type();
            defaultShowTag = bean.getClinical_diagnosis_type();
            // 分割字符串
            final String[] diseases = bean.getClinical_diagnosis().split("；");
            final String[] diseaseCodes = bean.getClinical_diagnosis_code().split("；");
            if (diseases.length != diseaseCodes.length) {
                showToast("处方诊断数据有误，请重新添加");
                return;
            }
            diagnosisList.clear();
            // Splitting an empty string yields one empty element, so without this check an empty
            // diagnosis would add a blank row.
            if (!TextUtils.isEmpty(bean.getClinical_diagnosis())) {
                for (int i = 0; i < diseases.length; i++) {
                    ResSearchMedicalDict.DataBean temp = new ResSearchMedicalDict.DataBean();
                    temp.setCode(diseaseCodes[i]);
                    temp.setName(diseases[i]);
                    diagnosisList.add(temp);
                }
            }
            // Passes the rebuilt list to the matching prescription screen.
            setupDiseaseListShare();
            }
        }
        if (!isSign) {
            return;
        }
        tvIsTreat.setText(isTreat ? "是" : "否");
        // Defaults to "no allergy" with the input hidden. This happens before radioGroupListener
        // registers, so these calls fire no listener.
        rbNo.setChecked(true);
        etHistoryOfAllergry.setVisibility(View.GONE);
        tvHistoryOfAllergry.setVisibility(View.GONE);

        radioGroupListener();
        initDiseaseAdapter();
        // Attaches a character counter to each text field, with a limit of 50 or 200 characters.
        EditTextUtils.setTextStatistics(etHistoryOfAllergry, tvHistoryOfAllergry, 50);
        EditTextUtils.setTextStatistics(etChiefComplaint, tvChiefComplaint, 50);
        EditTextUtils.setTextStatistics(etHistoryOfPresentIllness, tvHistoryOfPresentIllness, 200);
        EditTextUtils.setTextStatistics(etHistoryOfPastIllness, tvHistoryOfPastIllnessRecord, 200);
        EditTextUtils.setTextStatistics(etSupplementaryExamination, tvSupplementaryExamination, 200);
        EditTextUtils.setTextStatistics(etMedicalAdvice, tvMedicalAdvice, 50);
        // With no saved record the form stays blank and currentEditStatus keeps its create value
        // of 1.
        if (bean == null) {
            return;
        }
        // 是否已签名 1->未编辑或者创建->保存 2->更新->保存 3->签名并发送
        currentEditStatus = bean.isIs_sign() ? 3 : 2;
        // 接下来进行修改状态
        final boolean ishstAllergy = TextUtils.isEmpty(bean.getHistory_of_allergry());
        // An empty saved allergy text means "no". Checking yes here runs the listener registered
        // above, which also shows the counter.
        if (ishstAllergy) {
            rbNo.setChecked(true);
            rbYes.setChecked(false);
            etHistoryOfAllergry.setVisibility(View.GONE);
        } else {
            rbNo.setChecked(false);
            rbYes.setChecked(true);
            etHistoryOfAllergry.setVisibility(View.VISIBLE);
        }
        // The allergy text is restored even when the field is hidden, so switching to yes shows
        // the saved text.
        etHistoryOfAllergry.setText(bean.getHistory_of_allergry());
        etChiefComplaint.setText(bean.getChief_complaint());
        etHistoryOfPresentIllness.setText(bean.getHistory_of_present_illness());
        etHistoryOfPastIllness.setText(bean.getHistory_of_past_illness());
        etSupplementaryExamination.setText(bean.getSupplementary_examination());
        etMedicalAdvice.setText(bean.getMedical_advice());
        // Redraws the diagnosis rows rebuilt above from the saved record.
        diseaseListAdapter.notifyDataSetChanged();
    }

    /**
     * 将当前诊断列表共享给对应类型（西药/中药）的开具处方界面，另一类型清空
     */
    private void setupDiseaseListShare() {
        // Both screens are reset first so that at most one of them holds this order's diagnoses.
        // Example: type WEST gives the west screen this order id, type and list, while the Chinese
        // screen keeps -1, an empty list and a null id. A type of -1 leaves both cleared.
        AddWestPrescriptionActivity.setOrderId(null);
        AddWestPrescriptionActivity.setCurrentDiagnosisType(-1);
        AddWestPrescriptionActivity.setDiseaseList(new ArrayList<>());

        AddChinesePrescriptionActivity.setCurrentDiagnosisType(-1);
        AddChinesePrescriptionActivity.setDiseaseList(new ArrayList<>());
        AddChinesePrescriptionActivity.setOrderId(null);

        if (currentDiagnosisType == Mapping.DIANOSIS_TYPE.WEST.getCode()) {
            AddWestPrescriptionActivity.setOrderId(String.valueOf(mOrderId));
            AddWestPrescriptionActivity.setCurrentDiagnosisType(currentDiagnosisType);
            AddWestPrescriptionActivity.setDiseaseList(diagnosisList);

        } else if (currentDiagnosisType == Mapping.DIANOSIS_TYPE.CHINESE.getCode()) {
            AddChinesePrescriptionActivity.setOrderId(String.valueOf(mOrderId));
            AddChinesePrescriptionActivity.setCurrentDiagnosisType(currentDiagnosisType);
            AddChinesePrescriptionActivity.setDiseaseList(diagnosisList);
        }
    }

    /**
     * Each call builds a fresh adapter with delete icons and item animations disabled.
     */
    private void initDiseaseAdapter() {
        rvClinicalDepartment.setLayoutManager(new LinearLayoutManager(this));
        diseaseListAdapter = new MedicalDiagnosisListAdapter();
        diseaseListAdapter.setShowDelete(true);
        RVUtils.disableAnim(rvClinicalDepartment);
        rvClinicalDepartment.setAdapter(diseaseListAdapter);
        diseaseListAdapter.setNewData(diagnosisList);
        diseaseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon of a row reacts. After removing the row, updateAddBtn
                // re-checks the count so the add button returns below three.
                if (view.getId() == R.id.iv_delete_disease) {
                    adapter.remove(position);
                    updateAddBtn();
                }
            }
        });
    }

    /**
     * Three or more diagnoses hide the add button. Deleting one, for example going from 3 to 2,
     * shows it again.
     */
    private void updateAddBtn() {
        if (diagnosisList.size() >= 3) {
            tvAddDict.setVisibility(View.GONE);
        } else {
            tvAddDict.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the allergy input and its counter visible only while yes is checked.
     */
    private void radioGroupListener() {
        rgHistoryOfAllergry.setOnCheckedChangeListener((group, checkedId) -> {

            switch (checkedId) {
                case R.id.rb_yes:
                    etHistoryOfAllergry.setVisibility(View.VISIBLE);
                    tvHistoryOfAllergry.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_no:
                    etHistoryOfAllergry.setVisibility(View.GONE);
                    tvHistoryOfAllergry.setVisibility(View.GONE);
                    break;
            }
        });
    }

    /**
     * A null bean shows the no-network view, which has the retry hooked up in initView, and leaves
     * the previous mData untouched.
     */
    @Override
    public void showDetail(ResMissionDetail.DataBean bean) {
        if (bean == null) {
            stDoctorMission.showNoNetworkView();
            return;
        }

        // Cleared before the rebuild below so repeated refreshes do not stack duplicate preview
        // items.
        mPhotosList.clear();

        stDoctorMission.showContentView();
        mData = bean;
        // 订单状态显示
        setOrderStatus(tvDiagnosticFormStatus, bean.getOrder_status());
        displayOrderInfo(bean);
        tvHistoryOfAllergryPatient.setText(bean.getHistory_of_allergry());

        // The refuse reason and refuse time appear together, only for status 4 with a non-empty
        // reason.
        if (!TextUtils.isEmpty(bean.getRefuse_cause()) && bean.getOrder_status() == 4) {
            llCause.setVisibility(View.VISIBLE);
            tvCause.setText(bean.getRefuse_cause());

            //拒绝时间
            rlRefuseTime.setVisibility(View.VISIBLE);
            tvRefuseTime.setText(DateFormatUtils.dealDefaultDate(bean.getRefuse_time()));
        }

        // The refund reason needs status 6 and a non-empty reason, while the refund time below
        // shows for status 6 even without one.
        if (!TextUtils.isEmpty(bean.getRefund_cause()) && bean.getOrder_status() == 6) {
            llRefundCause.setVisibility(View.VISIBLE);
            tvRefundCause.setText(bean.getRefund_cause());
        }

        if (bean.getOrder_status() == 6) {
            rlRefundTime.setVisibility(View.VISIBLE);
            tvRefundTime.setText(DateFormatUtils.dealDefaultDate(bean.getRefund_time()));
        }

        displayPatientInfo(bean);
        final ResMissionDetail.DataBean.TreatmentInfoBean treatmentInfoBean = bean.getTreatment_info();
        // With no treatment info, or when is_treat is false, the consultation block and the
        // prescription button are hidden. Otherwise each empty field shows "无".
        if (treatmentInfoBean == null || !mData.isIs_treat()) {
            llConsultation.setVisibility(View.GONE);
            tvActionPrescription.setVisibility(View.GONE);
        } else {
            tvLastTime.setText(TextUtils.isEmpty(treatmentInfoBean.getLast_treatment()) ? "无" : treatmentInfoBean.getLast_treatment());
            tvHospital.setText(TextUtils.isEmpty(treatmentInfoBean.getHospital_name()) ? "无" : treatmentInfoBean.getHospital_name());
            tvDept.setText(TextUtils.isEmpty(treatmentInfoBean.getClinical_department()) ? "无" : treatmentInfoBean.getClinical_department());
            tvDisease.setText(!TextUtils.isEmpty(treatmentInfoBean.getDiagnose()) ? treatmentInfoBean.getDiagnose() : "无");
            tvActionPrescription.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getPast_history())) {
            llPastIllness.setVisibility(View.VISIBLE);
            tvHistoryOfPastIllness.setText(bean.getPast_history());
        } else {
            llPastIllness.setVisibility(View.GONE);
        }
        tvDescriptionOfIllness.setText(bean.getDescription());
        // This runs on every refresh. The spacing decoration is added to the RecyclerView only
        // once.
        rvOrdersPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        if (mPhotoDecoration == null) {
            // Three columns with 8dp gaps between cells, matching the three-column
            // GridLayoutManager above.
            mPhotoDecoration = new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8f), false);
            rvOrdersPhoto.addItemDecoration(mPhotoDecoration);
        }
        // A new adapter is set on every refresh, so the click listener below is attached to it
        // each time.
        final PhotographsOfIllnessAdapter photographsOfIllnessAdapter = new PhotographsOfIllnessAdapter();
        rvOrdersPhoto.setAdapter(photographsOfIllnessAdapter);
        final List<String> photoList = bean.getPicture_list();
        // A null or empty picture list hides the photo section. Otherwise each URL also becomes an
        // ImageItem path for the preview.
        if (photoList == null || photoList.isEmpty()) {
            llPhotoList.setVisibility(View.GONE);
        } else {
            llPhotoList.setVisibility(View.VISIBLE);
            photographsOfIllnessAdapter.setNewData(photoList);
            for (String url : photoList) {
                ImageItem temp = new ImageItem();
                temp.path = url;
                mPhotosList.add(temp);
            }
        }
        // An adapter position maps straight to the index in mPhotosList, because both lists are
        // built from photoList in the same order.
        photographsOfIllnessAdapter.setOnItemClickListener((adapter, view, position) -> {
            launcherPreviewView(position);
        });
    }

    /**
     * 显示订单信息
     *
     * @param bean
     */
    private void displayOrderInfo(ResMissionDetail.DataBean bean) {
        // Fills the order block. The receive time is hidden when it is empty or the order status
        // is 6.
        tvUser.setText(bean.getSubmitter_nickname());
        final Mapping.INQUIRY_TYPE inquiry_type = Mapping.INQUIRY_TYPE.findByCode(bean.getInquiry_type());
        tvInterrogationType.setText(inquiry_type.getName());
        tvOrderId.setText(bean.getOrder_no());
        tvCreateTime.setText(DateFormatUtils.dealDefaultDate(bean.getCreate_time()));
        if (TextUtils.isEmpty(bean.getReceive_time()) || bean.getOrder_status() == 6) {
            rlReceive.setVisibility(View.GONE);
        } else {
            rlReceive.setVisibility(View.VISIBLE);
            tvAcceptTime.setText(DateFormatUtils.dealDefaultDate(bean.getReceive_time()));
        }
        // Appends the currency unit "元" to the payment value.
        tvPrice.setText(bean.getPayment() + "元");
        tvPrice.setTextColor(ContextCompat.getColor(this, R.color.color_FDBF49));
    }

    private void displayPatientInfo(ResMissionDetail.DataBean bean) {
        // Name, gender and age are set only when patient info exists. Gender "1" shows 男, and any
        // other value, null included, shows 女.
        final ResMissionDetail.DataBean.PatientInfo patientInfo = bean.getPatient_info();
        if (patientInfo != null) {
            tvUserName.setText(patientInfo.getPatient_name());
            tvGender.setText("1".equals(patientInfo.getGender()) ? "男" : "女");
            tvAge.setText(patientInfo.getAge());
        }
        // Colouring starts at index 3, after "身高:". For "身高: 170" (length 7) indices 3 to 7 cover
        // " 170", so only the value is darkened.
        SpannableStringBuilder heightStr = new SpannableStringBuilder("身高: " + bean.getHeight());
        SpannableStringBuilder weightStr = new SpannableStringBuilder("体重: " + bean.getWeight());
        heightStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, heightStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        weightStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, weightStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHeight.setText(heightStr);
        tvWeight.setText(weightStr);
    }

    @Override
    public void showModifiedDialog(String prompt) {
        // "确定" only closes the dialog, while "去修改" opens the prescription screen. Adding "" turns
        // a null prompt into the text "null".
        new CommonDialogConfirm.Builder()
                .title("结束问诊")
                .content(prompt + "")
                .negativeMenuText("确定")
                .positiveMenuText("去修改")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // 去修改
                        openPrescription();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    @Override
    public void showNoSignRecordDialog(String prompt) {
        // Only a confirm button and no callback, so the dialog just informs and closes.
        new CommonDialogConfirm.Builder()
                .title("结束问诊")
                .content(prompt + "")
                .positiveMenuText("确定")
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    @Override
    public void showTemporarilyUnableToEndDialog(String prompt) {
        new CommonDialogConfirm.Builder()
                .title("结束问诊")
                .content(prompt + "")
                .negativeMenuText("")// 置空显示确定按钮
                .positiveMenuText("确定")
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    @Override
    public void getMissionError(String s) {
        // Shows the same no-network view as a null result, with retry available; the message is
        // logged only when present.
        stDoctorMission.showNoNetworkView();
        if (!TextUtils.isEmpty(s)) {
            L.e(s);
        }
    }

    private void launcherPreviewView(int position) {
        // Configures the shared ImagePicker instance (no cropping, Glide loading) before opening
        // the preview. The list is copied into an ArrayList so the Serializable overload of
        // putExtra applies. The read-only flag keeps the preview from editing.
        final ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        intent.putExtra("extra_image_items", (ArrayList<ImageItem>) new ArrayList<>(mPhotosList));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);//预览只读
        startActivity(intent);
    }

    /**
     * 设置订单状态显示
     */
    @SuppressLint("RestrictedApi")
    private void setOrderStatus(TextView tv, int orderStatus) {
        // Sets the status label and which action areas show. The label colour defaults to dark;
        // to-be-paid and pending switch it to yellow. Pending shows accept and refuse.
        // INTERROGATION shows the consultation actions and leaves the record form's visibility as
        // showRecordView set it. COMPLETE hands off to orderComplete. An unknown code shows
        // "status " plus the number and hides every action area.
        int color = getColor(this, R.color.color_1c1c1c);
        if (Mapping.ORDER_STATUS.TO_BE_PAID.getCode() == orderStatus) {
            tv.setText(Mapping.ORDER_STATUS.TO_BE_PAID.getName());
            color = getColor(this, R.color.color_FDBF49);
            llActionGroup.setVisibility(View.GONE);
            llActionGroup2.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            rlMedicalRecord.setVisibility(View.GONE);
            rlAssociatedPrescription.setVisibility(View.GONE);
            llyRecordInfo.setVisibility(View.GONE);
        } else if (Mapping.ORDER_STATUS.PENDING.getCode() == orderStatus) {
            tv.setText(Mapping.ORDER_STATUS.PENDING.getName());
            color = getColor(this, R.color.color_FDBF49);
            llActionGroup.setVisibility(View.GONE);
            llActionGroup2.setVisibility(View.GONE);
            btnAccept.setVisibility(View.VISIBLE);
            btnRefuse.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
            rlMedicalRecord.setVisibility(View.GONE);
            rlAssociatedPrescription.setVisibility(View.GONE);
            llyRecordInfo.setVisibility(View.GONE);
        } else if (Mapping.ORDER_STATUS.INTERROGATION.getCode() == orderStatus) {
            tv.setText(Mapping.ORDER_STATUS.INTERROGATION.getName());
            llActionGroup.setVisibility(View.VISIBLE);
            llActionGroup2.setVisibility(View.GONE);
            btnAccept.setVisibility(View.GONE);
            btnRefuse.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
            tvActionElectronicMedicalRecord.setVisibility(View.VISIBLE);
            // The record entry shows only while the editable form is hidden, so the same record is
            // never offered in both places.
            rlMedicalRecord.setVisibility(llyRecordInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);// 控制电子病历入口显示
            rlAssociatedPrescription.setVisibility(View.GONE);
        } else if (Mapping.ORDER_STATUS.REJECTED.getCode() == orderStatus) {
            tv.setText(Mapping.ORDER_STATUS.REJECTED.getName());
            llActionGroup.setVisibility(View.GONE);
            llActionGroup2.setVisibility(View.GONE);
            btnAccept.setVisibility(View.GONE);
            btnRefuse.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            rlMedicalRecord.setVisibility(View.GONE);
            rlAssociatedPrescription.setVisibility(View.GONE);
            llyRecordInfo.setVisibility(View.GONE);
        } else if (Mapping.ORDER_STATUS.COMPLETE.getCode() == orderStatus) {// 完成
            tv.setText(Mapping.ORDER_STATUS.COMPLETE.getName());
            orderComplete();
        } else if (Mapping.ORDER_STATUS.REFUNDED.getCode() == orderStatus) {
            tv.setText(Mapping.ORDER_STATUS.REFUNDED.getName());
            llActionGroup.setVisibility(View.GONE);
            llActionGroup2.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            rlMedicalRecord.setVisibility(View.GONE);
            rlAssociatedPrescription.setVisibility(View.GONE);
            llyRecordInfo.setVisibility(View.GONE);
        } else if (Mapping.ORDER_STATUS.CANCEL.getCode() == orderStatus) {
            tv.setText(Mapping.ORDER_STATUS.CANCEL.getName());
            llActionGroup.setVisibility(View.GONE);
            llActionGroup2.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            rlMedicalRecord.setVisibility(View.GONE);
            rlAssociatedPrescription.setVisibility(View.GONE);
            llyRecordInfo.setVisibility(View.GONE);
        } else if (Mapping.ORDER_STATUS.REFUND.getCode() == orderStatus) {
            tv.setText(Mapping.ORDER_STATUS.REFUND.getName());
            llActionGroup.setVisibility(View.GONE);
            llActionGroup2.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            rlMedicalRecord.setVisibility(View.GONE);
            rlAssociatedPrescription.setVisibility(View.GONE);
            llyRecordInfo.setVisibility(View.GONE);
        } else {
            tv.setText("status " + orderStatus);
            llActionGroup.setVisibility(View.GONE);
            llActionGroup2.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            rlMedicalRecord.setVisibility(View.GONE);
            rlAssociatedPrescription.setVisibility(View.GONE);
            llyRecordInfo.setVisibility(View.GONE);
        }
        // Applied once after the branches; only the two yellow cases change it from the default.
        tv.setTextColor(color);
    }

    /**
     * A finished order shows the history and current-record entries, the finish time and the
     * consultation log button, and hides the editable form. finish_time goes through string
     * concatenation, so a null becomes the text "null".
     */
    private void orderComplete() {
        llActionGroup.setVisibility(View.GONE);
        llActionGroup2.setVisibility(View.GONE);

        rlHistoricalMedicalRecord.setVisibility(View.VISIBLE);
        rlHistoricalPrescription.setVisibility(View.GONE);
        rlAssociatedPrescription.setVisibility(View.GONE);
        rlMedicalRecord.setVisibility(View.VISIBLE);

        rlCompleteTime.setVisibility(View.VISIBLE);
        tvCompleteTime.setText(DateFormatUtils.dealDefaultDate(mData.getFinish_time() + ""));
        btnAccept.setVisibility(View.GONE);
        btnRefuse.setVisibility(View.GONE);
        btnRecordOfInquiry.setVisibility(View.VISIBLE);
        bottomView.setVisibility(View.VISIBLE);
        llyRecordInfo.setVisibility(View.GONE);
    }

    private int getColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 查看病历：true->本次病历详情；false->填写电子病历
     */
    private void showMedicalRecord(boolean isSigned) {
        // Signed records open read-only with the same extras as the current-record entry. Unsigned
        // ones open the editor with the order id, is_treat and inquiry type.
        if (isSigned) {
            Intent currentMedical = new Intent(this, RecordDetailActivity.class);
            currentMedical.putExtra("id", mData.getId());
            currentMedical.putExtra("title", "本次病历");
            currentMedical.putExtra("media_type", "current");
            startActivity(currentMedical);
        } else {
            ElectronicMedicalRecordActivity.launcher(this, mData.getId(), mData.isIs_treat(), mData.getInquiry_type());
        }
    }

    private void openPrescription() {
        // Uses the id from the intent rather than the loaded order's id.
        PrescriptionActivity.launcher(this, mOrderId);
    }

    /**
     * 认证失败-密码错误
     *
     * @param isNeedShowVerificationCodeToast
     */
    @Override
    public void showCAPasswordWrong(boolean isNeedShowVerificationCodeToast) {
        // "忘记密码" opens the signature-password reset screen. "重试" calls doSend, which rebuilds the
        // request from the form as it is now.
        new CommonDialogConfirm.Builder()
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // 去修改手写签章密码
                        startToActivity(new Intent(v.getContext(), ForgetSignPasswordActivity.class));
                    }

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        // 重试
                        doSend();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    private void showCompleteDialog() {
        // Cannot be dismissed by tapping outside. Confirming sends KEY_FINISH with the loaded
        // order's id and "完成" as the reason text.
        new CommonDialogConfirm.Builder()
                .title("结束问诊")
                .content("结束问诊后，不能继续填写电子病历和开具处方，确定结束吗？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .outsideCancelable(false)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        mPresenter.orderOperation(String.valueOf(mData.getId()), KEY_FINISH, "完成");
                    }
                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    /**
     * 拒绝选项
     */
    @Override
    public void showRefuseView(List<String> dataList) {
        // Offers the fetched reasons plus a free-text field of up to 50 characters. The chosen or
        // typed reason is read from the clicked view's tag as a String and sent with the "refuse"
        // action.
        new DialogSelectorInputDialog.Builder()
                .title("拒绝原因")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .outsideCancelable(false)
                .edittextHint("其他原因")
                .setEdtInputMaxLength(50)
                .setSelectorList(dataList)
                .toastTxt("请选择拒绝原因")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        String sendStr = (String) v.getTag();
                        mPresenter.orderOperation(mOrderId, "refuse", sendStr);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogEditConfirm.class.getSimpleName());
    }

    /**
     * 添加拒绝确认对话框
     */
    private void refuseClick() {
        // A free-text variant of the refuse dialog: the typed reason comes from the button's tag
        // and is sent with the same "refuse" action.
        new DialogEditConfirm.Builder()
                .title("拒绝原因")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .outsideCancelable(false)
                .edittextHint(getString(R.string.dialog_hint_refuse_reason))
                .toastTxt("请输入拒绝原因")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        String sendStr = (String) v.getTag();
                        mPresenter.orderOperation(mOrderId, "refuse", sendStr);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogEditConfirm.class.getSimpleName());
    }

    private boolean isMatchAddCondition(ResSearchMedicalDict.DataBean temp) {
        // Both conditions must hold: fewer than three entries and no equal item already listed.
        // With three entries it returns false for any item.
        return diagnosisList.size() < KEY_DIAGNOSIS_LIST_LEN && !diagnosisList.contains(temp);
    }

    /**
     * 跳转至在线问诊聊天界面
     */
    private void startChat() {
        // isInterrogation is true only for INTERROGATION; any other status opens the chat as
        // finished. Video mode is chosen when the inquiry type is VIDEO_DIAGNOSE. The video-record
        // manager gets this order and the patient's name and portrait are registered before the
        // chat opens.
        final int inquiry_type = mData.getInquiry_type();
        final String patientUniId = mData.getPatient_info().getUniform_id();
        boolean isInterrogation = mData.getOrder_status() == Mapping.ORDER_STATUS.INTERROGATION.getCode();// 是否是问诊中：true->进行中；false->已完成
        boolean isVideoMessage = inquiry_type == Mapping.INQUIRY_TYPE.VIDEO_DIAGNOSE.getCode();// 是否为视频诊断
        // 初始化Im录制、发送视频
        ImVideoRecordManager.getInstance().setCurrentOrderId(mData.getId());
        // 初始化 医生 患者头像可以 昵称
        IMManager.getInstance().setUserMap(patientUniId, mData.getSubmitter_nickname(), mData.getPatient_info().getPortrait());
        IMManager.getInstance().startChat(this, patientUniId, isInterrogation, isVideoMessage, Integer.parseInt(mOrderId), mData.isIs_treat());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Choosing a different type replaces the list. Example: two WEST entries plus a CHINESE
        // pick clears the list, adds the new entry and switches the type. A same-type pick appends
        // unless the list is full or already holds the item. A missing type extra reads as 0.
        if (KEY_ADD == requestCode) {
            if (RESULT_OK == resultCode) {
                ResSearchMedicalDict.DataBean temp = data.getParcelableExtra("ict_item");
                int type = data.getIntExtra("key_diagnosis_type", 0);
                if (diagnosisList.size() > 0) {// 当前诊断列表不为空
                    if (type != currentDiagnosisType) {// 逻辑操作为强制替换
                        diagnosisList.clear();
                    }
                }
                if (isMatchAddCondition(temp)) {// 判断是否可添加至诊断列表
                    diagnosisList.add(temp);
                    currentDiagnosisType = type;
                    defaultShowTag = type;// 缓存列表点击类型
                }
                diseaseListAdapter.notifyDataSetChanged();

                // Assigned again even when the item was not added, so the last picked type always
                // wins.
                currentDiagnosisType = type;
                defaultShowTag = type;// 缓存列表点击类型
                // Refreshes the add button and re-shares the list so the prescription screen sees
                // the change.
                updateAddBtn();
                setupDiseaseListShare();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
