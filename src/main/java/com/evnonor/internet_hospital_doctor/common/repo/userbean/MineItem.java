/*
 * Pairs an item name with an int resource id; both are public and are set by the constructor.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class MineItem {

    public String itemName;
    public int resId;

    public MineItem(String itemName, int resId) {
        this.itemName = itemName;
        this.resId = resId;
    }
}
