/*
 * Posts one multipart file part to the common upload endpoint and emits the raw, unparsed response
 * body.
 */
package com.evnonor.internet_hospital_doctor.common.repo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IUploadVideo {
    //上传接口  file是文件参数
    @Multipart
    @POST("api/v1/common/upload-file/")
    Observable<ResponseBody> uploadFile(@Part MultipartBody.Part file);


}
