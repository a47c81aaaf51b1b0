/*
 * Fetches the special-concern data for a doctor id with a single home-service call and returns its
 * Observable unchanged.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SpecialConcern;

import io.reactivex.Observable;

public class SpecialConcernModel extends MVPModel implements SpecialConcern.Model {
    @Override
    public Observable<ResSpacial> getSpacial(int doctorId) {
        return getHomeService().getSpacial(doctorId);
    }
}
