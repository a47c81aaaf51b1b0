/*
 * Runs a drug search for the given content and template and passes the matching entries to the
 * view. No loading dialog is shown, failures appear as a toast, and the subscription handle is
 * given to the view.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.SearchDrugsInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchDrugsInfoPresenter extends BasePresenterImpl<SearchDrugsInfoContract.View, SearchDrugsInfoContract.Mode>
        implements SearchDrugsInfoContract.Presenter {

    @Override
    protected SearchDrugsInfoModel createModel() {
        return new SearchDrugsInfoModel();
    }

    @Override
    public void searchDrugsInfo(String content, String template) {
        mModel.searchDrugsInfo(content, template).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<DrugsInfo>(getView()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe is not called, so the Disposable goes only to the
                        // view, which then holds this subscription.
                        getView().setDisposable(d);
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(DrugsInfo obj, int errorCode, String msg) {
                        List<DrugsInfo.DataBean> detBeans = obj.getData();
                        getView().showDrugsInfo(detBeans);
                    }
                });
    }
}
