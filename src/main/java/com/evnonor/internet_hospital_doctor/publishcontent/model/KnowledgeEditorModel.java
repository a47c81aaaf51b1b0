/*
 * Uploads one local image through the up/download service as a multipart request with two parts: a
 * fixed plain-text type field and the file itself.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeEditorContract;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class KnowledgeEditorModel extends MVPModel implements KnowledgeEditorContract.Model {

    @Override
    public Observable<UploadMedia> uploadImage(String filePath) {
        RequestBody typeRequestBody = RequestBody.create(MediaType.parse("text/plain"), "online_inquery");
        File file = new File(filePath);
        // Only wraps the file here; OkHttp reads it when the body is written, so a bad path fails
        // during upload.
        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sends the file under the field form_file, named by the last part of its path, so
        // /sdcard/pics/a.jpg goes up as a.jpg.
        MultipartBody.Part loadFile = MultipartBody.Part.createFormData("form_file", file.getName(), requestBodyFile);
        return getUpDownloadService().uploadSingleFile2(typeRequestBody, loadFile);
    }
}
