/*
 * Keeps the signed-in doctor's session in one process-wide object: token, doctor id, phone,
 * password, IM account, password and app key, qualification flags and the login bean. Each
 * persisted value lives in a static field and is mirrored to SharedPreUtil under its own key.
 * Setters write both the field and the stored key, and most of them ignore empty input. Getters
 * reload from storage only when the field is empty, so after a restart the first read repopulates
 * memory. saveLoginInfo spreads a login response over these setters, and clearToken blanks memory
 * first and then the stored keys.
 */
package com.evnonor.internet_hospital_doctor.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyDetail;

import sj.mblog.L;

public class UserManager {


    /**
     * Kept only in memory: nothing here writes it to preferences, so it stays null until
     * saveLoginInfo runs in the current process. getVerifyDetail reads it and clearToken nulls it.
     */
    private ResLoginBean.DataBean userInfo;
    /**
     * An empty string means "not loaded yet"; getDoctorId then falls back to the "sp_doctor_id"
     * preference.
     */
    private static String doctorId = "";
    /**
     * The qualification fields below are memory-only. saveLoginInfo sets the id and the flag from
     * the login response.
     */
    private static String qualification_status;
    private static boolean is_qualification;
    private static String qualificationId;

    public static String getQualification_status() {
        return qualification_status;
    }

    public static void setQualification_status(String qualification_status) {
        UserManager.qualification_status = qualification_status;
    }

    public static boolean isIsQualification() {
        return is_qualification;
    }

    public static void setIsQualification(boolean is_qualification) {
        UserManager.is_qualification = is_qualification;
    }

    public static String getQualificationId() {
        return qualificationId;
    }

    public static void setQualificationId(String qualificationId) {
        UserManager.qualificationId = qualificationId;
    }

    public ResLoginBean.DataBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ResLoginBean.DataBean userInfo) {
        this.userInfo = userInfo;
    }


    /**
     * Holder idiom: the JVM initializes this nested class once, on the first call to get(), which
     * creates the single instance lazily without explicit locking.
     */
    private static class UserManagerWrapper {
        private static final UserManager mInstance = new UserManager();
    }

    private static final String TAG = "UserManager";
    private static String restToken = "";
    private static String userPhone = "";

    private UserManager() {
    }

    public static UserManager get() {

        return UserManagerWrapper.mInstance;
    }

    /**
     * Empty or null tokens are ignored, so a response without a token leaves the stored one in
     * place; clearToken is the way to blank it.
     */
    public void setToken(final String token) {

        if (TextUtils.isEmpty(token)) {
            return;
        }
        restToken = token;
        SharedPreUtil.putString(App.getContext(), "sp_token", token);
    }

    private static String pwd = "";


    /**
     * Unlike the other setters, this one stores empty values too. this.pwd refers to the static
     * field, so the value is shared across all callers.
     */
    public void setPwd(final String pwd) {

        this.pwd = pwd;
        SharedPreUtil.putString(App.getContext(), "sp_pwd", this.pwd);
    }

    /**
     * Lazy load: when the in-memory value is empty, it is read from "sp_pwd", defaulting to "".
     */
    public String getPwd() {

        if (TextUtils.isEmpty(pwd)) {
            pwd = SharedPreUtil.getString(App.getContext(), "sp_pwd", "");
        }
        return pwd;
    }

    public void setUserPhone(final String userPhone) {

        if (TextUtils.isEmpty(userPhone)) {
            return;
        }
        this.userPhone = userPhone;
        SharedPreUtil.putString(App.getContext(), "sp_user_phone", this.userPhone);
    }

    public String getUserPhone() {

        if (TextUtils.isEmpty(userPhone)) {
            userPhone = SharedPreUtil.getString(App.getContext(), "sp_user_phone", "");
        }
        return userPhone;
    }

    /**
     * Right after a process restart restToken is "", so the first call reads "sp_token" and later
     * calls hit the cached field.
     */
    public String getToken() {

        if (TextUtils.isEmpty(restToken)) {
            restToken = SharedPreUtil.getString(App.getContext(), "sp_token", "");
        }
        return restToken;
    }

    /**
     * Empty ids are skipped, so a missing value cannot overwrite a stored id.
     */
    public void setDoctorId(final String randStr) {

        if (TextUtils.isEmpty(randStr)) {
            return;
        }
        doctorId = randStr;
        SharedPreUtil.putString(App.getContext(), "sp_doctor_id", doctorId);
    }

    public String getDoctorId() {

        if (TextUtils.isEmpty(doctorId)) {
            doctorId = SharedPreUtil.getString(App.getContext(), "sp_doctor_id", "");
        }
        return doctorId;
    }


    /**
     * Checks only that a token exists, from memory or preferences, not whether the server still
     * accepts it.
     */
    public boolean tokenIsInvalid() {
        return TextUtils.isEmpty(getToken());
    }

    /**
     * Resets the in-memory fields before the stored keys, so any later getter that falls back to
     * preferences finds them blanked. Afterwards tokenIsInvalid() returns true and
     * getVerifyDetail() returns null.
     */
    public void clearToken() {

        restToken = "";
        doctorId = "";
        imAccount = "";
        imPassword = "";
        imAppKey = "";
        pwd = "";

        SharedPreUtil.putString(App.getContext(), "sp_token", "");
        SharedPreUtil.putString(App.getContext(), "sp_doctor_id", "");
        SharedPreUtil.putString(App.getContext(), "im_account", "");
        SharedPreUtil.putString(App.getContext(), "im_password", "");
        SharedPreUtil.putString(App.getContext(), "im_app_key", "");
        SharedPreUtil.putString(App.getContext(), "pwd", "");

        qualificationId = "";
        is_qualification = false;
        userInfo = null;
        L.d("清空缓存信息");
    }

    /**
     * The IM account, password and app key below follow the same pattern: empty means "read from
     * preferences", empty input is ignored on set, and clearToken blanks them.
     */
    private static String imAccount = "";

    public String getIMAccount() {

        if (TextUtils.isEmpty(imAccount)) {
            imAccount = SharedPreUtil.getString(App.getContext(), "im_account", "");
        }
        return imAccount;
    }

    public void setImAccount(final String im_account) {

        if (TextUtils.isEmpty(im_account)) {
            return;
        }
        imAccount = im_account;
        SharedPreUtil.putString(App.getContext(), "im_account", im_account);
    }

    private static String imPassword = "";

    public String getImPassword() {

        if (TextUtils.isEmpty(imPassword)) {
            imPassword = SharedPreUtil.getString(App.getContext(), "im_password", "");
        }
        return imPassword;
    }

    public void setIMPassword(final String im_password) {

        if (TextUtils.isEmpty(im_password)) {
            return;
        }
        imPassword = im_password;
        SharedPreUtil.putString(App.getContext(), "im_password", im_password);
    }

    private static String imAppKey = "";

    public String getImAppKey() {

        if (TextUtils.isEmpty(imAppKey)) {
            imAppKey = SharedPreUtil.getString(App.getContext(), "im_app_key", "");
        }
        return imAppKey;
    }

    public void setImAppKey(final String im_app_key) {

        if (TextUtils.isEmpty(im_app_key)) {
            return;
        }
        imAppKey = im_app_key;
        SharedPreUtil.putString(App.getContext(), "im_app_key", im_app_key);
    }

    /**
     * Defaults to true when nothing has been saved, so the agreement shows on first launch until
     * it is set to false.
     */
    public boolean getIsShowPrivacyAgreement() {
        return SharedPreUtil.getBoolean(App.getContext(), "privacy_agreement_show", true);
    }

    public void setIsShowPrivacyAgreement(boolean isShow) {
        SharedPreUtil.putBoolean(App.getContext(), "privacy_agreement_show", isShow);
    }

    /**
     * Same default-true rule as the privacy flag: the guide shows until it is explicitly stored as
     * false.
     */
    public boolean getGuideIsShow() {
        return SharedPreUtil.getBoolean(App.getContext(), "guide_show", true);
    }

    public void setGuideIsShow(final boolean value) {
        SharedPreUtil.putBoolean(App.getContext(), "guide_show", value);
    }

    public void setSavePwd(boolean isCheck) {
        SharedPreUtil.putBoolean(App.getContext(), "save_pwd", isCheck);
    }

    /**
     * Defaults to false when never set.
     */
    public boolean getSavePwd() {
        return SharedPreUtil.getBoolean(App.getContext(), "save_pwd", false);
    }


    /**
     * Builds a verification bean from the cached login bean, renaming fields along the way
     * (clinical_department to clinical_department_name, gender_show to gender_display, title_show
     * to title_display). Returns null when no login bean is cached.
     */
    public ResVerifyDetail.DataBean getVerifyDetail() {

        ResVerifyDetail.DataBean data = new ResVerifyDetail.DataBean();
        ResLoginBean.DataBean info = getUserInfo();
        if (info == null) return null;

        data.setCity(info.getCity());

        data.setClinical_department_id(info.getClinical_department_id());

        data.setClinical_department_name(info.getClinical_department());

        data.setGender(info.getGender());

        data.setGender_display(info.getGender_show());

        data.setHospital_name(info.getHospital_name());

        data.setId_card_number(info.getId_card_number());

        data.setLicence_certificate_num(info.getLicence_certificate_num());

        data.setLicence_or_badge_url(info.getLicence_or_badge_url());

        data.setMedical_qualification_certificate_num(info.getMedical_qualification_certificate_num());

        // Concatenating with "" turns the profession value into its string form, for example 2
        // becomes "2".
        data.setProfession("" + info.getProfession());

        data.setName(info.getName());

        data.setTitle(info.getTitle());

        data.setTitle_display(info.getTitle_show());

        data.setIs_certification(info.isIs_certification());

        return data;


    }

    /**
     * rsp must be non-null because it is dereferenced without a check. The id is stringified, for
     * example 1024 becomes "1024". An empty phone or token in rsp leaves the previous stored
     * value, since those setters skip empty input. The profession is also stored as the user type.
     */
    public void saveLoginInfo(ResLoginBean.DataBean rsp) {


        setDoctorId(String.valueOf(rsp.getId()));
        setUserPhone(rsp.getPhone());
        setQualificationId(rsp.getQualification_id());
        setIsQualification(rsp.isIs_qualification());
        setUserInfo(rsp);
        setToken(rsp.getToken());
        setUserType(rsp.getProfession());

    }


    /**
     * Serializes the user-center bean to JSON and parses it as a login bean, so only fields whose
     * JSON names match carry over. If that JSON has no token, setToken keeps the existing one.
     */
    public void saveUserInfo(ResUserCenter.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        String jsonObject = JSON.toJSONString(dataBean);
        ResLoginBean.DataBean rsp = JSONObject.parseObject(jsonObject, ResLoginBean.DataBean.class);
        saveLoginInfo(rsp);
    }


    public void setAutoLogin(boolean isAuto) {
        SharedPreUtil.putBoolean(App.getContext(), "auto_login", isAuto);
    }

    /**
     * Defaults to false when never set.
     */
    public boolean getAutoLogin() {
        return SharedPreUtil.getBoolean(App.getContext(), "auto_login", false);
    }
    //医生类型
    public void setUserType(int userType) {
        // saveLoginInfo writes the profession here under "user_type".
        SharedPreUtil.putInt(App.getContext(), "user_type", userType);
    }
    //医生类型
    public int getUserType() {
        // Returns -1 when nothing is stored, for example before any login info has been saved.
        return SharedPreUtil.getInt(App.getContext(), "user_type", -1);
    }
}
