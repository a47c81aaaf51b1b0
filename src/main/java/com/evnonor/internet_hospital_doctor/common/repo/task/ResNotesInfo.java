/*
 * Response bean for one patient remark; its BaseApiEntity payload is a single DataBean with the
 * remark text and the picture list.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：患者备注详情
 */
public class ResNotesInfo extends BaseApiEntity<ResNotesInfo.DataBean> {

    /**
     * The remark text and its picture URLs.
     */
    public static class DataBean {

        private String remark;
        /**
         * Picture URLs in the order given. The list is null when unset, and iterating it then
         * throws a NullPointerException.
         */
        private List<String> pictures;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }
}
