/*
 * Response to a profile update. Its payload holds a single field, the portrait returned after the
 * update.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：更新个人资料返回对象
 */
public class ResUserProfile extends BaseApiEntity<ResUserProfile.DataBean> {

    /**
     * portrait is the URL of the stored image.
     */
    public static class DataBean {

        private String portrait;

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
