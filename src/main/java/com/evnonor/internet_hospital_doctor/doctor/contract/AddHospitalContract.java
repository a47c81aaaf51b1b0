/*
 * Declares the MVP pieces of a hospital search. The presenter takes a key, and the model turns
 * that key into an Observable of ResHospitalList. The view receives either the list of hospital
 * DataBeans or an error code and message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;

import io.reactivex.Observable;

import java.util.List;

public interface AddHospitalContract {

    interface Presenter extends IBasePresenter {

        void getHospitalList(String key);
    }

    interface View extends IBaseView {

        void showHospitalList(List<ResHospitalList.DataBean> hospitalList);

        void showRequestError(int code , String msg);
    }

    interface Model extends IBaseModel {

        Observable<ResHospitalList> getHospitalList(String key);
    }
}
