/*
 * Shows a bottom-sheet dialog fragment that has two pages, one for picking a date and one for
 * picking a time of day, and hands the chosen values to a listener. onCreateDialog builds the
 * window, the two WheelTime wheels and the pager only once and caches them in the dialog field.
 * Every later call only moves both wheels to selectedDateTime, or to now if it is unset, and
 * refreshes the header labels. On confirm, onClick merges the date wheel's day with the time
 * wheel's clock fields into selectedDateTime, so the dialog reopens at the last confirmed value.
 * The setters must be called before the dialog is first shown, because the range and the column
 * layout are read only while it is being built.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.WheelTime;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 选择日期时间弹窗
 */
public class DialogHourSearchDateTimePicker extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Limits for the date wheel. If either is still null when the dialog is built, onCreateDialog
     * fills it with a default.
     */
    private Calendar beginDate, endDate;
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public final DateFormat timeFormat2 = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private ViewPager viewPager;
    private Dialog dialog;
    private TextView tvTime, tvDate, tvConfirm, tvCancel;
    /**
     * dateWheel holds the year, month and day columns, and timeWheel holds the hour, minute and
     * optional second columns. Both are also the two pager pages.
     */
    private WheelTime dateWheel, timeWheel;
    private boolean cyclic;
    /**
     * Start value for both wheels. Confirm overwrites it in place, so a Date passed to setDateTime
     * is itself changed after the user confirms.
     */
    private Date selectedDateTime;
    private ConfirmListener mConfirmListener;

    /**
     * 设置开始时间
     */
    public void setBeginDate(Calendar begin) {
        this.beginDate = begin;
    }

    /**
     * 设置结束时间
     */
    public void setEndDate(Calendar end) {
        this.endDate = end;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Each wheel returns a full Date, but only the calendar day of the first and the
                // clock fields of the second are meaningful.
                Date dateTime = dateWheel.getDateTime();
                Date time = timeWheel.getDateTime();
                Calendar day = Calendar.getInstance();
                Calendar c = Calendar.getInstance();
                day.setTime(dateTime);
                c.setTime(time);
                // Copying the clock fields onto the chosen day gives one instant. For example, day
                // 2024-03-05 with time 14:30:00 becomes 2024-03-05 14:30:00.
                day.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
                day.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
                day.set(Calendar.SECOND, c.get(Calendar.SECOND));
                if (selectedDateTime == null) {
                    selectedDateTime = new Date();
                }
                // Stores the merged instant so that the next onCreateDialog call positions the
                // wheels on it.
                selectedDateTime.setTime(day.getTimeInMillis());
                String date = dateFormat.format(dateTime);
                //回调监听时间
                if (mConfirmListener != null) {
                    // The listener receives the formatted day, the raw date-wheel Date and the raw
                    // time-wheel Date, not the merged selectedDateTime.
                    mConfirmListener.onConfirm(date, dateTime, time);
                }
                dismiss();
                break;
            case R.id.tv_date:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_time:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view setup runs only on the first call. Later calls reuse the cached dialog and fall
        // through to the wheel positioning below.
        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The window spans the full screen width, sits at the bottom and is a fixed 300dp
            // tall.
            attributes.height = DeviceUtil.dip2px(getActivity(), 300f);
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
            mWindow.setAttributes(attributes);
            mWindow.setSoftInputMode(3);
            View view = dialog.getWindow().getDecorView();
            viewPager = view.findViewById(R.id.viewPager);
            tvTime = view.findViewById(R.id.tv_time);
            tvDate = view.findViewById(R.id.tv_date);
            tvConfirm = view.findViewById(R.id.tv_confirm);
            tvCancel = view.findViewById(R.id.tv_cancel);
            tvCancel.setOnClickListener(this);
            tvTime.setOnClickListener(this);
            tvDate.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // The flags show only the year, month and day columns. The header date label is
            // updated on every scroll.
            dateWheel = new WheelTime(inflater.inflate(R.layout.dialog_widget_date_time_picker_date, null, false), new boolean[]{true, true, true, false, false, false}, Gravity.CENTER, 17);
            dateWheel.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    dateFormat.setTimeZone(TimeZone.getDefault());
                    tvDate.setText(dateFormat.format(dateWheel.getDateTime()));
                }
            });
            // The seconds column appears only when type is TYPE_SECONDS, and type is read only
            // here. Calling setType after the first build does not change the columns.
            timeWheel = new WheelTime(inflater.inflate(R.layout.dialog_widget_date_time_picker_time, null, false), new boolean[]{false, false, false, true, true, type == TYPE_SECONDS}, Gravity.CENTER, 17);
            timeWheel.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    timeFormat.setTimeZone(TimeZone.getDefault());
                    // The label pattern follows the same type, giving HH:mm:ss with seconds and
                    // HH:mm without.
                    DateFormat calendar = type == TYPE_SECONDS ? timeFormat2 : timeFormat;
                    tvTime.setText(calendar.format(timeWheel.getDateTime()));
                }
            });
            // Calendar months are zero-based, so this default is 1 February 2000. Only the date
            // changes, and the time stays at the current time.
            if (beginDate == null) {
                beginDate = Calendar.getInstance();
                beginDate.set(2000, 1, 1);
            }
            if (endDate == null) {
                endDate = Calendar.getInstance();
                // With the default lenient Calendar, month index 12 rolls into the next year, so
                // this lands in January 2100.
                endDate.set(2099, 12, 31);
            }
            // The range is applied only while the dialog is being built, so setRangeDate after the
            // first show has no effect on the wheels.
            dateWheel.setRangDate(beginDate, endDate);
            // Two fixed pages. The same wheel views are added on instantiate and removed on
            // destroy, so each view has at most one parent at a time.
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public int getCount() {
                    return 2;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View view = null;
                    switch (position) {
                        case 0:
                            view = dateWheel.getView();
                            container.addView(view);
                            break;
                        case 1:
                            view = timeWheel.getView();
                            container.addView(view);
                            break;
                    }
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    super.destroyItem(container, position, object);
                    View view = null;
                    switch (position) {
                        case 0:
                            view = dateWheel.getView();
                            break;
                        case 1:
                            view = timeWheel.getView();
                            break;
                    }
                    container.removeView(view);
                }
            });
            // Opens on the date page with its tab highlighted. The page listener then keeps the
            // date and time tabs selected in step with the pager.
            viewPager.setCurrentItem(0);
            tvDate.setSelected(true);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    switch (position) {
                        case 0:
                            tvDate.setSelected(true);
                            tvTime.setSelected(false);
                            break;
                        case 1:
                            tvDate.setSelected(false);
                            tvTime.setSelected(true);
                            break;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
        // Runs on every call, including reuse of a cached dialog, so each show starts at the last
        // confirmed value or at the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDateTime == null ? new Date() : selectedDateTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        // Both wheels get all six fields. Each one displays only the columns its flags enabled.
        dateWheel.setPicker(year, month, day, hour, minute, second);
        timeWheel.setPicker(year, month, day, hour, minute, second);
        dateWheel.setCyclic(cyclic);
        timeWheel.setCyclic(cyclic);
        Date date = selectedDateTime == null ? new Date() : selectedDateTime;
        // The labels are set directly here because the wheels' change callbacks fire only on user
        // scrolls.
        tvDate.setText(dateFormat.format(date));
        tvTime.setText((type == TYPE_SECONDS ? timeFormat2 : timeFormat).format(date));
        return dialog;
    }

    /**
     * 设置初始时间
     */
    public void setDateTime(Date date) {
        this.selectedDateTime = date;
    }

    /**
     * 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * 设置开始时间和结束时间
     */
    public void setRangeDate(Calendar startDate, Calendar endDate) {
        this.beginDate = startDate;
        this.endDate = endDate;
    }

    /**
     * 设置确认监听
     */
    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }

    /**
     * TYPE_MINUTE 时间选到分钟，TYPE_SECONDS 时间选到秒
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Defaults to TYPE_SECONDS, so the seconds column is shown unless setType(TYPE_MINUTE) is
     * called before the first build.
     */
    private int type = TYPE_SECONDS;

    public static final int TYPE_MINUTE = 0;
    public static final int TYPE_SECONDS = 1;

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_widget_date_time_picker_eroom_search;
    }

    public interface ConfirmListener {
        void onConfirm(String date, Date day, Date time);
    }


}
