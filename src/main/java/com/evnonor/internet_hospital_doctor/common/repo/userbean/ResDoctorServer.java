/*
 * Response whose payload is a list of the doctor's services. Each entry gives a service name,
 * whether it is switched on, its price and a minimum price. The payload is read as List<DataBean>,
 * not as a single object, because that list type is the type argument passed to BaseApiEntity.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：医生服务列表
 */
public class ResDoctorServer extends BaseApiEntity<List<ResDoctorServer.DataBean>> {

    /**
     * One service; price and min_price are strings and are parsed before any comparison.
     */
    public static class DataBean {

        private String service;
        /**
         * A primitive boolean defaults to false until it is set, so a service with no value reads
         * as switched off.
         */
        private boolean is_on;
        private String price;
        private String min_price;

        public String getService() {
            return service;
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
