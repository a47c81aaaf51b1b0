/*
 * Response bean for one scheduling slot. Its BaseApiEntity payload is a DataBean with the slot's
 * date, start and end times, a source_num string and the orders booked in the slot. Every field
 * other than order_list is a String, and so is every OrderList field, so comparing or counting
 * needs parsing by the caller. With zero-padded HH:mm, "09:00" and "10:30" still compare correctly
 * as text.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：排班时段详情
 */
public class ResTimeSlot extends BaseApiEntity<ResTimeSlot.DataBean> {

    /**
     * The slot (dates yyyy-MM-dd, times HH:mm) and the orders booked in it.
     */
    public static class DataBean {

        /**
         * Slot date in the class-comment format, stored unparsed.
         */
        private String arrange_date;
        /**
         * Start and end of the slot as separate strings. Nothing here checks that start comes
         * before end.
         */
        private String start;
        private String end;
        /**
         * source_num is a string, so as text "10" sorts before "9".
         */
        private String source_num;
        /**
         * Orders in the slot, null until set.
         */
        private List<OrderList> order_list;

        public String getArrange_date() {
            return arrange_date;
        }

        public void setArrange_date(String arrange_date) {
            this.arrange_date = arrange_date;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getSource_num() {
            return source_num;
        }

        public void setSource_num(String source_num) {
            this.source_num = source_num;
        }

        public List<OrderList> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderList> order_list) {
            this.order_list = order_list;
        }
    }

    /**
     * One booked order; gender is a numeric string, time_out_hours "0" means not late.
     */
    public static class OrderList {

        private String patient_name;
        /**
         * Gender as a numeric string. Compare it with a string such as "1" using equals, or parse
         * it before comparing with an int.
         */
        private String gender;
        /**
         * Age as a string.
         */
        private String age;
        /**
         * Receive and finish times, both kept as unparsed strings.
         */
        private String receive_time;
        private String finish_time;
        /**
         * Overtime hours as a string. Test it against "0" with equals, not ==, since == compares
         * String references.
         */
        private String time_out_hours;

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getTime_out_hours() {
            return time_out_hours;
        }

        public void setTime_out_hours(String time_out_hours) {
            this.time_out_hours = time_out_hours;
        }
    }
}
