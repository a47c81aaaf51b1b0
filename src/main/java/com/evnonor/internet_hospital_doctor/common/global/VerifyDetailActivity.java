/*
 * Shows one verification record as a web page, loading the audit-detail H5 URL with the
 * qualification id appended. Callers pass the id and a showRecords flag through launcher, and only
 * that flag adds a right-hand header button. The button's label and target are fixed once in
 * onCreate from the user's stored qualification state. It opens either the record list, or the
 * authentication form for a rejected current record.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationInformationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.VerifyListActivity;

/**
 * 审核详情: the H5 page of one verification record. Opened for the current record (showRecords true)
 * the header offers the record list, or the resubmission when that record was rejected.
 */
public class VerifyDetailActivity extends WebViewActivity {
    private static final String EXTRA_QUALIFICATION_ID = "extra_qualification_id";
    private static final String EXTRA_SHOW_RECORDS = "extra_show_records";
    /**
     * Verification record status "rejected" (0 draft, 1 pending, 2 passed, 3 rejected).
     */
    private static final String STATUS_REJECTED = "3";

    /**
     * Both extras are read back in onCreate, where a missing showRecords extra counts as false.
     */
    public static void launcher(Context context, String qualificationId, boolean showRecords) {
        Intent intent = new Intent(context, VerifyDetailActivity.class);
        intent.putExtra(EXTRA_QUALIFICATION_ID, qualificationId);
        intent.putExtra(EXTRA_SHOW_RECORDS, showRecords);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("审核详情");
        String id = getIntent().getStringExtra(EXTRA_QUALIFICATION_ID);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_RECORDS, false)) {
            // True only when the user is not yet qualified, this page's id equals the stored
            // qualification id, and the stored status is "3". For example, id "12" with stored id
            // "12" and status "3" shows 重新提交, while an older record's id shows 审核记录.
            boolean rejected = !UserManager.isIsQualification() && id != null
                    && id.equals(UserManager.getQualificationId())
                    && STATUS_REJECTED.equals(UserManager.getQualification_status());
            tvHeadRightText.setVisibility(View.VISIBLE);
            tvHeadRightText.setText(rejected ? "重新提交" : "审核记录");
            tvHeadRightText.setOnClickListener(v -> {
                if (rejected) {
                    // Opens the form for this same id and then closes the detail page.
                    AuthenticationInformationActivity.launcher(this, false, id, true);
                    finish();
                } else {
                    VerifyListActivity.launcher(this);
                }
            });
        }
        // A null id loads the bare AUDIT_DETAIL address instead of appending the text "null".
        loadUrl(H5BaseConfig.AUDIT_DETAIL + (id == null ? "" : id));
    }
}
