/*
 * Response whose data object gives the location of one downloadable file as a single file_path
 * string.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：下载文件地址
 */
public class ResDownLoadFile extends BaseApiEntity<ResDownLoadFile.DataBean> {

    /**
     * file_path is fetched next and saved as a PDF.
     */
    public static class DataBean {

        private String file_path;

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }
    }
}
