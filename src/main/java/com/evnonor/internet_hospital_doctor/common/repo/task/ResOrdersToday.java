/*
 * Models one page of an order list: a status code and description, pagination counters and a list
 * of DataBean rows. The two overrides hand code and desc to BasePageEntity through getEntityCode
 * and getEntityDesc. Each DataBean implements the adapter library's MultiItemEntity, so a
 * multi-type list adapter can choose a row layout from the value of itemType. In that value,
 * KEY_ORDER marks an order row and KEY_EMPTY an empty placeholder.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

public class ResOrdersToday extends BasePageEntity {


    private String desc;
    private PaginationBean pagination;
    /**
     * Reads 0 when never set, and getEntityCode reports that 0 unchanged.
     */
    private int code;
    private List<DataBean> data;

    /**
     * Returns "" for a null desc, so getEntityDesc never hands null to the base class.
     */
    public String getDesc() {
        return desc==null?"":desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Returns the stored list reference without copying, and null if none was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Reports the page's code field, which is the only source of the entity code for this type.
     */
    @Override
    protected int getEntityCode() {
        return getCode();
    }

    @Override
    protected String getEntityDesc() {
        return getDesc();
    }



    /**
     * Holds the page counters as given. Nothing here checks that current_page stays within
     * total_page or that the piece counts agree with each other.
     */
    public static class PaginationBean {

        private int total_page;
        private int current_page;
        private int page_pieces;
        private int total_pieces;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPage_pieces() {
            return page_pieces;
        }

        public void setPage_pieces(int page_pieces) {
            this.page_pieces = page_pieces;
        }

        public int getTotal_pieces() {
            return total_pieces;
        }

        public void setTotal_pieces(int total_pieces) {
            this.total_pieces = total_pieces;
        }
    }

    /**
     * One row of the list. Here gender is an int and order_status a String, while the detail bean
     * types gender as a String and order_status as an int, so values need conversion when copied
     * between the two. None of these getters guards against null.
     */
    public static class DataBean implements MultiItemEntity {
        /**
         * Values for itemType. The field starts at KEY_ORDER (0), and a row becomes the empty
         * variant only when something assigns KEY_EMPTY (1) to the public itemType field.
         */
        public static final int KEY_ORDER = 0;
        public static final int KEY_EMPTY = 1;
        private String patient_name;
        private int gender;
        private String age;
        private String create_time;
        private String order_no;
        private String order_status;
        private String patient_portrait;
        private String payment;
        private String order_status_show;
        private int id;
        private int submitter_id;
        private int inquiry_type;
        private boolean is_e_order;
        private String order_type;

        public String getSubmitter_nickname() {
            return submitter_nickname;
        }

        public void setSubmitter_nickname(String submitter_nickname) {
            this.submitter_nickname = submitter_nickname;
        }

        private String submitter_nickname;

        /**
         * Uses the boolean is-prefix on a field already named is_e_order, which gives
         * isIs_e_order.
         */
        public boolean isIs_e_order() {
            return is_e_order;
        }

        public void setIs_e_order(boolean is_e_order) {
            this.is_e_order = is_e_order;
        }

        /**
         * Public and mutable, with no setter. Whatever value it holds at the moment of the call is
         * what getItemType reports.
         */
        public int itemType = 0;

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }


        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getPatient_portrait() {
            return patient_portrait;
        }

        public void setPatient_portrait(String patient_portrait) {
            this.patient_portrait = patient_portrait;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getOrder_status_show() {
            return order_status_show;
        }

        public void setOrder_status_show(String order_status_show) {
            this.order_status_show = order_status_show;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSubmitter_id() {
            return submitter_id;
        }

        public void setSubmitter_id(int submitter_id) {
            this.submitter_id = submitter_id;
        }

        /**
         * Returns itemType as is, with no check that it equals KEY_ORDER or KEY_EMPTY. Any other
         * value would ask the adapter for a layout type this class does not define.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }

}
