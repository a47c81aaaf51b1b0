/*
 * Declares the shared HTTP API used across the doctor app. It covers home carousel and section
 * navigation, drug and diagnosis dictionary search, file upload and download, doctor registration
 * with department and title lists, prescription frequency and usage settings, the hospital list,
 * password reset, SMS and captcha checks, and create, edit and view calls for doctor verification
 * records. Retrofit builds each call from the annotations, and the RxJava Observable it returns
 * sends the request only when subscribed. Paths without a leading slash resolve against the base
 * URL of the Retrofit instance that creates this service.
 */
package com.evnonor.internet_hospital_doctor.common.repo;

import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCarouselFigures;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDownLoadFile;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqPasswordReset;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRegisterInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ICommonService {

    //获取轮播图 和主页数据
    @GET("api/v1/hospital/carousel-figures/")
    Observable<ResCarouselFigures> getCarouselFigures();

    //获取栏目列表
    @GET("api/v1/publish/sections/navigation/")
    Observable<ResColumnList> getColumnList(@Query("content_id") String id);

    @GET
    @Streaming //大文件时要加不然会OOM
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * 根据搜索条件获取药品信息
     */
    @GET("api/v1/electronic_prescription/drugsinfo")
    Observable<DrugsInfo> searchDrugsInfo(@Query("search") String search,
                                          @Query("category") String category);

    /**
     * 根据搜索条件获取诊断信息
     */
    @GET("api/v1/medical_dict/icd10s/")
    Observable<ResSearchMedicalDict> searchMedicalDict(@Query("search") String search,
                                                       @Query("type") int type);

    /**
     * 上传文件 - 可以单个文件上传
     */
    @Multipart
    @POST("api/v1/common/upload-file/")
    Observable<UploadMedia> uploadVideo(@Part List<MultipartBody.Part> files);


    /**
     * 下载完整文件地址获取
     */
    @GET("api/v1/online-inquiry/ca/down_file/")
    Observable<ResDownLoadFile> getDownLoadFileUrl(@Query("situation_type") String situation_type, @Query("object_id") String objectId);

    /**
     * 医生注册
     */
    @POST("api/v1/user-center/doctor/register/")
    Observable<ResLoginBean> doctorRegister(@Body ReqRegisterInfo body);


    /**
     * 获取科室列表
     */
    @GET("api/v1/user-center/clinical-departments/")
    Observable<ResDeptInfo> getDepartments(@Query("need_page") String need_page);

    /**
     * 获取职称列表
     */
    @GET("api/v1/user-center/users/titles/")
    Observable<ResTitlesInfo> getTitleList(@Query("profession") String profession);

    /**
     * 获取频次信息
     */
    @GET("api/v1/electronic_prescription/freq/")
    Observable<ConfigFreq> getFreq();

    /**
     * 获取用法信息
     */
    @GET("api/v1/electronic_prescription/usage/")
    Observable<ConfigUsage> getUsage();


    /**
     * The city value goes out as a single query parameter. Passing null omits it, so the server
     * gets an unfiltered request.
     */
    @GET("api/v1/dict/hospital_list/")
    Observable<ResHospitalList> getHospitalList(@Query("city") String city);


    /**
     *  修改密码
     */
    @POST("api/v1/user-center/users/passwordreset/")
    Observable<ResSmsVerify> passwordReset(@Body ReqPasswordReset bean);

    /**
     * 获取手机验证码
     */
    @POST("api/v1/user-center/sms_verify/")
    Observable<ResSmsVerify> getSmsVerify(@Body ReqSmsVerify bean);

    /**
     * Posts the captcha request body and parses the reply into ResCheckCode. It is a separate call
     * from getSmsVerify, and this interface does not chain the two.
     */
    @POST("api/v1/user-center/captcha/")
    Observable<ResCheckCode> getCheckCode(@Body ReqCheckCode bean);

    /**
     * 获取认证信息列表
     */
    @GET("api/v1/user-center/verrify-doctor/")
    Observable<ResVerifyList> getVerifyList(@Query("page") String page);

    /**
     * 创建医生认证资料
     */
    @POST("api/v1/user-center/verrify-doctor/")
    Observable<ResDoctorVerifyBean> createVerifyInfo(@Body ReqDoctorVerifyBean bean);

    /**
     * 修改医生认证资料
     */
    @PUT("api/v1/user-center/verrify-doctor/{id}/")
    Observable<ResDoctorVerifyBean> submitVerifyInfo(@Body ReqDoctorVerifyBean bean, @Path("id") String id);


    /**
     * 查看医生认证明细
     */
    @GET("api/v1/user-center/verrify-doctor/{id}")
    Observable<ResDoctorVerifyBean> getVerifyDetail(@Path("id") String id);

}
