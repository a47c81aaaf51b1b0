/*
 * Lets the user record or pick one video, rejects files over the size limit, uploads it through
 * the presenter and shows each upload stage by toggling which views are visible. editStatus
 * records the stage on screen and decides what a tap on the video area does: play the uploaded
 * URL, reopen the chooser, or nothing while uploading. The picker result arrives in
 * onActivityResult, which switches to the uploading stage and starts the upload. The upload
 * observer then updates progress, stores mVideoUrl and lengthTime, or falls back to the failure
 * stage. The host PublishBaseActivity moves between pages, reads the results through the getters
 * and can preload an existing video with setVideoUrl.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.TimerUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.VideoEditContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.VideoEditPresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import sj.mblog.L;

public class VideoEditFragment extends MVPCompatFragmentImpl<VideoEditPresenter> implements VideoEditContract.View {
    private static final int VIDEO = 124;

    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_len)
    TextView tvLen;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_uploading)
    ImageView ivUploading;
    @BindView(R.id.iv_upload_status)
    ImageView ivUploadStatus;
    @BindView(R.id.tv_upload_status)
    TextView tvUploadStatus;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_progress_count)
    TextView tvProgressCount;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.toolBar)
    ConstraintLayout toolBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    Unbinder unbinder;
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    @BindView(R.id.iv_player)
    ImageView ivPlayer;

    /**
     * 上传成功 可播放
     */
    public static final int KEY_PLAY = 1;
    /**
     * 编辑
     */
    public static final int KEY_EDIT = 2;
    /**
     * 上传中
     */
    public static final int KEY_UPLOADING = 3;

    /**
     * Compared with each progress report in onProgress: a report of exactly 100 is shown as 99%,
     * so the display never reads complete until the server response moves the screen to the
     * success stage.
     */
    public static final int KEY_UPLOAD_SUCCEED = 100;

    /**
     * 校验文件大小
     */
    public static final int KEY_VIDEO_MAX_SIZE = 500;

    /**
     * 编辑状态 默认为添加 会根据编辑状态 改变 点击动作
     */
    private int editStatus = 0;

    /**
     * 上传的视频本地媒体文件
     */
    private List<LocalMedia> selectList;

    /**
     * 本地媒体文件
     */
    private LocalMedia localMedia;

    /**
     * 所属发布页，用于切换页面
     */
    private PublishBaseActivity activity;

    /**
     * 用于判断是否取消 上传请求
     */
    private Disposable disposable;

    /**
     * 视频地址
     */
    private String mVideoUrl;

    /**
     * 封面地址
     */
    private String mCover;

    /**
     * 视频长度
     */
    private int lengthTime;

    /**
     * The arguments Bundle is left empty; the video, cover and length arrive later through
     * setVideoUrl or setCoverUrl.
     */
    public static VideoEditFragment newInstance() {
        VideoEditFragment fragment = new VideoEditFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_video_edit;
    }

    @Override
    protected void initView() {
        tvTitle.setText("编辑健康知识");
        // The cast throws ClassCastException if the hosting activity is not a PublishBaseActivity;
        // the reference is later used for page switching and create-mode checks.
        activity = (PublishBaseActivity) getActivity();
        tvHeadRightText.setText("下一步");
        tvHeadRightText.setVisibility(View.VISIBLE);

        // mVideoUrl is an instance field, so it outlives a destroyed view; when the view is
        // rebuilt for the same fragment with a URL already stored, the play stage is shown and
        // "next" is enabled again.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            tvHeadRightText.setEnabled(true);
            setVideoNormalStatus();
        } else {
            tvHeadRightText.setEnabled(false);
            setDefaultStatus();
        }
        // Runs on every initView; the storage permission result only decides whether the picker
        // cache is cleared or a toast is shown.
        checkBasePermission();
    }

    private void checkBasePermission() {
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // On a grant the picker library's cache directory is cleared, dropping files left
                // by earlier selections; a denial only shows a toast, and errors are ignored.
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(getContext());
                } else {
                    showToast(R.string.picture_jurisdiction);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 视频 查看状态
     */
    private void setVideoNormalStatus() {
        // Unlike setUploadSucceed, this leaves tvLen and the "next" button as they were.
        editStatus = KEY_PLAY;
        ivPlayer.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        ivCover.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.GONE);
        tvProgressCount.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        llFail.setVisibility(View.GONE);
        ivDelete.setVisibility(View.VISIBLE);
        ivUploading.setVisibility(View.GONE);
    }

    /**
     * 默认状态
     */
    private void setDefaultStatus() {
        // Stage 0 is the empty "add" stage: a tap on the video area opens the chooser. The "next"
        // button is not disabled here; its handler checks mVideoUrl instead.
        editStatus = 0;
        ivPlayer.setVisibility(View.GONE);
        llDefault.setVisibility(View.VISIBLE);
        ivCover.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
        tvProgressCount.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        llFail.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivUploading.setVisibility(View.GONE);
        tvLen.setVisibility(View.GONE);
    }

    /**
     * 上传状态 编辑状态 = KEY_UPLOADING
     */
    private void setUploadingStatus() {
        // With KEY_UPLOADING, taps on the video area match no branch in onViewClicked and do
        // nothing, and the back button shows the interrupt dialog instead of leaving.
        editStatus = KEY_UPLOADING;
        ivPlayer.setVisibility(View.GONE);
        llDefault.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        tvProgress.setVisibility(View.VISIBLE);
        tvProgressCount.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        llFail.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivUploading.setVisibility(View.VISIBLE);
        tvLen.setVisibility(View.GONE);
    }

    private void setUploadFail() {
        // Called from upload callbacks, which can arrive after the fragment has left its activity;
        // in that case no view is touched.
        if (getActivity() == null) {
            return;
        }
        // KEY_EDIT is the failure stage: a tap on the video area reopens the chooser so the user
        // can retry.
        editStatus = KEY_EDIT;
        ivPlayer.setVisibility(View.GONE);
        llDefault.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
        tvProgressCount.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        llFail.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.GONE);
        ivUploading.setVisibility(View.GONE);
        tvLen.setVisibility(View.GONE);
    }

    private void setUploadSucceed() {
        editStatus = KEY_PLAY;
        tvHeadRightText.setEnabled(true);
        ivPlayer.setVisibility(View.VISIBLE);
        llDefault.setVisibility(View.GONE);
        ivCover.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.GONE);
        tvProgressCount.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        llFail.setVisibility(View.GONE);
        ivDelete.setVisibility(View.VISIBLE);
        ivUploading.setVisibility(View.GONE);
        tvLen.setVisibility(View.VISIBLE);
        // lengthTime is in seconds, as produced by getVideoLength or passed to setVideoUrl.
        String time = TimerUtils.getTime(lengthTime);
        tvLen.setText(time);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and removes their click listeners after the base class has
        // torn down the view.
        unbinder.unbind();
    }

    @Override
    protected VideoEditPresenter createPresenter() {
        return new VideoEditPresenter();
    }


    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.rl_video, R.id.tv_head_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving during an upload needs confirmation because confirming cancels the
                // request; in any other stage the host returns straight to page 0.
                if (KEY_UPLOADING == editStatus) {
                    //上传中 中断
                    showInterruptDialog();
                } else {
                    activity.switchToPage(0);
                }
                break;
            case R.id.iv_delete:
                // Confirming clears only mVideoUrl and resets the views; mCover and lengthTime
                // keep their values, but "next" is refused because the URL is now empty.
                new CommonDialogConfirm.Builder()
                        .title("提交删除")
                        .content("确认删除上传的视频吗?")
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View v) {
                                //提交删除
                                mVideoUrl = "";
                                setDefaultStatus();
                            }
                        })
                        .build()
                        .show(getFragmentManager(), DialogConfirm.class.getSimpleName());
                break;
            case R.id.rl_video:
                if (editStatus == KEY_PLAY) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(mVideoUrl);
                    intent.setDataAndType(uri, "video/*");
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast("暂无法预览，请使用本机自带图库/相册预览");
                    }
                } else if (editStatus == KEY_EDIT) {
                    chooseVideo();
                } else if (editStatus == 0) {
                    chooseVideo();
                }
                break;
            case R.id.tv_head_right_text:
                // Moving on to page 2 requires a non-empty mVideoUrl. The button's enabled state
                // alone is not relied on.
                if (TextUtils.isEmpty(mVideoUrl)) {
                    showToast("请上传视频");
                    return;
                }
                activity.switchToPage(2);
                break;
        }
    }

    /**
     * Returns 0, KEY_PLAY, KEY_EDIT or KEY_UPLOADING, the values assigned by the stage methods.
     */
    public int getEditStatus() {
        return editStatus;
    }

    @Override
    public void uploadVideoSucceed(String uploadVideoUrl) {
        showToast("视频上传成功");
        tvHeadRightText.setEnabled(true);
        mVideoUrl = uploadVideoUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the inflated layout to the @BindView fields and the @OnClick handler; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 拍摄视频 or 图库选择视频
     */
    private void chooseVideo() {
        // Both choices open a PictureSelector screen whose result comes back to onActivityResult
        // with PictureConfig.CHOOSE_REQUEST.
        SelectMediaDialogFragment dialogFragment = new SelectMediaDialogFragment();
        dialogFragment.show(getFragmentManager(), "select_media");
        dialogFragment.setBackAction(new SelectMediaDialogFragment.ISelectAction() {
            @Override
            public void openCamera() {
                toCamera();
            }

            @Override
            public void openMedia() {
                toMedia();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving the current stage and
        // stored URL unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            L.e(selectList.size());
            if (!selectList.isEmpty()) {
                // Both pickers use single selection, so only the first entry is used.
                localMedia = selectList.get(0);
                L.e(localMedia);
                File file = new File(localMedia.getPath());
                // If the selected path does not exist on disk, nothing happens: no toast and no
                // stage change.
                if (file.exists()) {
                    // Size in MiB. For example, a 629145600-byte file gives 600.0, which exceeds
                    // 500, so a toast is shown and the method returns before any upload.
                    double size = formatFileSize(file.length());
                    L.e("size " + size);
                    if (size > KEY_VIDEO_MAX_SIZE) {
                        showToast("上传的视频文件大小不能超过500M");
                        return;
                    }
                    // The stage is switched before the upload starts so that progress views are
                    // visible for the first report and the back button already asks for
                    // confirmation.
                    setUploadingStatus();
                    startUploadVideo(localMedia);
                }
            }
        }
    }

    /**
     * Divides the byte count by 1048576 (1024 × 1024), so 524288000 bytes gives exactly 500.0,
     * which passes the strict greater-than check in onActivityResult. Negative input gives 0.
     */
    public static double formatFileSize(long fileS) {
        double result;
        if (fileS < 0) {
            result = 0;
            return result;
        }
        result = (double) fileS / 1048576;
        return result;
    }

    @Override
    public void onDetach() {
        // Disposes any running upload before the fragment loses its activity, so its callbacks
        // stop reaching views that no longer exist.
        cancelUploadVideo();
        super.onDetach();
    }

    /**
     * Returns true only when a live upload subscription was disposed by this call; it returns
     * false if no upload has started or the last one has already ended or been disposed.
     */
    public boolean cancelUploadVideo() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    private void startUploadVideo(LocalMedia localMedia) {
        // The presenter uploads the local file path. This observer receives the subscription,
        // progress reports and the server response, and drives the stage changes.
        mPresenter.uploadVideo(localMedia.getPath(), new FileUploadObserver<ResponseBody>() {
            @Override
            public void onUpLoadSuccess(ResponseBody responseBody) {
                try {
                    // The body can be read only once. A read error, a parse error or a missing
                    // data object throws, and the catch below turns any of these into the failure
                    // stage.
                    UploadMedia uploadImage = JSONObject.parseObject(responseBody.string(), UploadMedia.class);
                    if (!TextUtils.isEmpty(uploadImage.getData().getUrl_path())) {
                        // The duration reported by the picker is in milliseconds and is turned
                        // into whole seconds before setUploadSucceed formats it.
                        lengthTime = getVideoLength(localMedia.getDuration());
                        mVideoUrl = uploadImage.getData().getUrl_path();
                        showToast("上传视频成功");
                        setUploadSucceed();
                        // mCover is not updated by the upload; it shows whatever was last given
                        // through setCoverUrl or setVideoUrl.
                        GlideUtils.loadDefaultImage(getContext(), mCover, ivCover);
                    } else {
                        setUploadFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setUploadFail();
                }
            }

            @Override
            public void onUpLoadFail(Throwable e) {
                L.e("上传错误" + e);
                setUploadFail();
            }

            @Override
            public void onProgress(int currentProgress) {
                // Progress may be reported off the main thread, so the view update is posted to
                // the UI thread. The activity is checked again inside because the fragment can
                // detach between posting and running.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    if (getActivity() == null) {
                        return;
                    }
                    if (KEY_UPLOAD_SUCCEED == currentProgress) {
                        //进度到100时仍显示99%
                        tvProgressCount.setText("99%");
                        progressBar.setProgress(99);
                    } else {
                        tvProgressCount.setText(currentProgress + "%");
                        progressBar.setProgress(currentProgress);
                    }
                });
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the subscription so cancelUploadVideo, called from the interrupt dialog or
                // onDetach, can stop the request.
                disposable = d;
            }

            @Override
            public void onComplete() {
                L.e("上传成功");
            }
        });
    }

    /**
     * 计算时长
     *
     * @param duration
     * @return 时长（秒）
     */
    private int getVideoLength(long duration) {
        // Milliseconds are truncated to whole seconds, with a floor of 1 for short clips: 1500
        // gives 1, 400 gives 0 and then 1, and 61999 gives 61.
        int second = (int) (duration / 1000);
        if (second == 0) second = 1;
        return second;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public int getLengthTime() {
        return lengthTime;
    }

    /**
     * Preloads an existing video; both the video and the cover URL are needed to show it,
     * otherwise the empty stage is shown while the given values stay stored. It touches views, so
     * it must run while the view is bound.
     */
    public void setVideoUrl(String videoUrl, String coverUrl, int lengthTime) {
        mVideoUrl = videoUrl;
        mCover = coverUrl;
        this.lengthTime = lengthTime;
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(mCover)) {
            setDefaultStatus();
        } else {
            tvHeadRightText.setEnabled(true);
            String time = TimerUtils.getTime(lengthTime);
            L.e(time);
            tvLen.setText(time);
            GlideUtils.loadDefaultImage(getContext(), mCover, ivCover);
            setUploadSucceed();
        }
    }

    /**
     * Only stores the URL; the cover is drawn at the next upload success or setVideoUrl call.
     */
    public void setCoverUrl(String coverUrl) {
        mCover = coverUrl;
    }

    /**
     * 中断弹窗
     */
    public void showInterruptDialog() {
        new CommonDialogConfirm.Builder()
                .title("中断上传")
                .content("返回将会中断上传,确认返回吗？")
                .negativeMenuText("取消")
                .positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        // Cancellation returns true only if an upload was still running. Then the
                        // screen is restored: the empty stage when the host is creating new
                        // content, or the host's stored video info and the play stage otherwise.
                        boolean isSucceed = cancelUploadVideo();
                        L.e("取消=", isSucceed);
                        if (isSucceed) {
                            if (activity.isCreate()) {
                                setDefaultStatus();
                            } else {
                                activity.updateVideoInfo();
                                setVideoNormalStatus();
                            }
                        }
                        // Runs after confirmation whether or not anything was cancelled, so
                        // confirming always returns the host to page 0.
                        activity.switchToPage(0);
                    }
                })
                .build()
                .show(getFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @Override
    public void progressUpdate() {

    }

    /**
     * 跳转照相
     */
    private void toCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .enablePreviewAudio(false)
                .isCamera(false)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(false)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 跳转选择视频
     */
    private void toMedia() {
        // Opens the gallery filtered to videos with single selection and cropping and compression
        // disabled, so onActivityResult size-checks the selected file itself.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style) // 主题样式设置 具体参考 values/styles
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪 true or false
                .compress(false)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(9999999)//视频可录长度 int
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
}
