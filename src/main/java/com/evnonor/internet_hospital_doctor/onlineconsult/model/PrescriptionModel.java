/*
 * Searches the prescription list by keyword and page number. Both are given as strings and handed
 * unchanged to the home service, which returns one page as ResPrescriptionBean.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionContract;

import io.reactivex.Observable;

public class PrescriptionModel extends MVPModel implements
        PrescriptionContract.Model {
    @Override
    public Observable<ResPrescriptionBean> getPrescriptionList(String keyword,String page) {
        return getHomeService().getPrescriptionList(keyword,page);
    }
}
