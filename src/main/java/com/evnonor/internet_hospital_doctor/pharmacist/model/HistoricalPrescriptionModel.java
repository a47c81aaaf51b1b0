/*
 * Provides four paged prescription-list queries: history and relation, each in a plain and a
 * FromDoctor form. Each forwards id and page strings unchanged to the same-named method on the
 * inherited home service, and all four yield ResHistoricalPres.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalPrescriptionContract;

import io.reactivex.Observable;

public class HistoricalPrescriptionModel extends MVPModel implements HistoricalPrescriptionContract.Model {
    @Override
    public Observable<ResHistoricalPres> getHistoryPrescriptions(String id, String page) {
        return getHomeService().getHistoryPrescriptions(id,page);
    }

    /**
     * The plain and FromDoctor variants take identical arguments; choosing between them only
     * decides which service method is called.
     */
    @Override
    public Observable<ResHistoricalPres> getRelationPrescriptions(String id, String page) {
        return getHomeService().getRelationPrescriptions(id, page);
    }

    @Override
    public Observable<ResHistoricalPres> getRelationPrescriptionsFromDoctor(String id, String page) {
        return getHomeService().getRelationPrescriptionsFromDoctor(id, page);
    }

    @Override
    public Observable<ResHistoricalPres> getHistoryPrescriptionsFromDoctor(String id, String page) {
        return getHomeService().getHistoryPrescriptionsFromDoctor(id, page);
    }

}
