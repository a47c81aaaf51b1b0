/*
 * Offers a province / city / area picker built on the pickerview OptionsPickerView. On the first
 * show, initJsonData reads province.json through GetJsonDataUtil and parses it with fastjson into
 * JsonBean objects. It then flattens them into three parallel lists indexed by province and city.
 * When the user confirms, the chosen indices are turned back into names and passed to
 * OnAddressSelectListener.onSelect.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.JsonBean;

import java.util.ArrayList;
import java.util.List;

// 联动地址选择器
public class DialogRegionPicker {
    /**
     * Province level, replaced as a whole by initJsonData. options2Items.get(p) holds the city
     * names of province p, and options3Items.get(p).get(c) holds the area names of city c in that
     * province.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OnAddressSelectListener onAddressSelecteListener;

    public void showPickerView(Activity activity, ViewGroup decorView) {
        // Data is loaded on the first show and reused afterwards, as long as the parsed province
        // list was not empty.
        if (options1Items.size() == 0) {
            initJsonData();
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx1 = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                // Each level falls back to an empty string when its list is empty. For example,
                // options1 = 2 and options2 = 0 give the province at index 2 and
                // options2Items.get(2).get(0) as the city.
                String tx2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                // The area name is read from options3Items with the returned third index, while
                // the picker below is given only two levels.
                String tx3 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                if (onAddressSelecteListener != null) {
                    onAddressSelecteListener.onSelect(tx1, tx2, tx3);
                }
            }
        }).setDecorView(decorView)
                .isDialog(false)
                .setSubmitText("确定")//确定按钮文字
                .setSubmitColor(0xff1771FB)//确定按钮文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(0xff1771FB)//取消按钮文字颜色
                .setTitleText("选择地区")//标题
                .setTitleColor(0xff1E282D)//标题文字颜色
                .setTitleSize(20)//标题文字大小
                .setLineSpacingMultiplier(2.2f)
                .setDividerColor(0xffEDF9F6)
                .setTextColorCenter(0xff1E282D)//设置选中文本的颜色值
                .setContentTextSize(20)//设置内容文字大小
                .build();
        // Only the province and city levels are handed to the picker.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    public void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(App.getContext(), "province.json");//获取assets目录下的json文件数据
        List<JsonBean> jsonBean = parseData(JsonData);//用fastjson 转成实体
        /**
         * 添加省份数据
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        // Builds one city list and one list of area lists per province, in province order, so
        // every index lines up with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> options2ItemTemp = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> options3ItemTemp = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int j = 0; j < jsonBean.get(i).getCity().size(); j++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCity().get(j).getName();
                options2ItemTemp.add(cityName);//添加城市
                ArrayList<String> options3ItemTemp2 = new ArrayList<>();//该城市的所有地区列表
                options3ItemTemp2.addAll(jsonBean.get(i).getCity().get(j).getArea());
                options3ItemTemp.add(options3ItemTemp2);
            }
            options2Items.add(options2ItemTemp);
            options3Items.add(options3ItemTemp);
        }
    }

    public void setOnAddressSelecteListener(OnAddressSelectListener onAddressSelecteListener) {
        this.onAddressSelecteListener = onAddressSelecteListener;
    }

    public interface OnAddressSelectListener {
        void onSelect(String province, String city, String area);
    }

    /**
     * Parses a JSON array text into a list of JsonBean objects with fastjson.
     */
    public List<JsonBean> parseData(String result) {//fastjson 解析
        return JSONArray.parseArray(result, JsonBean.class);
    }
}
