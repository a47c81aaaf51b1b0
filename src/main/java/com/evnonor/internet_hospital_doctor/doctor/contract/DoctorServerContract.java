/*
 * Declares the MVP pieces for a doctor's services. It covers loading them by type and sending a
 * list of ReqChangeDoctorServer changes. Both model calls return a ResDoctorServer, and the view
 * receives the list of service DataBeans.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;

import io.reactivex.Observable;

import java.util.List;

public interface DoctorServerContract {

    interface Model extends IBaseModel {
        Observable<ResDoctorServer> getDoctorServer(String type);

        Observable<ResDoctorServer> changeDoctorServer(List<ReqChangeDoctorServer> reqChangeDoctorServers);
    }

    interface Presenter extends IBasePresenter {
        void getDoctorServer(String type);

        void changeDoctorServer(List<ReqChangeDoctorServer> reqChangeDoctorServers);
    }

    interface View extends IBaseView {
        void showDoctorServer(List<ResDoctorServer.DataBean> server);

        /**
         * Takes no code or message, so the view cannot tell why loading failed.
         */
        void getDoctorServerError();
    }
}
