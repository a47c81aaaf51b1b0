/*
 * Five public profile strings, each null until assigned; nothing here validates them.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqUserProfile {
    public String image_type;
    public String be_adapt_at;
    public String language;
    public String description;
    public String portrait;
}
