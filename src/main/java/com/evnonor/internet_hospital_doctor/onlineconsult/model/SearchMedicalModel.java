/*
 * Searches the medical dictionary by keyword through the common service. doctorType is an int
 * here, whereas the drug search passes it as a string.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchMedicalContract;

import io.reactivex.Observable;

public class SearchMedicalModel extends MVPModel implements SearchMedicalContract.Mode {

    @Override
    public Observable<ResSearchMedicalDict> searchMedicalDict(String keyWord,int doctorType) {
        return getCommonService().searchMedicalDict(keyWord,doctorType);
    }
}
