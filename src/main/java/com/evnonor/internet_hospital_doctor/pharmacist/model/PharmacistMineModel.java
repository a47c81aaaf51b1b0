/*
 * Backs PharmacistMineContract with three user-service calls: user-center info, logout, and
 * statistics for a pharmacist id. Unlike most models in this package it uses getUserService rather
 * than getHomeService. Each method returns the Observable unsubscribed.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPharmacistInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PharmacistMineContract;

import io.reactivex.Observable;

public class PharmacistMineModel extends MVPModel implements PharmacistMineContract.Model {
    @Override
    public Observable<ResUserCenter> getUserCenterInfo() {
        return getUserService().getUserCenterInfo();
    }

    @Override
    public Observable<ResLogout> userLogout() {
        return getUserService().userLogout();
    }

    @Override
    public Observable<ResPharmacistInfo> getPharmacistStatistics(String id) {
        return getUserService().getPharmacistStatistics(id);
    }
}
