/*
 * Generates a new prescription, loads an existing one by task id, and changes one, each via the
 * home service. Generating and changing share the request and response types, so the same form
 * data and result handling serve both.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.WestPrescriptionContract;

import io.reactivex.Observable;

public class WestPrescriptionModel extends MVPModel implements WestPrescriptionContract.Model {

    @Override
    public Observable<ResGeneratePrescriptions> generatePrescriptions(ReqGeneratePrescriptions reqGeneratePrescriptions) {
        return getHomeService().generatePrescriptions(reqGeneratePrescriptions);
    }

    @Override
    public Observable<ResPrescriptionDetail> getPrescriptionDetail(String taskId) {
        // Same home service call as PrescriptionDetailMode.getPrescriptionDetail, returning
        // ResPrescriptionDetail for the given task id.
        return getHomeService().getPrescriptionDetail(taskId);
    }

    @Override
    public Observable<ResGeneratePrescriptions> changePrescription(ReqGeneratePrescriptions reqChangePrescription,String taskId) {
        // Here the request comes before taskId, the reverse of changeMedicalRecord's id-first
        // order; both are passed to the service in this order.
        return getHomeService().changePrescription(reqChangePrescription,taskId);
    }


}
