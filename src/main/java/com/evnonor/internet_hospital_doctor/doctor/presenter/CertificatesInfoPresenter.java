/*
 * Uploads one certificate image file and passes the stored file reference back to the view,
 * showing an uploading dialog while the request runs.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.CertificatesInfoContract;
import com.evnonor.internet_hospital_doctor.doctor.model.CertificatesInfoModel;

/**
 * 证件信息
 */
public class CertificatesInfoPresenter extends BasePresenterImpl<CertificatesInfoContract.View, CertificatesInfoContract.Model> implements CertificatesInfoContract.Presenter {

    /**
     * Holds the file reference from the most recent successful upload. It is overwritten on each
     * success and left unchanged on failure.
     */
    private String url;

    @Override
    protected CertificatesInfoContract.Model createModel() {
        return new CertificatesInfoModel();
    }

    @Override
    public void uploadCerImgFile(String path) {
        getView().showLoadingTextDialog(R.string.text_uploading, 60000);
        mModel.uploadCerImgFile(path)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUploadSingleBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        handleFailure();
                    }

                    @Override
                    protected void onSuccess(ResUploadSingleBean uploadSingle, int code, String msg) {
                        // A response without data counts as a failed upload, so it shows the same
                        // toast as a request failure.
                        ResUploadSingleBean.DataBean data = uploadSingle.getData();
                        if (data != null) {
                            url = data.getFile();
                            getView().updateCerImg(url);
                        } else {
                            handleFailure();
                        }
                    }
                });
    }

    /**
     * Shared by both failure paths. It reads the upload_error string through the view's context
     * and shows it as a toast, ignoring the server's code and message.
     */
    private void handleFailure() {
        getView().showToast(getView().getContext().getString(R.string.upload_error));
    }
}
