/*
 * Holds one working-time slot as public string fields plus a flag for showing a delete control.
 * The getters return empty strings for null fields. There are no setters, so callers assign the
 * fields directly.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

/**
 * 工作时间实体bean
 */
public class HoursBean {
    /*
     * 开始时间
     * */
    public String startTime;
    /*
     * 结束时间
     * */
    public String endTime;
    /*
     * 额定号源数量
     * */
    public String extNum;
    /*
     * 是否显示删除
     * */
    public boolean showDelete;

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getExtNum() {
        return extNum == null ? "" : extNum;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    /**
     * Appends a newline after the closing brace, so printing a list of slots puts each slot on its
     * own line.
     */
    @Override
    public String toString() {
        return "HoursBean{" +
                "endTime='" + endTime + '\'' +
                ", extNum='" + extNum + '\'' +
                ", showDelete=" + showDelete +
                ", startTime='" + startTime + '\'' +
                '}'+"\n";
    }
}
