/*
 * Verification-list data layer that forwards a status filter string to the common service and
 * returns its Observable; the filter is not validated here.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;
import com.evnonor.internet_hospital_doctor.doctor.contract.VerifyListContract;

import io.reactivex.Observable;

public class VerifyListModel extends MVPModel implements VerifyListContract.Model {
    @Override
    public Observable<ResVerifyList> getVerifyList(String status) {
        return getCommonService().getVerifyList(status);
    }
}
