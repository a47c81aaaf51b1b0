/*
 * Declares the Retrofit calls behind the doctor's home screen and clinical work. These include
 * health articles, today's statistics and orders, order lists and order actions, electronic
 * prescriptions and their audits, and medical records. They also cover history lookups keyed by
 * order or audit id, reservations, work hours and weekly arrangements, patient groups, remarks and
 * attention flags, push messages, IM call records and informed consent forms. Several methods
 * share one path and method and differ only in response class or body type. The caller picks the
 * overload whose parsed result it needs.
 */
package com.evnonor.internet_hospital_doctor.common.repo;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqAddRemarks;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeAttention;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeGroup;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeNotes;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGroupInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqInstrument;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqPatientInfo2;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAudistAction;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResExtendedOrder;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalMedical;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPres;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistoricalPrescription;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHoursInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInstrument;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientsGroupList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTimeSlot;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.WorkingHourList;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRecordDetail;
import com.evnonor.internet_hospital_doctor.im.bean.ReqImRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IHomeService {


    /**
     * All three values are passed as strings. For example, license_status "1", page "2" and limit
     * "10" produce a GET on contents/ with license_status=1&page=2&limit=10, and a null argument
     * is simply left out. createContent and deleteContent use this same path with POST and DELETE.
     */
    @GET("api/v1/content/contents/")
    Observable<ResHealthContentList> getHealthContentList(@Query("license_status") String license_status,
                                                          @Query("page") String page,
                                                          @Query("limit") String limit);

    /**
     * 今日待诊统计信息
     */
    @GET("api/v1/user-center/users/{id}/today_statistics/")
    Observable<ResTodayStatistics> getTodayStatistics(@Path("id") String id);

    /**
     * 查询今日待诊
     *
     * @param page 页码
     */
    @GET("api/v1/online_inquiry/orders/today")
    Observable<ResOrdersToday> getOrdersToday(@Query("page") String page);

    /**
     * 查询订单列表
     *
     * @param status 订单状态
     * @param page   页码
     */
    @GET("api/v1/online_inquiry/orders/")
    Observable<ResMyOrderBean> getMyOrder(@Query("status") String status,
                                          @Query("page") String page);

    /**
     * 查询电子处方信息（包含处方审核信息）
     */
    @GET("api/v1/online_inquiry/prescriptions/")
    Observable<ResPrescriptionBean> getPrescriptionList(@Query("order_id") String orderId, @Query("drugs_type") String drugs_type);


    /**
     * 查询电子处方详情（不含审方信息）
     */
    @GET("api/v1/online_inquiry/prescriptions/{id}/")
    Observable<ResPrescriptionDetail> getPrescriptionDetail(@Path("id") String id);


    /**
     * 查询电子病历详情
     */
    @GET("api/v1/prescription-orders/{id}/medical_record/")
    Observable<ResMedicalRecord> getMedicalRecord(@Path("id") String orderId);

    /**
     * 医生端从处方审核列表查询当前处方的病历详情
     */
    @GET("api/v1/prescription-orders/{id}/medical_record")
    Observable<ResRecordDetail> getCurrentMedicalRecordsDetail(@Path("id") int id);

    /**
     * 查询电子处方列表
     *
     * @param status 处方状态
     * @param page   页码
     */
    @GET("api/v1/online_inquiry/prescription_audits/")
    Observable<ResAditListBean> getAudistList(@Query("status") String status,
                                              @Query("page") String page);

    /**
     * 生成电子处方
     */
    @POST("api/v1/online_inquiry/prescriptions/")
    Observable<ResGeneratePrescriptions> generatePrescriptions(@Body ReqGeneratePrescriptions body);


    /**
     * 修改电子处方
     */
    @PUT("api/v1/online_inquiry/prescriptions/{id}/")
    Observable<ResGeneratePrescriptions> changePrescription(@Body ReqGeneratePrescriptions body,
                                                            @Path("id") String id);

    /**
     * 处方审核
     *
     * @param orderId        处方id
     * @param status         审核状态
     * @param unpass_reason  修改意见
     * @param ca_pw          ca密码
     */
    @PUT("api/v1/online_inquiry/prescription_audits/{id}/")
    @FormUrlEncoded
    Observable<ResAudistAction> auditPrescriptionsRefuseOrAdopt(@Path("id") String orderId,
                                                                @Field("status") String status,
                                                                @Field("unpass_reason") String unpass_reason,
                                                                @Field(value = "ca_password") String ca_pw);


    /**
     * 查询展期订单列表
     */
    @GET("api/v1/online_inquiry/orders/{id}/?page=1")
    Observable<ResExtendedOrder> getExtendedOrder(@Path("id") int id);

    /**
     * 拒绝接单
     */
    @PUT("api/v1/online_inquiry/orders/{id}/")
    @FormUrlEncoded
    Observable<ResMissionDetail> orderOperation(@Path("id") String id,
                                                @Field("action") String status,
                                                @Field("refuse_cause") String reason);

    /**
     * 查询E医生订单列表
     *
     * @param page 页码
     */
    @GET("api/v1/online_inquiry/orders/")
    Observable<ResMyOrderBean> getEdoctorOrder(@Query("status") String status, @Query("page") String page, @Query("is_e_order") boolean is_e_order);

    /**
     * 处理展期订单，展期拒绝，展期接单
     */
    @FormUrlEncoded
    @PUT("api/v1/online_inquiry/orders/{id}/")
    Observable<ResExtendedOrder> extendedOrderOperation(@Path("id") String id,
                                                        @Field("action") String status,
                                                        @Field("refuse_cause") String reason);


    /**
     * 查询订单详情
     */
    @GET("api/v1/online_inquiry/orders/{id}/")
    Observable<ResMissionDetail> getMissionDetail(@Path("id") String id);

    /**
     * 查询审方列表的用药建议信息
     */
    @GET("api/v1/online_inquiry/orders/{id}/drug_advice")
    Observable<ResMedicationConsultation> getMedicationConsultation(@Path("id") int id);


    //拒绝与接诊订单(同意为接诊订单) 中的  用药建议
    @PUT("api/v1/online_inquiry/orders/{id}/")
    @FormUrlEncoded
    Observable<ResMedicationConsultation> orderOperationFromConsultation(@Path("id") String id,
                                                                         @Field("action") String status,
                                                                         @Field("refuse_cause") String reason);

    /**
     * 查询关联处方
     */
    @GET("api/v1/online_inquiry/prescription_audits/{id}/related_prescriptions/")
    Observable<ResHistoricalPres> getRelationPrescriptions(@Path("id") String id, @Query("page") String page);

    /**
     * 查询历史处方
     */
    @GET("api/v1/online_inquiry/prescription_audits/{id}/history_prescriptions/")
    Observable<ResHistoricalPres> getHistoryPrescriptions(@Path("id") String id, @Query("page") String page);

    /**
     * 查询历史病历
     */
    @GET("api/v1/online_inquiry/prescription_audits/{id}/history_medical_records/")
    Observable<ResHistMedicalRecord> getMedicalRecordList(@Path("id") String id, @Query("page") String page);

    /**
     * 查询电子病历或者处方详情
     */
    @GET("api/v1/online_inquiry/medical_records/{id}")
    Observable<ResRecordDetail> getMedicalRecordsDetail(@Path("id") int id);

    /**
     * 医生端从 病历与处方流转单 查询当前处方的病历详情
     */
    @GET("api/v1/online_inquiry/prescription_audits/{id}/medical_record")
    Observable<ResRecordDetail> getMedicalRecordsDetail2(@Path("id") int id);

    /**
     * 医生端从处方流转 查询历史处方
     */
    @GET("api/v1/online_inquiry/orders/{id}/history_prescriptions/")
    Observable<ResHistoricalPres> getHistoryPrescriptionsFromDoctor(@Path("id") String id, @Query("page") String page);

    /**
     * 医生端从处方流转 查询关联处方
     */
    @GET("api/v1/online_inquiry/orders/{id}/related_prescriptions/")
    Observable<ResHistoricalPres> getRelationPrescriptionsFromDoctor(@Path("id") String id, @Query("page") String page);

    /**
     * 医生端从处方流转 查询历史病历
     */
    @GET("api/v1/online_inquiry/orders/{id}/history_medical_records/")
    Observable<ResHistMedicalRecord> getMedicalRecordListFromDoctor(@Path("id") String id, @Query("page") String page);


    /**
     * 查询病历及处方
     */
    @GET("api/v1/online_inquiry/prescription_audits/{id}")
    Observable<ResPrescriptionDetail> getPrescriptionAudits(@Path("id") String id);


    /**
     * 查询预约信息列表
     */
    @GET("api/v1/reservation/reservations")
    Observable<ResReservationList> getReservationList(@Query("reservation_type") String reservation_type, @Query("page") int page);


    /**
     * 查询出诊时间统计信息
     */
    @GET("api/v1/user-center/doctor/workhours/static/")
    Observable<ResHoursInfo> getHoursInfo();

    /*************************************群组和患者分组*************************************************/

    /**
     * 查询分组列表
     */
    @GET("api/v1/patient/groups/")
    Observable<ResGroups> getGroups(@Query("is_group_manage") int is_group_manage);


    /**
     * 查询患者分组列表
     */
    @GET("api/v1/patient/patients/")
    Observable<ResPatientsGroupList> getPatientsGroupList();

    /**
     * 查询患者详情
     */
    @GET("api/v1/patient/patients/{id}/")
    Observable<ResPatientInfo> getPatientInfo(@Path("id") int id);

    /**
     * 根据搜索条件获取患者信息
     */
    @GET("api/v1/patient/patients/no_group/")
    Observable<ResSearchPatient> searchPatient(@Query("patient_name") String patient_name);


    /**
     * 保存新建群组信息接口
     */
    @POST("api/v1/patient/groups/")
    Observable<EmptyResponse> addGroup(@Body ReqGroupInfo body);


    /**
     * 编辑群组信息接口
     */
    @PUT("api/v1/patient/groups/{id}/")
    Observable<EmptyResponse> editGroup(@Path("id") int id, @Body ReqGroupInfo body);

    /**
     * 删除群组信息接口
     */
    @DELETE("api/v1/patient/groups/{id}/")
    Observable<EmptyResponse> deleteGroups(@Path("id") int id);


    /**
     * 患者排序变更，添加患者的接口
     */
    @POST("api/v1/patient/groups/adjust_order/")
    Observable<EmptyResponse> saveGroupInfo(@Body List<String> patientOrder);

    /**
     * 添加患者的接口接口
     */
    @POST("api/v1/patient/patients/")
    Observable<EmptyResponse> addPatients(@Body ReqPatientInfo body);

    /**
     * 添加患者的接口接口
     */
    @POST("api/v1/patient/patients/")
    Observable<EmptyResponse> addPatients(@Body ReqPatientInfo2 body);

    /**
     * 修改患者所在的组接口（会直接修改）
     */
    @PUT("api/v1/patient/patients/{id}/change_group/")
    Observable<EmptyResponse> changeGroup(@Path("id") String id, @Body ReqChangeGroup body);

    /**
     * 添加备注信息
     */
    @POST("api/v1/patient/remarks/")
    Observable<EmptyResponse> addRemarks(@Body ReqAddRemarks body);

    /**
     * 修改备注信息
     */

    @PUT("api/v1/patient/remarks/{id}/")
    Observable<EmptyResponse> changeNotes(@Path("id") int id, @Body ReqChangeNotes body);

    /**
     * 查询备注列表
     */
    @GET("api/v1/patient/remarks/")
    Observable<ResNotesList> getNotesList(@Query("patient_id") int id, @Query("page") int page);

    /**
     * 查询备注详情
     */
    @GET("api/v1/patient/remarks/{id}/")
    Observable<ResNotesInfo> getNotesInfo(@Path("id") int id);

    /**
     * 删除备注
     */
    @DELETE("api/v1/patient/remarks/{id}/")
    Observable<EmptyResponse> deleteNotes(@Path("id") String id);

    /**
     * 设置\跟踪变更
     */
    @PUT("api/v1/patient/patients/{id}/change_attention/")
    Observable<EmptyResponse> changeAttention(@Path("id") int id, @Body ReqChangeAttention body);

    /**
     * 特殊关注列表接口
     */
    @GET("api/v1/patient/patients/attention/")
    Observable<ResSpacial> getSpacial(@Query("page") int page);

    /*****************************************消息**************************************************************************/

    /**
     * 查询消息列表
     */
    @GET("api/v1/message_push/push_contents/")
    Observable<ResSystemMsgListBean> getSystemMsgList(@Query("page") int page, @Query("limit") int limit);

    /**
     * 复制医生排版信息
     */
    @POST("api/v1/user-center/doctor/arrangements/copy/")
    Observable<ResWeekDetail> copyArrangements(@Query("first_date") String first_date);


    /**
     * 请求周日期轮转排版
     */
    @POST("api/v1/user-center/doctor/arrangements/")
    Observable<ResWeekDetail> submitArrangement(@Body ReqWeekInfo body, @Query("first_date") String first_date);

    /**
     * 获取某一周的安排日程
     *
     * @param week_id    周id
     */
    @GET("api/v1/user-center/doctor/arrangements/{id}/week_detail/")
    Observable<ResWeekDetail> getWeekDetail(@Path("id") String week_id,
                                            @Query("first_date") String first_date);

    /**
     * The leading slash makes this path absolute, so it replaces any path segment of the base URL
     * and keeps only its scheme and host. For example, a base URL ending in /app/ still sends this
     * request to /api/v1/... at the host root. The reply is parsed into the generic BaseApiEntity
     * wrapper holding a fastjson JSONObject rather than a dedicated response class.
     */
    @POST("/api/v1/online_inquiry/order/hximaudio/")
    Observable<BaseApiEntity<JSONObject>> pushImVideoRecord(@Body ReqImRecordBean bean);

    /**
     * 查询用药记录
     */
    @GET("api/v1/patient/patients/{id}/platrp/")
    Observable<ResHistoricalPrescription> getHistoricalPrescription(@Path("id") String id,
                                                                    @Query("page") int page);


    /**
     * 查询病历记录
     */
    @GET("api/v1/patient/patients/{id}/platemr/")
    Observable<ResHistoricalMedical> getHistoricalMedical(@Path("id") String id,
                                                          @Query("page") int page);


    /**
     * 向患者发送注册短信
     *
     * @param id 患者id
     */
    @POST("api/v1/patient/patients/{id}/send_sms/")
    Observable<EmptyResponse> sendRegisterMsg(@Path("id") int id);

    /**
     * 获取知情同意书
     */
    @GET("api/v1/online_inquiry/consult_instrument/{id}/")
    Observable<ResInstrument> getConsultInstrument(@Path("id") int id);

    /**
     * 保存知情同意书
     */
    @POST("api/v1/online_inquiry/consult_instrument/{id}/")
    Observable<EmptyResponse> saveConsultInstrument(@Path("id") int id, @Body ReqInstrument body);

    /**
     * 签署知情同意书
     */
    @PUT("api/v1/online_inquiry/consult_instrument/{id}/")
    Observable<EmptyResponse> signConsultInstrument(@Path("id") int id, @Body ReqInstrument body);


    /**
     * 修改病历
     */
    @PUT("api/v1/online_inquiry/medical_records/{id}/")
    Observable<ResMedicalRecord> changeMedicalRecord(@Path("id") String id, @Body ReqCreateMedicalRecord bean);

    /**
     * 发布健康文章
     */
    @POST("api/v1/content/contents/")
    Observable<EmptyResponse> createContent(@Body ReqSubmitReview bean);

    /**
     * 修改健康文章
     */
    @PUT("api/v1/content/contents/{id}/")
    Observable<EmptyResponse> changeContent(@Body ReqSubmitReview bean, @Path("id") String id);

    /**
     * 删除健康文章
     *
     * @param ids 多个id直接用逗号隔开 id1,id2,...,idn
     */
    @DELETE("api/v1/content/contents/")
    Observable<EmptyResponse> deleteContent(@Query("ids") String ids);

    /**
     * 查询健康文章详情
     */
    @GET("api/v1/content/contents/{id}/")
    Observable<ResContentInfo> getContentInfo(@Path("id") String id);

    /**
     * 查询预问诊病历
     */
    @GET("/api/v1/online_inquiry/orders/{id}/preinquiry_medicalrecord/")
    Observable<ResReadyConsultMedicalRecord> getReadyConsultMedical(@Path("id") String order_id);


    /**
     * 查询预问诊病历列表
     */
    @GET("/api/v1/online_inquiry/orders/{id}/preinquiry_medicalrecord/")
    Observable<ResReadyConsultRecordList> getReadyConsultRecord(@Path("id") String order_id);

    /**
     * 创建病历
     */
    @POST("api/v1/online_inquiry/medical_records/")
    Observable<ResMedicalRecord> createMedicalRecord(@Body ReqCreateMedicalRecord bean);

    /**
     * 查询时间段信息
     */
    @GET("api/v1/user-center/doctor/workhours/{timeslot_id}/")
    Observable<ResTimeSlot> getResTimeSlot(@Path("timeslot_id") String timeslotId);

    /**
     * 查询医生某段时间内的排班信息
     */
    @GET("api/v1/user-center/doctor/workhours/")
    Observable<WorkingHourList> getWorkhourList(@Query("start") String start, @Query("end") String end, @Query("page") String page);


}
