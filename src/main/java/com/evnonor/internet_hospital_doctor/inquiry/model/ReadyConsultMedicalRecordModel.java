/*
 * Fetches one order's record through the home service's getReadyConsultMedical call and returns it
 * as an Observable. No thread switching happens here; the presenter applies io2Main itself.
 */
package com.evnonor.internet_hospital_doctor.inquiry.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultMedicalRecordContract;

import io.reactivex.Observable;

public class ReadyConsultMedicalRecordModel extends MVPModel implements ReadyConsultMedicalRecordContract.Model {

    @Override
    public Observable<ResReadyConsultMedicalRecord> getPatientMedicalRecord(String order_id) {
        return getHomeService().getReadyConsultMedical(order_id);
    }


}
