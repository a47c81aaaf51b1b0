/*
 * Loads the carousel figures for the studio screen through StudioModel on an io-to-main stream,
 * and reports either the figures or the error to the view.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCarouselFigures;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.StudioContract;
import com.evnonor.internet_hospital_doctor.doctor.model.StudioModel;

public class StudioPresenter extends BasePresenterImpl<StudioContract.View,StudioModel> implements StudioContract.Presenter {


    @Override
    protected StudioModel createModel() {
        return new StudioModel();
    }

    @Override
    public void getCarouselFigures() {
        mModel.getCarouselFigures()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCarouselFigures>() {
                    @Override
                    protected void onSuccess(ResCarouselFigures data, int code, String msg) {
                        // A null body is treated like a failure and sent to showRequestError with
                        // the response code and message; otherwise the whole response object goes
                        // to the view.
                        if(data!=null){
                            getView().showCarouselFigures(data);
                        }else{
                            getView().showRequestError(code,msg);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        getView().showRequestError(errorCode,errorMsg);
                    }
                });
    }
}
