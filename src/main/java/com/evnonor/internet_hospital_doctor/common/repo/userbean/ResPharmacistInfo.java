/*
 * Response for the pharmacist workbench; its DataBean holds counts of unprocessed and processed
 * items, prescriptions and drug advice, plus income.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：药剂师工作台信息
 */

public class ResPharmacistInfo extends BaseApiEntity<ResPharmacistInfo.DataBean> {


    public static class DataBean {
        /**
         * num_of_unprocess : 1
         * num_of_processed : 0
         * num_of_precriptions : 0
         * income : 0.0
         * num_of_drugadvise : 0
         */

        private int num_of_unprocess;
        private int num_of_processed;
        private int num_of_precriptions;
        /**
         * Kept as a String even though the sample shows 0.0, so it must be parsed before
         * arithmetic and may be null, unlike the int counters, which default to 0.
         */
        private String income;
        private int num_of_drugadvise;

        public int getNum_of_unprocess() {
            return num_of_unprocess;
        }

        public void setNum_of_unprocess(int num_of_unprocess) {
            this.num_of_unprocess = num_of_unprocess;
        }

        public int getNum_of_processed() {
            return num_of_processed;
        }

        public void setNum_of_processed(int num_of_processed) {
            this.num_of_processed = num_of_processed;
        }

        public int getNum_of_precriptions() {
            return num_of_precriptions;
        }

        public void setNum_of_precriptions(int num_of_precriptions) {
            this.num_of_precriptions = num_of_precriptions;
        }

        public int getNum_of_drugadvise() {
            return num_of_drugadvise;
        }

        public void setNum_of_drugadvise(int num_of_drugadvise) {
            this.num_of_drugadvise = num_of_drugadvise;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }
    }
}
