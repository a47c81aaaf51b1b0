/*
 * Lists the getters that hand out the service interfaces for users, home, common calls, file
 * upload and download, video upload and the Java API; MVPModel implements each by building the
 * service through Client.
 */
package com.evnonor.internet_hospital_doctor.common.mvp;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.internet_hospital_doctor.common.javaapi.IJavaService;
import com.evnonor.internet_hospital_doctor.common.repo.ICommonService;
import com.evnonor.internet_hospital_doctor.common.repo.IHomeService;
import com.evnonor.internet_hospital_doctor.common.repo.IUploadDownloadService;
import com.evnonor.internet_hospital_doctor.common.repo.IUploadVideo;
import com.evnonor.internet_hospital_doctor.common.repo.IUserService;

public interface IRepoModel extends IBaseModel {

    IUserService getUserService();

    IHomeService getHomeService();

    ICommonService getCommonService();

    IUploadDownloadService getUpDownloadService();

    IUploadVideo getUploadVideoService();

    /*****
     * 获取java接口的service
     */
    IJavaService getJavaApiServices();
}
