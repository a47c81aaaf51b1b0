package com.evnonor.internet_hospital_doctor.account;

import com.evnonor.internet_hospital_doctor.MainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.doctor.view.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AccountTest {

    /** D3 + D4: a registered doctor asks for the SMS code and logs in with phone, password and code. */
    @Test
    public void registeredDoctorLogsIn() {
        String phone = newPhone();
        store().addUser(phone, PASSWORD, "王医生", 1);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edt_phone, phone);
        tap(login, R.id.tv_get_code);
        waitUntil("code sent", () -> login.getString(R.string.toast_verify_code_succeed).equals(toast()));
        type(login, R.id.edt_captcha, PASSWORD);
        type(login, R.id.et_code, server.lastSmsCode(phone));
        check(login, R.id.cb_agreement);
        tap(login, R.id.tv_login);
        waitForStart(MainActivity.class);
        MainActivity main = follow(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(store().userByPhone(phone).id + "", UserManager.get().getDoctorId());
        assertTrue(UserManager.get().getAutoLogin());
        assertTrue(shows(main, main.getString(R.string.title_dashboard)));
    }
}
