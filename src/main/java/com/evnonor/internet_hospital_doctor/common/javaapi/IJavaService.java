/*
 * Declares one Retrofit GET endpoint whose refusal-reason list arrives as fastjson objects inside
 * a BaseJavaApiEntity, emitted by an RxJava Observable.
 */
package com.evnonor.internet_hospital_doctor.common.javaapi;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

public interface IJavaService {

    /**
     * java接口：拒诊原因
     */
    @GET("apis/refuseRegistrationCause/getRefuseCauseList")
    Observable<BaseJavaApiEntity<List<JSONObject>>> getRefuseCauseList();
}
