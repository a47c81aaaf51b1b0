/*
 * Home-page carousel list in the standard envelope, where each entry carries only a picture URL.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：首页轮播图
 */
public class ResCarouselFigures extends BaseApiEntity<List<ResCarouselFigures.DataBean>> {

    /**
     * One banner picture.
     */
    public static class DataBean {

        /**
         * The only value read from each banner entry.
         */
        private String picture_url;

        public String getPicture_url() {
            return picture_url;
        }

        public void setPicture_url(String picture_url) {
            this.picture_url = picture_url;
        }
    }
}
