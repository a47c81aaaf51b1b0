/*
 * Holds one page of health content items: a status code and message, the rows and a pagination
 * block. The two overrides pass code and desc to BasePageEntity, so the base class sees the same
 * status this bean stores. Each PageData row keeps its read, like and comment counts as strings,
 * so any arithmetic on them needs parsing first.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

/**
 * 描述：健康内容列表（分页）
 */
public class ResHealthContentList extends BasePageEntity {

    /**
     * Status code, returned unchanged by getEntityCode. As an int it reads as 0 when never set.
     */
    private int code;
    /**
     * Message paired with code and returned by getEntityDesc. It is null when never set.
     */
    private String desc;
    /**
     * Rows of the current page. getData returns this same list, not a copy, so changes made
     * through it change this bean.
     */
    private List<PageData> data;
    /**
     * Paging block for the response, null until setPagination is called.
     */
    private PaginationBean pagination;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<PageData> getData() {
        return data;
    }

    public void setData(List<PageData> data) {
        this.data = data;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Supplies the stored code to BasePageEntity. No default is applied here, so an unset code
     * reaches the base class as 0.
     */
    @Override
    protected int getEntityCode() {
        return code;
    }

    /**
     * Supplies the stored desc to BasePageEntity, null if it was never set.
     */
    @Override
    protected String getEntityDesc() {
        return desc;
    }

    /**
     * One content item. genre 1 picture, 2 audio, 3 video; license_status 0 draft, 1 reviewing,
     * 2 published, 3 rejected.
     */
    public static class PageData {

        /**
         * Item identifier, kept as a string rather than a number.
         */
        private String uid;
        private String title;
        private String abstract_ctn;
        /**
         * Kind of content as an int. An unset value reads as 0, which matches none of the kinds
         * listed on the class comment.
         */
        private int genre;
        /**
         * Two cover image URLs, a big and a small one, set independently, so either may be null
         * while the other is filled.
         */
        private String cover_big_img_url;
        private String cover_sm_img_url;
        private String author_name;
        /**
         * read_count, like_count and comments_count are strings. Summing or sorting them needs
         * parsing, because as text "9" sorts after "10".
         */
        private String read_count;
        private String like_count;
        private String comments_count;
        /**
         * Review state as an int. An unset value reads as 0, which the class comment lists as
         * draft, so a missing value cannot be told apart from a draft.
         */
        private int license_status;
        /**
         * Ready-made label for license_status. It is stored separately, so the label and the
         * number can disagree if only one of them is set.
         */
        private String license_status_display;
        /**
         * Last update time as a plain string. No format is parsed or checked here.
         */
        private String update_time;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAbstract_ctn() {
            return abstract_ctn;
        }

        public void setAbstract_ctn(String abstract_ctn) {
            this.abstract_ctn = abstract_ctn;
        }

        public int getGenre() {
            return genre;
        }

        public void setGenre(int genre) {
            this.genre = genre;
        }

        public String getCover_big_img_url() {
            return cover_big_img_url;
        }

        public void setCover_big_img_url(String cover_big_img_url) {
            this.cover_big_img_url = cover_big_img_url;
        }

        public String getCover_sm_img_url() {
            return cover_sm_img_url;
        }

        public void setCover_sm_img_url(String cover_sm_img_url) {
            this.cover_sm_img_url = cover_sm_img_url;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getRead_count() {
            return read_count;
        }

        public void setRead_count(String read_count) {
            this.read_count = read_count;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getComments_count() {
            return comments_count;
        }

        public void setComments_count(String comments_count) {
            this.comments_count = comments_count;
        }

        public int getLicense_status() {
            return license_status;
        }

        public void setLicense_status(int license_status) {
            this.license_status = license_status;
        }

        public String getLicense_status_display() {
            return license_status_display;
        }

        public void setLicense_status_display(String license_status_display) {
            this.license_status_display = license_status_display;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
