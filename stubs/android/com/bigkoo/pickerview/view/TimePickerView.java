/*
 * Stand-in for the Android-PickerView library: a bottom date/time picker. It shows the app's
 * custom layout (setLayoutRes; the layout holds the six wheels and the CustomListener wires its
 * buttons) or a built-in layout with cancel/title/submit, and passes the wheels' date to the
 * OnTimeSelectListener on submit / returnData().
 */
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import com.evnonor.internet_hospital_doctor.R;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;
    private final View pickerView;

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.layoutRes != 0) {
            pickerView = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(pickerView);
            if (options.customListener != null) {
                options.customListener.customLayout(pickerView);
            }
        } else {
            pickerView = buildDefaultLayout();
            contentContainer.addView(pickerView);
        }
        wheelTime = new WheelTime(pickerView, options.type, Gravity.CENTER, options.textSizeContent);
        String[] l = options.labels != null ? options.labels : new String[6];
        wheelTime.setLabels(l[0], l[1], l[2], l[3], l[4], l[5]);
        wheelTime.setTextColorCenter(options.textColorCenter);
        wheelTime.setRangDate(options.startDate, options.endDate);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        wheelTime.setPicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }

    private View buildDefaultLayout() {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(createTopBar(new Runnable() {
            @Override
            public void run() {
                returnData();
            }
        }));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setId(R.id.timepicker);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int id : new int[]{R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second}) {
            WheelView wv = new WheelView(context);
            wv.setId(id);
            wheels.addView(wv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return panel;
    }

    /** Passes the date currently on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(wheelTime.getDateTime(), pickerView);
        }
    }
}
