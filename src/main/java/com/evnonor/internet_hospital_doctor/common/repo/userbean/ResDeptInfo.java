/*
 * Describes a response whose payload wraps a list of departments, each an integer id with a name,
 * exposed as public fields with no accessors.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResDeptInfo extends BaseApiEntity<ResDeptInfo.Data> {
    public static class Data {
        public List<DataBean> department_list;
    }

    public static class DataBean {

        public int id;
        public String name;
    }
}
