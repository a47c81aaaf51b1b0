/*
 * Holds a pharmacist info result and a user-centre result side by side so both can be passed on as
 * one value. Both are supplied to the constructor and can be swapped through setters. Neither is
 * checked, so a null argument stays null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class PharmacistMineInfo {
    private ResPharmacistInfo resPharmacistInfo;
    private ResUserCenter resUserCenter;

    public PharmacistMineInfo(ResPharmacistInfo resPharmacistInfo, ResUserCenter resUserCenter) {
        this.resPharmacistInfo = resPharmacistInfo;
        this.resUserCenter = resUserCenter;
    }

    public ResPharmacistInfo getResPharmacistInfo() {
        return resPharmacistInfo;
    }

    public void setResPharmacistInfo(ResPharmacistInfo resPharmacistInfo) {
        this.resPharmacistInfo = resPharmacistInfo;
    }

    public ResUserCenter getResUserCenter() {
        return resUserCenter;
    }

    public void setResUserCenter(ResUserCenter resUserCenter) {
        this.resUserCenter = resUserCenter;
    }
}
