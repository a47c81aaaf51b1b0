/*
 * Searches the medical dictionary by text and page and passes the result list to the view. No
 * loading dialog is shown, and failures appear as a toast.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchMedicalContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.SearchMedicalModel;

import java.util.List;

public class SearchMedicalPresenter extends BasePresenterImpl<SearchMedicalContract.View, SearchMedicalContract.Mode> implements SearchMedicalContract.Presenter {

    @Override
    protected SearchMedicalContract.Mode createModel() {
        return new SearchMedicalModel();
    }

    @Override
    public void searchMedicalDict(String content, int page) {
        mModel.searchMedicalDict(content, page).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSearchMedicalDict>(getView()) {
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResSearchMedicalDict data, int errorCode, String msg) {
                        // Both the response and its data must be non-null. Otherwise nothing is
                        // called, so the view keeps its current list.
                        if (null != data && null != data.getData()) {
                            getView().show((List) data.getData());
                        }
                    }
                });
    }
}
