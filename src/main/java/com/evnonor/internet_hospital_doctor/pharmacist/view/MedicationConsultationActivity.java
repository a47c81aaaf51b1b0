/*
 * Loads a single medication consultation order, using the id from the intent, and fills the screen
 * with the presenter's answer. initData reads the id and calls httpGetOrderDetail; success arrives
 * in displayMedicationConsultation, which shows the content, keeps the data in mData and fills
 * each section, while showRequestError switches the state layout to its no-network view, whose
 * retry repeats the same request. switchOrderStatus chooses which time rows, bottom bars and
 * document entry are visible for the order status. onViewClicked ignores everything but back until
 * mData is set; accept, refuse and finish go to orderOperation with the order id and an action
 * key, and chat goes through IMManager.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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

import com.fingdo.statelayout.StateLayout;
import com.hyphenate.easeui.IMManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.PhotographsOfIllnessAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.ConsultationPrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultation;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.MedicationConsultationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药咨询订单详情: order, patient, problem, photos and prescription; accept / refuse a pending
 * order, chat / finish one in consultation, and open the consultation document (咨询文书).
 */
public class MedicationConsultationActivity extends MVPActivityImpl<MedicationConsultationPresenter> implements MedicationConsultation.View {

    /**
     * Action keys passed as the second argument of orderOperation; the refuse action passes its
     * key as a literal instead.
     */
    private static final String KEY_FINISH = "finish";
    private static final String KEY_RECEIVE = "receive";
    /**
     * Intent extra written by launcher and read by initData.
     */
    private static final String KEY_ORDER_ID = "order_id";

    ImageView ivBack;
    TextView tvTitle;
    ImageView ivEdit;
    TextView tvHeadRightText;
    TextView tvOrderStatus;
    TextView tvInterrogationType;
    TextView tvOrderNo;
    TextView tvCreateTime;
    TextView tvRefuseTime;
    LinearLayout rlRefuseTime;
    TextView tvRefundTime;
    LinearLayout rlRefundTime;
    TextView tvAcceptTime;
    LinearLayout rlAcceptTime;
    TextView tvCompleteTime;
    LinearLayout rlCompleteTime;
    TextView tvPrice;
    LinearLayout llOrderInfo;
    TextView tvCause;
    LinearLayout llCause;
    ImageView imageView;
    TextView tvUserName;
    TextView tvGender;
    TextView tvAge;
    TextView tvHeight;
    TextView tvWeight;
    LinearLayout llPatientInfo;
    TextView tvProblem;
    RecyclerView rvOrdersPhoto;
    LinearLayout llPhotoList;
    RelativeLayout rlAdvisoryInstrument;
    LinearLayout llAdvisoryInstrument;
    TextView stRecordOfInquiry;
    TextView sbRefuse;
    TextView sbAccept;
    ConstraintLayout llBottomLayout;
    StateLayout slMedicationConsultation;
    TextView sbComplete;
    TextView sbStart;
    ConstraintLayout llStartOrComplete;
    TextView tvDiagnosis;
    TextView tvPrescriptionCreateTime;
    LinearLayout llPrescription;
    RelativeLayout rlPrescription;
    TextView stAdvisoryInstrument;
    TextView tvHistoryOfPastIllness;
    LinearLayout llPastIllness;
    TextView tvRefund;
    LinearLayout llRefund;
    TextView tvUser;

    /**
     * The picture URLs wrapped as ImageItems for the preview screen; rebuilt each time the photos
     * are shown.
     */
    private final List<ImageItem> mPhotosList = new ArrayList<>();
    /**
     * -1 means the extra was missing.
     */
    private int mOrderId;
    /**
     * Null until the first successful load; most clicks are ignored while it is null.
     */
    private ResMedicationConsultation.DataBean mData;

    /**
     * @param context 上下文
     * @param orderId 订单id
     */
    public static void launcher(Context context, int orderId) {
        // Callers pass the order id through this launcher so that initData can find it under
        // KEY_ORDER_ID.
        Intent intent = new Intent(context, MedicationConsultationActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected MedicationConsultationPresenter createPresenter() {
        return new MedicationConsultationPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_medication_consultation;
    }

    @Override
    protected void initView() {
        tvTitle.setText("用药咨询");
        // Retrying from the error view reuses the stored mOrderId.
        slMedicationConsultation.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                mPresenter.httpGetOrderDetail(mOrderId);
            }
        });
        // Three photos per row with 8 dp, converted to pixels, of spacing.
        rvOrdersPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvOrdersPhoto.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8.0F), false));
    }

    @Override
    protected void initData(Intent intent) {
        mOrderId = intent.getIntExtra(KEY_ORDER_ID, -1);
        // A missing id shows a toast and closes the screen without any request.
        if (mOrderId == -1) {
            showToast("id异常");
            finish();
            return;
        }
        mPresenter.httpGetOrderDetail(mOrderId);
    }

    @Override
    public void showRequestError(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // Any failure switches to the no-network view, whatever the code.
        slMedicationConsultation.showNoNetworkView();
    }

    @Override
    public void displayMedicationConsultation(ResMedicationConsultation.DataBean data) {
        slMedicationConsultation.showContentView();
        mData = data;
        tvUser.setText(data.getSubmitter_nickname());
        tvProblem.setText(data.getDescription());
        // An empty past history hides its whole section.
        if (TextUtils.isEmpty(data.getPast_history())) {
            llPastIllness.setVisibility(View.GONE);
        } else {
            llPastIllness.setVisibility(View.VISIBLE);
            tvHistoryOfPastIllness.setText(data.getPast_history());
        }
        ResMedicationConsultation.PatientInfo patient = data.getPatient_info();
        // With no patient info the patient views keep what they showed before.
        if (patient != null) {
            GlideUtils.loadPatientImage(this, patient.getPortrait(), imageView);
            tvUserName.setText(patient.getPatient_name());
            tvGender.setText(Mapping.GENDER_TYPE.findByGender(patient.getGender()));
            tvAge.setText(patient.getAge());
            tvHeight.setText("身高: " + patient.getHeight());
            tvWeight.setText("体重: " + patient.getWeight());
        }
        ResMedicationConsultation.Prescription prescription = data.getPrescription();
        // A prescription with id 0 counts as none and its block is hidden.
        if (prescription != null && prescription.getId() != 0) {
            llPrescription.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder("[诊断] " + prescription.getClinical_diagnosis());
            // Colours the first 5 characters, which are exactly "[诊断] ": two brackets, two
            // characters and a space.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1773FC)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDiagnosis.setText(builder);
            tvPrescriptionCreateTime.setText("开方时间: " + DateFormatUtils.dealDefaultDate(prescription.getCreate_time()));
        } else {
            llPrescription.setVisibility(View.GONE);
        }
        // Called on every load; the photo section hides itself when there are no pictures.
        displayOrderPicture(data.getPicture_list());
        ResMedicationConsultation.OrderInfo order = data.getOrder_info();
        // Without order info the status rows and bars are left unchanged.
        if (order != null) {
            switchOrderStatus(order, data.getConsult_instrument());
        }
    }

    /**
     * Order rows and the bottom bars by status: 2 accept / refuse; 3 chat / finish; 4 refused;
     * 5 complete (chat record); 6 refunded. The document entry appears once the order is accepted.
     */
    private void switchOrderStatus(ResMedicationConsultation.OrderInfo order, ResMedicationConsultation.ConsultInstrument instrument) {
        int status = order.getOrder_status();
        tvOrderStatus.setText(order.getOrder_status_show());
        // Only status 2 gets the highlight colour.
        tvOrderStatus.setTextColor(ContextCompat.getColor(this, status == 2 ? R.color.color_FDBF49 : R.color.color_1c1c1c));
        tvOrderNo.setText(order.getOrder_no());
        tvInterrogationType.setText(order.getOrder_type_show());
        tvCreateTime.setText(DateFormatUtils.dealDefaultDate(order.getCreate_time()));
        tvPrice.setText(order.getPayment());
        // Example: status 3 or 5 shows the accept time and the document entry; status 4 hides both
        // and shows the refusal rows.
        boolean accepted = status == 3 || status == 5;
        rlAcceptTime.setVisibility(accepted ? View.VISIBLE : View.GONE);
        // The text is set even when its row is hidden, so the row only needs a visibility change.
        tvAcceptTime.setText(DateFormatUtils.dealDefaultDate(order.getReceive_time()));
        rlCompleteTime.setVisibility(status == 5 ? View.VISIBLE : View.GONE);
        tvCompleteTime.setText(DateFormatUtils.dealDefaultDate(order.getFinish_time()));
        rlRefuseTime.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        llCause.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        tvRefuseTime.setText(DateFormatUtils.dealDefaultDate(order.getRefuse_time()));
        tvCause.setText(order.getRefuse_cause());
        rlRefundTime.setVisibility(status == 6 ? View.VISIBLE : View.GONE);
        llRefund.setVisibility(status == 6 ? View.VISIBLE : View.GONE);
        tvRefundTime.setText(DateFormatUtils.dealDefaultDate(order.getRefund_time()));
        tvRefund.setText(order.getRefund_cause());
        llBottomLayout.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        llStartOrComplete.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        stRecordOfInquiry.setVisibility(status == 5 ? View.VISIBLE : View.GONE);
        llAdvisoryInstrument.setVisibility(accepted ? View.VISIBLE : View.GONE);
        // Example: status 3 with an unsigned document reads 填写; status 3 once signed, or any
        // status-5 order, reads 查看.
        boolean locked = status == 5 || (instrument != null && instrument.isIs_sign());
        stAdvisoryInstrument.setText(locked ? "查看" : "填写");
    }

    /**
     * 展示咨询图片
     */
    private void displayOrderPicture(List<String> picture) {
        if (picture == null || picture.isEmpty()) {
            llPhotoList.setVisibility(View.GONE);
            return;
        }
        llPhotoList.setVisibility(View.VISIBLE);
        // A new adapter is created for each load, replacing the previous one.
        PhotographsOfIllnessAdapter adapter = new PhotographsOfIllnessAdapter();
        rvOrdersPhoto.setAdapter(adapter);
        adapter.setNewData(picture);
        // Cleared first so a reload does not duplicate entries.
        mPhotosList.clear();
        for (String path : picture) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = path;
            mPhotosList.add(imageItem);
        }
        // The tapped position indexes mPhotosList directly, since both lists are built from the
        // same pictures in the same order.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> launcherPreviewView(i));
    }

    /**
     * 大图预览，仅展示
     */
    private void launcherPreviewView(int position) {
        // Configures the shared ImagePicker singleton (no crop, Glide loader) before opening the
        // preview.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        // A copy of the list is passed, and the read-only flag keeps the preview display-only.
        intent.putExtra("extra_image_items", new ArrayList<>(mPhotosList));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        // Back is handled before the double-click and data checks, so it works even before the
        // order has loaded.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        if (CheckDoubleClick.isFastDoubleClick() || mData == null) return;
        switch (view.getId()) {
            case R.id.sb_accept:
                // Accepting sends an empty reason.
                mPresenter.orderOperation(String.valueOf(mOrderId), KEY_RECEIVE, "");
                break;
            case R.id.sb_refuse:
                refuseClick();
                break;
            case R.id.sb_start:
            // Both the chat button and the chat-record entry open the same chat; openChat decides
            // whether it stays writable.
            case R.id.st_record_of_inquiry:
                openChat();
                break;
            case R.id.sb_complete:
                displayCompleteDialog();
                break;
            case R.id.rl_prescription:
                ResMedicationConsultation.Prescription prescription = mData.getPrescription();
                // Opens the prescription detail by the prescription's id; nothing happens when
                // there is none.
                if (prescription != null)
                    ConsultationPrescriptionDetailActivity.launcher(this, String.valueOf(prescription.getId()));
                break;
            case R.id.rl_advisory_instrument:
            case R.id.st_advisory_instrument:
                // Both the document row and its button open the document screen for this order.
                AdvisoryInstrumentActivity.launcher(this, mOrderId);
                break;
            default:
                break;
        }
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
                        // The reason typed in the dialog is read from the button's tag.
                        mPresenter.orderOperation(String.valueOf(mOrderId), "refuse", (String) button.getTag());
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogEditConfirm.class.getSimpleName());
    }

    /**
     * 结束咨询
     */
    private void displayCompleteDialog() {
        new CommonDialogConfirm.Builder()
                .title("结束咨询")
                .content("结束咨询后，不能继续与患者沟通，确定结束吗？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .outsideCancelable(false)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View button) {
                        // Finishing sends an empty reason.
                        mPresenter.orderOperation(String.valueOf(mOrderId), KEY_FINISH, "");
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * 进入聊天 (text only); while the order is in consultation the chat stays writable.
     */
    private void openChat() {
        ResMedicationConsultation.PatientInfo patient = mData.getPatient_info();
        // Needs both patient and order info; without either, no chat opens.
        if (patient == null || mData.getOrder_info() == null) return;
        // The chat is writable only while the order status equals the INTERROGATION code.
        boolean inConsultation = mData.getOrder_info().getOrder_status() == Mapping.ORDER_STATUS.INTERROGATION.getCode();
        // The patient's display name and portrait are registered before the chat opens, so it can
        // show them.
        IMManager.getInstance().setUserMap(patient.getUniform_id(), mData.getSubmitter_nickname(), patient.getPortrait());
        IMManager.getInstance().startChat(getContext(), patient.getUniform_id(), inConsultation, false, mOrderId, true);
    }
}
