package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 更新我的个人信息
 */

public class RefreshMineEvent {
}
