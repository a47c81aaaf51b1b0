/*
 * Backs the profile completion page. It updates the profile, loads user-center info, and uploads
 * an avatar. The upload is built here as a multipart request and sent through the upload service.
 * The other calls are delegated unchanged to the user service.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;
import com.evnonor.internet_hospital_doctor.doctor.contract.ImprovingDataContract;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @描述: 完善资料
 */
public class ImprovingDataModel extends MVPModel implements ImprovingDataContract.Model {

    @Override
    public Observable<ResUserProfile> update(ReqUserProfile reqUserProfile) {
        return getUserService().updateProfile(reqUserProfile);
    }

    @Override
    public Observable<ResUploadSingleBean> uploadAvatarFile(String filePath) {
        //参数一:type=online_inquery. 参数二:file
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "online_inquery");
        //创建RequestBody
        File file = new File(filePath);
        // OkHttp reads the file only when the request body is written, so a bad path fails when
        // the request is sent, not while it is built here.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //MultipartBody.Part,Key为file
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);

        // Two parts are sent: a text part holding the fixed type value, and the file part under
        // form key "file" with the file's own name.
        return getUpDownloadService().uploadSingleFile(type,part);
    }

    @Override
    public Observable<ResUserCenter> getUserCenterInfo() {
        return getUserService().getUserCenterInfo();
    }
}
