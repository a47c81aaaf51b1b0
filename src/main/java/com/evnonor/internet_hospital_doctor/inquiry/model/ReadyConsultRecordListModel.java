/*
 * Fetches an order's question record list through the home service's getReadyConsultRecord call
 * and returns it as an Observable. The caller subscribes and picks the threads, as the presenter
 * does with io2Main.
 */
package com.evnonor.internet_hospital_doctor.inquiry.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultRecordListContract;

import io.reactivex.Observable;

public class ReadyConsultRecordListModel extends MVPModel implements ReadyConsultRecordListContract.Model {

    @Override
    public Observable<ResReadyConsultRecordList> getPatientMedicalRecordList(String order_id, int pageNo) {
        return getHomeService().getReadyConsultRecord(order_id);
    }


}
