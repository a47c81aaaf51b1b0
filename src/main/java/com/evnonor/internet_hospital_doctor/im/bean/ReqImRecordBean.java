/*
 * Holds two string identifiers, confr_id and order_id, set through the two-argument constructor or
 * the setters. Neither is checked, so either may be null.
 */
package com.evnonor.internet_hospital_doctor.im.bean;

public class ReqImRecordBean {

    private String confr_id;
    private String order_id;

    public String getConfr_id() {
        return confr_id;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public ReqImRecordBean() {
    }

    public ReqImRecordBean(String confr_id, String order_id) {
        this.confr_id = confr_id;
        this.order_id = order_id;
    }

    public void setConfr_id(String confr_id) {
        this.confr_id = confr_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
