/*
 * Connects VideoEditFragment's view fields to the views of a given layout and sends clicks on
 * back, next, the video area and delete to its onViewClicked; unbind undoes both. ButterKnife.bind
 * in the fragment's onCreateView finds this class by name and constructs it, and returns it as the
 * Unbinder. The constructor looks up each id in source, and keeps the four clickable views so
 * their listeners can be removed later. unbind may be called only once per instance.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;

public class VideoEditFragment_ViewBinding implements Unbinder {
  private VideoEditFragment target;

  private View ivBackView;
  private View tvHeadRightTextView;
  private View rlVideoView;
  private View ivDeleteView;

  @UiThread
  public VideoEditFragment_ViewBinding(final VideoEditFragment target, View source) {
    this.target = target;

    target.tvLen = Utils.findRequiredViewAsType(source, R.id.tv_len, "field 'tvLen'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the main thread
    // has finished handling the first one. A quick double tap therefore does not, for example,
    // open two confirmation dialogs or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right_text, "field 'tvHeadRightText' and method 'onViewClicked'");
    target.tvHeadRightText = Utils.castView(view, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    tvHeadRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivUploading = Utils.findRequiredViewAsType(source, R.id.iv_uploading, "field 'ivUploading'", ImageView.class);
    target.ivUploadStatus = Utils.findRequiredViewAsType(source, R.id.iv_upload_status, "field 'ivUploadStatus'", ImageView.class);
    target.tvUploadStatus = Utils.findRequiredViewAsType(source, R.id.tv_upload_status, "field 'tvUploadStatus'", TextView.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvProgressCount = Utils.findRequiredViewAsType(source, R.id.tv_progress_count, "field 'tvProgressCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditFragment target = this.target;
    // A second unbind throws IllegalStateException, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null until the next bind, so fragment code
    // running after onDestroyView finds no views.
    target.tvLen = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.ivCover = null;
    target.ivUploading = null;
    target.ivUploadStatus = null;
    target.tvUploadStatus = null;
    target.llDefault = null;
    target.tvProgress = null;
    target.tvProgressCount = null;
    target.rlVideo = null;
    target.toolBar = null;
    target.progressBar = null;
    target.ivDelete = null;
    target.llFail = null;
    target.ivPlayer = null;

    // Removing the listeners stops the kept views from reaching the fragment through them once the
    // binding is released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadRightTextView.setOnClickListener(null);
    tvHeadRightTextView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
