package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 刷新健闻
 */

public class RefreshHealth {
}
