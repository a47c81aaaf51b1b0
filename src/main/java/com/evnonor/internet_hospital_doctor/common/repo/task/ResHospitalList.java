/*
 * Response bean whose BaseApiEntity payload is a list of hospitals, each holding an id and a name.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：医院列表
 */
public class ResHospitalList extends BaseApiEntity<List<ResHospitalList.DataBean>> {

    /**
     * One hospital.
     */
    public static class DataBean {

        /**
         * Hospital id. As an int, an absent value reads as 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
