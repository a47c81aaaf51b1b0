/*
 * Loads one prescription's audit detail by id and submits an audit decision, both through the
 * inherited home service. auditPrescriptionsRefuseOrAdopt forwards operation, opinion and txnSn
 * unchanged, and this class does no checking of those values.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAudistAction;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PrescriptionAuditsContract;

import io.reactivex.Observable;

public class PrescriptionAuditsModel extends MVPModel implements PrescriptionAuditsContract.Model {
    @Override
    public Observable<ResPrescriptionDetail> getPrescriptionAudits(String id) {
        return getHomeService().getPrescriptionAudits(id);
    }

    @Override
    public Observable<ResAudistAction> auditPrescriptionsRefuseOrAdopt(String id, String operation, String opinion, String txnSn) {
        return getHomeService().auditPrescriptionsRefuseOrAdopt(id,operation,opinion,txnSn);
    }
}
