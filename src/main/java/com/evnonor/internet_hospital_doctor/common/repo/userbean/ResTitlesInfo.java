/*
 * Response listing doctor title categories: the payload's public title_list holds TitleListBean
 * entries and is null until assigned.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：医生职称种类api返回类
 */

public class ResTitlesInfo extends BaseApiEntity<ResTitlesInfo.DataBean> {

    public static class DataBean {
        public List<TitleListBean> title_list;
    }
}
