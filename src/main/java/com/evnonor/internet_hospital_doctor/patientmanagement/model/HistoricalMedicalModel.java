/*
 * Loads historical medical records for a user id and a doctor id by forwarding both to the home
 * service. The user id is a String while the doctor id is an int, so callers must supply the two
 * in these different forms.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.HistoricalMedical;

import io.reactivex.Observable;

public class HistoricalMedicalModel extends MVPModel implements HistoricalMedical.Model {
    @Override
    public Observable<ResHistoricalMedical> getHistoricalMedical(String userId, int doctorId) {
        return getHomeService().getHistoricalMedical(userId,doctorId);
    }
}
