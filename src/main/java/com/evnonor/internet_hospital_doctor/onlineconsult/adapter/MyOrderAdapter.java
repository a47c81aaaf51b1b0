/*
 * Binds order records into a list with two row types: type 1 shows an empty-state layout and binds
 * nothing, and type 0 is an order card. A card shows an e-order tag when flagged, a ready-made
 * order type label, the submitter name, a gender icon, age, a formatted creation time, the price
 * with a ¥ prefix, the patient avatar and a colored status badge. Private helpers map the numeric
 * status and gender codes to text, colors, backgrounds and icons.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;

import java.util.List;

public class MyOrderAdapter  extends BaseMultiItemQuickAdapter<ResMyOrderBean.DataBean, BaseViewHolder> {



    public MyOrderAdapter(List<ResMyOrderBean.DataBean> data) {
        super(data);
        // Registers each item type value with its layout; the base adapter picks the layout from
        // each item's getItemType().
        addItemType(1, R.layout.layout_task_empty_center);
        addItemType(0, R.layout.item_my_order_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResMyOrderBean.DataBean item) {
        switch (item.getItemType()) {
            case 1:

                break;
            case 0:
                View tvEStatus = helper.getView(R.id.tv_e_tag);
                // INVISIBLE rather than GONE keeps the tag's space in the layout, so the row does
                // not shift between e-orders and other orders.
                tvEStatus.setVisibility(item.isIs_e_order() ? View.VISIBLE : View.INVISIBLE);

                Context context = helper.itemView.getContext();

                helper.setText(R.id.tv_order_type, item.getOrder_type_show());
                helper.setText(R.id.tv_list_name, item.getSubmitter_nickname());
                ImageView ivList = helper.getView(R.id.iv_list_gender);
                setGender(ivList, item.getGender());
                helper.setText(R.id.tv_list_age, item.getAge());
                helper.setText(R.id.tv_list_date, DateFormatUtils.dealDefaultDate(item.getCreate_time()));
                // The payment value is shown as given, after a ¥ sign, with no number formatting
                // here.
                helper.setText(R.id.tv_price, "¥" + item.getPayment());
                ImageView ivAvatar = helper.getView(R.id.iv_list_avatar);
                GlideUtils.loadPatientImage(context, item.getPatient_portrait(), ivAvatar);
                TextView tvStatus = helper.getView(R.id.tv_status);
                // The status is passed as decimal text and parsed back to an int inside
                // setOrderStatus.
                setOrderStatus(context, tvStatus, "" + item.getOrder_status());
                break;

        }
    }

    private void setOrderStatus(Context context, TextView tvStatus, String status) {
        // Text that is not a number would throw NumberFormatException here.
        int order_status = Integer.valueOf(status);
        /*"待支付": 1
         * "待处理":2
         * "咨询中":3
         * "已拒绝":4
         * "已完成":5
         * "已退款", 6
         * "已取消", 7
         * "退款中": 8*/
        int bg = R.drawable.shape_order_status_red_bg;
        // Each branch, default included, assigns the text color, while the background starts as
        // the red shape that cases 4 and default keep.
        int txColor;
        switch (order_status) {
            case 1:
                tvStatus.setText("待支付");
                txColor = getColor(context, R.color.color_FDBF49);
                bg = R.drawable.shape_order_status_yellow_bg;
                break;
            case 2:
                tvStatus.setText("待处理");
                txColor = getColor(context, R.color.color_FDBF49);
                bg = R.drawable.shape_order_status_yellow_bg;
                break;
            case 3:
                tvStatus.setText("咨询中");
                txColor = getColor(context, R.color.color_00d092);
                bg = R.drawable.shape_order_status_green_bg;
                break;
            case 4:
                tvStatus.setText("已拒绝");
                txColor = getColor(context, R.color.color_ff736e);
                break;
            case 5:
                tvStatus.setText("已完成");
                txColor = getColor(context, R.color.color_b8cbf0);
                bg = R.drawable.shape_order_status_gary_bg;
                break;
            case 6:
                tvStatus.setText("已退款");
                txColor = getColor(context, R.color.color_adb3be);
                bg = R.drawable.shape_order_status_adb_bg;
                break;
            case 7:
                tvStatus.setText("已取消");
                txColor = getColor(context, R.color.color_b8cbf0);
                bg = R.drawable.shape_order_status_gary_bg;
                break;
            case 8:
                tvStatus.setText("退款中");
                txColor = getColor(context, R.color.color_b8cbf0);
                bg = R.drawable.shape_order_status_gary_bg;
                break;
            // Codes outside 1 to 8 show "status " plus the raw code in the accent color on the red
            // background.
            default:
                tvStatus.setText("status " + status);
                txColor = getColor(context, R.color.colorAccent);
                break;
        }

        tvStatus.setTextColor(txColor);
        tvStatus.setBackgroundResource(bg);
    }

    private int getColor(Context context, int color_00d092) {
        return ContextCompat.getColor(context, color_00d092);
    }

    /*设置性别*/
    private void setGender(ImageView ivList, int gender) {
        // Any gender code other than 2, including 0 or an unknown value, falls back to the male
        // icon.
        int male = R.mipmap.icon_home_man_bule;
        switch (gender) {
            case 1:
                male = R.mipmap.icon_home_man_bule;
                break;
            case 2:
                male = R.mipmap.icon_home_woman_red;
                break;
        }
        ivList.setImageResource(male);
    }

}
