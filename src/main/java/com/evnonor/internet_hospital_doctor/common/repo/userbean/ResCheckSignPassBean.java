/*
 * Describes a response whose payload holds a single boolean result, is_correct, which reads as
 * false when it was never set.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResCheckSignPassBean extends BaseApiEntity<ResCheckSignPassBean.DataBean> {
    public static class DataBean {
        private boolean is_correct;

        public boolean isIs_correct() {
            return is_correct;
        }

        public void setIs_correct(boolean is_correct) {
            this.is_correct = is_correct;
        }
    }
}
