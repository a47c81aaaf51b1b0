/*
 * Loads one page of the verification list and hands it to the view, with a loading dialog shown
 * while the request runs. The model call runs through RxUtils.io2Main. Its subscription is
 * registered with the base presenter so it is tracked with the others. Page 1 replaces the view's
 * list, and any other page is appended.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.VerifyListContract;
import com.evnonor.internet_hospital_doctor.doctor.model.VerifyListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VerifyListPresenter extends BasePresenterImpl<VerifyListContract.View, VerifyListModel>
	implements VerifyListContract.Presenter {
    
    @Override
    protected VerifyListModel createModel() {
        return new VerifyListModel();
    }
    
    @Override
    public void getVerifyList(int page) {
        // The dialog is hidden on both completion and error, so hiding it never depends on whether
        // a page arrived.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        // The page number is sent as a string, so 3 becomes "3".
        mModel.getVerifyList(page + "")
            .compose(RxUtils.io2Main())
            .subscribe(new Observer<ResVerifyList>() {
                @Override
                public void onError(Throwable throwable) {
                    getView().hideLoadingTextDialog();
                }
    
                @Override
                public void onComplete() {
                    getView().hideLoadingTextDialog();
                }
    
                @Override
                public void onSubscribe(Disposable disposable) {
                    addSubscription(disposable);
                }
    
                @Override
                public void onNext(ResVerifyList resVerifyList) {
                    // Page 1 is a first load or a refresh, so the view replaces its list; page 2
                    // and above go to load-more.
                    if (page == 1) {
                        getView().showRefreshList(resVerifyList);
                    } else {
                        getView().showLoadMoreList(resVerifyList);
                    }
                }
            });
    }
}
