/*
 * Lists the orders in a time slot, showing patient name, gender icon, age, reception time, finish
 * time and any timeout. Times pass through DateFormatUtils.dealDefaultDate. If the formatted
 * finish time is empty, the end line shows a placeholder in a muted colour. The timeout line
 * appears only for a non-empty value other than "0".
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

public class TimePeriodAdapter
        extends BaseQuickAdapter<ResTimeSlot.OrderList, BaseViewHolder> {

    public TimePeriodAdapter() {
        super(R.layout.layout_test3_hours);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResTimeSlot.OrderList item) {
        helper.setText(R.id.tv_list_name, item.getPatient_name());

        ImageView tvGender = helper.getView(R.id.iv_list_gender);
        // gender arrives as a string and must parse as an integer, or Integer.valueOf throws
        // NumberFormatException.
        setGender(tvGender, Integer.valueOf(item.getGender()));

        helper.setText(R.id.tv_list_age, item.getAge());

        helper.setText(R.id.tv_start,
                "接诊时间: " + DateFormatUtils.dealDefaultDate(item.getReceive_time()));

        String finishTime = DateFormatUtils.dealDefaultDate(item.getFinish_time());
        String str = "结束时间: " + (TextUtils.isEmpty(finishTime) ? "暂未结束" : finishTime);

        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // The span starts at 6 because the prefix "结束时间: " is four characters plus a colon and a
        // space, so only the value after it is coloured: muted for the placeholder, dark grey for
        // a real time.
        builder.setSpan(TextUtils.isEmpty(finishTime) ?
                        new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ADB3BE)) :
                        new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_575757)),
                6, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tv_end, builder);

        TextView tvOut = helper.getView(R.id.tv_time_out);

        // Both "0" and null or empty hide the line with GONE, so it takes no space in the row.
        if ("0".equals(item.getTime_out_hours()) || TextUtils.isEmpty(item.getTime_out_hours())) {
            tvOut.setVisibility(View.GONE);
        } else {
            tvOut.setText("超时: " + item.getTime_out_hours());
            tvOut.setVisibility(View.VISIBLE);
        }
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
