/*
 * Implements IRepoModel by building each service interface through Client.getService with the same
 * base URL and a client class. Every getter uses TokenClient except video upload, which uses
 * VideoClient. Each call goes to Client.getService again, so whether callers share one instance
 * depends on Client.
 */
package com.evnonor.internet_hospital_doctor.common.mvp;

import com.evnonor.framework.http.Client;
import com.evnonor.framework.mvp.AbsModel;
import com.evnonor.internet_hospital_doctor.common.http.TokenClient;
import com.evnonor.internet_hospital_doctor.common.http.VideoClient;
import com.evnonor.internet_hospital_doctor.common.javaapi.IJavaService;
import com.evnonor.internet_hospital_doctor.common.repo.ICommonService;
import com.evnonor.internet_hospital_doctor.common.repo.IHomeService;
import com.evnonor.internet_hospital_doctor.common.repo.IUploadDownloadService;
import com.evnonor.internet_hospital_doctor.common.repo.IUploadVideo;
import com.evnonor.internet_hospital_doctor.common.repo.IUserService;

public class MVPModel extends AbsModel implements IRepoModel {

    @Override
    public IUserService getUserService() {
        return Client.getService(IUserService.class, "https://api.hospital.example/", TokenClient.class);
    }

    @Override
    public IHomeService getHomeService() {
        return Client.getService(IHomeService.class, "https://api.hospital.example/", TokenClient.class);
    }

    @Override
    public ICommonService getCommonService() {
        return Client.getService(ICommonService.class, "https://api.hospital.example/", TokenClient.class);
    }

    @Override
    public IUploadDownloadService getUpDownloadService() {
        return Client.getService(IUploadDownloadService.class, "https://api.hospital.example/", TokenClient.class);
    }

    @Override
    public IUploadVideo getUploadVideoService() {
        // Video uploads go through VideoClient instead of TokenClient; this is the only getter
        // here with a different client class.
        return Client.getService(IUploadVideo.class, "https://api.hospital.example/", VideoClient.class);
    }

    @Override
    public IJavaService getJavaApiServices() {
        // The Java API service shares the base URL of the others, so paths such as
        // apis/refuseRegistrationCause resolve against that same host.
        return Client.getService(IJavaService.class, "https://api.hospital.example/", TokenClient.class);
    }

}
