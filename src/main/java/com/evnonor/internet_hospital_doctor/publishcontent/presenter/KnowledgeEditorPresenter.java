/*
 * Uploads one image picked in the content editor through the model. A 60-second loading dialog is
 * shown while it runs. On success the view gets two URLs, the full-size image and the small
 * version. A failed request and a reply with no data both show the same image-format toast.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.UploadMedia;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeEditorContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.KnowledgeEditorModel;

import sj.mblog.L;

public class KnowledgeEditorPresenter extends BasePresenterImpl<KnowledgeEditorContract.View, KnowledgeEditorModel>
        implements KnowledgeEditorContract.Presenter {
    @Override
    protected KnowledgeEditorModel createModel() {
        return new KnowledgeEditorModel();
    }

    /**
     * The view must be attached when this is called, because getView() is used straight away to
     * show the dialog.
     */
    @Override
    public void uploadImage(String path) {
        L.e(path);
        getView().showLoadingTextDialog(R.string.text_uploading, 60 * 1000);
        mModel.uploadImage(path).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<UploadMedia>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String error) {
                        getView().showToast("请上传jpg\\png\\gif格式的图片");
                    }

                    @Override
                    protected void onSuccess(UploadMedia resBean, int code, String msg) {
                        // Both the response and its nested data must be present before the two
                        // paths are read. If either is missing, the reply is handled like a failed
                        // upload.
                        if (resBean != null && resBean.getData() != null)
                            getView().uploadSucceed(resBean.getData().getUrl_path(), resBean.getData().getSmall_url_path());
                        else
                            getView().showToast("请上传jpg\\png\\gif格式的图片");
                    }
                });
    }
}
