/*
 * Activity that only inflates an empty layout and adds no behaviour beyond the AppCompatActivity
 * lifecycle.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evnonor.internet_hospital_doctor.R;

public class BridgingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
    }
}
