/*
 * Runs the note-editing screen: adding a remark, loading an existing note, changing it, and
 * uploading a batch of picked images. Every network call shows a loading indicator, calls
 * EditorialNotesModel, applies RxUtils.io2Main and reports through HttpSubscriber callbacks to the
 * view. Uploads keep two fields, uploadSubscription and succeedCount, shared between uploadFiles
 * and its subscriber. These fields block a second batch while one is running and build the summary
 * toast. A successful change posts RefreshNotes and finishes the activity.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshNotes;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqAddRemarks;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqChangeNotes;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.EditorialNotesContract;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.EditorialNotesModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class EditorialNotesPresenter extends BasePresenterImpl<EditorialNotesContract.View, EditorialNotesModel> implements EditorialNotesContract.Presenter {

    /**
     * Holds the Disposable of the current upload batch. While it is non-null and not disposed,
     * uploadFiles refuses to start another batch.
     */
    private Disposable uploadSubscription;

    @Override
    protected EditorialNotesModel createModel() {
        return new EditorialNotesModel();
    }

    @Override
    public void addRemarks(ReqAddRemarks reqAddRemarks) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.addRemarks(reqAddRemarks).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<EmptyResponse>(getView(),this) {
            @Override
            protected void onFailure(int errorCode, String message) {
                // Concatenating with "" turns a null message into the text "null" instead of
                // throwing.
                getView().showToast("" + message);
            }

            @Override
            protected void onSuccess(EmptyResponse emptyResponse, int code, String message) {
                getView().addSucceed();
            }

        });
    }

    /**
     * Counts successful uploads in the current batch. It is reset at the start of each batch and
     * compared with the batch size in onComplete.
     */
    int succeedCount = 0;

    @Override
    public void uploadFiles(ArrayList<ImageItem> photoData) {
        // A batch still in progress blocks a new one: the uploading dialog is shown again and a
        // toast asks the user to try later, and nothing else is started.
        if (uploadSubscription != null && !uploadSubscription.isDisposed()) {
            getView().showLoadingTextDialog(R.string.text_uploading, 30000);
            getView().showToast("正在上传附件，请稍后再试");
            return;
        }
        // The count is reset before subscribing, so results from an earlier batch do not leak into
        // this summary.
        succeedCount = 0;
        getView().showLoading();
        // Each picked image is emitted in list order, then completion; the try/catch around onNext
        // only prints the exception. The flatMap then uploads each image's local path, and flatMap
        // does not keep input order, so appended items may arrive in a different order from the
        // list.
        Observable.create((ObservableOnSubscribe<ImageItem>) emitter -> {
            for (ImageItem element : photoData) {
                try {
                    emitter.onNext(element);
                } catch (Exception e) {
                    System.out.println(e);
                }
            }
            emitter.onComplete();
        }).flatMap(carItem -> mModel.uploadConsultFile(carItem.path)).compose(RxUtils.io2Main()).subscribe(new
               HttpSubscriber<ResUploadSingleBean>() {
                   @Override
                   public void onSubscribe(Disposable dis) {
                       // Saving the Disposable here is what makes the in-progress check at the top
                       // of uploadFiles work. This subscriber is built without the view and
                       // presenter arguments that the other calls pass.
                       uploadSubscription = dis;
                   }

                   @Override
                   protected void onFailure(int errorCode, String message) {
                       getView().hideLoadingTextDialog();
                       getView().showToast("上传失败，请重新上传！");
                       getView().dismissLoading();
                   }

                   @Override
                   protected void onSuccess(ResUploadSingleBean bean, int code, String message) {
                       // The count rises before the null-data check, so a response without data
                       // counts as a success even though it adds no image.
                       succeedCount++;
                       ResUploadSingleBean.DataBean data = bean.getData();
                       if (data == null) return;
                       ImageItem item = new ImageItem();
                       // The appended item holds the file value the server returned, not the local
                       // path that was uploaded.
                       item.path = data.getFile();
                       getView().appendPhotoData(item);
                   }


                   @Override
                   public void onComplete() {
                       // The summary shows the number of picked images followed by text meaning
                       // "images uploaded". For example, 3 picked and 3 succeeded gives
                       // "3张图片上传完成". If succeedCount were 2, the missing count is added, giving
                       // "3张图片上传完成，失败1张".
                       getView().dismissLoading();
                       getView().hideLoadingTextDialog();
                       StringBuilder result = new StringBuilder();
                       result.append(photoData.size());
                       result.append("张图片上传完成");
                       if (succeedCount != photoData.size()) {
                           result.append("，失败");
                           result.append(photoData.size() - succeedCount);
                           result.append("张");
                       }
                       getView().showToast(result.toString());
                   }


               });
    }

    @Override
    public void getNotesInfo(int id) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.getNotesInfo(id).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResNotesInfo>(getView(),this) {
            // Load failures are reported with a toast, and the view gets no notes to show.
            @Override
            protected void onFailure(int errorCode, String message) {
                getView().showToast("" + message);
            }

            @Override
            protected void onSuccess(ResNotesInfo myResponse, int code, String message) {
                // The view is updated only when both the response and its data are non-null;
                // otherwise the screen is left as it was.
                if (myResponse != null && myResponse.getData() != null) {
                    getView().showNotesInfo(myResponse.getData());
                }
            }

        });
    }

    @Override
    public void changeNotes(int id, ReqChangeNotes body) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        mModel.changeNotes(id, body).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
            @Override
            protected void onFailure(int errorCode, String message) {
                // A fixed toast saying the change failed is shown, and the server's message is
                // ignored.
                getView().showToast("修改备注失败");
            }

            @Override
            protected void onSuccess(EmptyResponse emptyResponse, int code, String message) {
                // The success toast comes first. Then RefreshNotes is posted so that note lists
                // can reload, and the activity is finished last, in the same order as a successful
                // patient add.
                getView().showToast("修改备注成功");
                EventBus.getDefault().post(new RefreshNotes());
                getView().getActivity().finish();
            }

        });
    }
}
