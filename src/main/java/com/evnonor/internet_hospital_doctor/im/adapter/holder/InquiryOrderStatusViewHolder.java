/*
 * Draws inquiry-order rows (Classification.INQUIRY_ORDER) and opens a detail screen on tap.
 * convertView parses the message body JSON and fills time, title, action and a four-line info
 * block. onItemClick parses the same body again and routes on service_type, passing order_id to
 * the diagnosis, medicine consultation or chronic prescription screen.
 */
package com.evnonor.internet_hospital_doctor.im.adapter.holder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;
import com.evnonor.internet_hospital_doctor.onlineconsult.viwe.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.MedicationConsultationActivity;

public class InquiryOrderStatusViewHolder extends AbsTypeMsgViewHolder {
    public static final int TYPE_TAG = Classification.INQUIRY_ORDER.getCode();

    public InquiryOrderStatusViewHolder(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        // Parsed on each bind; the renderer instance is shared, so nothing parsed is cached.
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());

        helper.setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title, empty(jsonObject, "title"))
                .setText(R.id.tv_action, empty(jsonObject, "start"));

        InfoBuilder infoBuilder = new InfoBuilder();
        // fastjson getIntValue yields 0 when service_type is missing; that 0 still feeds
        // findByCode and isDoctor.
        int business_type = jsonObject.getIntValue("service_type");
        // The third label reads pharmacist only for medicine consultations, yet its value always
        // comes from doctor_name; the last line shows the body's create_time string as sent,
        // unlike the formatted row time.
        infoBuilder.add(justifyString(getString(R.string.label_order_type), 4),
                Mapping.PayType.findByCode(business_type).getName())
                .add(justifyString(getString(R.string.label_patient_name), 4),
                        notEmpty(jsonObject, "patient_name"))
                .add(justifyString(isDoctor(business_type) ?
                                getString(R.string.label_doctor_name) : getString(R.string.label_pharmacist_name), 4),
                        notEmpty(jsonObject, "doctor_name"))
                .add(justifyString(getString(R.string.label_request_time), 4),
                        notEmpty(jsonObject, "create_time"));

        helper.setText(R.id.tv_info, infoBuilder.build());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResSystemMsgListBean.DataBean dataBean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        final JSONObject jsonObject = JSON.parseObject(dataBean.getMessage_body());
        // Kept as a string because the diagnosis screen takes it as is; the other screens convert
        // it.
        String order_id = jsonObject.getString("order_id");

        final int businessType = jsonObject.getIntValue("service_type");

        // Text and video diagnoses share one screen; other types are checked in turn below.
        if (Mapping.PayType.TEXT_DIAGNOSE.getCode() == businessType
                || Mapping.PayType.VIDEO_DIAGNOSE.getCode() == businessType) {
            MissionDetailsActivity.launcher(context, order_id);
        } else if (Mapping.PayType.MEDICINE_CONSULT.getCode() == businessType) {
            Log.i("TokenClient", "onItemClick: 用药咨询");
            // Integer.valueOf throws NumberFormatException when order_id is null or not a decimal
            // integer, so this branch needs a numeric id.
            MedicationConsultationActivity.launcher(context, Integer.valueOf(order_id));
        } else if (Mapping.PayType.CHRONIC_PRESCRIPTION.getCode() == businessType) {
            // Same numeric order_id requirement as the medicine consultation branch.
            ExtendedOrderActivity.launcher(context, Integer.valueOf(order_id));
        } else if (Mapping.PayType.BUY_PRESCRIPTION.getCode() == businessType) {
            Log.i("TokenClient", "onItemClick: 处方购买");
        }
    }
}
