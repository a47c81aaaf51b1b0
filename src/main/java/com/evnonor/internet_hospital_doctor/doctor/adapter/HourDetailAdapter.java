/*
 * Lists the working-hour slots of a day, one row per WorkTimeSlot showing its time range, source
 * count and timeout state.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;

public class HourDetailAdapter
        extends BaseQuickAdapter<WorkingHourList.WorkTimeSlot,BaseViewHolder> {
    public HourDetailAdapter() {
        super(R.layout.layout_hour_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkingHourList.WorkTimeSlot item) {
        // For example start 08:00, end 09:00 and source_num 5 give "08:00-09:00  号源数：5".
        helper.setText(R.id.tv_date_source,item.getStart()+"-"+item.getEnd()+"  号源数："+item.getSource_num());

        // time_out_hours: "0",  0 表示未超时
        TextView outTime = helper.getView(R.id.tv_time_out);
        Context context = outTime.getContext();
        if ("0".equals(item.getTime_out_hours())) {
            outTime.setText("超时：未超时");
            outTime.setTextColor(context.getResources().getColor(R.color.color_575757));
        } else {
            // Any value other than "0", including null or empty, takes this branch and is shown
            // after the label in the warning colour.
            outTime.setText("超时：共超时" + item.getTime_out_hours());
            outTime.setTextColor(context.getResources().getColor(R.color.color_ff736e));
        }

    }
}
