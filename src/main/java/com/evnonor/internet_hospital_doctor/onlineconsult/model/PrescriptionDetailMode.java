/*
 * Loads a prescription's details and supports downloading it as a file. getDownLoadFileUrl asks
 * the common service for a download URL, and downloadFile fetches any given URL as a raw body.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDownLoadFile;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailContract;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class PrescriptionDetailMode extends MVPModel implements PrescriptionDetailContract.Model {
    @Override
    public Observable<ResPrescriptionDetail> getPrescriptionDetail(String taskId) {
        return getHomeService().getPrescriptionDetail(taskId);
    }

    @Override
    public Observable<ResDownLoadFile> getDownLoadFileUrl(String id) {
        // The prescription situation type is turned into text by appending an empty string,
        // because the service takes it as a string.
        return getCommonService().getDownLoadFileUrl(Mapping.SITUATION_TYPE.PRESCRIPTION.getType() + "", id);
    }

    @Override
    public Observable<ResponseBody> downloadFile(String url) {
        // Returns the unparsed ResponseBody; reading and saving its bytes is left to the
        // subscriber.
        return getCommonService().downloadFile(url);
    }
}
