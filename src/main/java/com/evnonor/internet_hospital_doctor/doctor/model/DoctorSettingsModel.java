/*
 * Backs the doctor settings page with logout and CA signature status queries, both delegated to
 * the user service.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorSettingsContract;

import io.reactivex.Observable;

public class DoctorSettingsModel extends MVPModel implements DoctorSettingsContract.Model {
    @Override
    public Observable<ResLogout> userLogout() {
        return getUserService().userLogout();
    }

    @Override
    public Observable<ResCASignStatusBean> getSignStatus() {
        // The status comes from the user service's queryCASignStatus, which takes no arguments.
        return getUserService().queryCASignStatus();
    }
}
