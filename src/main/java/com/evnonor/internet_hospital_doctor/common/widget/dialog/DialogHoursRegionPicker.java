/*
 * Shows a two-level option picker of start times, with the hour on the first wheel and "00" or
 * "30" on the second. showPickerView rebuilds both option lists through initJsonData on every
 * call, then passes them to a pickerview OptionsPickerView attached to the given decor view. On
 * submit, the picked hour and minute strings are sent to the registered OnAddressSelectListener.
 * When isToday is set, the slots are trimmed so that none starts before startHour:startMin.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Activity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.JsonBean;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

/**
 * 时段选择器（小时 + 半点）
 */
public class DialogHoursRegionPicker {

    /**
     * options1Items holds one entry per listed hour, and options2Items holds the matching minute
     * strings at the same index. The submit lambda indexes both with the wheel positions.
     */
    private final List<JsonBean> options1Items = new ArrayList<>();
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private OnAddressSelectListener onAddressSelectListener;

    public void showPickerView(Activity activity, ViewGroup decorView, int startHour, int startMin, boolean isToday) {

        // Both lists are cleared before rebuilding, so repeated calls do not append duplicate
        // hours.
        options1Items.clear();
        options2Items.clear();
        initJsonData(isToday, startHour, startMin);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, (options1, options2, options3, v) -> {
            String opt1 = "", opt2 = "", opt3 = "";

                // Each index is read only when the list is non-empty, which falls back to "" if no
                // hour was produced.
                opt1 = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                opt2 = options2Items.size() > 0 ? (options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "") : "";
                opt3 = "";

            if (onAddressSelectListener != null) {
                // Sends the hour and minute as two-digit strings. The third argument is always
                // empty.
                onAddressSelectListener.onSelect(opt1, opt2, opt3);
            }

        }).isDialog(false)//默认设置false ，内部实现将DecorView 作为它的父控件。
                .setSubmitText("确定")
                .setSubmitColor(0xFF1771FB)
                .setCancelText("取消")
                .setCancelColor(0xFF1771FB)
                .setDecorView(decorView)
                .setTitleText("选择时间")
                .setTitleColor(0xFF1E282D).setTitleSize(20)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2.2f)//设置两横线之间的间隔倍数
                .setDividerColor(0xFFEDF9F6)
                .setTextColorCenter(0xFF1E282D)//设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    public static final int KEY_HOUR = 24;

    public void initJsonData(boolean isToday, int startHour, int startMin) {
        // With isToday set, a start hour of exactly 24 wraps to 0, so the list covers the full day
        // from 00.
        if (isToday && KEY_HOUR == startHour) {//当前日期并且小时刚好是结尾时间
            startHour = 0;
        }
        L.d("加载排班时段数据");
        // The hour 24 is listed as well, so a full list runs from startHour to 24 inclusive.
        for (int i = startHour; i <= KEY_HOUR; i++) {
            JsonBean jsonBean = new JsonBean();
            // Hours below 10 get a leading zero, for example 7 becomes "07".
            if (i < 10) {
                jsonBean.setName("0" + i);//第一级显示小时
            } else {
                jsonBean.setName("" + i);//第一级显示小时
            }
            List<JsonBean.CityBean> minuteBeans = new ArrayList<>();
            JsonBean.CityBean minuteBean1 = new JsonBean.CityBean();
            JsonBean.CityBean minuteBean2 = new JsonBean.CityBean();
            //是今天且预约时间小于30，开始小时只显示半点
            if (isToday && i == startHour && startMin < 30) {
                minuteBean1.setName("30");
            }//是今天且预约时间大于三十,开始时间不显示当前时间
            else if (isToday && i == startHour && startMin >= 30) {
                // When the start minute is 30 or more, the start hour is dropped entirely. For
                // example, 9:40 makes the list begin at 10.
                continue;
            } else {
                minuteBean1.setName("00");
                // The second entry has no name for hour 24 and for a trimmed start hour, so the
                // inner list holds only the real slots.
                if (i != KEY_HOUR) minuteBean2.setName("30");
            }
            minuteBeans.add(minuteBean1);
            if (minuteBean2.getName() != null) minuteBeans.add(minuteBean2);
            jsonBean.setCity(minuteBeans);
            options1Items.add(jsonBean);
        }
        // The inner list is read for every entry the hour holds.
        for (int i = 0; i < options1Items.size(); i++) {//遍历小时
            ArrayList<String> minuteList = new ArrayList<>();//该小时的分钟列表（第二级）
            // Copies each slot's name in order, giving the second-level string list for that hour.
            for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {
                minuteList.add(options1Items.get(i).getCity().get(j).getName());
            }
            options2Items.add(minuteList);

        }
    }

    /**
     * 选择结果的接口回调
     */
    public interface OnAddressSelectListener {
        void onSelect(String addressDomain, String addressId, String addressName);
    }

    public void setOnAddressSelectListener(OnAddressSelectListener o) {
        onAddressSelectListener = o;
    }
}
