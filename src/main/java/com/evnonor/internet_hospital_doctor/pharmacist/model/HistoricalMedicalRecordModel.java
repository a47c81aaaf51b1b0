/*
 * Fetches paged historical medical records through the inherited home service. The two methods
 * take identical string id and page arguments; the choice between them only selects the plain
 * service method or its FromDoctor variant.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalMedicalRecordContract;

import io.reactivex.Observable;

public class HistoricalMedicalRecordModel extends MVPModel implements HistoricalMedicalRecordContract.Model {
    @Override
    public Observable<ResHistMedicalRecord> getMedicalRecordList(String id, String page) {
        return getHomeService().getMedicalRecordList(id,page);
    }

    @Override
    public Observable<ResHistMedicalRecord> getMedicalRecordListFromDoctor(String id, String page) {
        return getHomeService().getMedicalRecordListFromDoctor(id,page);
    }


}
