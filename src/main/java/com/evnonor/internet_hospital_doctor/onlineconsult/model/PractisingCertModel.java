/*
 * Supplies a certificate screen with two remote calls: a single-file upload through the
 * upload/download service and a scope list from the user service. The upload wraps the file at the
 * given path as a multipart part and sends it with a fixed text field.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPractisingScopeListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PractisingCertContract;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PractisingCertModel extends MVPModel implements PractisingCertContract.Model {
    @Override
    public Observable<ResUploadSingleBean> uploadCerImgFile(String path) {
        // Sent as a plain-text part beside the file; the value is a fixed string, the same one
        // VerifyInfoModel sends.
        RequestBody argName = RequestBody.create(MediaType.parse("text/plain"), "online_inquery");
        File file=new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named "file" and the filename is the last path segment, e.g.
        // "/sdcard/a/cert.jpg" gives "cert.jpg".
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return getUpDownloadService().uploadSingleFile(argName, body);
    }

    @Override
    public Observable<ResPractisingScopeListBean> getScopeList() {
        return getUserService().getPractisingScopeList();
    }
}
