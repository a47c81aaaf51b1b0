/*
 * Renders today's order list with two row types: type 0 is an order card, and type 1 uses an
 * empty-state layout that convert leaves as inflated. For an order row it fills the e-order tag,
 * the inquiry type name from Mapping.INQUIRY_TYPE, the submitter's name, the gender icon, age,
 * formatted creation time and avatar. It then styles the status badge. setOrderStatus parses the
 * status string to a code and picks a label, text colour and background shape; setGender picks the
 * gender icon.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class OrderTodayAdapter
        extends BaseMultiItemQuickAdapter<ResOrdersToday.DataBean, BaseViewHolder> {

    public OrderTodayAdapter(List<ResOrdersToday.DataBean> data) {
        super(data);
        // Each DataBean's getItemType picks the layout: 1 for the empty placeholder, 0 for an
        // order.
        addItemType(1, R.layout.layout_task_empty);
        addItemType(0, R.layout.item_orders_today);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResOrdersToday.DataBean item) {

        if (item.getItemType() == 0) {

            View tv_e_tag = helper.getView(R.id.tv_e_tag);

            // INVISIBLE rather than GONE, so the tag still occupies its layout space when hidden.
            tv_e_tag.setVisibility(item.isIs_e_order() ? View.VISIBLE : View.INVISIBLE);

            Context context = helper.itemView.getContext();

            // The row shows the name mapped from the code, not the raw inquiry_type value.
            helper.setText(R.id.tv_order_type, Mapping.INQUIRY_TYPE
                    .findByCode(item.getInquiry_type()).getName());
            helper.setText(R.id.tv_list_name, item.getSubmitter_nickname());

            ImageView tvGender = helper.getView(R.id.iv_list_gender);
            setGender(tvGender, item.getGender());

            helper.setText(R.id.tv_list_age, item.getAge());

            helper.setText(R.id.tv_list_date, DateFormatUtils.dealDefaultDate(item.getCreate_time()));

            ImageView ivAvatar = helper.getView(R.id.iv_list_avatar);
            GlideUtils.loadPatientImage(context, item.getPatient_portrait(), ivAvatar);

            TextView tvStatus = helper.getView(R.id.tv_status);
            String status = item.getOrder_status();
            setOrderStatus(context, tvStatus, status);
        }
    }

    /**
     * 已取消
     * 已拒绝
     * 待处理
     * 咨询中
     * 已完成
     * 已退款
     * 退款中
     * 待支付
     *
     * @param tvStatus
     * @param status
     */
    private void setOrderStatus(Context context, TextView tvStatus, String status) {
        // status must hold a decimal integer; Integer.valueOf throws NumberFormatException for
        // null or non-numeric text. Codes 1 and 2 get the yellow style, 3 the green style and 4 to
        // 8 the grey style. Any other number falls to the red default, which shows the raw value:
        // "9" becomes "status 9".
        switch (Integer.valueOf(status)) {
            case 8:
                tvStatus.setText("退款中");
                tvStatus.setTextColor(getColor(context, R.color.color_b8cbf0));
                tvStatus.setBackgroundResource(R.drawable.shape_order_status_gary_bg);
                break;
            case 6:
                tvStatus.setText("已退款");
                tvStatus.setTextColor(getColor(context, R.color.color_b8cbf0));
                tvStatus.setBackgroundResource(R.drawable.shape_order_status_gary_bg);
                break;
            case 5:
                tvStatus.setText("已完成");
                tvStatus.setTextColor(getColor(context, R.color.color_b8cbf0));
                tvStatus.setBackgroundResource(R.drawable.shape_order_status_gary_bg);
                break;
            case 4:
                tvStatus.setText("已拒绝");
                tvStatus.setTextColor(getColor(context, R.color.color_b8cbf0));
                tvStatus.setBackgroundResource(R.drawable.shape_order_status_gary_bg);
                break;
            case 3:
                tvStatus.setText("咨询中");
                tvStatus.setTextColor(getColor(context, R.color.color_00d092));
                tvStatus.setBackgroundResource(R.drawable.shape_order_status_green_bg);
                break;
            case 2:
                tvStatus.setText("待处理");
                tvStatus.setTextColor(getColor(context, R.color.color_FDBF49));
                tvStatus.setBackgroundResource(R.drawable.shape_order_status_yellow_bg);
                break;
            case 1:
                tvStatus.setText("待支付");
                tvStatus.setTextColor(getColor(context, R.color.color_FDBF49));
                tvStatus.setBackgroundResource(R.drawable.shape_order_status_yellow_bg);
                break;
            case 7:
                tvStatus.setText("已取消");
                tvStatus.setTextColor(getColor(context, R.color.color_b8cbf0));
                tvStatus.setBackgroundResource(R.drawable.shape_order_status_gary_bg);
                break;
            default:
                tvStatus.setText("status " + status);
                tvStatus.setTextColor(getColor(context, R.color.colorAccent));
                tvStatus.setBackgroundResource(R.drawable.shape_order_status_red_bg);
                break;
        }
    }

    @ColorInt
    private int getColor(Context context, @ColorRes int colorInt) {
        return ContextCompat.getColor(context, colorInt);
    }

    private void setGender(ImageView tvGender, int genderCode) {
        // Code 1 and every unknown code show the male icon; only 2 shows the female icon.
        switch (genderCode) {
            case 1:
                tvGender.setImageResource(R.mipmap.icon_home_man_bule);
                break;
            case 2:
                tvGender.setImageResource(R.mipmap.icon_home_woman_red);
                break;
            default:
                tvGender.setImageResource(R.mipmap.icon_home_man_bule);
                break;
        }
    }
}
