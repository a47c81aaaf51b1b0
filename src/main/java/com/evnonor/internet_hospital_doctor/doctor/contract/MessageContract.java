/*
 * Declares the MVP contract for the message page. The model pages through system messages and
 * looks up an IM patient by id, both as Observables. The view receives one LastSystemMsgBean, or
 * the flags it needs to open a chat with that patient.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResImPatientInfo;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;

import io.reactivex.Observable;

/**
 * @描述: 消息页面MVP类
 */
public interface MessageContract {
    interface Model extends IBaseModel {

        /**
         * Paging is by page index and page size, both given by the caller.
         */
        Observable<ResSystemMsgListBean> getSystemMsgList(int pageIndex, int pageSize);

        Observable<ResImPatientInfo> loadImPatientInfo(String imPatientId);


    }

    interface View extends IBaseView {

        void setSystemMsg(LastSystemMsgBean msg);

        /**
         * The last flag set mixes types: isFamilyDoctor is an int code, while the other flags are
         * booleans.
         */
        void jumpToChat(String doctorCode, boolean isDoctorAccpiting, boolean isFavouritePatient, int isFamilyDoctor, boolean isVip);

    }

    interface Presenter extends IBasePresenter {

        void fetchLastSystemMsg();

        void loadIMPatientInfo(String imPatientId);

    }
}
