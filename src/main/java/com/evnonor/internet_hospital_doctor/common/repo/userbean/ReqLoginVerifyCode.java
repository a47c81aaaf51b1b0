package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Request body of the SMS-code-only login. No caller fills it yet, so it carries no fields.
 */
public class ReqLoginVerifyCode {
}
