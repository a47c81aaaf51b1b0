/*
 * Binds EditorialNotesActivity's views by resource id and routes both the back icon and the save
 * button to onViewClicked(View), which tells them apart by view id. The one-argument constructor
 * searches the window's decor view. unbind nulls every field, detaches both click listeners, and
 * throws if called twice.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

public class EditorialNotesActivity_ViewBinding implements Unbinder {
  private EditorialNotesActivity target;

  private View ivBackView;

  private View stSaveView;

  @UiThread
  public EditorialNotesActivity_ViewBinding(EditorialNotesActivity target) {
    // Uses the whole window as the search root, so all the ids below must exist in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditorialNotesActivity_ViewBinding(final EditorialNotesActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if iv_back is missing, naming both the field and the method
    // that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can detach this listener after the field has been nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    target.tvTitleContentCount = Utils.findRequiredViewAsType(source, R.id.tv_title_content_count, "field 'tvTitleContentCount'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.stDraft = Utils.findRequiredViewAsType(source, R.id.st_draft, "field 'stDraft'", StateLayout.class);
    // The save button is bound the same way, and its clicks reach the same onViewClicked, which
    // picks the R.id.st_save branch.
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    // Kept for unbind, like ivBackView.
    stSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditorialNotesActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.etNotes = null;
    target.tvTitleContentCount = null;
    target.tvNotes = null;
    target.tvPhotoCount = null;
    target.tvTips = null;
    target.rvPhoto = null;
    target.stDraft = null;
    target.stSave = null;

    // Detaching both listeners drops the anonymous classes' references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stSaveView.setOnClickListener(null);
    stSaveView = null;
  }
}
