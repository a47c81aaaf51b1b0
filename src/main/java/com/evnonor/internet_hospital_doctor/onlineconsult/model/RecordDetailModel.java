/*
 * Offers three ways to fetch a medical record detail by integer id, each a direct call to the home
 * service method of the same name. All three return ResRecordDetail, so the caller can handle
 * their results the same way.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRecordDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.RecordDetail;

import io.reactivex.Observable;

public class RecordDetailModel extends MVPModel implements RecordDetail.Model {

    @Override
    public Observable<ResRecordDetail> getMedicalRecordsDetail(int id) {
        return getHomeService().getMedicalRecordsDetail(id);
    }

    @Override
    public Observable<ResRecordDetail> getMedicalRecordsDetail2(int id) {
        // Same id and result type as getMedicalRecordsDetail, but calls a separate service method.
        return getHomeService().getMedicalRecordsDetail2(id);
    }

    @Override
    public Observable<ResRecordDetail> getCurrentMedicalRecordsDetail(int id) {
        return getHomeService().getCurrentMedicalRecordsDetail(id);
    }
}
