package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 结束注册流程
 */

public class ExitRegisterActivityEvent {
}
