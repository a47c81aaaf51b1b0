/*
 * DataBean describes an uploaded media item through ten String fields and is the type parameter
 * passed to BaseApiEntity. Unlike other beans in this package, its getters return fields exactly
 * as stored, null included, so callers must check for null themselves.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class UploadMedia extends BaseApiEntity<UploadMedia.DataBean> {

    public static class DataBean {
        /**
         * Public no-arg constructor lets the bean be created empty and filled field by field
         * through the setters.
         */
        public DataBean() {
        }

        private String classify;
        private String src_name;
        private String dst_name;
        private String url_path;
        /**
         * Size is kept as text, so a caller must parse it before any arithmetic and handle null or
         * non-numeric values.
         */
        private String size;
        private String type;
        /**
         * is_encrypt and is_file_save are flags held as strings rather than booleans, so callers
         * compare text values and must allow for null.
         */
        private String is_encrypt;
        private String is_file_save;

        private String id;

        /**
         * Stored and returned independently of url_path; setting one never changes the other.
         */
        private String small_url_path;

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getSrc_name() {
            return src_name;
        }

        public void setSrc_name(String src_name) {
            this.src_name = src_name;
        }

        public String getDst_name() {
            return dst_name;
        }

        public void setDst_name(String dst_name) {
            this.dst_name = dst_name;
        }

        public String getUrl_path() {
            return url_path;
        }

        public void setUrl_path(String url_path) {
            this.url_path = url_path;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIs_encrypt() {
            return is_encrypt;
        }

        public void setIs_encrypt(String is_encrypt) {
            this.is_encrypt = is_encrypt;
        }

        public String getIs_file_save() {
            return is_file_save;
        }

        public void setIs_file_save(String is_file_save) {
            this.is_file_save = is_file_save;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSmall_url_path() {
            return small_url_path;
        }

        public void setSmall_url_path(String small_url_path) {
            this.small_url_path = small_url_path;
        }
    }
}
