/*
 * Singleton that maps gender codes 1 and 2 to display text and icon resources. It also caches two
 * server config lists, frequency and usage, as JSON strings in SharedPreUtil. Besides returning
 * the stored frequency list, getFreqConfig fills a static title-to-daily-times map. getFreqValue
 * reads only that map, so it returns 0 for every key until getFreqConfig has run in this process.
 * Unknown gender codes fall back to the male icon and to empty text.
 */
package com.evnonor.internet_hospital_doctor.common.config;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认配置缓存
 */
public class DefaultConfigManager {

    private final static String TAG = "DefaultConfigManager";
    private static DefaultConfigManager instance;
    private final static String KEY_FREQ = "config_req";
    private final static String KEY_USAGE = "key_usage";
    /**
     * Filled only by getFreqConfig and never cleared. A later entry with the same title overwrites
     * an earlier one.
     */
    private static final HashMap<String, Integer> freqHansMap = new HashMap<String, Integer>();
    private final Map<Integer, String> genderMap = new HashMap<Integer, String>();
    private final Map<Integer, Integer> genderMapRes = new HashMap<Integer, Integer>();

    private DefaultConfigManager() {
        initGenderMap();
        initGenderResMap();
    }

    /**
     * Creates the instance lazily on first call; the second null check inside the lock stops a
     * waiting thread from building another instance.
     */
    public static DefaultConfigManager getInstance() {
        if (instance == null) {
            synchronized (DefaultConfigManager.class) {
                if (instance == null) {
                    instance = new DefaultConfigManager();
                }
            }
        }
        return instance;
    }

    private void initGenderMap() {
        genderMap.put(1, "男");
        genderMap.put(2, "女");
    }

    private void initGenderResMap() {
        genderMapRes.put(1, com.evnonor.internet_hospital_doctor.R.mipmap.icon_home_man_bule);
        genderMapRes.put(2, com.evnonor.internet_hospital_doctor.R.mipmap.icon_home_woman_red);
    }

    /**
     * An unknown code, for example 0, falls back to the male icon.
     */
    public int getGenderRes(int gender) {
        if (genderMapRes != null && genderMapRes.containsKey(gender)) {
            return genderMapRes.get(gender);
        }
        return com.evnonor.internet_hospital_doctor.R.mipmap.icon_home_man_bule;
    }

    /**
     * An unknown code yields "".
     */
    public String getGenderTxt(int gender) {
        if (genderMap != null && genderMap.containsKey(gender)) {
            return genderMap.get(gender);
        }
        return "";
    }


    /**
     * list must be non-null. An empty list returns without writing, so a previously stored list is
     * kept.
     */
    public void saveFreqConfig(List<ConfigFreq.DataBean> list) {
        if (list.isEmpty()) {
            return;
        }
        String jsonString = JSON.toJSONString(list);
        Log.i(TAG, "saveFreqConfig: " + jsonString);
        SharedPreUtil.putString(App.getContext(), KEY_FREQ, jsonString);
    }

    /**
     * Returns 0 for an empty key or for a title that getFreqConfig has not loaded.
     */
    public int getFreqValue(final String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        Log.i(TAG, "getFreqValue key: " + key);
        Integer integer = freqHansMap.get(key);
        Log.i(TAG, "getFreqValue : " + integer);
        return integer == null ? 0 : integer;
    }


    /**
     * When parsing gives null, an empty list is returned and the map is left untouched; otherwise
     * each entry's title is mapped to its daily times before the list is returned.
     */
    public List<ConfigFreq.DataBean> getFreqConfig() {
        String string = SharedPreUtil.getString(App.getContext(), KEY_FREQ, "");
        List<ConfigFreq.DataBean> data = JSON.parseArray(string, ConfigFreq.DataBean.class);
        if (data == null) {
            return new ArrayList<>();
        }
        for (ConfigFreq.DataBean dataBean : data) {
            freqHansMap.put(dataBean.getTitle(), dataBean.getDaily_times());
        }
        return data;
    }


    //用药
    public void saveUsage(List<ConfigUsage.DataBean> list) {
        if (list.isEmpty()) {
            return;
        }
        String jsonString = JSON.toJSONString(list);
        Log.i(TAG, "saveUsage: " + jsonString);
        SharedPreUtil.putString(App.getContext(), KEY_USAGE, jsonString);
    }


    /**
     * Same storage pattern as getFreqConfig, but no lookup map is filled.
     */
    public List<ConfigUsage.DataBean> getUsage() {
        String string = SharedPreUtil.getString(App.getContext(), KEY_USAGE, "");
        List<ConfigUsage.DataBean> data = JSON.parseArray(string, ConfigUsage.DataBean.class);
        return data == null ? new ArrayList<>() : data;
    }
}
