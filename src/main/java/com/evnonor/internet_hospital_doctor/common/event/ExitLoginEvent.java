package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 退出登录
 */
public class ExitLoginEvent {
}
