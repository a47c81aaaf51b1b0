/*
 * Backs a doctor verification form with four remote calls: departments, titles for a department, a
 * certificate image upload and a profile update. Departments and titles come from the common
 * service, the upload goes through the upload/download service and the update through the user
 * service. getTitleList needs the deptId from the caller.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.VerifyInfoContract;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class VerifyInfoModel extends MVPModel implements VerifyInfoContract.Model {
    @Override
    public Observable<ResDeptInfo> getDepartments() {
        // Always requests departments with the fixed argument "0"; callers cannot pass another
        // value.
        return getCommonService().getDepartments("0");
    }

    @Override
    public Observable<ResTitlesInfo> getTitleList(String deptId) {
        return getCommonService().getTitleList(deptId);
    }

    @Override
    public Observable<ResUploadSingleBean> uploadCerImgFile(String path) {
        // Builds the same multipart request as PractisingCertModel.uploadCerImgFile: a fixed text
        // part plus the file under the field name "file", named after the last segment of the
        // path.
        RequestBody argName = RequestBody.create(MediaType.parse("text/plain"), "online_inquery");
        File file=new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return getUpDownloadService().uploadSingleFile(argName, body);
    }

    @Override
    public Observable<ResUserProfile> update(ReqUserProfile reqUserProfile) {
        // Sends the whole profile request as given and returns the service's ResUserProfile
        // result.
        return getUserService().updateProfile(reqUserProfile);
    }


}
