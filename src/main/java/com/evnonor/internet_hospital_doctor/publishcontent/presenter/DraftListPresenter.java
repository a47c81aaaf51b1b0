/*
 * Loads and deletes the user's draft list entries through the model, showing a loading dialog
 * while each request runs. getHealthContentList fetches one page of 15 items, hands it to the view
 * with the server's total page count, and records the page only after a successful reply. loadMore
 * and refreshData both go through it with content type "0": loadMore asks for the page after the
 * last one loaded, and refreshData asks for page 1. deleteContent sends the chosen IDs as one
 * comma-separated string and tells the view when the server accepts it.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.DraftListContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.DraftListModel;

import java.util.List;

import sj.mblog.L;

public class DraftListPresenter extends BasePresenterImpl<DraftListContract.View, DraftListModel>
        implements DraftListContract.Presenter {
    //当前所在的内容列表页
    private int currentListPage = 1;


    @Override
    protected DraftListModel createModel() {
        return new DraftListModel();
    }

    /**
     * Fetches one page of 15 items. On failure the view gets the error code and message, and
     * currentListPage is left as it was.
     */
    @Override
    public void getHealthContentList(String contentType, int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
        mModel.getHealthContentList(contentType, page + "", 15 + "")
                .compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResHealthContentList>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String error) {
                        getView().showRequestError(code, error);
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(ResHealthContentList resBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The page is saved only here, so a failed loadMore retries the same page.
                        // For example, with currentListPage at 2, loadMore asks for page 3, and if
                        // that fails the next loadMore asks for 3 again.
                        currentListPage = page;
                        getView().setData(resBean.getData(), page, resBean.getPagination().getTotal_page());
                    }
                });
    }

    @Override
    public void loadMore() {
        getHealthContentList("0", currentListPage + 1);
    }

    @Override
    public void refreshData() {
        // Refresh reloads page 1.
        getHealthContentList("0", 1);
    }

    /**
     * Joins the IDs into "a,b,c" and deletes them in one request. The list must not be empty: with
     * no items there is no comma, and substring(0, -1) would throw.
     */
    @Override
    public void deleteContent(List<String> list) {
        StringBuffer sb = new StringBuffer();
        for (String s : list)
            sb.append(String.valueOf(s)).append(",");
        String string = sb.toString();
        // Strips the trailing comma. For example, ["3","7"] builds "3,7," and becomes "3,7".
        string = string.substring(0, string.lastIndexOf(","));
        L.e(string);
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        mModel.deleteContent(string).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<EmptyResponse>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String error) {
                        // Only a non-empty error message is toasted, but the dialog is hidden
                        // either way.
                        if (!TextUtils.isEmpty(error))
                            getView().showToast(error);
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(EmptyResponse resBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().deleteSucceed();
                    }
                });
    }
}
