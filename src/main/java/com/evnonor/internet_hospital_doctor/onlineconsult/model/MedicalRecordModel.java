/*
 * Model for a medical record screen: each method passes its arguments unchanged to the home
 * service from MVPModel and returns that service's Observable without transforming it. All three
 * calls yield ResMedicalRecord, so the caller can handle load, create and edit results the same
 * way.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MedicalRecordContract;

import io.reactivex.Observable;

public class MedicalRecordModel extends MVPModel implements
        MedicalRecordContract.Model {

    @Override
    public Observable<ResMedicalRecord> getMedicalRecord(String taskId) {
        return getHomeService().getMedicalRecord(taskId);
    }

    @Override
    public Observable<ResMedicalRecord> createMedicalRecord(ReqCreateMedicalRecord reqCreateMedicalRecord) {
        return getHomeService().createMedicalRecord(reqCreateMedicalRecord);
    }

    @Override
    public Observable<ResMedicalRecord> changeMedicalRecord(String checkId, ReqCreateMedicalRecord reqCreateMedicalRecord) {
        // Edits an existing record: checkId selects which record, while the body reuses the
        // request type used for creation.
        return getHomeService().changeMedicalRecord(checkId, reqCreateMedicalRecord);
    }

}
