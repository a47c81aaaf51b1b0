/*
 * Fetches one page of the reservation list filtered by keyword. Unlike the order and prescription
 * models, the page is an int here; both values go unchanged to the home service.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ReservationContract;

import io.reactivex.Observable;

public class ReservationModel extends MVPModel implements ReservationContract.Model {
    @Override
    public Observable<ResReservationList> getReservationList(String keyWord, int page) {
        return getHomeService().getReservationList(keyWord,page);
    }
}
