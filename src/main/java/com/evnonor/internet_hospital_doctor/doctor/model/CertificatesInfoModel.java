package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.CertificatesInfoContract;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Model for the qualification certificate step: uploads the certificate image through the
 * common upload service, which answers with the stored file's URL.
 */
public class CertificatesInfoModel extends MVPModel implements CertificatesInfoContract.Model {

    @Override
    public Observable<ResUploadSingleBean> uploadCerImgFile(String imgFile) {
        // Same form as the other certificate uploads: an "attr" text part and the file under "file".
        RequestBody attr = RequestBody.create(MediaType.parse("text/plain"), "online_inquery");
        File file = new File(imgFile);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        return getUpDownloadService().uploadSingleFile(attr, part);
    }
}
