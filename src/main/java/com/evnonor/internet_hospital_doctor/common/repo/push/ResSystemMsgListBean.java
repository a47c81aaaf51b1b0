/*
 * Response model for a paged list of system messages. The data payload is inherited from
 * BaseApiEntity, typed as a list of DataBean, and this class adds a separate pagination block.
 * Field names keep the snake_case of the response keys shown in the sample comment.
 */
package com.evnonor.internet_hospital_doctor.common.repo.push;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * The type argument fixes the inherited data payload as List<DataBean>, one element per message on
 * the returned page.
 */
public class ResSystemMsgListBean extends BaseApiEntity<List<ResSystemMsgListBean.DataBean>> {

    /**
     * Stays null if the response carries no pagination object, so callers must check it before
     * reading page counts.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * One system message. Its two int fields read 0 when the key is absent, which cannot be told
     * apart from a sent value of 0, as in the sample's message_type.
     */
    public static class DataBean {
        /**
         * create_time :
         * message_body : 提问已撤回
         * identify : 5d53257c48c39e0001f7db2f
         * message_type : 0
         * classification : 1
         */

        private String create_time;
        private String message_body;
        /**
         * Held as an opaque String; the sample shows a hex-looking id, and nothing here parses it.
         */
        private String identify;
        /**
         * Stored as the raw int sent by the server; this class maps no meaning onto its values.
         */
        private int message_type;
        private int classification;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMessage_body() {
            return message_body;
        }

        public void setMessage_body(String message_body) {
            this.message_body = message_body;
        }

        public String getIdentify() {
            return identify;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }

        public int getMessage_type() {
            return message_type;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        public int getClassification() {
            return classification;
        }

        public void setClassification(int classification) {
            this.classification = classification;
        }
    }


    /**
     * Holds the page counters exactly as sent. Nothing here computes total_page from total_pieces
     * and page_pieces, so an inconsistent response is passed through unchanged.
     */
    public static class PaginationBean {
        private int total_pieces;
        private int page_pieces;
        private int current_page;
        private int total_page;

        public int getTotal_pieces() {
            return total_pieces;
        }

        public void setTotal_pieces(int total_pieces) {
            this.total_pieces = total_pieces;
        }

        public int getPage_pieces() {
            return page_pieces;
        }

        public void setPage_pieces(int page_pieces) {
            this.page_pieces = page_pieces;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }
    }
}
