/*
 * Builds and shows a new year-month-day wheel picker in a custom layout each time show is called,
 * bounded from a fixed day in 1940 up to the current moment and initially set to now. The picker's
 * own selection callback forwards the chosen Date to the listener registered with
 * setOnTimeSelectListener, so that setter must be called before the confirm button is tapped. The
 * custom confirm button commits and closes, while cancel or a tap outside only closes.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.evnonor.internet_hospital_doctor.R;

import java.util.Calendar;
import java.util.Date;

public class DialogDatePicker{
    /**
     * Receives the picked date; if it is still null when the user confirms, the selection is
     * dropped.
     */
    private OnTimeSelectListener onTimeSelectListener;

    /**
     * Kept in a field because the confirm and cancel handlers inside the custom layout run after
     * build and need the built picker; each show call replaces it.
     */
    private TimePickerView pvTime;

    public void show(Activity activity,ViewGroup decorView){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; the time-of-day fields of this
        // lower bound keep the current clock time.
        startDate.set(1940, 0, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR),11,28);

        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(onTimeSelectListener != null){
                    onTimeSelectListener.onTimeSelect(date, v);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.tv_cancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reads the wheels and invokes the OnTimeSelectListener given
                        // to the builder above, which forwards the Date to onTimeSelectListener;
                        // the picker is closed afterwards.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes without calling returnData, so no listener sees a date.
                        pvTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setSubmitColor(0XFF1773FC)
                .setCancelText("取消")
                .setCancelColor(0XFF575757)
                .setDividerColor(0XFFEDF9F6)
                .setTitleText("选择日期")
                .setTitleColor(0XFF1773FC)
                .setTitleSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(decorView)
                .setLineSpacingMultiplier(2.2f)
                .setTextColorCenter(0XFF1773FC)
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // The back key does not close the picker, while setOutSideCancelable(true) above still
        // lets a tap outside close it.
        pvTime.setKeyBackCancelable(false);
        pvTime.show();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.onTimeSelectListener = listener;
    }

}
