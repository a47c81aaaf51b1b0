/*
 * Looks up drug information matching a search string for a given doctor type. Both strings are
 * forwarded to the common service and its DrugsInfo Observable is returned as is.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;

import io.reactivex.Observable;

public class SearchDrugsInfoModel extends MVPModel implements SearchDrugsInfoContract.Mode {

    @Override
    public Observable<DrugsInfo> searchDrugsInfo(String searchStr, String doctorType) {
        return getCommonService().searchDrugsInfo(searchStr,doctorType);
    }
}
