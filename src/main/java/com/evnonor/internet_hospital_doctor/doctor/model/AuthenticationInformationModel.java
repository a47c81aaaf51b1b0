/*
 * Backs the doctor verification page. Three service calls, to submit, fetch detail and create
 * verification info, are delegated unchanged to the common service. Two converters turn either a
 * verification detail or a login DataBean into a ReqDoctorVerifyBean, so the form can be prefilled
 * and then resubmitted. Both converters copy fields through a fastjson round trip, serialising the
 * source and parsing the result as the request type.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.AuthenticationInformationContract;

import io.reactivex.Observable;

/**
 * @描述: 认证信息
 */
public class AuthenticationInformationModel extends MVPModel implements AuthenticationInformationContract.Model {
    @Override
    public Observable<ResDoctorVerifyBean> submitVerifyInfo(ReqDoctorVerifyBean reqBean, String loginid) {
        return getCommonService().submitVerifyInfo(reqBean,loginid);
    }

    @Override
    public Observable<ResDoctorVerifyBean> getVerifyDetail(String id) {
        return getCommonService().getVerifyDetail(id);
    }

    @Override
    public Observable<ResDoctorVerifyBean> createVerifyInfo(ReqDoctorVerifyBean reqBean) {
        return getCommonService().createVerifyInfo(reqBean);
    }

    @Override
    public ReqDoctorVerifyBean convertToRequestBean(ResDoctorVerifyBean.DataBean result) {
        // A null detail gives a null request bean instead of a serialised JSON null.
        if (result == null) {
            return null;
        }
        // fastjson serialises the bean and then parses it as ReqDoctorVerifyBean, so only
        // properties whose JSON names match in both beans carry over. Unmatched ones are left at
        // their defaults.
        String sinfo= JSONObject.toJSONString(result);
        return JSON.parseObject(sinfo, ReqDoctorVerifyBean.class);
    }

    @Override
    public ReqDoctorVerifyBean convertToRequestBean(ResLoginBean.DataBean result) {
        if (result == null) {
            return null;
        }
        // JSON and JSONObject share fastjson's static helpers, so this round trip behaves like the
        // one above.
        String sinfo= JSON.toJSONString(result);
        ReqDoctorVerifyBean reqDoctorVerifyBean= JSONObject.parseObject(sinfo, ReqDoctorVerifyBean.class);
        // These explicit setters overwrite the JSON copy with the login bean's own getter values,
        // so these fields hold the source values even where JSON names differ.
        reqDoctorVerifyBean.setCity(result.getCity());
        reqDoctorVerifyBean.setProvince(result.getProvince());
        // TextUtils.isEmpty is true for both null and "", so a missing department id keeps
        // whatever the JSON step produced instead of overwriting it.
        if(!TextUtils.isEmpty(result.getClinical_department_id())){
            reqDoctorVerifyBean.setClinical_department_id(result.getClinical_department_id());
        }
        reqDoctorVerifyBean.setGender(result.getGender());
        reqDoctorVerifyBean.setHospital_name(result.getHospital_name());
        reqDoctorVerifyBean.setId_card_number(result.getId_card_number());
        reqDoctorVerifyBean.setLicence_certificate_num(result.getLicence_certificate_num());
        reqDoctorVerifyBean.setLicence_or_badge_url(result.getLicence_or_badge_url());
        reqDoctorVerifyBean.setMedical_qualification_certificate_num(result.getMedical_qualification_certificate_num());
        reqDoctorVerifyBean.setProfession(result.getProfession());
        reqDoctorVerifyBean.setName(result.getName());
        reqDoctorVerifyBean.setTitle(result.getTitle());
        return reqDoctorVerifyBean;
    }
}
