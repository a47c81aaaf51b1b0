package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：用药用法字典
 */
public class ConfigUsage extends BaseApiEntity<List<ConfigUsage.DataBean>> {

    /**
     * One usage; its name is what the prescription forms show and send.
     */
    public static class DataBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
