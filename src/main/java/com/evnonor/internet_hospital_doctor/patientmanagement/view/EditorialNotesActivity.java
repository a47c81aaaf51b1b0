/*
 * Screen for adding a note about a patient, or editing an existing one, with text and up to nine
 * photos. launcher passes a patient id, an edit flag and a note id; in edit mode initData asks the
 * presenter for the stored note, which arrives in showNotesInfo. mPhotosList is the list that the
 * adapter, the picker, the preview and the outgoing requests all read. Picked images go to the
 * presenter for upload and come back one at a time through appendPhotoData. Save builds either a
 * change request or an add request from the trimmed text and the photo paths, and addSucceed posts
 * RefreshNotes and closes the screen.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshNotes;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqAddRemarks;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeNotes;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesInfo;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.LoadingDialog;
import com.evnonor.internet_hospital_doctor.onlineconsult.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.EditorialNotesContract;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.EditorialNotesPresenter;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.PhotosAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditorialNotesActivity extends MVPActivityImpl<EditorialNotesPresenter> implements EditorialNotesContract.View {
    /**
     * Extra keys written by launcher and read back in initData.
     */
    private static final String KEY_PID = "PID";
    private static final String KEY_IS_EDIT = "IS_EDIT";
    private static final String KEY_NOTES_ID = "Notes_ID";
    ImageView ivBack;
    TextView tvTitle;
    ImageView ivEdit;
    TextView tvHeadRightText;
    EditText etNotes;
    TextView tvTitleContentCount;
    TextView tvNotes;
    TextView tvPhotoCount;
    TextView tvTips;
    RecyclerView rvPhoto;
    StateLayout stDraft;
    SuperTextView stSave;
    private PhotosAdapter mPhotosAdapter;
    /**
     * Final, so the adapter's constructor and every later setData call receive this same instance.
     */
    private final List<ImageItem> mPhotosList = new ArrayList<>();
    /**
     * Photo cap, given to the adapter in initView and used in the add-tile check and the count
     * label.
     */
    private final int MAX_PHOTO_ITEMS = 9;
    private int mPid;
    private boolean mIsEdit;
    private int mNotesId;
    private LoadingDialog mLoadingDialog;

    @Override
    protected EditorialNotesPresenter createPresenter() {
        return new EditorialNotesPresenter();
    }

    public static void launcher(Context context, int pid, boolean isEdit, int notesId) {
        Intent i = new Intent(context, EditorialNotesActivity.class);
        i.putExtra(KEY_PID, pid);
        i.putExtra(KEY_IS_EDIT, isEdit);
        i.putExtra(KEY_NOTES_ID, notesId);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_editorial_notes;
    }

    @Override
    protected void initData(Intent intent) {
        // -1 marks a missing patient id; an explicitly supplied -1 is handled the same way.
        mPid = intent.getIntExtra(KEY_PID, -1);
        if (mPid == -1) {
            showToast("ID 错误");
            finish();
        }
        mIsEdit = intent.getBooleanExtra(KEY_IS_EDIT, false);
        // Used only in edit mode, to fetch the note and later to address changeNotes.
        mNotesId = intent.getIntExtra(KEY_NOTES_ID, -1);
        if (mIsEdit) {
            tvTitle.setText("编辑备注");
            //编辑, 显示详情
            mPresenter.getNotesInfo(mNotesId);
        } else {
            tvTitle.setText("添加备注");
        }
    }

    @Override
    protected void initView() {
        mPhotosAdapter = new PhotosAdapter(getActivity(), mPhotosList);
        // Three-column grid; the 8dp spacing is converted to pixels for the current screen
        // density.
        rvPhoto.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPhoto.setAdapter(mPhotosAdapter);
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setItemAnimator(new DefaultItemAnimator());
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8), false));

        mPhotosAdapter.setMaxPhotoItem(MAX_PHOTO_ITEMS);//照片个数

        mPhotosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isAdd) {
                // isAdd marks the add tile; any other tile is an existing photo and opens the
                // preview.
                if (isAdd) {
                    // Counts the adapter's data, e.g. 9 photos leave 0, which shows the limit
                    // toast instead of opening the picker.
                    int remainCount = MAX_PHOTO_ITEMS - mPhotosAdapter.getData().size();
                    if (remainCount == 0) {
                        showToast("最多添加" + MAX_PHOTO_ITEMS + "张图片");
                    } else {
                        addPhoto();
                    }

                } else {
                    // 直接预览界面
                    openImagePreview(position);
                }
            }

            @Override
            public void onDeleteClick(int position) {

                //显示确认弹窗
                CommonDialogConfirm commonDialogConfirm = new CommonDialogConfirm.Builder()
                        .title("删除确认")
                        .content("确认删除这张图片？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确定")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View dialogView) {
                                // Runs only on the confirm button, after which the count label is
                                // recomputed from the adapter's size.
                                mPhotosAdapter.removeData(position);
                                updatePhotoListView();
                            }
                        }).build();
                commonDialogConfirm.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
            }
        });
    }

    private void openImagePreview(int currentItem) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);                         //不进行裁剪
        imagePicker.setImageLoader(new GlideImageLoader()); //设置图片加载器
        // Remaining picks come from the list size, e.g. 4 photos give a limit of 5; the value is
        // set on the shared ImagePicker singleton.
        int limit = 9 - mPhotosList.size();
        imagePicker.setSelectLimit(limit); //设置剩余图片选择个数
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        // A copy is passed, so the preview works on its own list; it reports deletions back as
        // positions under request code 201.
        intent.putExtra("extra_image_items", new ArrayList<>(mPhotosList));
        intent.putExtra("selected_image_position", currentItem);
        intent.putExtra("extra_from_items", true);
        startActivityForResult(intent, 201);
    }

    public void onViewClicked(View view) {
        // An extra guard on top of the binding's debouncing: a fast double click is ignored
        // completely.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_save:
                if (mIsEdit) {
                    editNotes();
                } else {
                    createNotes();
                }
                break;
        }
    }

    private void editNotes() {
        // Trimmed, so a note made only of whitespace is rejected with the toast.
        String notes = etNotes.getText().toString().trim();
        if (TextUtils.isEmpty(notes)) {
            showToast("请输入备注说明");
            return;
        }

        ReqChangeNotes req = new ReqChangeNotes();
        req.setRemark(notes);
        // Each photo's path is added in list order; with no photos an empty list is still sent.
        List<String> picturesList = new ArrayList<>();
        if (!mPhotosList.isEmpty()) {
            for (ImageItem imageItem : mPhotosList) {
                picturesList.add(imageItem.path);
            }
        }
        req.setPictures(picturesList);
        //发送请求

        mPresenter.changeNotes(mNotesId, req);

    }

    private void createNotes() {
        String notes = etNotes.getText().toString().trim();
        if (TextUtils.isEmpty(notes)) {
            showToast("请输入备注说明");
            return;
        }

        ReqAddRemarks req = new ReqAddRemarks();
        req.setRemark(notes);
        // Only the add request carries the patient id; the change request is addressed by mNotesId
        // instead.
        req.setPatient_id(mPid);
        List<String> picturesList = new ArrayList<>();
        if (!mPhotosList.isEmpty()) {
            for (ImageItem imageItem : mPhotosList) {
                picturesList.add(imageItem.path);
            }
        }
        req.setPictures(picturesList);
        //发送请求
        mPresenter.addRemarks(req);
    }

    @Override
    public void addSucceed() {
        // Posted before finish so subscribers can reload the note list.
        EventBus.getDefault().post(new RefreshNotes());
        finish();
    }

    private void addPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true); //设置多选模式
        imagePicker.setCrop(false);        //不进行裁剪
        imagePicker.setShowCamera(true); //显示照相机
        // The current photos are passed as already selected, and the limit below caps new picks at
        // 9 minus their count.
        imagePicker.setSelectedImages(new ArrayList<>(mPhotosList));  //保存已选中的图片
        int limit = 9 - mPhotosList.size();
        imagePicker.setSelectLimit(limit); //设置剩余图片选择个数
        imagePicker.setImageLoader(new GlideImageLoader()); //设置图片加载器

        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        // Request code 200 is matched in onActivityResult.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200) {
            if (data != null) {
                // Picked images are not added here; they go to the presenter for upload and join
                // mPhotosList only through appendPhotoData.
                ArrayList<ImageItem> result = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (result != null) {
                    mPresenter.uploadFiles(result);
                }
            }
        } else if (requestCode == 201) {
            if (data != null) {

                // Positions in mPhotosList, removed one by one in the order the preview returned
                // them.
                ArrayList<Integer> deleteItems = data.getIntegerArrayListExtra("extra_image_delete_items");
                if (deleteItems != null) {
                    for (Integer deleteItem : deleteItems) {
                        // intValue() makes this call remove(int) by position rather than
                        // remove(Object).
                        mPhotosList.remove(deleteItem.intValue());
                    }
                    // The adapter gets the list again and the count label is refreshed.
                    mPhotosAdapter.setData(mPhotosList);
                    updatePhotoListView();
                    rvPhoto.requestFocus();
                }

            }
        }

    }

    /**
     * 更新图片数量显示
     */
    private void updatePhotoListView() {
        int itemCount = mPhotosAdapter.getData().size();
        // Shown as count over cap, e.g. "4/9".
        tvPhotoCount.setText(itemCount + "/" + MAX_PHOTO_ITEMS);

    }

    @Override
    public void appendPhotoData(ImageItem imageItem) {
        // Each image the presenter reports is appended, and the grid and label are refreshed right
        // away.
        mPhotosList.add(imageItem);
        mPhotosAdapter.notifyDataSetChanged();
        rvPhoto.requestFocus();
        updatePhotoListView();
    }

    @Override
    public void showNotesInfo(ResNotesInfo.DataBean data) {
        // Stored pictures become ImageItems holding only a path, the same field the save methods
        // send back.
        etNotes.setText(data.getRemark());
        List<String> pictures = data.getPictures();
        // An empty pictures list leaves the grid and the count label untouched.
        if (!pictures.isEmpty()) {
            for (String picture : pictures) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = picture;
                mPhotosList.add(imageItem);
            }
            mPhotosAdapter.setData(mPhotosList);
            updatePhotoListView();
            rvPhoto.requestFocus();
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on the first call and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.AddGroupDialog);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();

    }
}
