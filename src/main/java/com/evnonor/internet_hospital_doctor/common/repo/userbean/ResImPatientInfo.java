/*
 * Response for an IM conversation whose payload type is this class itself. Each list element is
 * therefore a full ResImPatientInfo, carrying the order id, order status, inquiry type, the
 * patient's uniform id, name and portrait, and the have_ep flag.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：IM 会话对应的患者与订单信息。The payload is a list of this class itself; status 3 means
 * the consultation is going on and inquiry_type 2 is a video consultation.
 */
public class ResImPatientInfo extends BaseApiEntity<List<ResImPatientInfo>> {

    /**
     * The int fields read 0 until they are set, and 0 matches neither status 3 nor inquiry type 2.
     */
    private int order_id;
    private int status;
    private int inquiry_type;
    private String uniform_id;
    private String name;
    private String portrait;
    /**
     * A primitive flag, false until it is set.
     */
    private boolean have_ep;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInquiry_type() {
        return inquiry_type;
    }

    public void setInquiry_type(int inquiry_type) {
        this.inquiry_type = inquiry_type;
    }

    public String getUniform_id() {
        return uniform_id;
    }

    public void setUniform_id(String uniform_id) {
        this.uniform_id = uniform_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public boolean isHave_ep() {
        return have_ep;
    }

    public void setHave_ep(boolean have_ep) {
        this.have_ep = have_ep;
    }
}
