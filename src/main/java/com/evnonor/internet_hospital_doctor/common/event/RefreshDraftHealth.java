package com.evnonor.internet_hospital_doctor.common.event;

/**
 * 刷新草稿健闻
 */
public class RefreshDraftHealth {
}
