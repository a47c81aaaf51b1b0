/*
 * Pairs a name with an ID-card number as two plain strings. Neither value is trimmed or checked
 * for format here, so any validation happens before the setters are called.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Identity check before a forgotten signing password is set again.
 */
public class ReqRoleValidBean {

    private String name;
    private String id_card_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }
}
