package com.evnonor.internet_hospital_doctor.common.repo;

import android.util.ArrayMap;

import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 文件上传
 */

public interface IUploadDownloadService {


    //上传接口  file是文件参数 attr是上传描述
    @Multipart
    @POST("api/v1/common/file-upload/")
    Observable<ResUploadSingleBean> uploadSingleFile(@Part("attr") RequestBody body,
                                                     @Part MultipartBody.Part file);


    /**
     * 上传同步文件测试方法
     */
    @POST("api/v1/common/upload-file/")
    @Multipart
    Observable<UploadMedia> uploadSingleFile3(@PartMap ArrayMap<String, Object> bean);



    //上传接口  file是文件参数 attr是上传描述
    @Multipart
    @POST("api/v1/common/upload-file/")
    Observable<UploadMedia> uploadSingleFile2(@Part("attr") RequestBody body,
                                              @Part MultipartBody.Part file);




}
