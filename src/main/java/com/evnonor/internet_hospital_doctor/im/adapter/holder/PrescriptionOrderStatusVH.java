/*
 * Renders electronic-prescription application messages and routes taps to either the audit screen
 * or the detail screen. convertView builds a single InfoBuilder, lets the identify switch add rows
 * and set tv_tips visibility, and writes tv_info once after the switch. Every detail value here
 * comes from empty. onItemClick routes on the same KEY_ELECTRONIC_PRESCRIPTION_APPLY constant as
 * the first switch case, so the displayed rows and the tap target stay in step for apply messages.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.PrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PrescriptionAuditsActivity;

/**
 * 电子处方
 */
public class PrescriptionOrderStatusVH extends AbsTypeMsgViewHolder {

    /**
     * Public type key, equal to the PRESCRIPTION classification code.
     */
    public static final int TYPE_TAG = Classification.PRESCRIPTION.getCode();

    /**
     * Shared by the switch case and by onItemClick. Changing it changes both the rows shown and
     * the tap target for apply messages.
     */
    private static final String KEY_ELECTRONIC_PRESCRIPTION_APPLY = "electronic_prescription_apply";
    public PrescriptionOrderStatusVH(Context ctx) {
        super(ctx);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context)
                .inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        JSONObject data = JSON.parseObject(item.getMessage_body());
        helper.setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title, empty(data, "title"))
                .setText(R.id.tv_action, empty(data, "start"));
        // Created before the switch and written after it. An unmatched identify still sets tv_info
        // from an InfoBuilder with no rows added, while tv_tips keeps its earlier visibility.
        InfoBuilder builder = new InfoBuilder();
        switch (item.getIdentify()) {
            case KEY_ELECTRONIC_PRESCRIPTION_APPLY://电子处方申请【发送】
                builder.add(justifyString(getString(R.string.label_prescription_doctor), 4), empty(data, "doctor_name"))
                        .add(justifyString(getString(R.string.label_patient_name), 4), empty(data, "patient_name"))
                        .add(justifyString(getString(R.string.label_diagnose), 4), empty(data, "diagnose"))
                        .add(justifyString(getString(R.string.label_prescription_time), 4), empty(data, "prescription_time"));
                helper.setGone(R.id.tv_tips, false);
                break;
            case "electronic_prescription_apply_pass"://电子处方申请【通过】
                // For the pass and unpass cases, doctor_name is shown under the pharmacist label,
                // not the prescribing-doctor label used in the apply case.
                builder.add(justifyString(getString(R.string.label_result), 4), empty(data, "result"))
                        .add(justifyString(getString(R.string.label_prescription_pharmacist), 4), empty(data, "doctor_name"))
                        .add(justifyString(getString(R.string.label_patient_name), 4), empty(data, "patient_name"))
                        .add(justifyString(getString(R.string.label_diagnose), 4), empty(data, "diagnose"));
                // Only the pass case shows tv_tips, filled from the end key.
                helper.setGone(R.id.tv_tips, true)
                        .setText(R.id.tv_tips, empty(data, "end"));
                break;
            case "electronic_prescription_apply_unpass"://电子处方申请【不通过】
                builder.add(justifyString(getString(R.string.label_result), 4), empty(data, "result"))
                        .add(justifyString(getString(R.string.label_unpass_reason), 4), empty(data, "unpass_reason"))
                        .add(justifyString(getString(R.string.label_prescription_pharmacist), 4), empty(data, "doctor_name"))
                        .add(justifyString(getString(R.string.label_patient_name), 4), empty(data, "patient_name"))
                        .add(justifyString(getString(R.string.label_diagnose), 4), empty(data, "diagnose"));
                helper.setGone(R.id.tv_tips, false);
                break;
        }
        helper.setText(R.id.tv_info, builder.build());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This override does not call super.onItemClick before reading the tapped bean.
        ResSystemMsgListBean.DataBean bean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        JSONObject tempObj = JSON.parseObject(bean.getMessage_body());
        // order_id is read with getString, so a numeric id arrives in its string form; for
        // example, 42 becomes "42".
        String orderId = tempObj.getString("order_id");
        // Apply messages open the audit screen. Pass, unpass and any other identify open the
        // detail screen with a flag of 1.
        if (KEY_ELECTRONIC_PRESCRIPTION_APPLY.equals(bean.getIdentify())) {//电子处方申请【发送】
            PrescriptionAuditsActivity.launcher(context, orderId);
        } else {
            PrescriptionDetailActivity.launcher(context, orderId, 1);
        }
    }
}
