/*
 * Stand-in for the Android-PickerView library: a date/time chooser made of the six wheels
 * (ids year, month, day, hour, min, second) found inside a given view. type[] says which of the
 * six columns are shown; hidden columns keep the value given to setPicker. Year/month/day lists
 * follow the range from setRangDate (default 1900..2100) and the length of the chosen month;
 * getDateTime() returns the chosen moment.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;
import com.evnonor.internet_hospital_doctor.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WheelTime {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final View view;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHour;
    private final WheelView wvMinute;
    private final WheelView wvSecond;
    private String[] labels = {"", "", "", "", "", ""};

    private Calendar startDate;
    private Calendar endDate;
    private ISelectTimeCallback selectChangeCallback;

    // The chosen moment; month is 0-based as in Calendar.
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    // Lowest value of each date wheel's current list (index 0) and the bounds it was built for.
    private int yearLo = Integer.MIN_VALUE;
    private int yearHi = Integer.MIN_VALUE;
    private int monthLo = Integer.MIN_VALUE;
    private int monthHi = Integer.MIN_VALUE;
    private int dayLo = Integer.MIN_VALUE;
    private int dayHi = Integer.MIN_VALUE;

    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        // gravity: the wheels always centre their text.
        this.view = view;
        wvYear = wheel(R.id.year, type, 0, textSize);
        wvMonth = wheel(R.id.month, type, 1, textSize);
        wvDay = wheel(R.id.day, type, 2, textSize);
        wvHour = wheel(R.id.hour, type, 3, textSize);
        wvMinute = wheel(R.id.min, type, 4, textSize);
        wvSecond = wheel(R.id.second, type, 5, textSize);

        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        second = now.get(Calendar.SECOND);

        if (wvYear != null) {
            wvYear.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    year = yearLo + index;
                    refreshDateWheels();
                    changed();
                }
            });
        }
        if (wvMonth != null) {
            wvMonth.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    month = monthLo + index;
                    refreshDateWheels();
                    changed();
                }
            });
        }
        if (wvDay != null) {
            wvDay.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    day = dayLo + index;
                    changed();
                }
            });
        }
        if (wvHour != null) {
            wvHour.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    hour = index;
                    changed();
                }
            });
        }
        if (wvMinute != null) {
            wvMinute.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    minute = index;
                    changed();
                }
            });
        }
        if (wvSecond != null) {
            wvSecond.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    second = index;
                    changed();
                }
            });
        }
        fillTimeWheels();
        refreshDateWheels();
    }

    private WheelView wheel(int id, boolean[] type, int column, int textSize) {
        WheelView wv = (WheelView) view.findViewById(id);
        if (wv != null) {
            boolean shown = type == null || (type.length > column && type[column]);
            wv.setVisibility(shown ? View.VISIBLE : View.GONE);
            wv.setTextSizeSp(textSize);
        }
        return wv;
    }

    public View getView() {
        return view;
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        this.selectChangeCallback = callback;
    }

    /** Limits the selectable dates (by day) to start..end; either may be null for no limit. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        refreshDateWheels();
    }

    /** Sets the shown moment; month is 0-based as in Calendar. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = h;
        this.minute = m;
        this.second = s;
        refreshDateWheels();
        select(wvHour, hour);
        select(wvMinute, minute);
        select(wvSecond, second);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wv : new WheelView[]{wvYear, wvMonth, wvDay, wvHour, wvMinute, wvSecond}) {
            if (wv != null) wv.setCyclic(cyclic);
        }
    }

    /** The chosen moment (milliseconds zero). */
    public Date getDateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar.getTime();
    }

    void setLabels(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{nonNull(year), nonNull(month), nonNull(day), nonNull(hours), nonNull(mins),
                nonNull(seconds)};
        yearLo = monthLo = dayLo = Integer.MIN_VALUE;
        fillTimeWheels();
        refreshDateWheels();
    }

    void setTextColorCenter(int color) {
        for (WheelView wv : new WheelView[]{wvYear, wvMonth, wvDay, wvHour, wvMinute, wvSecond}) {
            if (wv != null) wv.setTextColorCenter(color);
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void changed() {
        if (selectChangeCallback != null) {
            selectChangeCallback.onTimeSelectChanged();
        }
    }

    private void fillTimeWheels() {
        fill(wvHour, 0, 23, labels[3], true);
        fill(wvMinute, 0, 59, labels[4], true);
        fill(wvSecond, 0, 59, labels[5], true);
        select(wvHour, hour);
        select(wvMinute, minute);
        select(wvSecond, second);
    }

    /** Rebuilds the year, month and day lists for the current range and clamps the values into them. */
    private void refreshDateWheels() {
        int lowYear = startDate != null ? startDate.get(Calendar.YEAR) : DEFAULT_START_YEAR;
        int highYear = endDate != null ? endDate.get(Calendar.YEAR) : DEFAULT_END_YEAR;
        if (highYear < lowYear) highYear = lowYear;
        year = clamp(year, lowYear, highYear);
        if (lowYear != yearLo || highYear != yearHi) {
            fill(wvYear, lowYear, highYear, labels[0], false);
            yearLo = lowYear;
            yearHi = highYear;
        }
        select(wvYear, year - yearLo);

        boolean atStartYear = startDate != null && year == lowYear;
        boolean atEndYear = endDate != null && year == highYear;
        int lowMonth = atStartYear ? startDate.get(Calendar.MONTH) : 0;
        int highMonth = atEndYear ? endDate.get(Calendar.MONTH) : 11;
        if (highMonth < lowMonth) highMonth = lowMonth;
        month = clamp(month, lowMonth, highMonth);
        if (lowMonth != monthLo || highMonth != monthHi) {
            List<String> names = new ArrayList<>();
            for (int m = lowMonth; m <= highMonth; m++) {
                names.add((m + 1) + labels[1]);
            }
            if (wvMonth != null) wvMonth.setItems(names);
            monthLo = lowMonth;
            monthHi = highMonth;
        }
        select(wvMonth, month - monthLo);

        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year, month, 1);
        int lowDay = atStartYear && month == startDate.get(Calendar.MONTH) ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
        int highDay = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (atEndYear && month == endDate.get(Calendar.MONTH)) {
            highDay = Math.min(highDay, endDate.get(Calendar.DAY_OF_MONTH));
        }
        if (highDay < lowDay) highDay = lowDay;
        day = clamp(day, lowDay, highDay);
        if (lowDay != dayLo || highDay != dayHi) {
            fill(wvDay, lowDay, highDay, labels[2], false);
            dayLo = lowDay;
            dayHi = highDay;
        }
        select(wvDay, day - dayLo);
    }

    private static void fill(WheelView wv, int from, int to, String label, boolean twoDigits) {
        if (wv == null) return;
        List<String> names = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            names.add((twoDigits ? String.format(Locale.ROOT, "%02d", v) : String.valueOf(v)) + label);
        }
        wv.setItems(names);
    }

    private static void select(WheelView wv, int index) {
        if (wv != null) wv.setCurrentItem(index);
    }

    private static int clamp(int v, int lo, int hi) {
        return v < lo ? lo : v > hi ? hi : v;
    }
}
