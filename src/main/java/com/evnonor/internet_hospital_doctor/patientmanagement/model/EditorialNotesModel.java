/*
 * Supplies the notes screen with its service calls: adding a remark, loading a note by id,
 * changing a note by id, and uploading one attachment. The three note calls hand their arguments
 * to the home service unchanged. The upload builds a multipart request itself and sends it through
 * the upload/download service. Each method returns the service's Observable as is, so the
 * subscriber handles errors.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqAddRemarks;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeNotes;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.EditorialNotesContract;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditorialNotesModel extends MVPModel implements EditorialNotesContract.Model {

    @Override
    public Observable<EmptyResponse> addRemarks(ReqAddRemarks reqAddRemarks) {
        return getHomeService().addRemarks(reqAddRemarks);
    }

    @Override
    public Observable<ResUploadSingleBean> uploadConsultFile(String path) {
        // The type part is a fixed plain-text value sent beside every file, whatever the file's
        // content is.
        RequestBody mTypeBody = RequestBody.create(MediaType.parse("text/plain"), "online_inquery");
        // The path is wrapped as it is, with no check that the file exists or can be read.
        File file = new File(path);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is always named "file" and carries only the file's own name, so a path
        // such as "/sdcard/a/b.jpg" is sent as "b.jpg".
        MultipartBody.Part fileBodyPart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        return getUpDownloadService().uploadSingleFile(mTypeBody, fileBodyPart);
    }

    @Override
    public Observable<ResNotesInfo> getNotesInfo(int id) {
        return getHomeService().getNotesInfo(id);
    }

    @Override
    public Observable<EmptyResponse> changeNotes(int id, ReqChangeNotes body) {
        return getHomeService().changeNotes(id,body);
    }
}
