/*
 * Loads the grouped patient list, a call that takes no arguments, and sends a register message for
 * one user id. Both methods forward directly to the home service. The same sendRegisterMsg
 * forwarding also appears in the search model.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientManagement;

import io.reactivex.Observable;

public class PatientManagementModel extends MVPModel implements PatientManagement.Model {
    @Override
    public Observable<ResPatientsGroupList> getPatientsGroupList() {
        return getHomeService().getPatientsGroupList();
    }

    @Override
    public Observable<EmptyResponse> sendRegisterMsg(int userId) {
        return getHomeService().sendRegisterMsg(userId);
    }
}
