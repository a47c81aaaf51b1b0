/*
 * Backs the patient detail screen with four home-service calls: loading the patient info, listing
 * notes for a user and doctor pair, deleting a note, and changing the attention state of a user.
 * Every method forwards its arguments unchanged and returns the service's Observable, so no state
 * is kept here.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeAttention;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientInfo;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientDetail;

import io.reactivex.Observable;

public class PatientDetailModel extends MVPModel implements PatientDetail.Model {
    /**
     * The parameter is named doctorId, yet it is the only id given to getPatientInfo, so callers
     * must pass whatever id that call expects.
     */
    @Override
    public Observable<ResPatientInfo> getPatientInfo(int doctorId) {
        return getHomeService().getPatientInfo(doctorId);
    }

    @Override
    public Observable<ResNotesList> getNotesList(int userId, int doctorId) {
        return getHomeService().getNotesList(userId,doctorId);
    }

    /**
     * The note id is a String here, while the other ids in this model are ints.
     */
    @Override
    public Observable<EmptyResponse> deleteNotes(String id) {
        return getHomeService().deleteNotes(id);
    }

    @Override
    public Observable<EmptyResponse> changeAttention(int userId, ReqChangeAttention body) {
        return getHomeService().changeAttention(userId,body);
    }
}
