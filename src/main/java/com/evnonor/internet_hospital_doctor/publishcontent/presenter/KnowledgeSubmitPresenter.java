/*
 * Fetches the list of columns the user can submit content to and passes it to the view. A missing
 * reply body is reported through showRequestError, just like a failed request.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeSubmitContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.KnowledgeSubmitModel;

import java.util.List;

public class KnowledgeSubmitPresenter extends BasePresenterImpl<KnowledgeSubmitContract.View, KnowledgeSubmitModel>
        implements KnowledgeSubmitContract.Presenter {

    @Override
    protected KnowledgeSubmitModel createModel() {
        return new KnowledgeSubmitModel();
    }

    @Override
    public void getColumnList() {
        // The model is called with an empty string as its only argument. No loading dialog is
        // shown for this request.
        mModel.getColumnList("").compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResColumnList>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String error) {
                        getView().showRequestError(code, error);
                    }

                    @Override
                    protected void onSuccess(ResColumnList resBean, int code, String msg) {
                        // The data is cast to a raw List before it reaches the view, so its
                        // element type is not checked here.
                        if (resBean != null)
                            getView().showColumnList((List) resBean.getData());
                        else
                            getView().showRequestError(code, msg);
                    }
                });
    }
}
