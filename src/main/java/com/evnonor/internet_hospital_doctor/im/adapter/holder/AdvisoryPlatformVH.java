/*
 * Draws consultation rows (Classification.CONSULT) from the message body JSON: time, title, action
 * text, then an info block of order type, patient name, amount and order number. The message's
 * identify string then decides whether the tips line shows and whether a cancel-reason line is
 * appended.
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
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

public class AdvisoryPlatformVH extends AbsTypeMsgViewHolder {
    public static final int TYPE_TAG = Classification.CONSULT.getCode();

    public AdvisoryPlatformVH(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_system_msg_list, parent, false);
    }

    @Override
    public void convertView(BaseViewHolder helper, ResSystemMsgListBean.DataBean item) {
        // Re-parsed on each bind; nothing from it is kept on this shared renderer.
        JSONObject jsonObject = JSON.parseObject(item.getMessage_body());

        // The row time comes from the message's own create_time, formatted through DateUtil, not
        // from the body.
        helper.setText(R.id.tv_date_time, DateUtil.getYMDHMDate(DateUtil.parseLong3(item.getCreate_time())))
                .setText(R.id.tv_title, empty(jsonObject, "title"))
                .setText(R.id.tv_action, empty(jsonObject, "start"));

        InfoBuilder infoBuilder = new InfoBuilder();
        // service_type picks the order type name via Mapping.PayType; each label is padded to four
        // character widths, and a missing payment still shows the 元 suffix alone.
        infoBuilder.add(justifyString(getString(R.string.label_order_type), 4),
                Mapping.PayType.findByCode(jsonObject.getIntValue("service_type")).getName())
                .add(justifyString(getString(R.string.label_patient_name), 4),
                        notEmpty(jsonObject, "patient_name"))
                .add(justifyString(getString(R.string.label_order_money), 4),
                        empty(jsonObject, "payment") + "元")
                .add(justifyString(getString(R.string.label_order_no), 4),
                        notEmpty(jsonObject, "order_no"));

        final String identify = item.getIdentify();
        switch (identify) {
            case "consult_create":
                // In this library setGone(id, true) makes the view visible, so only newly created
                // consults show the tips, filled from end.
                helper.setGone(R.id.tv_tips, true)
                        .setText(R.id.tv_tips, empty(jsonObject, "end"))
                        .setText(R.id.tv_info, infoBuilder.build());
                break;
            case "consult_pay":
                // Paid consults hide the tips and keep the four shared lines.
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, infoBuilder.build());
                break;
            case "consult_cancel":
                // Appended after the four shared lines, so the cancel reason from cancel_cause is
                // last.
                infoBuilder.add(justifyString(getString(R.string.label_cancel_reason), 4),
                        notEmpty(jsonObject, "cancel_cause"));
                helper.setGone(R.id.tv_tips, false)
                        .setText(R.id.tv_info, infoBuilder.build());
                break;
            default:
                ;
        }
    }

    // item的点击事件监听回调
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ResSystemMsgListBean.DataBean dataBean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        final String identify = dataBean.getIdentify();
        switch (identify) {
            case "consult_create":

                break;
            case "consult_pay":

                break;
            case "consult_cancel":

                break;
            default:
                ;
        }
    }
}
