/*
 * Serves the pharmacist task contract by drawing on two services. Today's statistics come from the
 * inherited home service, while user-center info and status updates go to the user service.
 * updateStatus sends the given ReqDoctorStatus as is, and every call returns an unsubscribed
 * Observable.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PharmacistTaskContract;

import io.reactivex.Observable;

public class PharmacistTaskMode extends MVPModel implements PharmacistTaskContract.Model {
    @Override
    public Observable<ResTodayStatistics> getTodayStatistics(String id) {
        return getHomeService().getTodayStatistics(id);
    }

    @Override
    public Observable<ResUserCenter> getUserCenterInfo() {
        return getUserService().getUserCenterInfo();
    }

    @Override
    public Observable<ResDoctorStatus> updateStatus(ReqDoctorStatus reqDoctorStatus) {
        return getUserService().updateStatus(reqDoctorStatus);
    }
}
