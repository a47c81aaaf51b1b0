/*
 * Describes a response whose payload is a list of service entries, each holding a service key, a
 * title, an on/off flag and two prices. The outer class only fixes the payload type, and DataBean
 * carries each entry's values through plain getters and setters.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * The payload type is a list of DataBean, so the nested DataBean fields are reached through this
 * type parameter.
 */
public class ResChangeDoctorServer extends BaseApiEntity<List<ResChangeDoctorServer.DataBean>> {


    public static class DataBean {

        private String service;
        private String title;
        /**
         * Primitive, so an entry whose flag was never set reads as false rather than null.
         */
        private boolean is_on;
        /**
         * Both prices are kept as strings, so callers must parse them before doing any arithmetic.
         */
        private String price;
        private String min_price;

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isIs_on() {
            return is_on;
        }

        public void setIs_on(boolean is_on) {
            this.is_on = is_on;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }
    }
}
