/*
 * Binds prescriptions into list rows showing the issue time, the clinical diagnosis with a blue
 * "[诊断]" prefix, and a review-status badge. getStatus both colors the badge and returns its label,
 * which convert then sets as the badge text.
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
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

public class EastPrescriptionListAdapter extends BaseQuickAdapter<ResPrescriptionBean.DataBean.EastBean, BaseViewHolder> {

    public EastPrescriptionListAdapter( ) {
        super(R.layout.item_prescription_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResPrescriptionBean.DataBean.EastBean item) {


        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvDoctor = helper.getView(R.id.tv_title);

        // The issue time goes through the shared date formatter after a fixed "开方时间: " prefix.
        helper.setText(R.id.tv_create_time, "开方时间: "+DateFormatUtils.dealDefaultDate(item.getIssue_time()));

        // The leading space keeps the diagnosis apart from the prefix; a null diagnosis would be
        // shown as the text "null".
        String clinicalDiagnosis = " "+item.getClinical_diagnosis();
        /*设置首文字颜色*/
        String text = "[诊断]" + clinicalDiagnosis;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan textBlueSpan = new ForegroundColorSpan(ContextCompat.getColor(tvDoctor.getContext(), R.color.color_1773FC));
        // Characters 0 to 4 are exactly the four characters of "[诊断]", so only the prefix turns
        // blue and the diagnosis keeps the view's own color.
        stringBuilder.setSpan(textBlueSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvDoctor.setText(stringBuilder);

        // This call colors the badge as a side effect, and the label it returns is set on the same
        // view next.
        String status = getStatus(tvStatus, item.getPrescription_status());

        tvStatus.setText(status);

    }

    /*处方单审核状态,
    1:待审核,
    2:审核通过,
    3:审核不通过,
    其他:未签名*/
    private String getStatus(TextView tvStatus, int prescription_status) {
        Context context = tvStatus.getContext();
        String status = "";
        // Blue text on a blue background is the default, which only the unsigned case keeps.
        int txColor = getColor(context, R.color.color_1773FC);//默认蓝色
        int bg = R.drawable.shape_order_status_blue_bg;//默认蓝色
        switch (prescription_status) {
            // Listing default first does not change matching: any status other than 1, 2 or 3,
            // including 0, shows 未签名 in blue.
            default:
                status = "未签名";
                break;
            case 1:
                status = "待审核";
                txColor = getColor(context, R.color.color_FDBF49);
                bg = R.drawable.shape_order_status_yellow_bg;
                break;
            case 2:
                status = "审核通过";
                txColor = getColor(context, R.color.color_00d092);
                bg = R.drawable.shape_order_status_green_bg;
                break;
            case 3:
                status = "审核不通过";
                txColor = getColor(context, R.color.color_ff736e);
                bg = R.drawable.shape_order_status_red_bg;
                break;
        }
        // Color and background are applied once after the switch, so each case only picks values.
        tvStatus.setTextColor(txColor);
        tvStatus.setBackgroundResource(bg);
        return status;
    }

    private int getColor(Context context, int color_00d092) {
        return ContextCompat.getColor(context, color_00d092);
    }
}
