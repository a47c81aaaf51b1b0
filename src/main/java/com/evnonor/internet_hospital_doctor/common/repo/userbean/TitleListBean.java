/*
 * Pairs a title type code with its display name, both public Strings.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class TitleListBean {
    public String title_type;
    public String title_name;
}
