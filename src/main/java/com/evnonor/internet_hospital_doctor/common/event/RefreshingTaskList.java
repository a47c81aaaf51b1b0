package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 刷新随访计划列表
 */

public class RefreshingTaskList {
}
