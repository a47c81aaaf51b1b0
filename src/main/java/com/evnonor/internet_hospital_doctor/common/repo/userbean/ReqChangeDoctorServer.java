/*
 * Request body with a service name, a price kept as text and an on/off flag. The service and price
 * getters turn null into an empty string, but the public fields themselves can still hold null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqChangeDoctorServer {

    public String service;
    public String price;
    public boolean is_on;

    public String getService() {
        return service==null?"":service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public boolean isIs_on() {
        return is_on;
    }

    public void setIs_on(boolean is_on) {
        this.is_on = is_on;
    }

    public String getPrice() {
        return price==null?"":price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
