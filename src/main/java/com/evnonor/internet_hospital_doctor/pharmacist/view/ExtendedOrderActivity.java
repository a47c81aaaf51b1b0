package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import butterknife.ButterKnife;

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
import com.evnonor.internet_hospital_doctor.common.repo.task.ResExtendedOrder;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.RVUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.im.ImVideoRecordManager;
import com.evnonor.internet_hospital_doctor.onlineconsult.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.MedicalDiagnosisListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.PhotographsOfIllnessAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.AddChinesePrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.AddWestPrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.ConsultationPrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.PrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.SearchMedicalActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.ExtendedOrderContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.ExtendedOrderPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 慢病续方订单详情
 */
public class ExtendedOrderActivity extends MVPActivityImpl<ExtendedOrderPresenter> implements ExtendedOrderContract.View {

    /**
     * Action keys passed to orderOperation. "finish" ends the consultation and "receive" accepts
     * the order. Refusing passes the literal "refuse" instead.
     */
    public static final String KEY_FINISH = "finish";
    public static final String KEY_RECEIVE = "receive";

    /**
     * Request code for SearchMedicalActivity. onActivityResult ignores results carrying any other
     * code.
     */
    private static final int KEY_ADD = 16;
    /**
     * 最多允许填写三个
     */
    private static final int KEY_DIAGNOSIS_LIST_LEN = 3;
    /**
     * Intent extra for the order id. initData reads it with -1 as the "missing" default, so -1 can
     * never be a real order id here.
     */
    private static final String KEY_ORDER_ID = "order_id";
    LinearLayout rlRefuseTime;
    LinearLayout rlRefundTime;
    LinearLayout rlAcceptTime;
    LinearLayout rlCompleteTime;
    LinearLayout llyRecordInfo;
    LinearLayout llActionGroup;
    LinearLayout llActionGroup2;
    private final List<ImageItem> mPhotosList = new ArrayList<>();
    private final List<ResSearchMedicalDict.DataBean> diagnosisList = new ArrayList<>();
    /**
     * Diagnosis type that SearchMedicalActivity opens with. It starts as the western type and
     * follows currentDiagnosisType once a record is loaded or a diagnosis is picked.
     */
    private int defaultShowTag = Mapping.DIANOSIS_TYPE.WEST.getCode();
    /**
     * 诊断类型
     */
    private int currentDiagnosisType = -1;
    /**
     * 电子病历表单数据是否合法
     */
    private boolean dataValid = false;
    /**
     * 接口数据传递，意为病历的编辑状态，病历为新建，保存，签名三种状态
     */
    private int currentEditStatus = 1;
    /**
     * Created only in initDiseaseAdapter, which runs only when showRecordView is called with show
     * set to true. Until then this adapter is null.
     */
    private MedicalDiagnosisListAdapter diseaseListAdapter;
    /**
     * 本次病历数据
     */
    private ResMedicalRecord.DataBean mRecordDetail;
    private int mOrderId;
    private ResExtendedOrder.DataBean mData;
    private GridSpacingItemDecoration photoDecoration;
    StateLayout slMedicationConsultation;
    ImageView imageView;
    TextView tvCause;
    LinearLayout llCause;
    TextView tvOrderStatus;
    TextView tvAcceptTime;
    TextView tvCompleteTime;
    TextView stRecordOfInquiry;
    ConstraintLayout bottomView;
    TextView tvActionStart;
    TextView tvActionComplete;
    TextView tvActionPrescription;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvUserName;
    TextView tvGender;
    TextView tvAge;
    TextView tvWeight;
    TextView tvHeight;
    TextView tvActionElectronicMedicalRecord;
    RadioButton rbNo;
    RadioButton rbYes;
    RadioGroup rgHistoryOfAllergry;
    TextView tvHistoryOfAllergry;
    TextView tvChiefComplaint;
    TextView tvHistoryOfPresentIllness;
    TextView tvHistoryOfPastIllness;
    TextView tvIsTreat;
    TextView tvHistoryOfAllergryPatient;
    TextView tvHistoryOfPastIllnessRecord;
    TextView tvSupplementaryExamination;
    TextView tvMedicalAdvice;
    EditText etHistoryOfAllergry;
    EditText etChiefComplaint;
    EditText etHistoryOfPresentIllness;
    EditText etHistoryOfPastIllness;
    EditText etSupplementaryExamination;
    EditText etMedicalAdvice;
    LinearLayout llPastIllness;
    LinearLayout llPrescription;
    TextView tvDiagnosis;
    TextView tvPrescriptionCreateTime;
    TextView tvOrderNo;
    TextView tvInterrogationType;
    TextView tvCreateTime;
    TextView tvPrice;
    TextView tvRefund;
    TextView tvRefundTime;
    TextView tvUser;
    TextView tvRefuseTime;
    TextView tvExtendedCause;
    LinearLayout llRefund;
    TextView btnRefuse;
    TextView btnAccept;
    LinearLayout llPatientInfo;
    LinearLayout llInfo;
    LinearLayout llOrderInfo;
    RecyclerView rvClinicalDepartment;
    RecyclerView rvOrdersPhoto;
    LinearLayout llPhotoList;
    TextView btnSaveRecord;
    TextView btnSendRecord;
    TextView tvAddDict;
    RelativeLayout rlRelevantInformation;
    RelativeLayout rlMedicalRecord;
    RelativeLayout rlPrescription;
    RelativeLayout rlAssociatedPrescription;

    /**
     * 启动类，
     *
     * @param context 上下文
     * @param orderId 订单id
     */
    public static void launcher(Context context, int orderId) {
        // The id goes in as an int extra, so initData must read it with getIntExtra under the same
        // key.
        Intent intent = new Intent(context, ExtendedOrderActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected ExtendedOrderPresenter createPresenter() {
        return new ExtendedOrderPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("慢病续方");
        slMedicationConsultation.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                mPresenter.httpGetOrderDetail(mOrderId);
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        // -1 means the extra was absent. The page cannot load anything without an order id, so it
        // closes instead of requesting.
        mOrderId = intent.getIntExtra(KEY_ORDER_ID, -1);
        if (mOrderId == -1) {
            showToast("id异常");
            finish();
            return;
        }
        // The order detail request fills mData. Click handling stays inert until then, because
        // onViewClicked returns while mData is null.
        mPresenter.httpGetOrderDetail(mOrderId);
    }

    @Override
    public void showRequestError(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // The error view's refresh listener, set in initView, re-requests the detail with the same
        // mOrderId.
        slMedicationConsultation.showNoNetworkView();
    }

    @Override
    public void showRecordView(boolean show, ResMedicalRecord.DataBean dataBean, boolean isZJZL) {
        // This is stored before any validation, so mRecordDetail may be null or hold diagnosis
        // data that was rejected below.
        mRecordDetail = dataBean;
        llyRecordInfo.setVisibility(show ? View.VISIBLE : View.GONE);
        if (dataBean != null) {
            String localDiagnosis = dataBean.getClinical_diagnosis();
            String diagnosisCodes = dataBean.getClinical_diagnosis_code();
            // Names and codes are stored as two parallel strings. If either one is missing, the
            // pairs cannot be rebuilt, so the diagnosis part is skipped. The form setup further
            // down still runs.
            if (localDiagnosis == null || diagnosisCodes == null) {
                showToast("处方诊断数据有误，请重新添加");
            } else {
            //保留先前的诊断类型
            currentDiagnosisType = dataBean.getClinical_diagnosis_type();
            // Keeps the search page opening on the same diagnosis type the saved record used.
            defaultShowTag = dataBean.getClinical_diagnosis_type();

            // Both strings use the full-width "；" as separator, the same one saveRecord joins
            // with. Example: "A；B" with codes "a；b" gives the pairs (A,a) and (B,b).
            String[] diagnosisName = localDiagnosis.split("；");
            String[] elecDiagnosis = diagnosisCodes.split("；");
            // The name at index i must pair with the code at index i. A count mismatch means the
            // pairs cannot be trusted, so the list is left untouched.
            if (diagnosisName.length != elecDiagnosis.length) {
                showToast("处方诊断数据有误，请重新添加");
                return;
            }
            // The list is cleared in place, not replaced, because the adapter and the prescription
            // pages are given this same list instance.
            diagnosisList.clear();
            if (!TextUtils.isEmpty(dataBean.getClinical_diagnosis())) {
                for (int i = 0; i < diagnosisName.length; i++) {
                    ResSearchMedicalDict.DataBean dataBean1 = new ResSearchMedicalDict.DataBean();
                    dataBean1.setCode(elecDiagnosis[i]);
                    dataBean1.setName(diagnosisName[i]);
                    diagnosisList.add(dataBean1);
                }
            }
            // Shared after every reload so the prescription pages see the diagnoses from the saved
            // record.
            setupDiseaseListShare();
            }
        }

        // Everything below sets up the editable record form, which only exists when the form is
        // shown.
        if (!show) return;
        tvIsTreat.setText(isZJZL ? "是" : "否");

        // The defaults come first: no allergy, with the allergy input hidden. They cover the case
        // where no record exists yet and the form starts empty.
        rbNo.setChecked(true);
        etHistoryOfAllergry.setVisibility(View.GONE);
        tvHistoryOfAllergry.setVisibility(View.GONE);
        radioGroupListener();
        initDiseaseAdapter();

        // Length limits for each field: 50 characters for allergy, complaint and advice, and 200
        // for the longer history and examination texts.
        EditTextUtils.setTextStatistics(etHistoryOfAllergry, tvHistoryOfAllergry, 50);
        EditTextUtils.setTextStatistics(etChiefComplaint, tvChiefComplaint, 50);
        EditTextUtils.setTextStatistics(etHistoryOfPresentIllness, tvHistoryOfPresentIllness, 200);
        EditTextUtils.setTextStatistics(etHistoryOfPastIllness, tvHistoryOfPastIllnessRecord, 200);
        EditTextUtils.setTextStatistics(etSupplementaryExamination, tvSupplementaryExamination, 200);
        EditTextUtils.setTextStatistics(etMedicalAdvice, tvMedicalAdvice, 50);

        ///填充表单
        if (mRecordDetail == null) return;
        // Edit status is 3 for a signed record and 2 for a saved but unsigned one. Status 1, the
        // initial value, means nothing has been saved yet. The save button only acts on 1 and 2.
        if (mRecordDetail.isIs_sign()) {
            currentEditStatus = 3;
        } else {
            currentEditStatus = 2;
        }

        String historyOfAllergry = mRecordDetail.getHistory_of_allergry();
        // The yes/no allergy choice is derived from whether any allergy text was saved. An empty
        // string counts as "no".
        boolean isEmpty = TextUtils.isEmpty(historyOfAllergry);

        rbNo.setChecked(isEmpty);
        rbYes.setChecked(!isEmpty);

        etHistoryOfAllergry.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        etHistoryOfAllergry.setText(mRecordDetail.getHistory_of_allergry());
        etChiefComplaint.setText(mRecordDetail.getChief_complaint());
        etHistoryOfPresentIllness.setText(mRecordDetail.getHistory_of_present_illness());
        etHistoryOfPastIllness.setText(mRecordDetail.getHistory_of_past_illness());
        etSupplementaryExamination.setText(mRecordDetail.getSupplementary_examination());
        etMedicalAdvice.setText(mRecordDetail.getMedical_advice());
        // The diagnosis list may have been refilled above, after the adapter was bound, so the
        // view is refreshed here.
        diseaseListAdapter.notifyDataSetChanged();
    }

    /**
     * 将当前诊断列表与诊断类型同步给西药、中药开方页面
     */
    private void setupDiseaseListShare() {
        // Both prescription pages are reset first, so the type that does not match is left with no
        // order, type -1 and an empty list. Without this, a page could keep diagnoses from an
        // earlier order or type.
        AddWestPrescriptionActivity.setOrderId(null);
        AddWestPrescriptionActivity.setCurrentDiagnosisType(-1);
        AddWestPrescriptionActivity.setDiseaseList(new ArrayList<>());
        AddChinesePrescriptionActivity.setCurrentDiagnosisType(-1);
        AddChinesePrescriptionActivity.setDiseaseList(new ArrayList<>());
        AddChinesePrescriptionActivity.setOrderId(null);
        // Only the page matching the current type gets the order id and diagnoses. If the type is
        // still -1, both pages stay reset.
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
     * 初始化诊断列表
     */
    private void initDiseaseAdapter() {
        rvClinicalDepartment.setLayoutManager(new LinearLayoutManager(this));
        diseaseListAdapter = new MedicalDiagnosisListAdapter();
        diseaseListAdapter.setShowDelete(true);
        RVUtils.disableAnim(rvClinicalDepartment);
        rvClinicalDepartment.setAdapter(diseaseListAdapter);
        // The adapter is bound to diagnosisList itself. Removing a row through the adapter
        // therefore also changes the list that saveRecord and isMatchAddCondition read.
        diseaseListAdapter.setNewData(diagnosisList);
        diseaseListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete_disease) {
                adapter.remove(position);
                // A deletion can bring the count back under the limit, so the add button may need
                // to show again.
                updateAddBtn();
            }
        });
    }

    /**
     * 病症诊断最多允许填写三个
     */
    private void updateAddBtn() {
        // At 3 diagnoses the add entry is hidden. isMatchAddCondition enforces the same limit when
        // a result comes back.
        if (diagnosisList.size() >= KEY_DIAGNOSIS_LIST_LEN) {
            tvAddDict.setVisibility(View.GONE);
        } else {
            tvAddDict.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 过敏史监听
     */
    private void radioGroupListener() {
        // The listener only toggles visibility. The allergy text is kept while hidden, but
        // saveRecord ignores it when "no" is checked.
        rgHistoryOfAllergry.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id) {
                case R.id.rb_yes:
                    etHistoryOfAllergry.setVisibility(View.VISIBLE);
                    tvHistoryOfAllergry.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_no:
                    etHistoryOfAllergry.setVisibility(View.GONE);
                    tvHistoryOfAllergry.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void showDetail(ResExtendedOrder.DataBean dataBean) {
        slMedicationConsultation.showContentView();
        mData = dataBean;

        // Patient info may be null. In that case the name, gender, age, height and weight keep
        // their previous values.
        ResExtendedOrder.DataBean.PatientInfoBean orderInfo = dataBean.getPatient_info();
        tvUser.setText(mData.getSubmitter_nickname());

        String pastIllness = dataBean.getPast_history();
        if (TextUtils.isEmpty(pastIllness)) {
            llPastIllness.setVisibility(View.GONE);
        } else {
            llPastIllness.setVisibility(View.VISIBLE);
            tvHistoryOfPastIllness.setText(pastIllness);
        }
        if (orderInfo != null) {
            displayUserInfo(orderInfo, dataBean);
        }
        tvHistoryOfAllergryPatient.setText(dataBean.getHistory_of_allergry());

        ResMedicationConsultation.Prescription prescriptionInfo = dataBean.getPrescription_info();
        if (prescriptionInfo != null) {
            llPrescription.setVisibility(View.VISIBLE);
            // The prefix "[诊断] " is five characters long, so the span from 0 to 5 colours exactly
            // the label and not the diagnosis text.
            SpannableStringBuilder builder = new SpannableStringBuilder("[诊断] " + prescriptionInfo.getClinical_diagnosis());
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1773FC)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDiagnosis.setText(builder);
            tvPrescriptionCreateTime.setText("开方时间: " + DateFormatUtils.dealDefaultDate(prescriptionInfo.getCreate_time()));
        } else {
            llPrescription.setVisibility(View.GONE);
        }

        // Status handling runs after the shared fields are filled, because it only toggles
        // visibility and colour on top of them.
        displayOrderInfo(dataBean);
        switchOrderStatus(dataBean);
    }

    /**
     * 根据订单状态切换控件的展示
     *
     * @param dataBean 订单数据
     */
    private void switchOrderStatus(ResExtendedOrder.DataBean dataBean) {
        // Views that only some statuses show are hidden first. The detail is reloaded on refresh
        // events, so a view shown for an earlier status would otherwise stay visible.
        rlRefundTime.setVisibility(View.GONE);
        btnAccept.setVisibility(View.GONE);
        btnRefuse.setVisibility(View.GONE);
        llActionGroup2.setVisibility(View.GONE);
        llActionGroup.setVisibility(View.GONE);
        int statusCode =  dataBean.getOrder_status();
        switch (statusCode){
            // Accept and refuse are offered only for this status. The current record and
            // prescription entries stay hidden until the order has been accepted.
            case 2:
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FDBF49));
                btnAccept.setVisibility(View.VISIBLE);
                btnRefuse.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                rlMedicalRecord.setVisibility(View.GONE);
                rlAssociatedPrescription.setVisibility(View.GONE);
                break;
            case 3:
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
                rlAcceptTime.setVisibility(View.VISIBLE);
                tvAcceptTime.setText(DateFormatUtils.dealDefaultDate(dataBean.getReceive_time()));
                llActionGroup2.setVisibility(View.GONE);
                llActionGroup.setVisibility(View.VISIBLE);
                tvActionStart.setVisibility(View.VISIBLE);
                tvActionComplete.setVisibility(View.VISIBLE);
                tvActionPrescription.setVisibility(View.VISIBLE);
                tvActionElectronicMedicalRecord.setVisibility(View.GONE);
                // The current-record entry is shown only when the inline record form is hidden.
                // The result depends on whether showRecordView has already set llyRecordInfo.
                rlMedicalRecord.setVisibility(llyRecordInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                rlAssociatedPrescription.setVisibility(View.GONE);
                bottomView.setVisibility(View.VISIBLE);
                break;
            // This status shows the accept and complete times plus the chat-record entry, and
            // hides the prescribe action.
            case 5:
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
                stRecordOfInquiry.setVisibility(View.VISIBLE);
                rlAcceptTime.setVisibility(View.VISIBLE);
                tvAcceptTime.setText(DateFormatUtils.dealDefaultDate(dataBean.getReceive_time()));
                rlCompleteTime.setVisibility(View.VISIBLE);
                tvCompleteTime.setText(DateFormatUtils.dealDefaultDate(dataBean.getFinish_time()));
                tvActionPrescription.setVisibility(View.GONE);
                rlMedicalRecord.setVisibility(View.VISIBLE);
                rlAssociatedPrescription.setVisibility(View.GONE);
                bottomView.setVisibility(View.VISIBLE);
                break;
            // This status shows the refuse time and reason and removes the bottom action bar.
            case 4:
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
                rlRefuseTime.setVisibility(View.VISIBLE);
                tvRefuseTime.setText(DateFormatUtils.dealDefaultDate(dataBean.getRefuse_time()));
                llCause.setVisibility(View.VISIBLE);
                tvCause.setText(dataBean.getRefuse_cause());
                rlMedicalRecord.setVisibility(View.GONE);
                rlAssociatedPrescription.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
                break;
            // This status shows refund details instead of refuse details and removes the bottom
            // action bar.
            case 6:
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
                rlRefuseTime.setVisibility(View.GONE);
                llCause.setVisibility(View.GONE);
                rlRefundTime.setVisibility(View.VISIBLE);
                tvRefundTime.setText(DateFormatUtils.dealDefaultDate(dataBean.getRefund_time()));
                llRefund.setVisibility(View.VISIBLE);
                tvRefund.setText(dataBean.getRefund_cause());
                bottomView.setVisibility(View.GONE);
                break;
            // Any other status only gets the neutral text colour. All visibilities stay as set
            // above or from earlier loads.
            default:
                tvOrderStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1c1c1c));
                break;
        }
    }

    /**
     * 展示订单信息
     */
    private void displayOrderInfo(ResExtendedOrder.DataBean dataBean) {
        tvOrderStatus.setText(dataBean.getOrder_status_show());
        tvOrderNo.setText(dataBean.getOrder_no());
        tvInterrogationType.setText(dataBean.getOrder_type_show());
        tvCreateTime.setText(DateFormatUtils.dealDefaultDate(dataBean.getCreate_time()));
        tvPrice.setText(dataBean.getPayment() + "元");
        tvExtendedCause.setText(dataBean.getContinue_prescription_reason());
        displayOrderPicture(dataBean);
    }

    /**
     * 展示问诊图片
     *
     * @param data 订单信息
     */
    private void displayOrderPicture(ResExtendedOrder.DataBean data) {
        List<String> picture = data.getPicture_list();
        // A null or empty list hides the whole photo section and leaves mPhotosList as it was.
        if (picture == null || picture.isEmpty()) {
            llPhotoList.setVisibility(View.GONE);
            return;
        }
        rvOrdersPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        if (photoDecoration == null) {
            photoDecoration = new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8.0F), false);
            rvOrdersPhoto.addItemDecoration(photoDecoration);
        }
        PhotographsOfIllnessAdapter adapter = new PhotographsOfIllnessAdapter();
        rvOrdersPhoto.setAdapter(adapter);
        llPhotoList.setVisibility(View.VISIBLE);
        adapter.setNewData(picture);

        // The preview reads mPhotosList by position, so it is rebuilt in the same order as the
        // adapter's data.
        mPhotosList.clear();
        for (String path : picture) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = path;
            mPhotosList.add(imageItem);
        }
        // The clicked index lines up with mPhotosList, because both come from the same picture
        // list.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> launcherPreviewView(i));
    }

    /**
     * 大图预览，仅展示，无编辑功能
     *
     * @param position 选中图片的位置
     */
    private void launcherPreviewView(int position) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The preview is read-only, so cropping is switched off on the shared picker instance
        // before it opens.
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        // The list is passed as a new ArrayList, which is Serializable. Later reloads that clear
        // mPhotosList do not touch the list already handed over.
        intent.putExtra("extra_image_items", new ArrayList<>(mPhotosList));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);
        startActivity(intent);
    }

    /**
     * 展示患者信息及身高体重
     *
     * @param userInfo 患者信息
     * @param data     订单数据
     */
    private void displayUserInfo(ResExtendedOrder.DataBean.PatientInfoBean userInfo, ResExtendedOrder.DataBean data) {
        tvUserName.setText(userInfo.getPatient_name());
        String genSign = Mapping.GENDER_TYPE.findByGender(userInfo.getGender());
        tvGender.setText(genSign);
        tvAge.setText(userInfo.getAge());
        SpannableStringBuilder builderH = new SpannableStringBuilder("身高: " + data.getHeight() + "cm");
        SpannableStringBuilder bodyWeightSpanStr = new SpannableStringBuilder("体重: " + data.getWeight() + "kg");
        // Colouring starts at index 3, after the three-character label "身高:". Example: in "身高:
        // 170cm" the space and "170cm" are coloured.
        builderH.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, builderH.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bodyWeightSpanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 3, bodyWeightSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHeight.setText(builderH);
        tvWeight.setText(bodyWeightSpanStr);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_extended_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are null until this runs, and initView relies on them.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped, so one click cannot send two accept, save or finish
        // requests.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        // Every branch below reads order data or acts on the order. Clicks before the detail has
        // loaded are ignored.
        if (mData == null) return;
        switch (view.getId()) {
            case R.id.btn_accept:
                //接单
                mPresenter.orderOperation(String.valueOf(mOrderId), KEY_RECEIVE, "");
                break;
            case R.id.btn_refuse:
                //拒单
                refuseClick();
                break;
            case R.id.btn_save_record:
                //保存病历
                ReqCreateMedicalRecord recordNormal = saveRecord(false);
                //1 为新建单据状态
                if (currentEditStatus == 1) {
                    if (dataValid && recordNormal != null) {
                        mPresenter.createMedicalRecord(recordNormal);
                    }
                    //2 为保存状态
                } else if (currentEditStatus == 2) {
                    if (dataValid && mRecordDetail != null) {
                        mPresenter.changeMedicalRecord(mRecordDetail.getId() + "", recordNormal);
                    }
                }
                break;
            case R.id.btn_send_record:
                //发送病历
                sendRecord();
                break;
            case R.id.iv_back:
                finish();
                break;
            //本次处方，点击后进去处方详情
            case R.id.rl_prescription:
                ResMedicationConsultation.Prescription prescriptionInfo = mData.getPrescription_info();
                if (prescriptionInfo != null)
                    ConsultationPrescriptionDetailActivity.launcher(this, String.valueOf(prescriptionInfo.getId()));
                break;
            case R.id.tv_add_dict:
                //添加病症诊断
                SearchMedicalActivity.launcher(this, KEY_ADD, defaultShowTag);
                break;
            //查看本次病历
            case R.id.rl_medical_record:
                showMedicalRecord(mData.isMedical_record_is_sign());
                break;
            //查看历史病历
            case R.id.rl_medical_record_old:
                // The "true" and type arguments select the history view variant. Type 2 is the
                // current order's prescriptions and type 1 is older ones, matching the comments on
                // these cases.
                HistoricalMedicalRecordActivity.launcher(this, mData.getId() + "", true);
                break;
            //查看本次处方，针对历史订单
            case R.id.rl_associated_prescription:
                HistoricalPrescriptionActivity.launcher(this, mData.getId() + "", 2, true);
                break;
            //查看历史处方，针对历史订单
            case R.id.rl_associated_prescription_old:
                HistoricalPrescriptionActivity.launcher(this, mData.getId() + "", 1, true);
                break;
            //开方
            case R.id.tv_action_prescription:
                openPrescription();
                break;
            //继续、问诊中点击后聊天
            case R.id.tv_action_start:
            case R.id.st_record_of_inquiry:
                openChat();
                break;
            //结束问诊
            case R.id.tv_action_complete:
                displayCompleteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 保存病历操作，过敏史必须选择，选"是"时需填写；签名时诊断不能为空
     */
    private ReqCreateMedicalRecord saveRecord(boolean sign) {
        // Besides building the request, this sets dataValid as a side effect. Callers decide
        // whether to send by reading that flag, not only the return value.
        ReqCreateMedicalRecord data = new ReqCreateMedicalRecord();
        // The boolean becomes the text "true" or "false" through string concatenation. Is_allergry
        // instead uses the capitalised "True" and "False".
        data.setIs_treat(mData.isIs_treat() + "");
        data.setInquiry_order_id(String.valueOf(mData.getId()));
        int id = rgHistoryOfAllergry.getCheckedRadioButtonId();
        switch (id) {
            case R.id.rb_yes:
                data.setIs_allergry("True");
                String allergyStr = etHistoryOfAllergry.getText().toString().trim();
                if (TextUtils.isEmpty(allergyStr)) {
                    dataValid = false;
                    showToast("过敏史不能为空");
                } else {
                    dataValid = true;
                    data.setHistory_of_allergry(allergyStr);
                }
                break;
            case R.id.rb_no:
                dataValid = true;
                data.setIs_allergry("False");
                break;
            // With no radio button checked, getCheckedRadioButtonId returns -1, which is handled
            // the same as "yes" with empty text.
            default:
                // 未选择过敏史
                dataValid = false;
                showToast("过敏史不能为空");
                break;
        }
        // A failed allergy check returns null before any other field is read.
        if (!dataValid) return null;

        // Signing also needs at least one diagnosis. Here only dataValid is cleared and the
        // request is still built and returned, so callers that sign must check dataValid.
        if (sign) {
            if (diagnosisList.isEmpty()) {
                showToast("请添加诊断");
                dataValid = false;
            }
        }
        data.setChief_complaint(etChiefComplaint.getText().toString().trim());
        data.setHistory_of_present_illness(etHistoryOfPresentIllness.getText().toString().trim());
        data.setHistory_of_past_illness(etHistoryOfPastIllness.getText().toString().trim());
        data.setSupplementary_examination(etSupplementaryExamination.getText().toString().trim());
        if (diagnosisList.size() > 0) {
            //诊断
            StringBuilder diagnosis = new StringBuilder();
            //诊断码
            StringBuilder diagnosisCode = new StringBuilder();
            int size = diagnosisList.size();
            for (int i = 0; i < size; i++) {
                ResSearchMedicalDict.DataBean dataBean = diagnosisList.get(i);
                // Each entry is followed by "；", and the last one is cut off below. Example: names
                // A and B give "A；B；", which becomes "A；B", the format showRecordView splits on.
                diagnosis.append(dataBean.getName()).append("；");
                diagnosisCode.append(dataBean.getCode()).append("；");
            }

            String diagnosisStr = diagnosis.toString();
            String diagnosisResult = diagnosisStr.substring(0, diagnosisStr.lastIndexOf("；"));

            String diagnosisCodeStr = diagnosisCode.toString();
            String diagnosisCodeResult = diagnosisCodeStr.substring(0, diagnosisCodeStr.lastIndexOf("；"));
            data.setClinical_diagnosis(diagnosisResult);
            data.setClinical_diagnosis_code(diagnosisCodeResult);
        } else {
            data.setClinical_diagnosis("");
            data.setClinical_diagnosis_code("");
        }
        // The type is sent only once a record or a search result has set it. -1 means no type is
        // known yet.
        if (currentDiagnosisType != -1) {
            data.setClinical_diagnosis_type(currentDiagnosisType);
        }

        data.setMedical_advice(etMedicalAdvice.getText().toString().trim());
        data.setIs_sign(sign);
        return data;
    }

    /**
     * 发送病历前的操作，
     */
    private void sendRecord() {
        // This first call only validates. Its result is dropped, and the confirmation dialog opens
        // only if the form passed, including the non-empty diagnosis rule for signing.
        saveRecord(true);
        if (!dataValid) return;
        new CommonDialogConfirm.Builder()
                .title("签名发送确认")
                .content("是否要签名并发送给患者？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View button) {
                        doSend();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    /**
     * 发送病历，病历发送体，与保存病历是同一份数据。
     */
    private void doSend() {
        // The request is rebuilt at confirm time, so it carries the form as it is now. dataValid
        // is not checked again here.
        ReqCreateMedicalRecord record = saveRecord(true);
        // A record that has never been saved is created signed. Otherwise the existing record,
        // found by mRecordDetail's id, is updated.
        if (currentEditStatus == 1) {
            mPresenter.createMedicalRecord(record);
        } else {
            if (mRecordDetail != null) {
                mPresenter.changeMedicalRecord(mRecordDetail.getId() + "", record);
            }
        }
    }

    /**
     * 展示签章密码错误的弹窗
     */
    @Override
    public void showCAPasswordWrong(boolean isExceedingMaxAttempts) {
        new CommonDialogConfirm.Builder()
                .title("密码错误")
                .content("手写签章密码错误，请重试")
                .negativeMenuText("重试")
                .positiveMenuText("忘记密码")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View button) {
                        super.buttonRight(button);
                        Intent intent = new Intent(button.getContext(), ForgetSignPasswordActivity.class);
                        startToActivity(intent);
                    }

                    @Override
                    public void buttonLeft(View button) {
                        super.buttonLeft(button);
                        // "Retry" resends the whole signed record from the current form, so the
                        // signature password is asked for again on the presenter's side.
                        doSend();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    /**
     * 判断诊断单据是否继续添加
     *
     * @param data 诊断单据
     * @return 判断结果
     */
    private boolean isMatchAddCondition(ResSearchMedicalDict.DataBean data) {
        // Two rules apply: no more than 3 entries, and no entry that contains() already finds in
        // the list.
        return diagnosisList.size() < KEY_DIAGNOSIS_LIST_LEN && !diagnosisList.contains(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (KEY_ADD != requestCode) return;
        if (resultCode == RESULT_OK) {
            ResSearchMedicalDict.DataBean result = data.getParcelableExtra("ict_item");
            // 0 is the fallback when the search page returns no type.
            int diagnosisType = data.getIntExtra("key_diagnosis_type", 0);
            //如果开方诊断类型切换，则清空先前的选中的内容
            if (diagnosisList.size() > 0 && diagnosisType != currentDiagnosisType) {
                diagnosisList.clear();
            }
            if (isMatchAddCondition(result)) {
                diagnosisList.add(result);
                currentDiagnosisType = diagnosisType;
                defaultShowTag = diagnosisType;
            }
            diseaseListAdapter.notifyDataSetChanged();
            // The type is taken from the result even when the item was rejected as a duplicate or
            // over the limit.
            currentDiagnosisType = diagnosisType;
            defaultShowTag = diagnosisType;
            updateAddBtn();
            // The prescription pages are re-synced so they see the updated list and type.
            setupDiseaseListShare();
        }
    }

    /**
     * 结束问诊操作
     */
    private void displayCompleteDialog() {
        new CommonDialogConfirm.Builder()
                .title("结束问诊")
                .content("结束问诊后，不能继续填写电子病历和开具处方，确定结束吗？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .outsideCancelable(false)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View button) {
                        // Finishing goes through the presenter. If it cannot finish, the presenter
                        // answers through the dialogs below, such as
                        // showTemporarilyUnableToEndDialog.
                        mPresenter.orderOperation(String.valueOf(mOrderId), KEY_FINISH, "");
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * 弹出拒绝原因输入框
     */
    private void refuseClick() {
        new DialogEditConfirm.Builder()
                .title("拒绝原因")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .edittextHint(getString(R.string.dialog_hint_refuse_reason))
                .toastTxt("请输入拒绝原因")
                .outsideCancelable(false)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View button) {
                        super.buttonRight(button);
                        // The dialog puts the entered reason in the button's tag, and that reason
                        // is sent with the refuse action.
                        String label = (String) button.getTag();
                        mPresenter.orderOperation(String.valueOf(mOrderId), "refuse", label);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogEditConfirm.class.getSimpleName());
    }

    /**
     * 进入聊天
     */
    private void openChat() {
        if (mData == null || mData.getPatient_info() == null) return;
        String patientId = mData.getPatient_info().getUniform_id();
        // Whether the order is still in consultation and whether it is a video inquiry decide how
        // the chat opens.
        boolean isEnterAfterDiagnosing = mData.getOrder_status() == Mapping.ORDER_STATUS.INTERROGATION.getCode();
        boolean isVideo = mData.getInquiry_type() == Mapping.INQUIRY_TYPE.VIDEO_DIAGNOSE.getCode();
        // The order id is stored before the chat starts, so video records made during this chat
        // belong to this order.
        ImVideoRecordManager.getInstance().setCurrentOrderId(mData.getId());

        // The patient's display name and portrait are registered first, so the chat shows them.
        // The submitter's nickname is used as the display name.
        IMManager.getInstance().setUserMap(mData.getPatient_info().getUniform_id(), mData.getSubmitter_nickname(), mData.getPatient_info().getPortrait());
        IMManager.getInstance().startChat(getContext(), patientId, isEnterAfterDiagnosing, isVideo, mOrderId, true);
    }

    /**
     * 刷新订单详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(RefreshingMissionDetails event) {
        // Any refresh event reloads this order by its current mOrderId.
        mPresenter.httpGetOrderDetail(mOrderId);
    }

    /**
     * 处方操作
     */
    private void openPrescription() {
        PrescriptionActivity.launcher(this, String.valueOf(mOrderId));
    }

    /**
     * 展示暂不能结束问诊框
     *
     * @param msg 提示信息
     */
    @Override
    public void showTemporarilyUnableToEndDialog(String msg) {
        new CommonDialogConfirm.Builder()
                .title("结束问诊")
                .content("" + msg)
                .negativeMenuText("")
                .positiveMenuText("确定")
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    /**
     * 展示本次病历
     */
    private void showMedicalRecord(boolean isSign) {
        Intent intent = new Intent(this, RecordDetailActivity.class);
        intent.putExtra("id", mData.getId());
        intent.putExtra("title", "本次病历");
        intent.putExtra("media_type", "current");
        startActivity(intent);
    }

    /**
     * 展示病历未签名提示框
     *
     * @param msg 提示信息
     */
    @Override
    public void showNoSignRecordDialog(String msg) {
        new CommonDialogConfirm.Builder()
                .title("结束问诊")
                .content("" + msg)
                .positiveMenuText("确定")
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

    @Override
    public void displayModifiedDialog(String msg) {
        new CommonDialogConfirm.Builder()
                .title("结束问诊")
                .content("存在审核不通过的处方，暂时不能结束该次问诊")
                .negativeMenuText("确定")
                .positiveMenuText("去修改")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View button) {
                        super.buttonRight(button);
                        openPrescription();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), CommonDialogConfirm.class.getSimpleName());
    }

}
