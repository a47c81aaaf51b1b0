/*
 * Renders system-message rows for the OTHER category: prescription-order creation, payment and
 * cancellation, generated electronic prescriptions, and medical-record reminders. convertView
 * parses the message body once, writes the common header from create_time, title and start, and
 * dispatches on identify to one builder method. Each builder fills tv_info from an InfoBuilder of
 * label/value pairs and hides tv_tips. The three order builders share the same first six rows, and
 * the cancel builder adds the cancel cause. The prescription and record builders leave out the
 * order type and order number. A tap parses the tapped item's body again and shows a short toast.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

public class OtherActionVH extends AbsTypeMsgViewHolder {

    /**
     * Public type key, equal to the OTHER classification code.
     */
    public static final int TYPE_TAG = Classification.OTHER.getCode();

    public OtherActionVH(Context ctx) {
        super(ctx);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context)
                .inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        // Parsed here and passed into each builder, so the builders only read keys from this
        // object and never parse the body again.
        JSONObject data = JSON.parseObject(item.getMessage_body());
        helper.setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title, empty(data, "title"))
                .setText(R.id.tv_action, empty(data, "start"));
        // Identify values outside these five leave tv_info and tv_tips as an earlier bind of this
        // view set them. A null identify throws NullPointerException from the String switch.
        switch (item.getIdentify()) {
            case "prescription_order_create":
                buildElecPrescriptionOrderCreate(helper, data);
                break;
            case "prescription_order_pay":
                buildElecPrescriptionOrderPay(helper, data);
                break;
            case "prescription_order_cancel":
                buildElecPrescriptionOrderCancel(helper, data);
                break;
            case "electronic_prescription":
                buildElecPrescription(helper, data);
                break;
            case "electronic_medical_records":
                buildMedicalRecord(helper, data);
                break;
        }
    }

    /**
     * 在线开处方（医生）【创建】
     */
    private void buildElecPrescriptionOrderCreate(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        // getIntValue gives 0 when service_type is absent, so the order type then shows whatever
        // PayType.findByCode returns for code 0. The money row is the result of empty for payment
        // with 元 appended.
        builder.add(justifyString(getString(R.string.label_order_type), 4),
                Mapping.PayType.findByCode(data.getIntValue("service_type")).getName())
                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(data, "patient_name"))
                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(data, "doctor_name"))
                .add(justifyString(getString(R.string.label_diagnose), 4), notEmpty(data, "diagnose"))
                .add(justifyString(getString(R.string.label_order_money), 4), empty(data, "payment") + "元")
                .add(justifyString(getString(R.string.label_order_no), 4), empty(data, "order_no"));
        // The tips line is hidden here. None of the five branches in this holder shows the end
        // text.
        helper.setGone(R.id.tv_tips, false)
                .setText(R.id.tv_info, builder.build());
    }

    /**
     * 在线开处方（医生）【支付】
     */
    private void buildElecPrescriptionOrderPay(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        builder.add(justifyString(getString(R.string.label_order_type), 4),
                Mapping.PayType.findByCode(data.getIntValue("service_type")).getName())
                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(data, "patient_name"))
                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(data, "doctor_name"))
                .add(justifyString(getString(R.string.label_diagnose), 4), notEmpty(data, "diagnose"))
                .add(justifyString(getString(R.string.label_order_money), 4), empty(data, "payment") + "元")
                .add(justifyString(getString(R.string.label_order_no), 4), empty(data, "order_no"));
        helper.setGone(R.id.tv_tips, false)
                .setText(R.id.tv_info, builder.build());
    }

    /**
     * 在线开处方（医生）【取消】
     */
    private void buildElecPrescriptionOrderCancel(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        // Same rows as creation and payment, plus a final cancel-reason row read from
        // cancel_cause.
        builder.add(justifyString(getString(R.string.label_order_type), 4),
                Mapping.PayType.findByCode(data.getIntValue("service_type")).getName())
                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(data, "patient_name"))
                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(data, "doctor_name"))
                .add(justifyString(getString(R.string.label_diagnose), 4), notEmpty(data, "diagnose"))
                .add(justifyString(getString(R.string.label_order_money), 4), empty(data, "payment") + "元")
                .add(justifyString(getString(R.string.label_order_no), 4), empty(data, "order_no"))
                .add(justifyString(getString(R.string.label_cancel_reason), 4), empty(data, "cancel_cause"));
        helper.setGone(R.id.tv_tips, false)
                .setText(R.id.tv_info, builder.build());
    }

    /**
     * 电子处方【已生成】
     */
    private void buildElecPrescription(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        // No order-type, money or order-number rows: only the patient, doctor and diagnosis.
        builder.add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(data, "patient_name"))
                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(data, "doctor_name"))
                .add(justifyString(getString(R.string.label_diagnose), 4), notEmpty(data, "diagnose"));
        helper.setGone(R.id.tv_tips, false)
                .setText(R.id.tv_info, builder.build());
    }

    /**
     * 电子病历建立提醒
     */
    private void buildMedicalRecord(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        // Same three rows as the generated-prescription branch, plus the payment amount with 元
        // appended. No order type or order number is shown.
        builder.add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(data, "patient_name"))
                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(data, "doctor_name"))
                .add(justifyString(getString(R.string.label_diagnose), 4), notEmpty(data, "diagnose"))
                .add(justifyString(getString(R.string.label_order_money), 4), empty(data, "payment") + "元");
        helper.setGone(R.id.tv_tips, false)
                .setText(R.id.tv_info, builder.build());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The tapped bean is read from the adapter's data list by position, so position must be a
        // valid index into adapter.getData().
        ResSystemMsgListBean.DataBean bean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        JSONObject tempObj = JSON.parseObject(bean.getMessage_body());
        int order_id = tempObj.getIntValue("order_id");
        Toast.makeText(context, "全局搜索xx", Toast.LENGTH_SHORT).show();

    }
}
