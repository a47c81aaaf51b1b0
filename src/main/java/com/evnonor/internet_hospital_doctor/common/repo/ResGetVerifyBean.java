package com.evnonor.internet_hospital_doctor.common.repo;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Response of IUserService.getVerify. Nothing reads its payload, so data stays untyped.
 */
public class ResGetVerifyBean extends BaseApiEntity<Object> {
}
