/*
 * Adapts an RxJava Observer for one upload: each emitted item goes to onUpLoadSuccess, an error to
 * onUpLoadFail, and byte counts become a percentage.
 */
package com.evnonor.internet_hospital_doctor.common.net.uploadFile;

import io.reactivex.Observer;

/***
 * 上传下载单个文件的监听类
 */
public abstract class FileUploadObserver<T> implements Observer<T> {

    public abstract void onProgress(int progress);

    public abstract void onUpLoadSuccess(T responseData);

    public abstract void onUpLoadFail(Throwable e);

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
    }

    public void onProgressChange(long bytesWritten, long contentLength) {
        // The product is taken in long before dividing, e.g. 512 of 2048 bytes gives 25.
        onProgress((int) (100 * bytesWritten / contentLength));
    }
}
