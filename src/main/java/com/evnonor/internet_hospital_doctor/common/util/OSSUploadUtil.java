package com.evnonor.internet_hospital_doctor.common.util;

import android.app.Activity;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.UploadFileRequestBody;

import java.io.File;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Stand-in for the object-store (OSS) video upload: there is no cloud bucket here, so the file is
 * sent to the app's own server through the upload-file endpoint (IUploadVideo), under the last
 * segment of the object key. Progress is reported to the listener while the bytes are written.
 */
public class OSSUploadUtil {

    private final Activity mActivity;

    public OSSUploadUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Uploads the file at path. bucket is not used by the app server; objectKey's file name
     * becomes the uploaded file's name.
     */
    public Observable<ResponseBody> progressUploadRawFile(FileUploadObserver<ResponseBody> listener,
                                                          String bucket, String objectKey, String path) {
        File file = new File(path);
        String fileName = objectKey == null ? file.getName() : objectKey.substring(objectKey.lastIndexOf('/') + 1);
        MultipartBody.Part part = MultipartBody.Part.createFormData("form_file", fileName,
                new UploadFileRequestBody(file, listener));
        return new MVPModel().getUploadVideoService().uploadFile(part);
    }
}
