/*
 * Binds prescription-audit rows to a multi-type list. BaseMultiItemQuickAdapter picks the layout
 * registered for each item's getItemType(). convert fills only type 0 rows, with the patient
 * avatar, name, gender icon, age, prescription time, diagnosis and a status badge. Type 1 rows
 * show an empty-state layout and get no binding. setStatus chooses the badge's text, colour and
 * background, and getColor resolves colour resources from the row's own context.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

/**
 * 审核列表
 */
public class AuditListAdapter extends BaseMultiItemQuickAdapter<ResAditListBean.DataBean, BaseViewHolder> {
    /**
     * isUnscheduler only decides which of two empty-state layouts is registered for item type 1.
     * Real rows always use the same layout.
     */
    public AuditListAdapter(List<ResAditListBean.DataBean> data,boolean isUnscheduler) {
        super(data);
        // 空布局样式取决于调用方
        if(isUnscheduler){
            addItemType(1, R.layout.layout_task_empty);
        }else{
            addItemType(1, R.layout.layout_task_empty_center);
        }

        // Type 0 is the real audit row. Any item whose getItemType() returns neither 0 nor 1 has
        // no layout registered by this constructor.
        addItemType(0, R.layout.item_audit_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResAditListBean.DataBean item) {
        // Empty-state rows (type 1) keep their static layout, so only real rows are filled in.
        if (item.getItemType() == 0) {
            //头像
            ImageView mIvAvator = helper.getView(R.id.iv_avatar);
            GlideUtils.loadPatientImage(mIvAvator.getContext(), item.getPatient_portrait(), mIvAvator,item.getPatient_gender());
            helper.setText(R.id.tv_name, item.getPatient_name());
            //性别
            int genderRes = DefaultConfigManager.getInstance().getGenderRes(item.getPatient_gender());
            ImageView mSex = helper.getView(R.id.iv_gender);
            mSex.setImageResource(genderRes);
            helper.setText(R.id.tv_age, item.getPatient_age());
            helper.setText(R.id.tv_time, item.getPrescription_ctime());
            helper.setText(R.id.tv_clinical, "诊断: " + item.getClinical_diagnosis());
            TextView statusView = helper.getView(R.id.tv_status);
            // The avatar view's context is reused to resolve the status colours, so the adapter
            // keeps no context field.
            setStatus(mIvAvator.getContext(), statusView, item.getStatus());
        }
    }
    /**
     * Status 1 is pending, 2 passed, 3 rejected. Any other value keeps the yellow background and
     * pending colour and clears the text.
     */
    private void setStatus(Context context, TextView tvStatus, int status){
        int color;
        // Yellow is the starting background, and only cases 2 and 3 replace it, so pending and
        // unknown statuses share it.
        int drawableRes = R.drawable.shape_order_status_yellow_bg;// 黄色
        switch (status){
            case 1:
                color = getColor(context, R.color.color_FDBF49);
                tvStatus.setText("待审核");
                break;
            case 2:
                tvStatus.setText("已通过");
                color = getColor(context, R.color.color_00d092);
                drawableRes = R.drawable.shape_order_status_green_bg;
                break;
            case 3:
                //未通过
                tvStatus.setText("未通过");
                color = getColor(context, R.color.color_ff736e);
                drawableRes = R.drawable.shape_order_status_red_bg;
                break;
            default:
                tvStatus.setText("");
                color = getColor(context, R.color.color_FDBF49);
                break;
        }
        // Background and text colour are set on every call, so a recycled view never keeps an
        // earlier row's badge. Example: status 3 gives the red background with color_ff736e text;
        // status 9 gives the yellow background, color_FDBF49 text and empty text.
        tvStatus.setBackgroundResource(drawableRes);
        tvStatus.setTextColor(color);
    }
    private int getColor(Context context, int resId){
        // Unlike ConsultationListAdapter, this resolves the colour directly from Resources rather
        // than through ContextCompat.
        int color = context.getResources().getColor(resId);
        return color;
    }
}
