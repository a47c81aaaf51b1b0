package com.evnonor.internet_hospital_doctor.common.repo;

/**
 * Request body of IUserService.getVerify. No caller builds it (the screens use
 * ICommonService.getSmsVerify with ReqSmsVerify), so it carries no fields.
 */
public class ReqGetVerifyBean {
}
