/*
 * Profile-screen data layer that forwards logout, user-center and doctor-statistics requests to
 * the user service and returns each Observable unsubscribed; it holds no state.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.doctor.contract.MeContract;

import io.reactivex.Observable;

public class MeInfoModel extends MVPModel implements MeContract.Model {

    @Override
    public Observable<ResLogout> userLogout() {
        return getUserService().userLogout();
    }

    @Override
    public Observable<ResUserCenter> getUserCenterInfo() {
        return getUserService().getUserCenterInfo();
    }

    /**
     * The time string is sent as is; its format is not checked here.
     */
    @Override
    public Observable<ResDoctorStatistics> getDoctorStatistics(String time) {
        return getUserService().getDoctorStatistics(time);
    }
}
