/*
 * Lists Western prescriptions with their issue time, a diagnosis title and a review status badge.
 * convert builds the row text, while getStatus chooses the badge label and also restyles the
 * status view, returning only the label for convert to set.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean.DataBean.WestBean;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

public class WestPrescriptionListAdapter extends BaseQuickAdapter<WestBean, BaseViewHolder> {

    public WestPrescriptionListAdapter() {
        super(R.layout.item_prescription_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WestBean item) {
        TextView status = helper.getView(R.id.tv_status);
        TextView tvTitle = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_create_time, "开方时间: " + DateFormatUtils.dealDefaultDate(item.getIssue_time()));

        // The prefix [诊断] is four characters, so the span from 0 to 4 colors exactly that prefix;
        // with SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would also take the
        // color.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The leading space separates the prefix from the diagnosis text.
        String content = " " + item.getClinical_diagnosis();
        builder.append("[诊断]" + content);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tvTitle.getContext(), R.color.color_1773FC))
                , 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTitle.setText(builder);

        status.setText(getStatus(status, item.getPrescription_status()));

    }

    /**
     * States 1, 2 and 3 map to pending, approved and rejected; any other value, such as 0, falls
     * to the default and shows 未签名 in blue. Every branch sets both the color and the background,
     * so a recycled view never keeps an earlier style.
     */
    private String getStatus(TextView status, int state) {
        String text = "";
        int color;
        int resId;
        Context cxt = status.getContext();
        switch (state) {
            case 1:
                color = getColor(cxt, R.color.color_FDBF49);
                resId = R.drawable.shape_order_status_yellow_bg;
                text = "待审核";
                break;
            case 2:
                color = getColor(cxt, R.color.color_00d092);
                resId = R.drawable.shape_order_status_green_bg;
                text = "审核通过";
                break;
            case 3:
                color = getColor(cxt, R.color.color_ff736e);
                resId = R.drawable.shape_order_status_red_bg;
                text = "审核不通过";
                break;
            default:
                color = getColor(cxt, R.color.color_1773FC);
                resId = R.drawable.shape_order_status_blue_bg;
                text = "未签名";
                break;
        }

        status.setTextColor(color);
        status.setBackgroundResource(resId);
        return text;
    }

    /**
     * Resolves a color resource against the view's context through ContextCompat.
     */
    private int getColor(Context cxt, int colorId) {
        return ContextCompat.getColor(cxt, colorId);
    }
}
