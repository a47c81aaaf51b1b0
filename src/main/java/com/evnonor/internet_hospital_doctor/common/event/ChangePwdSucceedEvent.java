package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 设置新密码成功之后
 */
public class ChangePwdSucceedEvent {
}
