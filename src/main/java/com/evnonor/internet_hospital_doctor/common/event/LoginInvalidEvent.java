package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 登陆失效
 */

public class LoginInvalidEvent {
}
