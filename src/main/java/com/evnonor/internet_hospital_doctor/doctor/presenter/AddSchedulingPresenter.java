/*
 * Drives the weekly scheduling screen. It fetches one week's detail for a hospital, submits edits
 * to a week and copies arrangements for an organization. Each is a model call switched with
 * RxUtils.io2Main and answered through a view callback, and each first shows a loading dialog.
 * After a successful submit it posts a RefreshHourListH5 event on the default EventBus, then picks
 * the next screen step from an action string.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshHourListH5;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddSchedulingContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AddSchedulingMode;

import org.greenrobot.eventbus.EventBus;

import sj.mblog.L;

public class AddSchedulingPresenter extends BasePresenterImpl<AddSchedulingContract.View, AddSchedulingMode> implements AddSchedulingContract.Presenter {

    private static final String TAG = "AddSchedulingPresenter";
    @Override
    protected AddSchedulingMode createModel() {
        return new AddSchedulingMode();
    }

    @Override
    public void getWeekDetail(String hosId, String firstDayInWeek) {
        L.e(TAG, "获取周数据 loading :" + firstDayInWeek);
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getWeekDetail(hosId, firstDayInWeek)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResWeekDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().getWeekDetailError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResWeekDetail resWeekDetail, int code, String msg) {
                        L.e(TAG, "获取周数据:" + firstDayInWeek + "成功");
                        getView().showWeekDetail(resWeekDetail.getData(), false);
                    }
                });
    }

    @Override
    public void submitArrangement(ReqWeekInfo reqWeekInfo, String firstDayInWeek, String currentWeekDate) {
        L.e(TAG, "提交数据 loading :" + firstDayInWeek + " action :" + currentWeekDate);
        getView().showLoadingTextDialog(R.string.text_loading, 30000);

        mModel.submitArrangement(reqWeekInfo, firstDayInWeek)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResWeekDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // Both outcomes of the submit hide the loading dialog here before the view
                        // is told the result.
                        getView().hideLoadingTextDialog();
                        getView().submitArrangementError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResWeekDetail resWeekDetail, int code, String msg) {
                        L.e(TAG, "提交数据成功: " + firstDayInWeek + " action " + currentWeekDate);
                        getView().hideLoadingTextDialog();
                        // The refresh event is posted on every successful submit, before any
                        // navigation, so listeners are told even when the activity is finished
                        // next.
                        EventBus.getDefault().post(new RefreshHourListH5());
                        // The success toast is shown only when the submitted request has is_draft
                        // set.
                        if (reqWeekInfo.is_draft) {
                            getView().showToast("本周排班提交成功");
                        }
                        // "save_current_week" and "submit_week" both close the activity.
                        // "ext_week" passes the whole response to entryNextWeek, while
                        // "current_week" and "previous_week" call their entry methods with no
                        // data. Any other value leaves the screen as it is.
                        if (currentWeekDate.equals("save_current_week")) {
                            getView().getActivity().finish();
                        } else if (currentWeekDate.equals("submit_week")) {
                            getView().getActivity().finish();
                        } else if (currentWeekDate.equals("ext_week")) {
                            L.i(TAG, "进入下周");
                            getView().entryNextWeek(resWeekDetail);
                        } else if (currentWeekDate.equals("current_week")) {
                            getView().entryCurrentWeek();
                        } else if (currentWeekDate.equals("previous_week")) {
                            getView().entryPreviousWeek();
                        }
                    }
                });
    }

    @Override
    public void copyArrangements(String orgId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.copyArrangements(orgId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResWeekDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().copyWeekDetailError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResWeekDetail resWeekDetail, int code, String msg) {
                        getView().requestCopySucceed(resWeekDetail.getData());
                    }
                });
    }
}
