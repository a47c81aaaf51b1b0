/*
 * Supplies the add-hospital page with its hospital list by delegating to the common service.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddHospitalContract;

import io.reactivex.Observable;

/**
 * @描述: 添加医院
 */
public class AddHospitalModel extends MVPModel implements AddHospitalContract.Model {
    @Override
    public Observable<ResHospitalList> getHospitalList(String code) {
        // The code argument is forwarded unchanged as the only query input.
        return getCommonService().getHospitalList(code);
    }
}
