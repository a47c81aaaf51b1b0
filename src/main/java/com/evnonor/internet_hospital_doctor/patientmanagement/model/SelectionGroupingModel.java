/*
 * Lists a doctor's groups and submits a group change, forwarding both to the home service.
 * getGroups takes the doctor id as an int while changeGroup takes it as a String, so callers
 * holding one form must convert it for the other call.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeGroup;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SelectionGrouping;

import io.reactivex.Observable;

public class SelectionGroupingModel extends MVPModel implements SelectionGrouping.Model {
    @Override
    public Observable<ResGroups> getGroups(int doctorId) {
        return getHomeService().getGroups(doctorId);
    }

    @Override
    public Observable<EmptyResponse> changeGroup(String doctorId, ReqChangeGroup reqChangeGroup) {
        return getHomeService().changeGroup(doctorId,reqChangeGroup);
    }
}
