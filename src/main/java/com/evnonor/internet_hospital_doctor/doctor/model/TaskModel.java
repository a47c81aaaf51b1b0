/*
 * Task-screen data layer that gets today's orders and statistics from the home service, and
 * today's user info and the doctor-status update from the user service. Each call returns its
 * Observable unsubscribed, and nothing is cached.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTodayUserInfo;
import com.evnonor.internet_hospital_doctor.doctor.contract.TaskContract;

import io.reactivex.Observable;

public class TaskModel extends MVPModel implements TaskContract.Model {


    /**
     * The today string is passed through unchanged, so the caller must supply the date format the
     * service expects.
     */
    @Override
    public Observable<ResOrdersToday> getOrdersToday(String today) {
        return getHomeService().getOrdersToday(today);
    }

    @Override
    public Observable<ResTodayStatistics> getTodayStatistics(String today) {
        return getHomeService().getTodayStatistics(today);
    }

    @Override
    public Observable<ResTodayUserInfo> getTodayUserInfo() {
        return getUserService().getTodayUserInfo();
    }

    /**
     * The caller builds the request; it is forwarded without changes.
     */
    @Override
    public Observable<ResDoctorStatus> updateStatus(ReqDoctorStatus req) {
        return getUserService().updateStatus(req);
    }

}
