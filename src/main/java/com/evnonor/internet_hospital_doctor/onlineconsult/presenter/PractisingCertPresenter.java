/*
 * Uploads a practising certificate image and loads the practising scope list for the certificate
 * screen. A successful upload stores the returned file address in the url field and hands it to
 * updateCerImg. Both a failed request and a success without data show the upload_error string. The
 * scope list response is passed to the view unchanged, and a failure shows the server message as a
 * toast.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPractisingScopeListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PractisingCertContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.PractisingCertModel;

public class PractisingCertPresenter extends BasePresenterImpl<PractisingCertContract.View,PractisingCertContract.Model> implements PractisingCertContract.Presenter{

    /**
     * Holds the file address from the last upload that returned data. It is written only in
     * onSuccess, so a failed upload leaves the earlier value in place.
     */
    private String url;
    @Override
    protected PractisingCertContract.Model createModel() {
        return new PractisingCertModel();
    }

    /**
     * 上传证书图片
     *
     * @param path
     */
    @Override
    public void uploadCerImgFile(String path) {
        // Shows the uploading text, unlike the loading text used by the scope request.
        getView().showLoadingTextDialog(R.string.text_uploading, 60000L);
        mModel.uploadCerImgFile(path)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUploadSingleBean>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        handleFailure();
                    }

                    @Override
                    protected void onSuccess(ResUploadSingleBean bean, int code, String msg) {
                        // When the response carries no data, the upload is reported through the
                        // same upload_error toast as a failed request.
                        ResUploadSingleBean.DataBean data = bean.getData();
                        if (data != null) {
                            // The address is saved before the view is told, so url already matches
                            // the image the view displays.
                            url = data.getFile();
                            getView().updateCerImg(url);
                        } else {
                            handleFailure();
                        }
                    }
                });

    }

    /**
     * 获取执业范围列表
     */
    @Override
    public void getScopeList() {
        //显示loading
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        mModel.getScopeList()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPractisingScopeListBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);

                    }

                    @Override
                    protected void onSuccess(ResPractisingScopeListBean bean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The whole response bean is handed to setScopeList without any filtering.
                        getView().setScopeList(bean);
                    }
                });
    }

    private void handleFailure() {
        // The message text comes from the upload_error resource, read through the view's context.
        getView().showToast(getView().getContext().getString(R.string.upload_error));
    }

}
