/*
 * Passes the id and page string straight to getAudistList on the inherited home service and
 * returns the unsubscribed Observable.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AuditPrescriptionsContract;

import io.reactivex.Observable;

public class AuditPrescriptionsModel extends MVPModel implements AuditPrescriptionsContract.Model {


    /**
     * Page stays a string here; the presenter treats "1" as the first page.
     */
    @Override
    public Observable<ResAditListBean> getAudistList(String id, String page) {
        return getHomeService().getAudistList(id,page);
    }
}
