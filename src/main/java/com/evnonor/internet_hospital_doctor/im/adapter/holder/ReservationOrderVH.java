/*
 * Renders reservation-registration order messages for three events: creation, payment and
 * cancellation. convertView parses the body once, fills the shared header, and dispatches on
 * identify to one builder. All three builders start with order type, patient and doctor, and end
 * with the amount and order number. The payment builder inserts the source time slot before the
 * amount, and the cancellation builder appends the cancel cause. Creation is the only branch that
 * shows tv_tips, filled with the end text. A tap parses the tapped row's body again and shows a
 * short toast.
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

/**
 * 预约挂号服务订单
 */
public class ReservationOrderVH extends AbsTypeMsgViewHolder {

    /**
     * Public type key, equal to the RESERVATION classification code.
     */
    public static final int TYPE_TAG = Classification.RESERVATION.getCode();

    public ReservationOrderVH(Context ctx) {
        super(ctx);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context)
                .inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        // Parsed once and passed to whichever builder the switch selects.
        JSONObject data = JSON.parseObject(item.getMessage_body());
        helper.setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title, empty(data, "title"))
                .setText(R.id.tv_action, empty(data, "start"));
        // Unrecognised identify values leave the detail rows and tips visibility as an earlier
        // bind of this view set them. A null identify throws NullPointerException from the String
        // switch.
        switch (item.getIdentify()) {
            case "reservation_create":
                buildReservationCreate(helper, data);
                break;
            case "reservation_pay":
                buildReservationPay(helper, data);
                break;
            case "reservation_cancel":
                buildReservationCancel(helper, data);
                break;
        }
    }

    /**
     * 预约挂号【创建】
     */
    private void buildReservationCreate(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        // service_type is read with getIntValue, which gives 0 when the key is absent. The
        // displayed name comes from Mapping.PayType.findByCode for that code.
        builder.add(justifyString(getString(R.string.label_order_type), 4),
                Mapping.PayType.findByCode(data.getIntValue("service_type")).getName())
                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(data, "patient_name"))
                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(data, "doctor_name"))
                .add(justifyString(getString(R.string.label_order_money), 4), empty(data, "payment") + "元")
                .add(justifyString(getString(R.string.label_order_no), 4), empty(data, "order_no"));
        // The tips line is visible here. Payment and cancellation hide it, so every branch sets
        // visibility itself for rebound rows.
        helper.setGone(R.id.tv_tips, true)
                .setText(R.id.tv_tips, empty(data, "end"))
                .setText(R.id.tv_info, builder.build());
    }

    /**
     * 预约挂号【支付】
     */
    private void buildReservationPay(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        // Differs from creation by the source-time row from source_time_slot, placed before the
        // amount.
        builder.add(justifyString(getString(R.string.label_order_type), 4),
                Mapping.PayType.findByCode(data.getIntValue("service_type")).getName())
                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(data, "patient_name"))
                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(data, "doctor_name"))
                .add(justifyString(getString(R.string.label_source_time), 4), notEmpty(data, "source_time_slot"))
                .add(justifyString(getString(R.string.label_order_money), 4), empty(data, "payment") + "元")
                .add(justifyString(getString(R.string.label_order_no), 4), empty(data, "order_no"));
        // Hidden tips line, unlike the creation branch.
        helper.setGone(R.id.tv_tips, false)
                .setText(R.id.tv_info, builder.build());
    }

    /**
     * 预约挂号【取消】
     */
    private void buildReservationCancel(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        // Same rows as creation, plus a final cancel-reason row from cancel_cause.
        builder.add(justifyString(getString(R.string.label_order_type), 4),
                Mapping.PayType.findByCode(data.getIntValue("service_type")).getName())
                .add(justifyString(getString(R.string.label_patient_name), 4), notEmpty(data, "patient_name"))
                .add(justifyString(getString(R.string.label_doctor_name), 4), notEmpty(data, "doctor_name"))
                .add(justifyString(getString(R.string.label_order_money), 4), empty(data, "payment") + "元")
                .add(justifyString(getString(R.string.label_order_no), 4), empty(data, "order_no"))
                .add(justifyString(getString(R.string.label_cancel_reason), 4), empty(data, "cancel_cause"));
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
