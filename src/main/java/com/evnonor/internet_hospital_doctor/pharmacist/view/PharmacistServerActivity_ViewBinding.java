/*
 * Connects PharmacistServerActivity's annotated fields and click handler to the views of its
 * layout, and undoes that connection. The one-argument constructor uses the window's decor view as
 * the search root. The two-argument constructor looks up each id, casts it to the field's type,
 * and sends clicks on the back and save buttons to onViewClicked. unbind clears every field and
 * detaches both listeners, and it can run only once per binding.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class PharmacistServerActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private PharmacistServerActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached here.
     */
    private View ivBackView;
    private View stSaveServerView;

    @UiThread
    public PharmacistServerActivity_ViewBinding(PharmacistServerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PharmacistServerActivity_ViewBinding(final PharmacistServerActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent, and the quoted text names the field and
        // method in the error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
        target.stConsultation = Utils.findRequiredViewAsType(source, R.id.st_consultation, "field 'stConsultation'", SuperTextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.etInputText = Utils.findRequiredViewAsType(source, R.id.et_input_text, "field 'etInputText'", EditText.class);
        target.rlPriceText = Utils.findRequiredViewAsType(source, R.id.rl_price_text, "field 'rlPriceText'", RelativeLayout.class);
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
        // The save button is bound the same way as the back button: one view lookup serves both
        // the field and the click listener.
        view = Utils.findRequiredView(source, R.id.st_save_server, "field 'stSaveServer' and method 'onViewClicked'");
        target.stSaveServer = Utils.castView(view, R.id.st_save_server, "field 'stSaveServer'", SuperTextView.class);
        stSaveServerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.stDoctorServer = Utils.findRequiredViewAsType(source, R.id.st_doctor_server, "field 'stDoctorServer'", StateLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PharmacistServerActivity target = this.target;
        // A second unbind fails at once instead of repeating the clearing on already-cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivEdit = null;
        target.tvHeadRightText = null;
        target.stConsultation = null;
        target.tvText = null;
        target.etInputText = null;
        target.rlPriceText = null;
        target.llPhoto = null;
        target.stSaveServer = null;
        target.stDoctorServer = null;

        // Listeners are removed so the views stop holding references back to the activity after
        // unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        stSaveServerView.setOnClickListener(null);
        stSaveServerView = null;
    }
}
