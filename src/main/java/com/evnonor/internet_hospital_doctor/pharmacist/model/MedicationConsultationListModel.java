/*
 * Loads one page of consultation orders for a doctor id by calling getMyOrder on the inherited
 * home service. The int page is converted to a string first, so page 3 is sent as "3".
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultationList;

import io.reactivex.Observable;

public class MedicationConsultationListModel extends MVPModel implements MedicationConsultationList.Model {
    @Override
    public Observable<ResMyOrderBean> getConsultationOrder(String doctorId, int page) {
        return getHomeService().getMyOrder(doctorId,String.valueOf(page));
    }
}
