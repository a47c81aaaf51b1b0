/*
 * Uploads a batch of picked photos one request per image and appends each uploaded file to the
 * view as it arrives. Only one batch can run at a time. The current batch is tracked through
 * uploadSubscription, and succeedCount counts successful replies so the final toast can report how
 * many failed. Closing the loading dialog yourself cancels the batch, but a dialog timeout does
 * not.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.PhotoEditContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.PhotoEditModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class PhotoEditPresenter extends BasePresenterImpl<PhotoEditContract.View, PhotoEditModel>
        implements PhotoEditContract.Presenter {

    /**
     * Disposable for the batch in progress. It is set in the subscriber's onSubscribe. While it is
     * non-null and not disposed, a new call to uploadFiles is refused.
     */
    private Disposable uploadSubscription;

    @Override
    protected PhotoEditModel createModel() {
        return new PhotoEditModel();
    }

    @Override
    public void uploadFiles(final ArrayList<ImageItem> list) {

        // A batch is still running, so the dialog is shown again and the new request is dropped.
        if (uploadSubscription != null && !uploadSubscription.isDisposed()) {
            getView().showLoadingTextDialog(R.string.text_uploading, Integer.MAX_VALUE);
            getView().showToast("正在上传附件，请稍后再试");
            return;
        }

        // Resets the shared counter for this batch. The completion toast compares it with
        // list.size().
        succeedCount = 0;

        // The timeout grows with the batch size: 3 images give 3 × 60 × 1000 = 180000 ms. Passing
        // false together with the callback lets the presenter react when the dialog closes.
        getView().showLoadingTextDialog(R.string.text_uploading, list.size() * 60 * 1000, false,
                new BaseDialogFragment.BaseDialogCallback() {

                    // Records whether the dialog closed because it timed out. onDismiss uses it to
                    // tell a timeout apart from the user closing the dialog.
                    boolean isTimeout = false;

                    @Override
                    public void timeout() {
                        super.timeout();
                        isTimeout = true;
                    }

                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // Only a dismissal by the user that is not a timeout cancels the uploads,
                        // and only while they are still running. A timeout leaves them running.
                        if (!isTimeout && !uploadSubscription.isDisposed()) {
                            uploadSubscription.dispose();
                            getView().showToast("已中断上传");
                        }
                    }
                });

        // Emits each picked item in order, then completes.
        Observable.create(new ObservableOnSubscribe<ImageItem>() {
            @Override
            public void subscribe(ObservableEmitter<ImageItem> e) throws Exception {
                for (ImageItem item : list) {
                    try {
                        e.onNext(item);
                    } catch (Exception ee) {
                        System.out.println(ee);
                    }
                }
                e.onComplete();
            }
        }).flatMap(new Function<ImageItem, ObservableSource<ResUploadSingleBean>>() {
            @Override
            public ObservableSource<ResUploadSingleBean> apply(ImageItem imageItem) throws Exception {
                return mModel.uploadConsultFile(imageItem.path);
            }
        }).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUploadSingleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        uploadSubscription = d;
                    }

                    @Override
                    protected void onFailure(int code, String error) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("上传失败，请重新上传！");
                    }

                    @Override
                    protected void onSuccess(ResUploadSingleBean resBean, int code, String msg) {
                        // The count goes up for every successful reply, even one with no data. In
                        // that case nothing is appended, but it still counts as a success.
                        succeedCount++;
                        ResUploadSingleBean.DataBean data = resBean.getData();
                        if (data != null) {
                            ImageItem item = new ImageItem();
                            item.path = data.getFile();
                            getView().appendPhotoData(item);
                        }
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                        StringBuilder sb = new StringBuilder();
                        // Builds the summary from the total and any shortfall. For example, 5
                        // images with succeedCount at 3 shows the total followed by a failure
                        // count of 2.
                        sb.append(list.size()).append("张图片上传完成");
                        if (succeedCount != list.size())
                            sb.append("，失败").append(list.size() - succeedCount).append("张");
                        getView().showToast(sb.toString());
                    }
                });

        // Registers the captured disposable with the base presenter's subscriptions.
        addSubscription(uploadSubscription);
    }

    /**
     * Shared between uploadFiles and its subscriber. It is reset at the start of each batch.
     */
    int succeedCount = 0;
}
