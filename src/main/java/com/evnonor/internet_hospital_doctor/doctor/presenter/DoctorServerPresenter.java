/*
 * Loads a doctor's services and saves changes to them. getDoctorServer shows the returned data, or
 * on failure shows a toast with the server message and then calls getDoctorServerError.
 * changeDoctorServer sends a list of change requests, and on success it shows a saved toast and
 * leaves the screen through the activity's onBackPressed.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorServerContract;
import com.evnonor.internet_hospital_doctor.doctor.model.DoctorServerModel;

import java.util.List;

/**
 * 医生服务
 */
public class DoctorServerPresenter extends BasePresenterImpl<DoctorServerContract.View, DoctorServerContract.Model> implements DoctorServerContract.Presenter {

    @Override
    protected DoctorServerContract.Model createModel() {
        return new DoctorServerModel();
    }

    @Override
    public void getDoctorServer(String doctorId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getDoctorServer(doctorId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDoctorServer>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // The message toast comes before getDoctorServerError, which receives no
                        // code or message of its own.
                        getView().showToast(msg);
                        getView().getDoctorServerError();
                    }

                    @Override
                    protected void onSuccess(ResDoctorServer resDoctorServer, int code, String msg) {
                        getView().showDoctorServer(resDoctorServer.getData());
                    }
                });
    }

    @Override
    public void changeDoctorServer(List<ReqChangeDoctorServer> req) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.changeDoctorServer(req)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDoctorServer>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResDoctorServer resDoctorServer, int code, String msg) {
                        // The saved toast is shown first, then onBackPressed returns from the
                        // screen; the response data itself is not used.
                        getView().showToast(R.string.save_succeed);
                        getView().getActivity().onBackPressed();
                    }
                });
    }
}
