/*
 * Holds the fields submitted for a piece of content: title, abstract, body, media link and length,
 * two cover image links, numeric genre, license status and cover style, and a list of section
 * entries. Every getter returns the stored value unchanged, so unset strings and the list come
 * back null and unset ints come back 0.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import java.util.List;

public class ReqSubmitReview {

    /**
     * abstract_ctn :
     * cover_big_img_url : string
     * cover_sm_img_url : string
     * title : string
     * content : string
     * media_url : string
     * length_time :
     */

    private String abstract_ctn;
    private String cover_big_img_url;
    private String cover_sm_img_url;
    private String title;
    private String content;
    private String media_url;
    /**
     * Length is a string in this request, while ResContentInfo.DataBean reads length_time as an
     * int.
     */
    private String length_time;
    /**
     * Genre and license status are ints in this request, whereas ResContentInfo.DataBean holds
     * fields of the same names as strings.
     */
    private int genre;
    private int license_status;
    /**
     * The section list holds plain strings, while ResContentInfo.DataBean carries section as
     * ResColumnList.DataBean objects.
     */
    private List<String> section;//栏目
    private int list_style;//封面样式

    public int getLicense_status() {
        return license_status;
    }

    public void setLicense_status(int license_status) {
        this.license_status = license_status;
    }

    public int getGenre() {
        return genre;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public int getList_style() {
        return list_style;
    }

    public void setList_style(int list_style) {
        this.list_style = list_style;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLength_time() {
        return length_time;
    }

    public void setLength_time(String length_time) {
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

    public List<String> getSection() {
        return section;
    }

    public void setSection(List<String> section) {
        this.section = section;
    }
}
