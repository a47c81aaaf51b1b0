/*
 * Fetches one page of consultation orders filtered by status and passes it to the view, as a
 * refresh on page 1 or as extra rows on later pages. No loading dialog is opened, and a failed
 * request or a missing body both end in displayLoadError.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultationList;
import com.evnonor.internet_hospital_doctor.pharmacist.model.MedicationConsultationListModel;

/**
 * 药事咨询列表界面
 */
public class MedicationConsultationListPresenter extends BasePresenterImpl<MedicationConsultationList.View, MedicationConsultationListModel>
        implements MedicationConsultationList.Presenter{
    @Override
    protected MedicationConsultationListModel createModel() {
        return new MedicationConsultationListModel();
    }

    @Override
    public void httpGetOrderList(String status, final int page) {
        mModel.getConsultationOrder(status, page).compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResMyOrderBean>(getView(),this) {
                    @Override
                    protected void onFailure(int statusCode, String message) {
                        // This shares its handling with a null body in onSuccess, so the view has
                        // a single error path.
                        getView().displayLoadError();
                    }

                    @Override
                    protected void onSuccess(ResMyOrderBean resMyOrderBean, int statusCode, String message) {
                        if (resMyOrderBean != null) {
                            // Page 1 replaces the list; any other page number appends to it.
                            if (1 == page) {
                                // 下拉刷新
                                getView().displayRefreshOrderList(resMyOrderBean);
                            } else {
                                // 加载更多
                                getView().displayLoadMoreOrderList(resMyOrderBean);
                            }
                        }else {
                            getView().displayLoadError();
                        }
                    }
                });
    }


}
