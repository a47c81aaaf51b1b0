/*
 * Bundles two results, today's statistics and today's user info, into one object that extends
 * BaseApiEntity, so both travel as a single value. The constructor sets both and setters can
 * replace either one. Neither is checked, so a null passed in is stored and later returned as
 * null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResTodayStatistics;

public class HomeInfo extends BaseApiEntity {
    private ResTodayStatistics resTodayStatistics;
    private ResTodayUserInfo resTodayUserInfo;

    public HomeInfo(ResTodayStatistics resTodayStatistics, ResTodayUserInfo resTodayUserInfo) {
        this.resTodayStatistics = resTodayStatistics;
        this.resTodayUserInfo = resTodayUserInfo;
    }

    public ResTodayStatistics getResTodayStatistics() {
        return resTodayStatistics;
    }

    public void setResTodayStatistics(ResTodayStatistics resTodayStatistics) {
        this.resTodayStatistics = resTodayStatistics;
    }

    public ResTodayUserInfo getResTodayUserInfo() {
        return resTodayUserInfo;
    }

    public void setResTodayUserInfo(ResTodayUserInfo resTodayUserInfo) {
        this.resTodayUserInfo = resTodayUserInfo;
    }
}
