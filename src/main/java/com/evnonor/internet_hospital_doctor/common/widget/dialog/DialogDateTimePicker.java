/*
 * Bottom-anchored dialog fragment that picks a date and a time on two ViewPager pages, page 0
 * holding a year-month-day wheel and page 1 an hour-minute wheel with optional seconds, under
 * header tabs that switch pages and show the current values. onCreateDialog builds the window,
 * wheels and pager once and caches the Dialog, but on every call reseeds both wheels from
 * selectedDateTime or the current time. setBeginDate, setEndDate, setRangeDate and setType
 * therefore only matter before the first creation, while setDateTime and setCyclic take effect on
 * each. Confirm merges the two wheel values into selectedDateTime, reports a formatted string and
 * both raw Dates to the ConfirmListener, and dismisses.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

//通用日期时间选择弹窗
public class DialogDateTimePicker extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Values for type: TYPE_MINUTE shows hours and minutes, TYPE_SECONDS adds a seconds column and
     * seconds in every formatted time.
     */
    public static final int TYPE_MINUTE = 0; //分钟级别
    public static final int TYPE_SECONDS = 1; //秒级别

    /**
     * Formatters shared by the header tabs and the confirm result; for example hour 9, minute 5,
     * second 3 gives 09:05 with timeFormat and 09:05:03 with timeFormat2.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public final DateFormat timeFormat2 = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);

    private ViewPager viewPager;
    private TextView tvTime;
    private TextView tvDate;
    private TextView tvConfirm;
    private WheelTime dateWheel;
    private WheelTime timeWheel;
    /**
     * Selectable range of the date wheel; when still null at first creation, fixed defaults are
     * filled in.
     */
    private Calendar beginDate;
    private Calendar endDate;
    private boolean cyclic;
    /**
     * Holds the reference given to setDateTime; confirm writes the merged value into that same
     * Date object, so the caller's Date changes and a later reopening starts from the last
     * confirmed value.
     */
    private Date selectedDateTime; //默认选择时间
    private ConfirmListener mConfirmListener;
    /**
     * Cached so the views and wheels are built on the first onCreateDialog only.
     */
    private Dialog dialog;
    /**
     * Read when building the time wheel and when formatting; the column set is fixed at first
     * creation.
     */
    private int type = TYPE_MINUTE;

    public void setBeginDate(Calendar beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    @Override
    public void onClick(View v) {
        // Tapping a header tab jumps to its page: tv_time to page 1, tv_date to page 0.
        switch (v.getId()) {
            case R.id.tv_time:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_date:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_confirm:
                // Each wheel yields a full Date, but only its visible columns are meaningful: date
                // fields from dateWheel, clock fields from timeWheel.
                Date date = dateWheel.getDateTime();
                Date time = timeWheel.getDateTime();

                Calendar dateCalendar = Calendar.getInstance();
                Calendar timeCalendar = Calendar.getInstance();
                dateCalendar.setTime(date);
                timeCalendar.setTime(time);

                // The hour, minute and second of the time wheel are copied onto the date wheel's
                // day, so a picked day plus 14:07:09 becomes that day at 14:07:09.
                dateCalendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
                dateCalendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
                dateCalendar.set(Calendar.SECOND, timeCalendar.get(Calendar.SECOND));
                // With no preset Date a new one is made; otherwise the caller's object is
                // overwritten in place.
                if (selectedDateTime == null) {
                    selectedDateTime = new Date();
                }
                selectedDateTime.setTime(dateCalendar.getTimeInMillis());

                // Built from the two wheel Dates separately, with seconds only for TYPE_SECONDS,
                // giving the pattern yyyy-MM-dd HH:mm or yyyy-MM-dd HH:mm:ss.
                String strResult = dateFormat.format(date) + " " +
                        (type == TYPE_SECONDS ? timeFormat2 : timeFormat).format(time);

                if (mConfirmListener != null) {
                    // The listener gets the raw wheel Dates, not the merged selectedDateTime.
                    mConfirmListener.onConfirm(strResult, date, time);
                }

                dismiss();
                break;
        }
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Everything inside this block runs once per fragment instance; later calls skip straight
        // to reseeding the wheels.
        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);

            //set window
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The window is full width, 300dp tall and anchored to the bottom, with the
            // bottom-dialog animation.
            params.height = DeviceUtil.dip2px(getActivity(), 300);
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
            mWindow.setAttributes(params);
            // Keeps the soft keyboard hidden while the wheels are shown.
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            View viewRoot = dialog.getWindow().getDecorView();

            // Looked up in the dialog window's decor view; all three tabs route their clicks to
            // onClick.
            viewPager = (ViewPager) viewRoot.findViewById(R.id.viewPager);
            tvTime = (TextView) viewRoot.findViewById(R.id.tv_time);
            tvDate = (TextView) viewRoot.findViewById(R.id.tv_date);
            tvConfirm = (TextView) viewRoot.findViewById(R.id.tv_confirm);

            tvTime.setOnClickListener(this);
            tvDate.setOnClickListener(this);
            tvConfirm.setOnClickListener(this);

            //初始化日期
            //init pickerView
            LayoutInflater inflater = LayoutInflater.from(getContext());

            // Inflated without a parent; the ViewPager adapter attaches it later.
            final View dateView = inflater.inflate(R.layout.dialog_widget_date_time_picker_date, null, false);
            // Only the year, month and day columns are shown.
            dateWheel =
                    new WheelTime(dateView, new boolean[]{true, true, true, false, false, false}, Gravity.CENTER, Gravity.CENTER);

            // Keeps the date tab text in step with the wheel as it scrolls.
            dateWheel.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    // The header text is formatted in the device's default zone, like the wheels
                    // and the confirm result.
                    dateFormat.setTimeZone(TimeZone.getDefault());
                    tvDate.setText(dateFormat.format(dateWheel.getDateTime()));
                }
            });

            //初始化时间
            final View timeView = inflater.inflate(R.layout.dialog_widget_date_time_picker_time, null, false);
            // Hour and minute are always shown; the seconds column depends on type at this moment,
            // so changing type later only alters formatting.
            timeWheel =
                    new WheelTime(timeView, new boolean[]{false, false, false, true, true, type == TYPE_SECONDS ? true : false},
                            Gravity.CENTER, Gravity.CENTER);

            // Keeps the time tab text in step with the wheel, using the seconds format when type
            // is TYPE_SECONDS.
            timeWheel.setSelectChangeCallback(new ISelectTimeCallback() {
                @Override
                public void onTimeSelectChanged() {
                    timeFormat.setTimeZone(TimeZone.getDefault());

                    tvTime.setText((type == TYPE_SECONDS ? timeFormat2 : timeFormat).format(timeWheel.getDateTime()));
                }
            });

            // Default bounds when none were set; Calendar months are zero-based, so months 1 and 2
            // are the second and third months, and the time fields keep the current clock time.
            if (beginDate == null) {
                beginDate = Calendar.getInstance();
                beginDate.set(2014, 1, 23);
            }

            if (endDate == null) {
                endDate = Calendar.getInstance();
                endDate.set(2069, 2, 28);
            }

            // The range is set on the date wheel only; no range is given to the time wheel.
            dateWheel.setRangDate(beginDate, endDate);

            // 第0页日期，第1页时间
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // Each page object is the wheel's view itself.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    // Adds the wheel view for the position and returns it as the page key:
                    // position 0 is dateWheel, 1 is timeWheel.
                    View v = null;
                    switch (position) {
                        case 0:
                            v = dateWheel.getView();
                            container.addView(v);
                            break;
                        case 1:
                            v = timeWheel.getView();
                            container.addView(v);
                            break;
                    }

                    return v;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    super.destroyItem(container, position, object);

                    View v = null;
                    switch (position) {
                        case 0:
                            v = dateWheel.getView();
                            break;
                        case 1:
                            v = timeWheel.getView();
                            break;
                    }

                    container.removeView(v);
                }

                @Override
                public int getCount() {
                    // Two fixed pages.
                    return 2;
                }
            });

            //set current item
            viewPager.setCurrentItem(1);
            // The dialog opens on the time page, so the time tab starts selected; onPageSelected
            // below moves the selected state between the tabs after that.
            tvTime.setSelected(true);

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
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        // Runs on every onCreateDialog: the wheels start at selectedDateTime, or at now if none
        // was set.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDateTime != null ? selectedDateTime : new Date());

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        int m = calendar.get(Calendar.MINUTE);
        int s = calendar.get(Calendar.SECOND);

        // Both wheels receive the full value; each displays only its own columns.
        dateWheel.setPicker(year, month, day, h, m, s);
        timeWheel.setPicker(year, month, day, h, m, s);

        // Reapplied on each creation, so setCyclic takes effect the next time the dialog is
        // created.
        dateWheel.setCyclic(cyclic);
        timeWheel.setCyclic(cyclic);

        // The tabs show the starting value, formatted the same way as in the change callbacks.
        Date date = selectedDateTime != null ? selectedDateTime : new Date();
        tvDate.setText(dateFormat.format(date));
        tvTime.setText((type == TYPE_SECONDS ? timeFormat2 : timeFormat).format(date));

        return dialog;
    }

    /**
     * Stores the reference, not a copy; confirm later writes into this same object.
     */
    public void setDateTime(Date date) {
        this.selectedDateTime = date;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Same as calling setBeginDate and setEndDate; only effective before the first onCreateDialog.
     */
    public void setRangeDate(Calendar startDate, Calendar endDate) {
        this.beginDate = startDate;
        this.endDate = endDate;
    }

    @Override
    protected int initDialogLayout() {
        return R.layout.dialog_widget_date_time_picker;
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }

    /**
     * Expects TYPE_MINUTE or TYPE_SECONDS; any other value is treated like TYPE_MINUTE.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * dateTime is the formatted string, dateSelected and timeSelected the raw values from the date
     * and time wheels.
     */
    public interface ConfirmListener {
        void onConfirm(String dateTime, Date dateSelected, Date timeSelected);
    }
}
