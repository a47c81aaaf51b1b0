/*
 * Holds one row of a simple prescription list and reports its row layout through getItemType, as
 * MultiItemEntity requires, so a multi-type list adapter can choose a view. The row type is set
 * with setItemType and is meant to be KEY_DRUGS or KEY_DESC. Every string getter returns an empty
 * string instead of null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * package: com.evnonor.internet_hospital_doctor.common.repo.task
 * describe: 中医开方简单数据模型
 */
public class EastSimpleBean implements MultiItemEntity {
    /**
     * KEY_DRUGS : 药品名称
     * KEY_DESC : 用法
     */
    public static final int KEY_DRUGS = 1;
    public static final int KEY_DESC = 2;

    /**
     * Defaults to 0, which matches neither KEY_DRUGS nor KEY_DESC until setItemType is called.
     */
    private int itemType;
    private String usageDesc;
    private String name;
    private String count;
    private String desc;

    public String getUsageDesc() {
        return usageDesc==null?"":usageDesc;
    }

    public void setUsageDesc(String usageDesc) {
        this.usageDesc = usageDesc;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count==null?"":count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDesc() {
        return desc==null?"":desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
