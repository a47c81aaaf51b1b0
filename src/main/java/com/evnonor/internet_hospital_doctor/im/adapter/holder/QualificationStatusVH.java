/*
 * Renders practice-qualification review results and opens the verification detail when a row is
 * tapped. convertView parses the message body, fills the common header, and branches on identify
 * to a pass builder or a refuse builder. Both builders show the licence result and the doctor's
 * name and title, and both hide tv_tips. The refuse builder also adds licence_remark as the
 * reason. The tap handler reads qualification_id from the body and passes it on as a string.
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
import com.evnonor.internet_hospital_doctor.common.global.VerifyDetailActivity;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.adapter.Classification;

/**
 * 医生执业资格审核
 */
public class QualificationStatusVH extends AbsTypeMsgViewHolder {

    /**
     * Public type key, equal to the QUALIFICATION classification code.
     */
    public static final int TYPE_TAG = Classification.QUALIFICATION.getCode();

    public QualificationStatusVH(Context ctx) {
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
        // Only qualification_pass and qualification_refuse are handled. Any other value skips the
        // detail rows and leaves tv_info and tv_tips untouched by this call.
        switch (item.getIdentify()) {
            case "qualification_pass":
                buildQualificationPass(helper, data);
                break;
            case "qualification_refuse":
                buildQualificationUnPass(helper, data);
                break;
        }
    }

    /**
     * 执业资格审核【通过】
     */
    private void buildQualificationPass(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        // The name row uses empty while the title row uses notEmpty, so each handles a missing
        // value in the way its own helper defines.
        builder.add(justifyString(getString(R.string.label_result), 4), empty(data, "licence_result"))
                .add(justifyString(getString(R.string.label_user_name), 4), empty(data, "doctor_name"))
                .add(justifyString(getString(R.string.label_user_title), 4), notEmpty(data, "doctor_title"));
        helper.setGone(R.id.tv_tips, false)
                .setText(R.id.tv_info, builder.build());
    }

    /**
     * 执业资格审核【未通过】
     */
    private void buildQualificationUnPass(BaseViewHolder helper, JSONObject data) {
        InfoBuilder builder = new InfoBuilder();
        // Same rows as the pass branch, with the rejection reason from licence_remark inserted
        // second.
        builder.add(justifyString(getString(R.string.label_result), 4), empty(data, "licence_result"))
                .add(justifyString(getString(R.string.label_unpass_reason), 4), empty(data, "licence_remark"))
                .add(justifyString(getString(R.string.label_user_name), 4), empty(data, "doctor_name"))
                .add(justifyString(getString(R.string.label_user_title), 4), notEmpty(data, "doctor_title"));
        helper.setGone(R.id.tv_tips, false)
                .setText(R.id.tv_info, builder.build());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        ResSystemMsgListBean.DataBean bean = (ResSystemMsgListBean.DataBean) adapter.getData().get(position);
        JSONObject tempObj = JSON.parseObject(bean.getMessage_body());
        // qualification_id must be stored as a JSON integer. The cast fails for any other type,
        // and a missing key throws when null is unboxed. String.valueOf turns, for example, 7 into
        // "7" for the launcher.
        final int id = (Integer) tempObj.get("qualification_id");
        VerifyDetailActivity.launcher(context, String.valueOf(id), true);
    }
}
