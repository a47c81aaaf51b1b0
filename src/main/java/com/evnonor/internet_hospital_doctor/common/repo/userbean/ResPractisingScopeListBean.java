/*
 * Response whose payload is the list of practising scopes. Each entry pairs a numeric id with a
 * display name.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：执业范围列表
 */
public class ResPractisingScopeListBean extends BaseApiEntity<List<ResPractisingScopeListBean.DataBean>> {

    /**
     * One practising scope; id is what the verify form sends back.
     */
    public static class DataBean {

        /**
         * An int, so an entry whose id is never set reads as 0.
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
