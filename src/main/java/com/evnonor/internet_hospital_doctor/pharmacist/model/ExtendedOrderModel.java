/*
 * Forwards extended-order requests to the inherited home service. orderOperation passes id,
 * operation and reason through unchanged to extendedOrderOperation, and getExtendedOrder fetches
 * by an int id; both return ResExtendedOrder.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResExtendedOrder;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.ExtendedOrderContract;

import io.reactivex.Observable;

public class ExtendedOrderModel extends MVPModel implements ExtendedOrderContract.Model {
    @Override
    public Observable<ResExtendedOrder> orderOperation(String id ,String operation, String reason) {
        return getHomeService().extendedOrderOperation(id,operation,reason);
    }

    @Override
    public Observable<ResExtendedOrder> getExtendedOrder(int id) {
        return getHomeService().getExtendedOrder(id);
    }
}
