/*
 * Loads one page of reservations filtered by keyword. The result goes to the view as either a
 * refresh or an appended page, depending on the page number. Errors and null responses both go to
 * displayRequestError.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ReservationContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.ReservationModel;

public class ReservationPresenter extends BasePresenterImpl<ReservationContract.View, ReservationModel> implements ReservationContract.Presenter {

    @Override
    protected ReservationModel createModel() {
        return new ReservationModel();
    }

    @Override
    public void httpGetReservationList(String keyword, final int pageNo) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getReservationList(keyword, pageNo).compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResReservationList>(getView(), this) {
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().displayRequestError(errorCode, msg);
                    }

                    @Override
                    protected void onSuccess(ResReservationList data, int errorCode, String msg) {
                        if (null == data) {
                            getView().displayRequestError(errorCode, msg);
                        } else {
                            // Page 1 replaces the list. Any other page, such as 2 or 3, is passed
                            // to displayLoadMoreList to extend it.
                            if (1 == pageNo) {
                                getView().displayRefreshList(data);
                            } else {
                                getView().displayLoadMoreList(data);
                            }
                        }
                    }
                });
    }
}
