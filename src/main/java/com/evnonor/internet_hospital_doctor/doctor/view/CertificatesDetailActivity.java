/*
 * Shows the qualification certificate detail layout; it takes no extras and keeps no state.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evnonor.internet_hospital_doctor.R;

/**
 * 医疗资格证书 详情界面
 */
public class CertificatesDetailActivity extends AppCompatActivity {

    /**
     * Starts the screen from any context, with no extras.
     */
    public static void launcher(Context context) {
        context.startActivity(new Intent(context, CertificatesDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificates_detail);
    }
}
