/*
 * Response for the qualification review history. The inherited payload is the page of submissions,
 * and the pagination declared here beside it describes that page. Status and submit time stay
 * strings, so checks against the status codes must be string comparisons such as
 * "2".equals(status).
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;

import java.util.List;

/**
 * 描述：资质审核记录列表。The rows are the payload; pagination sits next to it.
 */
public class ResVerifyList extends BaseApiEntity<List<ResVerifyList.DataBean>> {

    /**
     * Declared on the response rather than inside DataBean, because one pagination block describes
     * the whole list.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * One submission; status is "1" pending, "2" passed or "3" rejected.
     */
    public static class DataBean {

        private String id;
        private String status;
        private String submit_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }
    }
}
