/*
 * Working-hours record data layer that reads the hours summary and a paged hour list from the home
 * service and returns them as Observables.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.doctor.contract.WorkingHoursRecordContract;

import io.reactivex.Observable;

public class WorkingHoursRecordModel extends MVPModel implements WorkingHoursRecordContract.Model {
    @Override
    public Observable<ResHoursInfo> getHoursInfo() {
        return getHomeService().getHoursInfo();
    }

    /**
     * month, year and page are all strings and are passed in that order, with no parsing or range
     * checks.
     */
    @Override
    public Observable<WorkingHourList> getWorkhourList(String month, String year, String page) {
        return getHomeService().getWorkhourList(month,year,page);
    }
}
