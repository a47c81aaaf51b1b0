/*
 * Shows one reservation picked in ReservationActivity as a read-only screen. launcher stores the
 * row as a parcelable extra and onCreate reads it back. If the extra is missing, the screen shows
 * a toast and closes. Otherwise displayDetails copies the order, type, price, patient and time
 * into the bound text views.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

public class ReservationDetailsActivity extends AppCompatActivity {
    TextView tvTitle;
    TextView tvNo;
    TextView tvReservationType;
    TextView tvReservationPrice;
    TextView tvReservationPatient;
    TextView tvPatientGender;
    TextView tvPatientAge;
    TextView tvReservationTime;


    /**
     * The same key is used by launcher to write the row and by onCreate to read it.
     */
    private static final String KEY_RESERVATION_DETAILS = "reservation_details";

    public static void launcher(Context context, ResReservationList.PageData pageData) {
        Intent intent = new Intent(context, ReservationDetailsActivity.class);
        intent.putExtra(KEY_RESERVATION_DETAILS, pageData);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_details);
        // Binding comes after setContentView because the views it looks up exist only once the
        // layout is set.
        ButterKnife.bind(this);
        tvTitle.setText("预约详情");
        ResReservationList.PageData pageData = getIntent().getParcelableExtra(KEY_RESERVATION_DETAILS);
        // Null when the activity is started without the extra. It finishes before any field is
        // filled.
        if (pageData == null) {
            ToastUtil.showToast(this, "数据异常");
            finish();
        } else {
            displayDetails(pageData);
        }
    }

    private void displayDetails(ResReservationList.PageData pageData) {
        tvNo.setText(pageData.getOrder_no());
        tvReservationType.setText(pageData.getReservation_type_show());
        // The price is joined to the currency suffix by string concatenation.
        tvReservationPrice.setText(pageData.getPrice() + "元");
        // The patient fields need getPatient_info to return an object. It is dereferenced three
        // times with no check.
        tvReservationPatient.setText(pageData.getPatient_info().getPatient_name());
        tvPatientGender.setText(pageData.getPatient_info().getGender_show());
        tvPatientAge.setText(pageData.getPatient_info().getAge());
        // The raw time goes through processReservationTime first and is then formatted by
        // DateFormatUtils.dealDefaultDate.
        tvReservationTime.setText(DateFormatUtils.dealDefaultDate(pageData.processReservationTime()));
    }

    /**
     * Bound to iv_back by the view binding, and simply closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
