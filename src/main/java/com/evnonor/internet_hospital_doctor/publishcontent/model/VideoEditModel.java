/*
 * Offers two ways to upload a video. uploadVideo builds a multipart request from a file path and
 * sends it through the up/download service. uploadVideoTest passes a part the caller has built to
 * the upload video service and returns the raw response.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.VideoEditContract;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class VideoEditModel extends MVPModel implements VideoEditContract.Model {

    @Override
    public Observable<UploadMedia> uploadVideo(String filePath) {
        // Uses the same fixed type field, form_file field and uploadSingleFile2 call as the
        // editor's image upload.
        RequestBody typeRequestBody = RequestBody.create(MediaType.parse("text/plain"), "online_inquery");
        File file = new File(filePath);
        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part loadFile = MultipartBody.Part.createFormData("form_file", file.getName(), requestBodyFile);
        return getUpDownloadService().uploadSingleFile2(typeRequestBody, loadFile);
    }

    @Override
    public Observable<ResponseBody> uploadVideoTest(MultipartBody.Part file) {
        // The caller builds the part, so the field name and media type are set outside this class.
        return getUploadVideoService().uploadFile(file);
    }
}
