/*
 * Fetches the order list for a status and page, both passed as strings straight to the home
 * service. The returned ResMyOrderBean Observable is not filtered or changed here.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderContract;

import io.reactivex.Observable;

public class MyOrderModel extends MVPModel implements MyOrderContract.Model {
    @Override
    public Observable<ResMyOrderBean> getMyOrder(String status, String page) {
        return getHomeService().getMyOrder(status, page);
    }
}
