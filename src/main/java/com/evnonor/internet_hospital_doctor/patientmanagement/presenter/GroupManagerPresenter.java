/*
 * Drives the group-management screen. Each public method shows a loading dialog, sends one request
 * through the model, and reports the result to the view from an HttpSubscriber callback. Adding,
 * deleting, editing and saving groups all end, on success, in sendRefreshGroup. That method posts
 * a RefreshPatientGroup event so that screens listening on the default EventBus can reload;
 * fetching groups only updates this view. Apart from the inherited view and model, no state is
 * kept between calls.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqGroupInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.GroupManager;
import com.evnonor.internet_hospital_doctor.patientmanagement.model.GroupManagerModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupManagerPresenter extends BasePresenterImpl<GroupManager.View, GroupManagerModel> implements GroupManager.Presenter {

    /**
     * Returns a new model instance; every request below goes through the inherited mModel.
     */
    @Override
    protected GroupManagerModel createModel() {
        return new GroupManagerModel();
    }

    @Override
    public void addGroup(final ReqGroupInfo groupName) {
        // 30 * 1000 gives 30000 as the dialog's second argument, and all five methods in this file
        // pass that same value.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.addGroup(groupName).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    // If the failed add used the literal name "未分组", the view always gets this
                    // fixed message and never the server's text. Otherwise the server message is
                    // shown only when it is non-empty, so an empty msg produces no toast.
                    @Override
                    protected void onFailure(int code, String msg) {
                        if (TextUtils.equals(groupName.name,"未分组")){
                            getView().showToast("组名不能为未分组");
                        } else if (!TextUtils.isEmpty(msg)) {

                            getView().showToast(msg);
                        }

                    }

                    // Order on success: the dialog is hidden, then the refresh event is posted,
                    // then the view is told the change succeeded.
                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        sendRefreshGroup();
                        getView().updateGroupSucceed();
                    }
                });
    }

    @Override
    public void getGroups() {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        // The model call gets the argument 1 here, while SelectionGroupingPresenter makes the same
        // call with 0.
        mModel.getGroups(1).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResGroups>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                    }

                    // A success with a null body is handled like a failure and sent to
                    // showRequestError with the reply's code and message.
                    @Override
                    protected void onSuccess(ResGroups response, int code, String msg) {
                        if (response == null) {
                            getView().showRequestError(code, msg);
                        } else {
                            getView().showGroups(response);
                        }
                    }
                });
    }

    @Override
    public void deleteGroups(int id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.deleteGroups(id).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    // Reports the error code and message first, then hides the dialog.
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showRequestError(code, msg);
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        sendRefreshGroup();
                        getView().updateGroupSucceed();
                    }
                });
    }

    /**
     * Sends the whole list of names in one request. On success only the refresh event is posted;
     * unlike add, delete and edit, the view gets no success callback.
     */
    @Override
    public void saveGroupInfo(List<String> groupList) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.saveGroupInfo(groupList)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if (!TextUtils.isEmpty(msg)) {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        sendRefreshGroup();
                    }
                });
    }

    /**
     * Edits the group identified by id using info. Success ends in editSucceed, not
     * updateGroupSucceed.
     */
    @Override
    public void editGroup(int id,ReqGroupInfo info) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.editGroup(id, info)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if (!TextUtils.isEmpty(msg)) {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(EmptyResponse emptyResponse, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        sendRefreshGroup();
                        getView().editSucceed();
                    }
                });

    }

    /**
     * Called only from success callbacks of requests that change groups, never after a fetch.
     */
    private void sendRefreshGroup() {
        //通知病患管理列表刷新
        EventBus.getDefault().post(new RefreshPatientGroup());
    }
}
