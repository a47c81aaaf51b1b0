/*
 * Fills one row of the working-hours list from a WorkingHourList.DataBean. The row shows the
 * scheduled hours, an optional deducted-hours line, the schedule date and a confirmation badge.
 * Hours and dates are displayed as the strings the bean returns.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;

public class WorkingHoursListAdapter extends BaseQuickAdapter<WorkingHourList.DataBean,BaseViewHolder> {

    public WorkingHoursListAdapter(){
        super(R.layout.layout_worker_hours);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkingHourList.DataBean item) {
        String workingHour = item.getWorking_hours();
        // Shows "Scheduled hours that day: X hours". A null value would appear as the text "null"
        // through string concatenation.
        helper.setText(R.id.tv_hours,"当天排班工时："+workingHour+"小时");
        String deductionHour = item.getDeduction_hours();
        TextView tvCut = helper.getView(R.id.tv_cut);
        // The deduction line is hidden when the value is null, empty or exactly "0". Any other
        // text, such as "0.0" or "1.5", is shown, giving for example "扣除工时：1.5". Visibility is set
        // in both branches because rows are recycled.
        if(TextUtils.isEmpty(deductionHour)||"0".equals(deductionHour)){
            tvCut.setVisibility(View.GONE);
        }else{
            tvCut.setVisibility(View.VISIBLE);
            tvCut.setText("扣除工时："+deductionHour);
        }
        helper.setText(R.id.tv_date,"排班日期："+item.getArrange_date());
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Confirmed rows get green text on a green background, and pending rows get yellow. The
        // yellow is the same color_FDBF49 used for pending review in the verification list.
        if(item.isIs_confirm()){
            tvStatus.setText("已确认");
            tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_00d092));
            tvStatus.setBackgroundResource(R.drawable.shape_order_status_green_bg);
        }else{
            tvStatus.setText("待确认");
            tvStatus.setTextColor(tvStatus.getContext().getResources().getColor(R.color.color_FDBF49));
            tvStatus.setBackgroundResource(R.drawable.shape_order_status_yellow_bg);
        }
    }
}
