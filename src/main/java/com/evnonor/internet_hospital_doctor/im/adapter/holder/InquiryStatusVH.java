/*
 * Draws inquiry rows (Classification.INQUIRY), choosing the info block and tips line by the
 * message's identify string. Each bind parses the message body JSON and sets the shared time,
 * title and action lines. Finished, refused and accepted inquiries then build different label and
 * value lists, with the staff label switched between doctor and pharmacist by service type.
 * Tapping a row shows a short toast.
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

public class InquiryStatusVH extends AbsTypeMsgViewHolder {
    public static final int TYPE_TAG = Classification.INQUIRY.getCode();

    public InquiryStatusVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        // Parsed on each bind; the renderer is shared by every row of this type, so nothing is
        // cached.
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());

        // Row time comes from the message's own create_time; the body's create_time appears only
        // in the accepted case.
        helper.setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title, empty(jsonObject, "title"))
                .setText(R.id.tv_action, empty(jsonObject, "start"));

        // 0 when service_type is missing; that value still goes to findByCode and isDoctor.
        final int businessType = jsonObject.getIntValue("service_type");
        final String identify = item.getIdentify();
        // identify is matched exactly and case-sensitively; every branch sets tv_tips visibility
        // itself, because recycled row views keep whatever the previous message set.
        switch (identify) {
            case "inquiry_finish":
                // Finished: three lines (order type, patient, and doctor or pharmacist name), with
                // no amount or order number; the tips line is hidden just after.
                helper.setText(R.id.tv_info, new InfoBuilder()
                        .add(justifyString(getString(R.string.label_order_type), 4),
                                Mapping.PayType.findByCode(businessType).getName())
                        .add(justifyString(getString(R.string.label_patient_name), 4),
                                notEmpty(jsonObject, "patient_name"))
                        .add(justifyString(isDoctor(businessType) ?
                                        getString(R.string.label_doctor_name) : getString(R.string.label_pharmacist_name), 4),
                                notEmpty(jsonObject, "doctor_name"))
                        .build());
                helper.setGone(R.id.tv_tips, false);
                break;
            case "inquiry_refuse":
                // Refused is the only case that shows tips, since setGone(id, true) means visible
                // in this library; tips come from end, and six lines follow, ending with the
                // refusal reason from cancel_cause, where a missing payment shows only 元.
                helper.setGone(R.id.tv_tips, true)
                        .setText(R.id.tv_tips, empty(jsonObject, "end"))
                        .setText(R.id.tv_info,
                                new InfoBuilder()
                                        .add(justifyString(getString(R.string.label_order_type), 4), Mapping.PayType.findByCode(businessType).getName())
                                        .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(jsonObject, "patient_name"))
                                        .add(justifyString(isDoctor(businessType) ?
                                                        getString(R.string.label_doctor_name) : getString(R.string.label_pharmacist_name), 4),
                                                notEmpty(jsonObject, "doctor_name"))
                                        .add(justifyString(getString(R.string.label_order_money), 4), empty(jsonObject, "payment") + "元")
                                        .add(justifyString(getString(R.string.label_order_no), 4), notEmpty(jsonObject, "order_no"))
                                        .add(justifyString(getString(R.string.label_refuse_reason), 4), notEmpty(jsonObject, "cancel_cause"))
                                        .build());
                break;
            case "inquiry_accept":
                // Accepted hides the tips and lists five lines: order type, a label_e_clinic line
                // from the boolean e_order (getBooleanValue reads a missing flag as false, shown
                // 否), patient, doctor or pharmacist, and the body's create_time as consult time.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, new InfoBuilder()
                                .add(justifyString(getString(R.string.label_order_type), 4),
                                        Mapping.PayType.findByCode(businessType).getName())
                                .add(justifyString(getString(R.string.label_e_clinic), 4),
                                        jsonObject.getBooleanValue("e_order") ? "是" : "否")
                                .add(justifyString(getString(R.string.label_patient_name), 4),
                                        notEmpty(jsonObject, "patient_name"))
                                .add(justifyString(isDoctor(businessType) ?
                                                getString(R.string.label_doctor_name) : getString(R.string.label_pharmacist_name), 4),
                                        notEmpty(jsonObject, "doctor_name"))
                                .add(justifyString(getString(R.string.label_consult_time), 4),
                                        notEmpty(jsonObject, "create_time"))
                                .build());
                break;
            default:
                // Any other identify only hides the tips line.
                helper.setGone(R.id.tv_tips, false);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResSystemMsgListBean.DataBean dataBean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        final JSONObject jsonObject = JSON.parseObject(dataBean.getMessage_body());
        jsonObject.getIntValue("order_id");
        jsonObject.getIntValue("service_type");
        Toast.makeText(context, "全局搜索xx", Toast.LENGTH_SHORT).show();
    }
}
