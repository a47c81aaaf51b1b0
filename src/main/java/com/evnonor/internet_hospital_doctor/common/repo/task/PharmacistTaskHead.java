/*
 * Pairs a user-center result with today's statistics in one object. Both are set together through
 * the constructor, and each can be replaced on its own through setters.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;

/**
 * 我的任务item实体
 */
public class PharmacistTaskHead {
    private ResUserCenter userCenter;
    private ResTodayStatistics todayStatistics;

    /**
     * Either argument may be null, since no check is made.
     */
    public PharmacistTaskHead(ResUserCenter userCenter, ResTodayStatistics todayStatistics) {
        this.userCenter = userCenter;
        this.todayStatistics = todayStatistics;
    }

    public ResUserCenter getUserCenter() {
        return userCenter;
    }

    public void setUserCenter(ResUserCenter userCenter) {
        this.userCenter = userCenter;
    }

    public ResTodayStatistics getTodayStatistics() {
        return todayStatistics;
    }

    public void setTodayStatistics(ResTodayStatistics todayStatistics) {
        this.todayStatistics = todayStatistics;
    }
}
