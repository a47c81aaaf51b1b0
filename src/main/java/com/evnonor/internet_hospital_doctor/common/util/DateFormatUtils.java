/*
 * Date helpers for week-based scheduling, built on Calendar and "yyyy-MM-dd" SimpleDateFormat. The
 * Monday helpers all start from getThisWeekMonday and shift by whole weeks. getWeekListByDate
 * chains getNextDay, getStringDate, getWeek and getSimpleWeek to build a seven-day strip of
 * WeekBean rows. Each method makes its own SimpleDateFormat, so no formatter state is shared
 * between calls.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.text.TextUtils;

import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.common.repo.task.WeekBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateFormatUtils {
    private static final String TAG = "DateFormatUtils";

    private static final String DEFAULT_INPUT_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DEFAULT_OUTPUT_TIME_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * Returns the input unchanged when DateUtil.parseLong3 yields 0 or throws; otherwise it
     * returns the text that DateUtil.getYMDHMDate produces for that value.
     */
    public static String dealDefaultDate(String appointLimit) {
        try {
            long parseLong3 = DateUtil.parseLong3(appointLimit);
            if (parseLong3 == 0) {
                return appointLimit;
            }
            return DateUtil.getYMDHMDate(parseLong3);
        } catch (Exception e) {
            e.printStackTrace();
            return appointLimit;
        }
    }

    /**
     * Returns null when the text can't be parsed; DateFormat.parse(String) reads only a leading
     * date, so trailing text such as a time is ignored.
     */
    public static Date getDataByString(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = format.parse(date);
            return date1;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static Date geLastWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getThisWeekMonday(date));
        cal.add(Calendar.DATE, -7);
        return cal.getTime();
    }

    /**
     * A Sunday is first moved back to Saturday so it stays in the Monday-start week. Then the
     * offset MONDAY(2) minus the day-of-week is added: Tuesday 2019-08-06 (3) gives -1, which is
     * 08-05. Sunday 08-11 becomes Saturday (7) and gives -5, also 08-05. Without the Sunday step,
     * Sunday (1) would give +1, the next Monday. The time of day is kept.
     */
    public static Date getThisWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
            cal.add(Calendar.DATE, -1);
        }
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK);

        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - day_of_week);
        return cal.getTime();
    }

    public static Date getNextWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getThisWeekMonday(date));
        cal.add(Calendar.DATE, 7);
        return cal.getTime();
    }

    /**
     * Returns the input plus one calendar day, with the time of day kept; the result does not
     * depend on the current date.
     */
    public static Date getNextDay(Date josnWorks) {
        Date today = new Date();
        Calendar jsonDay = new GregorianCalendar();
        jsonDay.setTime(josnWorks);
        jsonDay.add(Calendar.DATE, 1);
        Date nextDay = jsonDay.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.format(nextDay);
        return nextDay;
    }

    /**
     * Drops everything up to and including the first '-', so "2019-08-06" gives "08-06". With no
     * '-', indexOf is -1 and the whole string is returned. Null or empty input gives "".
     */
    public static String getSimpleDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            date = date.substring(date.indexOf("-") + 1);
        } else {
            return "";
        }
        return date;
    }

    public static String getStringDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String format1 = format.format(date);
        return format1;
    }

    /**
     * The weekday name follows the default locale; getSimpleWeek shortens only the full "星期X"
     * forms.
     */
    public static String getWeek(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("E");
        String format1 = format.format(date);
        return format1;
    }

    public static String getCurrentWeek(Date date) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(getThisWeekMonday(date));
        return startDate;
    }

    public static void main(String[] args) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse("2019-08-06");
            System.out.println("today:" + format.format(date));
            System.out.println("pri 1:" + format.format(geLastWeekMonday(date)));
            System.out.println("next 1:" + format.format(getNextWeekMonday(date)));
            System.out.println("current 1:" + format.format(getThisWeekMonday(date)));
            for (int i = 0; i < 6; i++) {
                date = getNextDay(date);
                System.out.print(getStringDate(date));
                System.out.println(getWeek(date));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The result has seven entries: the given day, marked selected, then the next six days. For
     * example, "2019-08-06" gives 08-06 through 08-12. A parse failure is thrown to the caller.
     */
    public static List<WeekBean> getWeekListByDate(String date) throws ParseException {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = dft.parse(date);
        List<WeekBean> list = new ArrayList<>();
        WeekBean weekBean = new WeekBean();
        weekBean.select = true;
        String from = getStringDate(beginDate);
        weekBean.currentDate = from;
        weekBean.week = getSimpleWeek(getWeek(beginDate));
        list.add(weekBean);
        for (int i = 0; i < 6; i++) {
            WeekBean weekBean1 = new WeekBean();
            beginDate = getNextDay(beginDate);
            from = getStringDate(beginDate);
            weekBean1.currentDate = from;
            weekBean1.week = getSimpleWeek(getWeek(beginDate));
            list.add(weekBean1);
        }
        return list;
    }

    /**
     * Any text other than the seven full names, including null, is returned unchanged.
     */
    public static String getSimpleWeek(String week) {
        if (TextUtils.equals("星期一", week)) {
            week = "周一";
        } else if ("星期二".equals(week)) {
            week = "周二";
        } else if ("星期三".equals(week)) {
            week = "周三";
        } else if ("星期四".equals(week)) {
            week = "周四";
        } else if ("星期五".equals(week)) {
            week = "周五";
        } else if ("星期六".equals(week)) {
            week = "周六";
        } else if ("星期日".equals(week)) {
            week = "周日";
        }
        return week;
    }
}
