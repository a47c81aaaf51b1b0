/*
 * DataBean holds six string fields and is the type parameter passed to BaseApiEntity. Every getter
 * returns an empty string in place of null, so callers can display or compare values without null
 * checks. Every setter stores what it is given, null included.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class TestTimePeriod extends BaseApiEntity<TestTimePeriod.DataBean> {
    public static class DataBean {
        private String name;
        private String gender;
        private String age;
        private String start;
        private String end;
        private String timeOut;

        /**
         * A null field becomes "" only on read; the field itself stays null, so a later setter
         * call is the only way to change it.
         */
        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGender() {
            return gender == null ? "" : gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age == null ? "" : age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getStart() {
            return start == null ? "" : start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end == null ? "" : end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getTimeOut() {
            return timeOut == null ? "" : timeOut;
        }

        public void setTimeOut(String timeOut) {
            this.timeOut = timeOut;
        }
    }
}
