/*
 * Renders one day cell of a week strip from a WeekBean. The date goes through
 * DateFormatUtils.getSimpleDate, the weekday text is shown as given, and the bean's select flag
 * decides the highlight. A selected day gets white text on the blue rounded drawable; any other
 * day gets dark gray text on a plain white background.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.WeekBean;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

public class WeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> {
    private static final String TAG = "WeekAdapter";

    public WeekAdapter() {
        super(R.layout.item_week_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeekBean item) {
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvWeek = holder.getView(R.id.tv_week);
        View clRoot = holder.getView(R.id.cl_root);
        holder.setText(R.id.tv_date, DateFormatUtils.getSimpleDate(item.currentDate));
        holder.setText(R.id.tv_week, item.week);

        // Resources are read through the date view's context, since the adapter keeps no Context
        // of its own.
        Context context = tvDate.getContext();

        // Both branches reset both text colors and the background. A recycled cell that was
        // selected earlier therefore loses its highlight when it is bound to an unselected day.
        if (item.select) {
            tvDate.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tvWeek.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            clRoot.setBackgroundResource(R.drawable.shape_week_rect_blue);
        } else {
            tvDate.setTextColor(context.getResources().getColor(R.color.color_575757));
            tvWeek.setTextColor(context.getResources().getColor(R.color.color_575757));
            clRoot.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        }
    }
}
