/*
 * Backs the doctor verification screen: it loads departments, loads the titles of a chosen
 * department, and uploads a certificate image. The two lookups show no dialog. The upload shows
 * one, then takes image_type from the file's extension, converts the file to Base64 inside the
 * stream and sends both with the model's update request. The portrait value from the response is
 * what the view receives. Each request reports through an HttpSubscriber bound to the view and
 * this presenter.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;
import com.evnonor.internet_hospital_doctor.common.util.ImageUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.VerifyInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.VerifyInfoModel;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 认证信息
 */
public class VerifyInfoPresenter extends BasePresenterImpl<VerifyInfoContract.View,VerifyInfoContract.Model> implements VerifyInfoContract.Presenter {

    @Override
    protected VerifyInfoContract.Model createModel() {
        return new VerifyInfoModel();
    }



    private String url;

    @Override
    public void getDepartments() {
        mModel.getDepartments().compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDeptInfo>(getView(),this){

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().getDepartmentsError(errorCode,msg);
                    }

                    @Override
                    protected void onSuccess(ResDeptInfo data, int errorCode, String msg) {
                        // A null response is reported through the same error callback as a failed
                        // request.
                        if (null != data){
                            getView().setDepartments(data.getData());
                        } else {
                            getView().getDepartmentsError(errorCode,msg);
                        }
                    }

                });


    }

    @Override
    public void getTitleList(String departId){
        mModel.getTitleList(departId).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResTitlesInfo>(getView(),this){
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResTitlesInfo data, int errorCode, String msg) {
                        // If the response, its data or title_list is missing, the view gets an
                        // empty list, so a successful call always ends in showTitleInfo.
                        if (null != data && null != data.getData()
                                && null != data.getData().title_list){
                            getView().showTitleInfo(data.getData().title_list);
                        } else {
                            getView().showTitleInfo(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Minimum path length, in characters, for which getImgType looks for an extension; shorter
     * paths give an empty type.
     */
    private static final int KEY_IMG_URL_LEN = 4;
    @Override
    public void uploadCerImgFile(String sCerFile){
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // Declared final so the flatMap lambda can set portrait on it once the Base64 text exists.
        final ReqUserProfile reqUserProfile = new ReqUserProfile();
        reqUserProfile.image_type = getImgType(sCerFile);
        HttpSubscriber<ResUserProfile> subscriber =
                new HttpSubscriber<ResUserProfile>(getView(),this) {
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        // Concatenating with "" turns a null message into the text "null" rather
                        // than passing null to the toast.
                        getView().showToastLong(""+msg);
                    }

                    @Override
                    protected void onSuccess(ResUserProfile data, int errorCode, String msg) {

                        // The portrait value returned by the server is what goes to the view, not
                        // the local file path.
                        getView().updateCerImg(data.getData().getPortrait());

                    }
                };

        // Starting from just() makes the Base64 encoding part of the subscription. Any exception
        // it throws travels down the stream to the subscriber instead of being thrown to the
        // caller.
        Observable.just(sCerFile)
                .map(ImageUtils::imageToBase64)
                .flatMap(base -> {
                    // image_type was set before the stream began; portrait is filled in here, just
                    // before the update request is built.
                    reqUserProfile.portrait = base;

                    return mModel.update(reqUserProfile);
                })
                .compose(RxUtils.io2Main())
                .subscribe(subscriber);
    }

    /**
     * Shows the upload_error string as a toast, reading it through the view's context.
     */
    private void handleFailure() {
        getView().showToast(getView().getContext().getString(R.string.upload_error));
    }


    /**
     * Returns the text after the last dot, so "a/b.png" gives "png". Null, empty, dotless paths
     * and paths shorter than KEY_IMG_URL_LEN give "". A trailing dot gives "" because the
     * substring starts at the string's length. A dot found only in a folder name, as in
     * "dir.v2/file", gives "v2/file".
     */
    private String getImgType(String path){
        if (TextUtils.isEmpty(path)){
            return "";
        }
        if (path.length() < KEY_IMG_URL_LEN){
            return "";
        }
        int index = path.lastIndexOf(".");
        if (-1 == index){
            return "";
        }
        index += 1;
        return path.substring(index);
    }

}
