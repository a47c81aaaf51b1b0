/*
 * Looks up every text field of ReservationDetailsActivity by id under a root view and makes a
 * click on iv_back call its onViewClicked. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time with the field named in the message. The back view is kept so
 * unbind can detach its listener. unbind then clears the target and every bound field, and a
 * second call throws.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class ReservationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ReservationDetailsActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener.
   */
  private View view2131296619;

  public ReservationDetailsActivity_ViewBinding(ReservationDetailsActivity target) {
    // With the decor view as root, ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ReservationDetailsActivity_ViewBinding(final ReservationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvReservationType = Utils.findRequiredViewAsType(source, R.id.tv_reservation_type, "field 'tvReservationType'", TextView.class);
    target.tvReservationPrice = Utils.findRequiredViewAsType(source, R.id.tv_reservation_price, "field 'tvReservationPrice'", TextView.class);
    target.tvReservationPatient = Utils.findRequiredViewAsType(source, R.id.tv_reservation_patient, "field 'tvReservationPatient'", TextView.class);
    target.tvPatientGender = Utils.findRequiredViewAsType(source, R.id.tv_patient_gender, "field 'tvPatientGender'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tv_patient_age, "field 'tvPatientAge'", TextView.class);
    target.tvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296619 = view;
    // The click is debounced, and the view is not passed on because onViewClicked takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReservationDetailsActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNo = null;
    target.tvReservationType = null;
    target.tvReservationPrice = null;
    target.tvReservationPatient = null;
    target.tvPatientGender = null;
    target.tvPatientAge = null;
    target.tvReservationTime = null;

    // Detaching the listener drops its hold on the activity through target.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
