/*
 * Declares the contract for the audit record list. The model fetches records for a doctor id, and
 * the view gets the full response either as a refreshed list or as an appended page, or else gets
 * an error code and message.
 */
package com.evnonor.internet_hospital_doctor.doctor.contract;

import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;

import io.reactivex.Observable;

/**
 * @描述: 审核记录-列表
 */
public interface VerifyListContract {
    interface Model extends IBaseModel {

       Observable<ResVerifyList> getVerifyList(String doctorId);

    }

    interface View extends IBaseView {

      /**
       * The refresh and load-more callbacks both take the whole ResVerifyList, so the view
       * extracts items and paging itself.
       */
      void showRefreshList(ResVerifyList response);

      void showLoadMoreList(ResVerifyList response);

      void showRequestError(int code, String msg);

    }

    interface Presenter extends IBasePresenter {

       void getVerifyList(int page);

    }
}
