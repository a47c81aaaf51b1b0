/*
 * Loads historical prescriptions for a user id and a doctor id by forwarding both to the home
 * service. It returns that Observable unchanged. As in the medical-records model, the user id is a
 * String and the doctor id an int.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalPrescription;

import io.reactivex.Observable;

public class HistoricalPrescriptionModel extends MVPModel implements HistoricalPrescription.Model {
    @Override
    public Observable<ResHistoricalPrescription> getHistoricalPrescription(String userId, int doctorId) {
        return getHomeService().getHistoricalPrescription(userId,doctorId);
    }
}
