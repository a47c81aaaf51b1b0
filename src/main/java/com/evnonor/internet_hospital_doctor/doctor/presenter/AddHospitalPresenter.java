/*
 * Loads the hospitals that match a query code and gives them to the view. The view comes from the
 * base presenter, and the model is the one built in createModel. The request is switched with
 * RxUtils.io2Main and answered only through view callbacks.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddHospitalContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AddHospitalModel;

import java.util.List;

/**
 * 添加医院
 */
public class AddHospitalPresenter extends BasePresenterImpl<AddHospitalContract.View, AddHospitalModel> implements AddHospitalContract.Presenter {

    /**
     * The base presenter calls this to build the model that mModel refers to in getHospitalList.
     */
    @Override
    protected AddHospitalModel createModel() {
        return new AddHospitalModel();
    }

    @Override
    public void getHospitalList(String querryCode) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getHospitalList(querryCode)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResHospitalList>(getView(), this) {
                    @Override
                    protected void onSuccess(ResHospitalList hospitalInfoList, int code, String msg) {
                        // A response whose body or data list is null is handled as an error, so
                        // the view gets showRequestError with the same code and message instead of
                        // an empty list.
                        if (null != hospitalInfoList && null != hospitalInfoList.getData()) {
                            getView().showHospitalList(hospitalInfoList.getData());
                        } else {
                            getView().showRequestError(code, msg);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }
                });
    }
}
