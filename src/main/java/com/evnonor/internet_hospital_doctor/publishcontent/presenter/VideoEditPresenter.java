/*
 * Uploads one video file and reports its progress to a FileUploadObserver supplied by the caller.
 * That observer also receives the final response. The file is renamed with a timestamp plus
 * ".mp4". There are two upload paths, object storage through OSSUploadUtil and a multipart form
 * upload through the model, and an if statement chooses between them.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.FileUploadObserver;
import com.evnonor.internet_hospital_doctor.common.net.uploadFile.UploadFileRequestBody;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.VideoEditContract;
import com.evnonor.internet_hospital_doctor.publishcontent.model.VideoEditModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class VideoEditPresenter extends BasePresenterImpl<VideoEditContract.View, VideoEditModel>
        implements VideoEditContract.Presenter {

    @Override
    protected VideoEditModel createModel() {
        return new VideoEditModel();
    }

    @Override
    public void uploadVideo(final String path, final FileUploadObserver<ResponseBody> listener) {
        File file = new File(path);
        // The upload name comes from the current time, not from the local file name. Two uploads
        // in the same second would produce the same name.
        String fullFileName = DateUtil.getYMDHMSDate2(System.currentTimeMillis()) + ".mp4";
        Observable<ResponseBody> upload = null;
        // The condition tests a literal empty string, so isEmpty returns true and the else branch,
        // the multipart upload through the model, is the one that runs.
        if (!TextUtils.isEmpty("")) {//OSS视频服务器
            upload = Observable.just(0)
                    .observeOn(Schedulers.io())
                    .flatMap(new Function<Integer, ObservableSource<ResponseBody>>() {
                        @Override
                        public ObservableSource<ResponseBody> apply(Integer integer) throws Exception {
                            // This branch writes the raw file from path to the key
                            // "media/content/" plus the timestamp name, and reports progress
                            // through the same listener.
                            return new OSSUploadUtil(getView().getActivity()).progressUploadRawFile(listener, "uneclinic-test", "media/content/" + fullFileName, path);
                        }
                    });
        } else {//上传到测试服务器
            // Wraps the file in UploadFileRequestBody so the listener receives progress as the
            // body is written. The part is sent under form field "form_file".
            MultipartBody.Part part = MultipartBody.Part.createFormData("form_file", fullFileName, new UploadFileRequestBody(file, listener));
            upload = mModel.uploadVideoTest(part);
        }
        // The listener subscribes directly, so it receives the progress callbacks and the final
        // ResponseBody or error. The presenter does not handle the result itself.
        upload.compose(RxUtils.io2Main())
                .subscribe(listener);
    }
}
