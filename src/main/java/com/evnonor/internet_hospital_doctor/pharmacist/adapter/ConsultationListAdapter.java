/*
 * Binds picture-and-text consultation orders to a multi-type list. Type 1 items show an
 * empty-state layout. Type 0 items get the avatar, submitter nickname, gender icon, age, creation
 * time and an order-status badge, all filled in convert. setOrderStatus maps the order status code
 * to a label, text colour and background drawable, resolving colours through ContextCompat.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

/**
 * 图文咨询订单列表
 */
public class ConsultationListAdapter extends BaseMultiItemQuickAdapter<ResMyOrderBean.DataBean, BaseViewHolder> {
    public ConsultationListAdapter(List<ResMyOrderBean.DataBean> data) {
        super(data);
        // Type 1 always uses the non-centred empty layout here, whereas AuditListAdapter lets its
        // caller choose.
        addItemType(1,R.layout.layout_task_empty);
        addItemType(0,R.layout.item_consultation_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, ResMyOrderBean.DataBean bean){
        if(bean.getItemType()==0){
            //头像
            ImageView mIvAvator = helper.getView(R.id.iv_avatar);
            // Unlike the audit list, no gender is passed to the image loader, only the portrait
            // and target view.
            GlideUtils.loadPatientImage(mIvAvator.getContext(),bean.getPatient_portrait(),mIvAvator);
            // The name shown is the submitter's nickname, not a patient-name field.
            helper.setText(R.id.tv_name,bean.getSubmitter_nickname());
            //性别
            int genderRes = DefaultConfigManager.getInstance().getGenderRes(bean.getGender());
            ImageView mSex = helper.getView(R.id.iv_gender);
            mSex.setImageResource(genderRes);
            helper.setText(R.id.tv_age,bean.getAge());
            helper.setText(R.id.tv_time,bean.getCreate_time());
            TextView status = helper.getView(R.id.tv_status);
            // The avatar view's context is reused to look up the status colours.
            setOrderStatus(mIvAvator.getContext(),status,bean.getOrder_status());
        }
    }


    private void setOrderStatus(Context context, TextView tvStatus, int status){
        int color;
        // Red is only the fallback: every numbered case overwrites it, so it survives only in the
        // default branch.
        int drawableRes = R.drawable.shape_order_status_red_bg;// 红色
        switch (status){
            // Codes 1 and 2 share the yellow look, 3 is green, 4 is red, and 5, 7 and 8 share grey
            // with color_b8cbf0. Code 6 has its own adb background and colour.
            case 1:
                tvStatus.setText("待支付");
                color = getColor(context, R.color.color_FDBF49);
                drawableRes = R.drawable.shape_order_status_yellow_bg;
                break;
            case 2:
                tvStatus.setText("待处理");
                color = getColor(context, R.color.color_FDBF49);
                drawableRes = R.drawable.shape_order_status_yellow_bg;
                break;
            case 3:
                tvStatus.setText("问诊中");
                color = getColor(context, R.color.color_00d092);
                drawableRes = R.drawable.shape_order_status_green_bg;
                break;
            case 4:
                tvStatus.setText("已拒绝");
                color = getColor(context, R.color.color_ff736e);
                drawableRes = R.drawable.shape_order_status_red_bg;
                break;
            case 5:
                tvStatus.setText("已完成");
                color = getColor(context, R.color.color_b8cbf0);
                drawableRes = R.drawable.shape_order_status_gary_bg;
                break;
            case 6:
                tvStatus.setText("已退款");
                color = getColor(context, R.color.color_adb3be);
                drawableRes = R.drawable.shape_order_status_adb_bg;
                break;
            case 7:
                tvStatus.setText("已取消");
                color = getColor(context, R.color.color_b8cbf0);
                drawableRes = R.drawable.shape_order_status_gary_bg;
                break;
            case 8:
                tvStatus.setText("退款中");
                color = getColor(context, R.color.color_b8cbf0);
                drawableRes = R.drawable.shape_order_status_gary_bg;
                break;
            // An unknown code shows its raw value; for example, 9 becomes "status 9" in the accent
            // colour on the red fallback background.
            default:
                tvStatus.setText("status "+status);
                color = getColor(context, R.color.colorAccent);
                break;
        }

        // Both properties are set on every bind, so a recycled row never keeps a previous order's
        // badge.
        tvStatus.setTextColor(color);
        tvStatus.setBackgroundResource(drawableRes);
    }
    private int getColor(Context context, int colorRes){
        // ContextCompat uses the theme-aware lookup on newer platforms and falls back on older
        // ones.
        return ContextCompat.getColor(context, colorRes);
    }
}
