/*
 * Holds a weekly schedule request: a draft flag and a list of dated entries, each with its own
 * list of time slots giving a start, an end and a source_num value. The outer list getter and the
 * getters of both nested types stand in empty values for null, so callers can iterate and read
 * without null checks.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import java.util.ArrayList;
import java.util.List;

public class ReqWeekInfo {

    public boolean is_draft;

    /**
     * When the field is null, a fresh empty list is returned and not stored, so items added to it
     * are not kept; call setArrange_list to keep a list.
     */
    public List<ReqArrangeList> getArrange_list() {
        if(arrange_list==null)return new ArrayList<>();
        return arrange_list;
    }

    public void setArrange_list(List<ReqArrangeList> arrange_list) {
        this.arrange_list = arrange_list;
    }

    private List<ReqArrangeList> arrange_list;

    public static class ReqArrangeList {
        @Override
        public String toString() {
            return "ReqArrangeList{" +
                    "arrange_date='" + arrange_date + '\'' +
                    ", time_slot=" + time_slot +
                    '}';
        }

        /**
         * time_slot : [{"start":"string","end":"string","source_num":""}]
         */


        private String arrange_date;
        private List<ReqTimeSlots> time_slot;

        public String getArrange_date() {
            return arrange_date==null?"":arrange_date;
        }

        public void setArrange_date(String arrange_date) {
            this.arrange_date = arrange_date;
        }

        /**
         * Works like getArrange_list: a null field yields a new empty list that is not stored.
         */
        public List<ReqTimeSlots> getTime_slot() {
            if(time_slot==null)return new ArrayList<>();
            return time_slot;
        }

        public void setTime_slot(List<ReqTimeSlots> time_slot) {
            this.time_slot = time_slot;
        }

    }

    public static class ReqTimeSlots {

        @Override
        public String toString() {
            return "ReqTimeSlots{" +
                    "start='" + start + '\'' +
                    ", end='" + end + '\'' +
                    ", source_num='" + source_num + '\'' +
                    '}';
        }

        /**
         * start : string
         * end : string
         * source_num :
         */

        private String start;
        private String end;
        private String source_num;

        public String getStart() {
            return start==null?"":start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end==null?"":end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getSource_num() {
            return source_num==null?"":source_num;
        }

        public void setSource_num(String source_num) {
            this.source_num = source_num;
        }
    }
}
