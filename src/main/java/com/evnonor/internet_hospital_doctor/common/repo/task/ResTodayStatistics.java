/*
 * Carries six counts on one DataBean, all held as strings. Five of the six getters turn a null
 * count into an empty string, so callers can display them without a null check.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Supplies DataBean as BaseApiEntity's type argument; this class adds no members of its own.
 */
public class ResTodayStatistics extends BaseApiEntity<ResTodayStatistics.DataBean> {
    /**
     * The counts are Strings, not numbers, so arithmetic or comparison needs parsing first. An
     * empty string from a getter will not parse as an integer.
     */
    public static class DataBean {

        private String num_of_new_reservation;

        private String num_of_in_processed;

        private String num_of_processed;
        private String num_of_unprocess;
        private String num_of_drugadvise_undo;
        private String num_of_drugadvise_done;

        /**
         * Unlike the other five getters, this returns the field as is, so it can return null.
         */
        public String getNum_of_in_processed() {
            return num_of_in_processed;
        }

        public void setNum_of_in_processed(String num_of_in_processed) {
            this.num_of_in_processed = num_of_in_processed;
        }

        public String getNum_of_unprocess() {
            // Null becomes "": an unset count reads as "" instead of null, while a stored "0" is
            // returned unchanged.
            return num_of_unprocess == null ? "" : num_of_unprocess;
        }

        public void setNum_of_unprocess(String num_of_unprocess) {
            this.num_of_unprocess = num_of_unprocess;
        }

        public String getNum_of_processed() {
            return num_of_processed == null ? "" : num_of_processed;
        }

        public void setNum_of_processed(String num_of_processed) {
            this.num_of_processed = num_of_processed;
        }

        public String getNum_of_new_reservation() {
            return num_of_new_reservation == null ? "" : num_of_new_reservation;
        }

        public void setNum_of_new_reservation(String num_of_new_reservation) {
            this.num_of_new_reservation = num_of_new_reservation;
        }

        public String getNum_of_drugadvise_undo() {
            return num_of_drugadvise_undo == null ? "" : num_of_drugadvise_undo;
        }

        public void setNum_of_drugadvise_undo(String num_of_drugadvise_undo) {
            this.num_of_drugadvise_undo = num_of_drugadvise_undo;
        }

        public String getNum_of_drugadvise_done() {
            return num_of_drugadvise_done == null ? "" : num_of_drugadvise_done;
        }

        public void setNum_of_drugadvise_done(String num_of_drugadvise_done) {
            this.num_of_drugadvise_done = num_of_drugadvise_done;
        }
    }
}
