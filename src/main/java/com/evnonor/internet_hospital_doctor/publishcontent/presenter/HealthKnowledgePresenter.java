/*
 * Fetches pages of health content, 15 items per page, and routes each reply to the view. A request
 * for page "1" replaces the list on screen, and any other page is appended to it. Failures and
 * empty replies both go to the view's requestError.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.HealthKnowledgeContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.HealthKnowledgeModel;

public class HealthKnowledgePresenter extends BasePresenterImpl<HealthKnowledgeContract.View, HealthKnowledgeModel>
        implements HealthKnowledgeContract.Presenter {

    @Override
    protected HealthKnowledgeModel createModel() {
        return new HealthKnowledgeModel();
    }

    /**
     * The page number arrives as a string and is sent to the model unchanged. It also decides
     * below whether the reply refreshes the list or extends it.
     */
    @Override
    public void getHealthContentList(String contentType, String page) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.getHealthContentList(contentType, page, 15 + "")
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResHealthContentList>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String error) {
                        getView().requestError(code, error);
                    }

                    @Override
                    protected void onSuccess(ResHealthContentList resBean, int code, String msg) {
                        // A successful call with no body is reported to the view as an error,
                        // using the server message.
                        if (resBean == null)
                            getView().requestError(code, msg);
                        else {
                            // This is an exact string match, so only "1" counts as a refresh. A
                            // value such as "01" goes down the load-more path. The pagination
                            // object is passed along so the view can tell whether more pages
                            // remain.
                            if ("1".equals(page)) {
                                getView().showRefreshList(resBean.getData(), resBean.getPagination());
                            } else {
                                getView().showLoadMoreList(resBean.getData(), resBean.getPagination());
                            }
                        }
                    }
                });
    }
}
