/*
 * Minimal adapter that shows the phone field of each LoginBean in the tv_item view of
 * R.layout.item.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;

public class TestAdapter
        extends BaseQuickAdapter<TestAdapter.LoginBean, BaseViewHolder> {

    public TestAdapter() {
        super(R.layout.item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginBean item) {
        helper.setText(R.id.tv_item, item.phone);
    }

    /**
     * Holds a phone and pwd pair as public fields; convert displays only phone, and pwd is not
     * read in this file.
     */
    public static class LoginBean {
        public String phone;
        public String pwd;

        public LoginBean(String phone, String pwd) {
            this.phone = phone;
            this.pwd = pwd;
        }
    }

}
