/*
 * Builds the first page of a health-knowledge publishing flow: a title, a summary and a cover
 * picture. Tapping the cover opens a single-image picker with cropping, and the picked path goes
 * to the presenter for upload. When uploadSucceed is called, it stores the returned big and small
 * URLs, tells the host activity and shows the image. The header's right text checks that a title
 * and a big cover URL exist before asking the host to switch to page 1. The host reads the form
 * through getPageInfo and can prefill it through setCoverInfo, and initView casts the host to
 * PublishBaseActivity.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeEditorContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.KnowledgeEditorPresenter;

import java.util.ArrayList;

/**
 * 健康知识编辑
 */
public class KnowledgeEditorFragment extends MVPCompatFragmentImpl<KnowledgeEditorPresenter> implements KnowledgeEditorContract.View {

    /**
     * Argument keys used by newInstance to write the two strings and by onCreate to read them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code for the image picker, which onActivityResult matches before it reads any
     * result.
     */
    private final static int KEY_SELECT_PHOTO = 200;

    /**
     * Copied from the arguments in onCreate, and left null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Set only when the attached context implements OnFragmentInteractionListener, and cleared in
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * These view fields are package-private because the binding class assigns them directly, and
     * its unbind sets them back to null.
     */
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivEdit;
    TextView tvHeadRightText;
    TextView tvTitleContent;
    EditText etTitleContent;
    TextView tvTitleContentCount;
    TextView tvContentType;
    RadioButton rbVideo;
    TextView tvContent;
    EditText etContent;
    TextView tvSummaryCount;
    TextView tvCover;
    LinearLayout llPhoto;
    ImageView ivCover;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Empty until an upload succeeds or setCoverInfo supplies it, and checkAllData refuses to
     * advance while it is empty. mSmallUrl always travels with it into getPageInfo.
     */
    private String mBigPhotoUrl;
    private String mSmallUrl;
    /**
     * Assigned in initView; the click handlers, checkAllData and uploadSucceed all call through
     * it.
     */
    private PublishBaseActivity activity;

    public KnowledgeEditorFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KnowledgeEditorFragment.
     */
    public static KnowledgeEditorFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle, not into fields, so that Android can restore
        // them when it recreates the fragment.
        KnowledgeEditorFragment fragment = new KnowledgeEditorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected KnowledgeEditorPresenter createPresenter() {
        return new KnowledgeEditorPresenter();
    }


    /**
     * Forwards the uri to the host listener, and does nothing if the host does not implement the
     * interface.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without this interface leaves mListener null, so onButtonPressed then does
        // nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference here stops the fragment from holding a detached activity.
        mListener = null;
    }

    @Override
    public void uploadSucceed(String bigPhotoUrl, String smallPicUrl) {
        showToast("上传图片成功");
        mBigPhotoUrl = bigPhotoUrl;
        mSmallUrl = smallPicUrl;
        activity.updateCover();
        GlideUtils.loadDefaultImage(getContext(), mBigPhotoUrl, ivCover);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding fills the view fields and wires the three click targets to onViewClicked, so it
        // has to run on the inflated view before those fields are used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and clears their click listeners. A second unbind on the
        // same binder throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_knowledge_editor;
    }

    @Override
    protected void initView() {
        // This cast fails with ClassCastException if the host is not a PublishBaseActivity.
        activity = (PublishBaseActivity) getActivity();
        tvTitle.setText("健康知识编辑");
        tvHeadRightText.setText("下一步");
        tvHeadRightText.setVisibility(View.VISIBLE);
        // Each label starts with "*", and setRedTextView colours only that first character.
        setRedTextView(tvTitleContent, "*标题内容");
        setRedTextView(tvContentType, "*内容类型");
        setRedTextView(tvCover, "*封面图");
        // The title counter is given 20 as its limit and the summary counter 200.
        EditTextUtils.setTextStatistics(etTitleContent, tvTitleContentCount, 20);
        EditTextUtils.setTextStatistics(etContent, tvSummaryCount, 200);

    }

    private void setRedTextView(TextView textView, String content) {
        SpannableStringBuilder s1 = new SpannableStringBuilder(content);
        // The span covers the range 0 to 1, so for "*封面图" only the asterisk turns red. An empty
        // content string would make setSpan throw.
        s1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f44652)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(s1);
    }

    @Override
    protected void lazyLoadData() {

    }

    public void onViewClicked(View view) {
        // Repeated taps are dropped here, on top of the debouncing click listener that the binding
        // installs.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            case R.id.tv_head_right_text:
                checkAllData();
                break;
            case R.id.iv_cover:
                launcherImagePicker();
                break;
        }
    }

    /**
     * The title is trimmed, so a title of only spaces counts as missing. The summary is never
     * checked, and the cover is judged only by whether a big URL was stored, not by what ivCover
     * shows.
     */
    private void checkAllData() {
        String title = etTitleContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入标题内容");
            return;
        }
        if (TextUtils.isEmpty(mBigPhotoUrl)) {
            showToast("请上传封面图片");
            return;
        }
        activity.switchToPage(1);
    }

    private void launcherImagePicker() {
        // ImagePicker is a shared singleton, so these settings stay in place for any later
        // getInstance caller.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);//允许裁剪（单选才有效）
        // The crop frame is 700 by 450 pixels.
        imagePicker.setFocusWidth(700);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(450);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, KEY_SELECT_PHOTO);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handling stops when the returned intent is null.
        if (requestCode == KEY_SELECT_PHOTO && data != null) {
            ArrayList<ImageItem> imageItemList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // A missing or empty result list leaves the current cover unchanged.
            if (imageItemList == null || imageItemList.size() <= 0) {
                return;
            }
            // Only the first item is used, which matches the single-selection mode set in
            // launcherImagePicker.
            String path = imageItemList.get(0).path;
            // Only the local path is passed on. The stored cover URLs change only when
            // uploadSucceed is called.
            mPresenter.uploadImage(path);
        }
    }

    /**
     * Prefills the form from existing content. Both URLs are overwritten even when they are empty,
     * but the image is reloaded only when the big URL is non-empty, so ivCover keeps its previous
     * picture otherwise.
     */
    public void setCoverInfo(ResContentInfo.DataBean content) {
        etTitleContent.setText(content.getTitle());
        etContent.setText(content.getAbstract_ctn());
        mBigPhotoUrl = content.getCover_big_img_url();
        mSmallUrl = content.getCover_sm_img_url();
        if (!TextUtils.isEmpty(mBigPhotoUrl)) {
            GlideUtils.loadDefaultImage(getContext(), mBigPhotoUrl, ivCover);
        }
    }

    /**
     * Plain holder that getPageInfo returns to the host.
     */
    public static class CoverInfo {
        public String title;
        public String content;
        public String bigPhotoUrl;
        public String smallPhotoUrl;
    }

    /**
     * Text values are trimmed, and each call builds a new object. The URLs are null if there was
     * no upload and no prefill.
     */
    public CoverInfo getPageInfo() {
        String title = etTitleContent.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        CoverInfo coverInfo = new CoverInfo();
        coverInfo.title = title;
        coverInfo.content = content;
        coverInfo.bigPhotoUrl = mBigPhotoUrl;
        coverInfo.smallPhotoUrl = mSmallUrl;
        return coverInfo;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
