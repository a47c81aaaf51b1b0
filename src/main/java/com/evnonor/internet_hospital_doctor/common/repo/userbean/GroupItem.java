package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A group header of the expandable patient list; its sub-items are the group's patients. It is the
 * top level, item type 0.
 */
public class GroupItem extends AbstractExpandableItem<PatientItem> implements MultiItemEntity {

    public String title;
    public String subTitle;

    public GroupItem(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
