/*
 * Declares the MVP pieces for a doctor's verification details: loading them by type, creating a
 * new record, and submitting changes. The view works with ReqDoctorVerifyBean for both showing and
 * sending data. For that reason the model supplies two converters that build the request bean, one
 * from a verification response and one from a login response.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;

import io.reactivex.Observable;

public interface AuthenticationInformationContract {
    interface Model extends IBaseModel {

        Observable<ResDoctorVerifyBean> getVerifyDetail(String type);

        Observable<ResDoctorVerifyBean> createVerifyInfo(ReqDoctorVerifyBean verifyBean);

        Observable<ResDoctorVerifyBean> submitVerifyInfo(ReqDoctorVerifyBean verifyBean, String type);

        /**
         * Overloaded with the next method, so the argument's static type picks which converter
         * runs. A bare null argument would be ambiguous and would need a cast.
         */
        ReqDoctorVerifyBean convertToRequestBean(ResDoctorVerifyBean.DataBean dataBean);

        ReqDoctorVerifyBean convertToRequestBean(ResLoginBean.DataBean dataBean);

    }

    interface Presenter extends IBasePresenter {

        void getVerifyDetail(String type);

        void createVerifyInfo(ReqDoctorVerifyBean verifyBean);

        /**
         * The isCreate flag matches the parameter of the view's submitSucceed.
         */
        void submitVerifyInfo(ReqDoctorVerifyBean verifyBean, String type, boolean isCreate);

    }

    interface View extends IBaseView {

        void showVerifyDetail(ReqDoctorVerifyBean dataBean, boolean isEditable);

        void getVerifyDetailError(int code, String msg);

        void submitSucceed(boolean isCreate);

        void submitError(int code, String msg);
    }
}
