/*
 * Typed payload for a single-file upload response: two strings, file and attr, and an int user_id,
 * with accessors that neither copy nor default values.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResUploadSingleBean extends BaseApiEntity<ResUploadSingleBean.DataBean> {


    public static class DataBean {

        private String file;
        private String attr;
        /**
         * Primitive int, so an unset id reads as 0.
         */
        private int user_id;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
