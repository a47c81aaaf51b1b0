/*
 * Describes the response for one content item, with the payload typed as DataBean through the
 * BaseApiEntity parameter. DataBean holds the item's id, its type and layout codes each paired
 * with a display string, its text, media and cover links, author details, origin, license state
 * and remark, counters, last edit time and a list of sections. Counts and codes arrive as strings,
 * while the length is an int. Only title and abstract have getters that turn null into an empty
 * string; every other getter returns the stored value, including null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResContentInfo extends BaseApiEntity<ResContentInfo.DataBean> {


    /**
     * Field names follow the keys in the sample comment below, plus section, which the sample does
     * not list.
     */
    public static class DataBean {


        /**
         * uid : string
         * genre : string
         * genre_display : string
         * list_style : string
         * list_style_display : string
         * title : string
         * abstract_ctn :
         * content : string
         * length_time : 0
         * media_url : string
         * cover_big_img_url : string
         * cover_sm_img_url : string
         * author_id : string
         * author_avatar_url : string
         * author_name : string
         * is_original : string
         * source : string
         * source_url : string
         * license_status : string
         * license_statuslicense_status : string
         * comments_count : string
         * like_count : string
         * read_count : string
         * last_edit_time : string
         * content_plat_source : string
         * license_remark : string
         */

        private String uid;
        /**
         * genre and genre_display are separate strings that are read and written independently.
         * Nothing here derives one from the other, so both must be filled from the source; the
         * same holds for list_style and list_style_display.
         */
        private String genre;
        private String genre_display;
        private String list_style;
        private String list_style_display;
        private String title;
        private String abstract_ctn;
        private String content;
        /**
         * An int, unlike the string length_time in ReqSubmitReview, so a value taken from this
         * object must be converted before it can fill that request.
         */
        private int length_time;
        private String media_url;
        private String cover_big_img_url;
        private String cover_sm_img_url;
        private String author_id;
        private String author_avatar_url;
        private String author_name;
        private String is_original;
        private String source;
        private String source_url;
        /**
         * license_status and license_statuslicense_status are two independent fields with their
         * own getters and setters; setting one leaves the other untouched.
         */
        private String license_status;
        private String license_statuslicense_status;
        /**
         * Counts are kept as strings, so arithmetic or sorting on them needs parsing first, and a
         * missing count is null rather than 0.
         */
        private String comments_count;
        private String like_count;
        private String read_count;
        private String last_edit_time;
        private String content_plat_source;
        private String license_remark;

        /**
         * Sections are ResColumnList.DataBean objects, not the plain strings that
         * ReqSubmitReview.setSection takes, so they must be mapped to strings to fill that
         * request.
         */
        private List<ResColumnList.DataBean> section;

        /**
         * Returns the stored list reference, which is null if it was never set.
         */
        public List<ResColumnList.DataBean> getSection() {
            return section;
        }

        public void setSection(List<ResColumnList.DataBean> section) {
            this.section = section;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getGenre_display() {
            return genre_display;
        }

        public void setGenre_display(String genre_display) {
            this.genre_display = genre_display;
        }

        public String getList_style() {
            return list_style;
        }

        public void setList_style(String list_style) {
            this.list_style = list_style;
        }

        public String getList_style_display() {
            return list_style_display;
        }

        public void setList_style_display(String list_style_display) {
            this.list_style_display = list_style_display;
        }

        /**
         * Falls back to "" so the title can be shown or measured without a null check.
         */
        public String getTitle() {
            return title==null?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Uses the same empty-string fallback as getTitle; getContent has none and may return
         * null.
         */
        public String getAbstract_ctn() {
            return abstract_ctn==null?"":abstract_ctn;
        }

        public void setAbstract_ctn(String abstract_ctn) {
            this.abstract_ctn = abstract_ctn;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Reads 0 when unset, which cannot be told apart from a stated length of 0.
         */
        public int getLength_time() {
            return length_time;
        }

        public void setLength_time(int length_time) {
            this.length_time = length_time;
        }

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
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

        /**
         * The author fields are plain strings with no defaults; author_id is a string here, while
         * ResExtendedOrder uses int ids.
         */
        public String getAuthor_id() {
            return author_id;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
        }

        public String getAuthor_avatar_url() {
            return author_avatar_url;
        }

        public void setAuthor_avatar_url(String author_avatar_url) {
            this.author_avatar_url = author_avatar_url;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        /**
         * is_original is a string, not a boolean, so any check on it must compare text rather than
         * test a flag.
         */
        public String getIs_original() {
            return is_original;
        }

        public void setIs_original(String is_original) {
            this.is_original = is_original;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * source_url is stored as given, and nothing here checks its form.
         */
        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        public String getLicense_status() {
            return license_status;
        }

        public void setLicense_status(String license_status) {
            this.license_status = license_status;
        }

        public String getLicense_statuslicense_status() {
            return license_statuslicense_status;
        }

        public void setLicense_statuslicense_status(String license_statuslicense_status) {
            this.license_statuslicense_status = license_statuslicense_status;
        }

        public String getComments_count() {
            return comments_count;
        }

        public void setComments_count(String comments_count) {
            this.comments_count = comments_count;
        }

        public String getLike_count() {
            return like_count;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getRead_count() {
            return read_count;
        }

        public void setRead_count(String read_count) {
            this.read_count = read_count;
        }

        /**
         * last_edit_time is kept as an unparsed string, and any date handling is left to the
         * caller.
         */
        public String getLast_edit_time() {
            return last_edit_time;
        }

        public void setLast_edit_time(String last_edit_time) {
            this.last_edit_time = last_edit_time;
        }

        public String getContent_plat_source() {
            return content_plat_source;
        }

        public void setContent_plat_source(String content_plat_source) {
            this.content_plat_source = content_plat_source;
        }

        public String getLicense_remark() {
            return license_remark;
        }

        public void setLicense_remark(String license_remark) {
            this.license_remark = license_remark;
        }
    }
}
