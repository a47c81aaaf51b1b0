package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 刷新排班H5
 */

public class RefreshHourListH5 {
}
