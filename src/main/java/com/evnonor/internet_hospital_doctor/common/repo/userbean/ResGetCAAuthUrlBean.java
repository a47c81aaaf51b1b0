package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：CA 实名认证地址
 */
public class ResGetCAAuthUrlBean extends BaseApiEntity<ResGetCAAuthUrlBean.DataBean> {

    /**
     * The page to open in the WebView; the key is camelCase on the wire.
     */
    public static class DataBean {

        private String originalUrl;

        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }
    }
}
