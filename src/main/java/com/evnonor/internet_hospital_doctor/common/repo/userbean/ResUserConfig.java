/*
 * Response carrying the user's IM login settings: an app key, a username and a password. The key
 * and password are stored still encrypted. RsaUtils.getDecodeStr returns an empty string when
 * decryption fails, so an empty result marks a failed decode.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：用户 IM 配置
 */
public class ResUserConfig extends BaseApiEntity<ResUserConfig.DataBean> {

    /**
     * appkey and im_password arrive encoded and are decoded with RsaUtils before use.
     */
    public static class DataBean {

        private String appkey;
        /**
         * The username is not among the values RsaUtils decodes.
         */
        private String im_username;
        private String im_password;

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getIm_username() {
            return im_username;
        }

        public void setIm_username(String im_username) {
            this.im_username = im_username;
        }

        public String getIm_password() {
            return im_password;
        }

        public void setIm_password(String im_password) {
            this.im_password = im_password;
        }
    }
}
