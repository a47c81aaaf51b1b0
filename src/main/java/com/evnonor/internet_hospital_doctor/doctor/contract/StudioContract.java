/*
 * Declares the studio page contract. The model fetches carousel figures as an Observable, and the
 * view gets either the whole response or an error code and message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCarouselFigures;

import io.reactivex.Observable;

public interface StudioContract {
    interface Model extends IBaseModel {

        Observable<ResCarouselFigures> getCarouselFigures();
    }

    interface View extends IBaseView {

        void showCarouselFigures(ResCarouselFigures response);

        /**
         * Errors carry a numeric code with the message, unlike callbacks that take only a string.
         */
        void showRequestError(int code, String msg);
    }

    interface Presenter extends IBasePresenter {

        void getCarouselFigures();
    }
}
