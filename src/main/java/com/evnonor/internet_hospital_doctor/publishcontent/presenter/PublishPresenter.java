/*
 * Saves health content, submits it for review, edits drafts, and loads one item's details, all
 * through the model. Each request shows a 30-second loading dialog. A successful save or submit
 * then updates the view and posts EventBus events: RefreshHealth, RefreshDraftList,
 * SubmitContentSucceed and ExitContentDetail. Which events are posted depends on the license
 * status or on the entryAction string that says where the editor was opened from. Failures for
 * saving and submitting are shown as toasts, and getContentInfo failures go to showRequestError.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.ExitContentDetail;
import com.evnonor.internet_hospital_doctor.common.event.RefreshDraftList;
import com.evnonor.internet_hospital_doctor.common.event.RefreshHealth;
import com.evnonor.internet_hospital_doctor.common.event.SubmitContentSucceed;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.PublishBaseContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.PublishModel;

import org.greenrobot.eventbus.EventBus;

public class PublishPresenter extends BasePresenterImpl<PublishBaseContract.View, PublishModel>
        implements PublishBaseContract.Presenter {
    @Override
    protected PublishModel createModel() {
        return new PublishModel();
    }


    /**
     * Creates a new content item. The same request serves both saving a draft and submitting. The
     * result is told apart after the reply by reading submitReview's license status.
     */
    @Override
    public void createContent(final ReqSubmitReview submitReview, String resPathList) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.createContent(submitReview).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String error) {
                        getView().showToast(error);
                    }

                    @Override

                    protected void onSuccess(EmptyResponse resBean, int code, String msg) {
                        // A license status of 0 means it was saved as a draft, so the draft list
                        // is opened. Any other value counts as a submit: the health list is
                        // refreshed through EventBus and the view is told the submit succeeded.
                        if (submitReview.getLicense_status() == 0) {
                            getView().showToast("保存草稿成功");
                            getView().openDraftList();
                        } else {
                            getView().showToast("提交成功");
                            EventBus.getDefault().post(new RefreshHealth());
                            getView().submitSucceed();
                        }
                    }
                });
    }


    /**
     * Sends changes to an existing item for review. The success path depends on entryAction.
     */
    @Override
    public void submitContent(ReqSubmitReview submitReview, String resPathList, final String entryAction) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.changeContent(submitReview, resPathList)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String error) {
                        getView().showToast(error);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse resBean, int code, String msg) {
                        getView().showToast("提交成功");
                        // entryAction must not be null, because equals is called on it. When the
                        // editor came from the draft list ("key_draft"), the health list refresh
                        // and SubmitContentSucceed events are posted. From anywhere else, the
                        // content detail screen is told to close and the health list is refreshed.
                        if (entryAction.equals("key_draft")) {
                            EventBus.getDefault().post(new RefreshHealth());
                            EventBus.getDefault().post(new SubmitContentSucceed());
                        } else {
                            EventBus.getDefault().post(new ExitContentDetail());
                            EventBus.getDefault().post(new RefreshHealth());
                        }
                        getView().submitSucceed();
                    }
                });
    }

    /**
     * Makes the same model call as submitContent, but reports success as a saved draft and does
     * not refresh the health list.
     */
    @Override
    public void changeDraft(ReqSubmitReview submitReview, String resPathList, final String entryAction) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.changeContent(submitReview, resPathList)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String error) {
                        getView().showToast(error);
                    }

                    @Override
                    protected void onSuccess(EmptyResponse resBean, int code, String msg) {
                        getView().showToast("保存草稿成功");
                        // When the editor came from the draft list, that list is refreshed and
                        // this screen closes. Otherwise the detail screen is closed and the draft
                        // list is opened.
                        if (entryAction.equals("key_draft")) {
                            EventBus.getDefault().post(new RefreshDraftList());
                            getView().exitActivity();
                        } else {
                            EventBus.getDefault().post(new ExitContentDetail());
                            getView().openDraftList();
                        }
                    }
                });
    }

    /**
     * Loads one item by ID so the editor can be filled in. The reply goes to the view without a
     * null check.
     */
    @Override
    public void getContentInfo(String id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getContentInfo(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResContentInfo>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String error) {
                        getView().showRequestError(code, error);
                    }

                    @Override
                    protected void onSuccess(ResContentInfo resBean, int code, String msg) {
                        getView().showContentInfo(resBean);
                    }
                });
    }

}
