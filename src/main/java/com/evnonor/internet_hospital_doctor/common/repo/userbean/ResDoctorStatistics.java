/*
 * Describes a response whose payload holds three figures for inquiry orders, income and
 * reservations. Each figure is kept as a string behind plain getters and setters.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResDoctorStatistics extends BaseApiEntity<ResDoctorStatistics.DataBean> {


    public static class DataBean {

        /**
         * All three values are strings, so they can be shown as they are but must be parsed for
         * numeric use, and an unset value is null.
         */
        private String num_of_inquiry_order;
        private String income;
        private String num_of_reservation;

        public String getNum_of_inquiry_order() {
            return num_of_inquiry_order;
        }

        public void setNum_of_inquiry_order(String num_of_inquiry_order) {
            this.num_of_inquiry_order = num_of_inquiry_order;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getNum_of_reservation() {
            return num_of_reservation;
        }

        public void setNum_of_reservation(String num_of_reservation) {
            this.num_of_reservation = num_of_reservation;
        }
    }
}
