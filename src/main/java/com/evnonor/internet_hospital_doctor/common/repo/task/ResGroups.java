package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * 描述：患者分组列表
 */
public class ResGroups extends BaseApiEntity<List<ResGroups.DataBean>> {

    /**
     * One group; select is local state of the choose-a-group screen and is not sent by the server.
     */
    public static class DataBean {

        private int group_id;
        private String name;
        private boolean select;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
