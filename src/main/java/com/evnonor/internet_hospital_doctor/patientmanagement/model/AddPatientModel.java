/*
 * Sends new-patient requests to the home service in two request shapes. Each method passes its
 * body straight to the service's addPatients call and returns that Observable unchanged. The two
 * methods differ only in the argument type, ReqPatientInfo or ReqPatientInfo2.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqPatientInfo2;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.AddPatient;

import io.reactivex.Observable;

public class AddPatientModel extends MVPModel implements AddPatient.Model {

    @Override
    public Observable<EmptyResponse> addPatients(ReqPatientInfo reqPatientInfo) {
        return getHomeService().addPatients(reqPatientInfo);
    }

    @Override
    public Observable<EmptyResponse> addPatients2(ReqPatientInfo2 reqPatientInfo2) {
        // The model method is named addPatients2, but it still calls the service's addPatients,
        // picking the overload that takes a ReqPatientInfo2.
        return getHomeService().addPatients(reqPatientInfo2);
    }
}
