/*
 * Holds one page of orders. Instead of a generic payload, ResMyOrderBean declares its own code,
 * desc, data list and pagination, and passes code and desc to BasePageEntity through the
 * getEntityCode and getEntityDesc overrides. Each DataBean describes one order row and implements
 * MultiItemEntity, so a multi-type list adapter can ask each row for its item type. Pagination
 * carries the page counters that come with the list.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

public class ResMyOrderBean extends BasePageEntity {

    /**
     * code : 200
     * desc : 请求成功
     * pagination : {"total_page":1,"current_page":0,"page_pieces":20,"total_pieces":1}
     */

    private int code;
    private String desc;
    private List<DataBean> data;
    private Pagination pagination;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns an empty string for a null desc, so getEntityDesc never passes null to the base
     * class.
     */
    public String getDesc() {
        return desc == null?"":desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the list reference itself, null until set; callers that add or remove rows change
     * this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Lets BasePageEntity read the status code declared in this class; it returns getCode(), so
     * the two always agree.
     */
    @Override
    protected int getEntityCode() {
        return getCode();
    }

    @Override
    protected String getEntityDesc() {
        return getDesc();
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Page counters as plain ints. In the sample, one result with a page size of 20 gives
     * total_page 1 with current_page 0, so the sample's single page has index 0.
     */
    public static class Pagination {
        /**
         * total_page : 1
         * current_page : 0
         * page_pieces : 20
         * total_pieces : 1
         */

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
     * One order row. Several values are display text rather than numbers, such as payment "￥100"
     * and age "9岁" in the sample, so they must be parsed before any arithmetic.
     */
    public static class DataBean implements MultiItemEntity {
        /**
         * is_treat : false
         * payment : ￥100
         * order_status : 1
         * patient_portrait : null
         * is_e_order : true
         * order_status_show : 待分配
         * id : 1
         * order_type : 3
         * order_type_show : 级别A 自费 清创缝合
         * gender : 1
         * age : 9岁
         * inquiry_type : 1
         */

        private boolean is_treat;
        private String patient_name;
        private String payment;
        private int order_status;
        private String patient_portrait;
        private boolean is_e_order;
        private String order_status_show;
        /**
         * The int id and the String order_no are separate fields; neither is derived from the
         * other here.
         */
        private int id;
        private int order_type;
        private String order_no;
        private String create_time;
        private String order_type_show;
        private int gender;
        private int submitter_id;
        private String submitter_phone;
        private String age;
        private String submitter_nickname;
        private int inquiry_type;
        private String uniform_id;
        /**
         * Public and mutable, starting at TYPE_ORDER (0); setting it to TYPE_EMPTY (1) changes
         * what getItemType reports for this row.
         */
        public int itemType = TYPE_ORDER;
        public static final int TYPE_ORDER = 0;
        public static final int TYPE_EMPTY = 1;

        public String getSubmitter_nickname() {
            return submitter_nickname;
        }

        public void setSubmitter_nickname(String submitter_nickname) {
            this.submitter_nickname = submitter_nickname;
        }

        public boolean isIs_e_order() {
            return is_e_order;
        }

        public void setIs_e_order(boolean is_e_order) {
            this.is_e_order = is_e_order;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getSubmitter_id() {
            return submitter_id;
        }

        public void setSubmitter_id(int submitter_id) {
            this.submitter_id = submitter_id;
        }

        public String getSubmitter_phone() {
            return submitter_phone;
        }

        public void setSubmitter_phone(String submitter_phone) {
            this.submitter_phone = submitter_phone;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_show() {
            return order_status_show;
        }

        public void setOrder_status_show(String order_status_show) {
            this.order_status_show = order_status_show;
        }

        public String getPatient_portrait() {
            return patient_portrait;
        }

        public void setPatient_portrait(String patient_portrait) {
            this.patient_portrait = patient_portrait;
        }

        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public String getUniform_id() {
            return uniform_id;
        }

        public void setUniform_id(String uniform_id) {
            this.uniform_id = uniform_id;
        }

        /**
         * Returns the per-row itemType field rather than a constant, so rows in one list can
         * report different types.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
