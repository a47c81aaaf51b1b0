/*
 * Fetches time slot details for one date through the home service.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.doctor.contract.DetailsOfTheTimePeriodContract;

import io.reactivex.Observable;

public class DetailsOfTheTimePeriodModel extends MVPModel implements DetailsOfTheTimePeriodContract.Model {

    @Override
    public Observable<ResTimeSlot> getResTimeSlot(String date) {
        // The date string is forwarded unchanged; its format is set by the caller.
        return getHomeService().getResTimeSlot(date);
    }
}
