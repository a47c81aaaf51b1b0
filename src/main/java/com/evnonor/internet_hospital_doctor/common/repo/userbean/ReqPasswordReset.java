/*
 * Request body for a password reset. The constructor sets phone, SMS code, password and picture
 * verification code, while uuid is set separately and stays null until setUuid is called.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class ReqPasswordReset {
    public String phone;
    public String sms_code;
    public String password;
    public String pic_verify_code;
    public String uuid;

    public ReqPasswordReset(String phone, String sms_code, String password, String pic_verify_code) {
        this.phone = phone;
        this.sms_code = sms_code;
        this.password = password;
        this.pic_verify_code = pic_verify_code;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
