/*
 * Searches patients by a name string and sends a register message for a user id, each by
 * forwarding to the home service. The name is passed unchanged, so any trimming or empty-string
 * check must happen before this call.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SearchPatient;

import io.reactivex.Observable;

public class SearchPatientModel extends MVPModel implements SearchPatient.Model {
    @Override
    public Observable<ResSearchPatient> searchPatient(String name) {
        return getHomeService().searchPatient(name);
    }

    @Override
    public Observable<EmptyResponse> sendRegisterMsg(int userId) {
        return getHomeService().sendRegisterMsg(userId);
    }
}
