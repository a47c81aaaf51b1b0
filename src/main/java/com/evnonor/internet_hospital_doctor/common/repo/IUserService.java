/*
 * Declares the doctor app's user-center, instant-messaging and CA signature HTTP endpoints as a
 * Retrofit interface, and each method returns an RxJava 2 Observable that emits the decoded
 * response body. Typed request beans passed with @Body are serialized by whatever converter the
 * Retrofit instance is built with, while getImPatientInfo takes a raw okhttp3 RequestBody that
 * Retrofit sends unchanged. Paths without a leading slash resolve under the base URL's path. Paths
 * that start with "/" (userLogout and both statistics calls) replace that path and resolve from
 * the host root. Some methods share a URL but differ in response type: getUserCenterInfo and
 * getTodayUserInfo both GET users/1, and the doctor and pharmacist statistics both GET
 * users/{id}/statistics/, so the caller picks the method whose response shape matches the
 * logged-in role.
 */
package com.evnonor.internet_hospital_doctor.common.repo;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginVerifyCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqResetSignPassword;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqRoleValidBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSetSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckSignPassBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResGetCAAuthUrlBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResImPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLogout;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPharmacistInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPractisingScopeListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRoleValidBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSaltBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSetSignPasswordBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTodayUserInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit builds the implementation at runtime from these annotations. With the RxJava 2 call
 * adapter, calling a method does not send the request; subscribing to the returned Observable
 * does, and each new subscription sends it again.
 */
public interface IUserService {

    /**
     * 获取医师服务内容
     *
     * @return
     */
    @GET("api/v1/user-center/services/")
    Observable<ResDoctorServer> getDoctorServerList();

    /**
     * 修改医师服务内容
     *
     * @param reqChangeDoctorServers
     * @return
     */
    @PUT("api/v1/user-center/services/")
    Observable<ResDoctorServer> changeDoctorServer(@Body List<ReqChangeDoctorServer> reqChangeDoctorServers);

    /**
     * 获取业务行为列表
     *
     * @return
     */
    @GET("api/v1/user-center/configinformation/")
    Observable<ResUserConfig> getUserConfig();


    /**
     * 获取用户个人信息
     *
     * @return
     */
    @GET("api/v1/user-center/users/1")
    Observable<ResUserCenter> getUserCenterInfo();


    /**
     * 搜索医师执业范围
     *
     * @return
     */
    @GET("api/v1/dict/standard_dept_list/")
    Observable<ResPractisingScopeListBean> getPractisingScopeList();


    /**
     * 点击聊天获取患者信息
     *
     * @param body
     * @return
     */
    @POST("api/v1/user-center/im_patient_infomation/")
    Observable<ResImPatientInfo> getImPatientInfo(@Body RequestBody body);


    /**
     * 根据登录密码登录
     * @param reqLoginBean
     * @return
     */
    @POST("api/v1/user-center/users/login/verifycodepw/")
    Observable<ResLoginBean> login(@Body ReqLoginBean reqLoginBean);

    /**
     * 根据验证码登录
     * @param reqLoginVerifyCode
     * @return
     */
    @POST("api/v1/user-center/users/login/verifycode/")
    Observable<ResLoginBean> loginVerifyCode(@Body ReqLoginVerifyCode reqLoginVerifyCode);

    /**
     * 退出登录
     *
     * @return
     */
    @GET("/api/v1/user-center/users/logout/")
    Observable<ResLogout> userLogout();


    /**
     * 获取验证码
     *
     * @param reqGetVerifyBean
     * @return
     */
    @POST("api/v1/user-center/sms_verify/")
    Observable<ResGetVerifyBean> getVerify(@Body ReqGetVerifyBean reqGetVerifyBean);

    /**
     * 修改个人信息
     *
     * @param reqUserProfile
     * @return
     */
    @POST("api/v1/user-center/update_profile/")
    Observable<ResUserProfile> updateProfile(@Body ReqUserProfile reqUserProfile);

    /**
     * 医生统计信息 医生角色调用
     *
     * @param id
     * @return
     */
    @GET("/api/v1/user-center/users/{id}/statistics/")
    Observable<ResDoctorStatistics> getDoctorStatistics(@Path("id") String id);

    /**
     * 药师统计信息 药师角色调用
     *
     * @param id
     * @return
     */
    @GET("/api/v1/user-center/users/{id}/statistics/")
    Observable<ResPharmacistInfo> getPharmacistStatistics(@Path("id") String id);


    /**
     * 今日用户信息
     *
     * @return
     */
    @GET("api/v1/user-center/users/1")
    Observable<ResTodayUserInfo> getTodayUserInfo();


    /**
     * 医生端通用-医生状态修改
     *
     * @param reqDoctorStatus
     * @return
     */
    @POST("api/v1/user-center/users/status/")
    Observable<ResDoctorStatus> updateStatus(@Body ReqDoctorStatus reqDoctorStatus);


    /**
     * 加载环信接入信息
     *
     * @param reqImUserDataBean
     * @return
     */
    @POST("api/v1/user-center/hxim/userinfo/")
    Observable<BaseApiEntity<Object>> loadImUserData(@Body ReqImUserDataBean reqImUserDataBean);

    /**
     * CA身份认证
     *
     * @param reqRoleValidBean
     * @return
     */
    @POST("api/v1/online-inquiry/ca/authentication/")
    Observable<ResRoleValidBean> roleValid(@Body ReqRoleValidBean reqRoleValidBean);

    /**
     * 获取CA实名认证网页链接
     * @return
     */
    @POST("api/v1/online-inquiry/ca/real_name_veriry/")
    Observable<ResGetCAAuthUrlBean> getCAAuthUrl();

    /**
     * 获取Ca签章授权网页链接
     * @return
     */
    @POST("api/v1/online-inquiry/ca/collect_signature/")
    Observable<ResGetCAAuthUrlBean> getSignUrl();

    /**
     * 查询签名结果
     * @return
     */
    @GET("api/v1/online-inquiry/ca/veriry_sign_collected_status/")
    Observable<ResCASignStatusBean> queryCASignStatus();

    /**
     * Takes no argument and sends no body or query, so the request carries only this path and
     * anything the shared OkHttp client adds to every call.
     */
    @GET("api/v1/online-inquiry/ca/get_salt/")
    Observable<ResSaltBean> getSalt();

    /**
     * Posts the serialized ReqSetSignPasswordBean. Its response type ResSetSignPasswordBean is
     * also used by resetSignPassword, so one result handler can process both calls.
     */
    @POST("api/v1/online-inquiry/ca/set_ca_password/")
    Observable<ResSetSignPasswordBean> setSignPassword(@Body ReqSetSignPasswordBean reqSetSignPasswordBean);


    /**
     * Uses its own path and a ReqResetSignPassword body, so reset is a separate server call from
     * set, although both emit the same ResSetSignPasswordBean.
     */
    @POST("api/v1/online-inquiry/ca/reset_ca_password/")
    Observable<ResSetSignPasswordBean> resetSignPassword(@Body ReqResetSignPassword reqResetSignPassword
);


    /**
     * Posts ReqCheckSignPasswordBean and emits ResCheckSignPassBean. As with every method here, a
     * network or non-2xx HTTP failure reaches the subscriber through onError rather than as a
     * thrown exception.
     */
    @POST("api/v1/online-inquiry/ca/check_ca_password/")
    Observable<ResCheckSignPassBean> checkSignPassword(@Body ReqCheckSignPasswordBean reqCheckSignPasswordBean
);

}
