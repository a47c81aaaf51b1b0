package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 刷新随访记录
 */

public class RefreshingMissionDetails {
}
