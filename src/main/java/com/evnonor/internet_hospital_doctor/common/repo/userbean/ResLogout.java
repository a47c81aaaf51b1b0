/*
 * Logout response whose payload holds a single public String field, res.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 描述：退出登陆
 */

public class ResLogout extends BaseApiEntity<ResLogout.DataBean> {

    public static class DataBean {
        public String res;
    }
}
