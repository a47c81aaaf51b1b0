/*
 * Attaches input behavior to EditText widgets: a live "length/max" counter, a filter that rejects
 * inserts containing listed punctuation, and NumRangeInputFilter for decimal amounts. Android
 * calls each InputFilter with the inserted chunk and the replaced range of the current text.
 * Returning null accepts the chunk, and returning other text replaces it. The numeric filter
 * rebuilds the text the edit would produce and validates that whole text.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextUtils {
    private static final String TAG = "EditTextUtils";

    public static void setTextStatistics(EditText editText, TextView textView, int maxLenght) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only shows the current UTF-16 length against maxLenght; it does not
                // cap input.
                textView.setText(editText.getText().toString().length() + "/" + maxLenght);
            }
        });
    }

    /**
     * 给EditText增加 特殊字符禁止过滤器
     *
     * @param editText
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter inputfilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？";
                Pattern pattern = Pattern.compile("[" + speChat + "]");
                Matcher matcher = pattern.matcher(source.toString());
                // One listed character anywhere in the inserted chunk drops the whole chunk, so
                // pasting "ab!" inserts nothing. Returning null accepts the chunk as typed.
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }

        };

        InputFilter[] filters;
        if (editText.getFilters() == null) {
            //若 editText 没有添加过 InputFilter,则直接通过set方法添加
            editText.setFilters(new InputFilter[]{inputfilter});
        } else {
            //否则,先通过ArrayList add后再转换数组的形式 最后再通过set方法添加
            List<InputFilter> filterList = new ArrayList<>(editText.getFilters().length + 1);
            filterList.addAll(Arrays.asList(editText.getFilters()));
            filterList.add(inputfilter);

            filters = new InputFilter[filterList.size()];
            filterList.toArray(filters);
            editText.setFilters(filters);
        }
    }


    public static final double MAX_VALUE = 999.99; //设置的最大值

    /**
     * Accepts only non-negative decimals of at most two fraction digits that don't exceed maxNum.
     * Rejection returns dest.subSequence(dstart, dend), which puts the replaced text back, so the
     * field is left as it was.
     */
    public static class NumRangeInputFilter implements InputFilter {
        private static final String REGEX = "([0-9]|\\.)*";
        private static final String POINTER = ".";
        private static final int POINTER_LENGTH = 2;
        private static final String ZERO_ZERO = "00";
        private final double maxNum;

        public NumRangeInputFilter(double max) {
            maxNum = max;
        }


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();
            String destText = dest.toString();
            Log.i(TAG, "filter sourceText: " + sourceText);
            Log.i(TAG, "filter destText: " + destText);
            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {
                // The chunk is empty for deletions; returning "" lets the deletion through.
                return "";
            }

            //验证输入金额的大小
            //判断新输入的字符合法性
            //注意新输入的字符放的位置，只能是新输入的字符插入到光标所在的位置，其余的都是可以选中的
            StringBuffer bufferNumber = new StringBuffer(destText.substring(0, dstart)
                    + sourceText.substring(start, end)
                    + destText.substring(dend, dest.length()));

            String sumText = bufferNumber.toString();
            Log.d("EditTextUtils", "-"+sumText);

            // String.matches checks the whole text, so any character other than a digit or '.'
            // rejects the edit. This check and the dot checks run before parseDouble, so it never
            // sees text such as "1a" or "1.2.3" that would throw.
            if (!sumText.matches(REGEX)) {
                Log.d("EditTextUtils", "!纯数字加小数点");
                //保留原始数据，不改变原始数据
                return dest.subSequence(dstart, dend);
            }

            if (sumText.contains(".")) {//存在小数点情况下
                if (sumText.startsWith(".")) {
                    Log.d("EditTextUtils", "第一位就是小数点");
                    //保留原始数据，不改变原始数据
                    return dest.subSequence(dstart, dend);
                } else if (sumText.indexOf(".") != sumText.lastIndexOf(".")) {
                    //不能出现超过一个小数点
                    Log.d("EditTextUtils", "不止一个小数点");
                    //保留原始数据，不改变原始数据
                    return dest.subSequence(dstart, dend);
                }
            }
            // A trailing dot parses, since "12." gives 12.0. With maxNum 999.99, "999.99" passes
            // and "1000" is rejected.
            double sumNum = Double.parseDouble(sumText);
            if (sumNum > maxNum) {
                Log.d("EditTextUtils", "超出最大值");
                //保留原始数据，不改变原始数据
                return dest.subSequence(dstart, dend);
            }

            //判断新输入的字符 保证小数点后最多输入两位小数
            if (sumText.contains(POINTER)) {
                if (!sumText.endsWith(POINTER)) {
                    String[] pData = sumText.split("\\.");
                    // Example: dest "12.3" plus "4" gives "12.34", which is accepted. Adding "5"
                    // then gives fraction "345", 3 digits, which is rejected.
                    if (pData[1].length() > POINTER_LENGTH) {
                        Log.d("EditTextUtils", "保证小数点后只能输入两位");
                        //保留原始数据，不改变原始数据
                        return dest.subSequence(dstart, dend);
                    }
                }
            } else {
                // Without a dot, text starting "00" is refused, while "0" and "05" pass.
                if (sumText.startsWith(POINTER) || sumText.startsWith(ZERO_ZERO)) {
                    //限制^数字开头一次“0”
                    Log.d("EditTextUtils", "首位只能有一个0");
                    //保留原始数据，不改变原始数据
                    return dest.subSequence(dstart, dend);
                }
            }
            Log.d("EditTextUtils", "正常情况");
            return source;
        }

    }
}
