/*
 * Loads one prescription's detail into the view and downloads its document to external storage.
 * Both requests show a loading dialog with a 30000 ms limit, go through RxUtils.io2Main, and
 * report back through an HttpSubscriber bound to the view and this presenter. The download is a
 * chain of two requests. The first returns a file path, the second fetches that path as a
 * ResponseBody, and writeResponseBodyToDisk turns the body into a BaseApiEntity. On success the
 * view gets the local absolute path, not the server path.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDownLoadFile;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PrescriptionDetailContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.PrescriptionDetailMode;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class PrescriptionDetailPresenter extends BasePresenterImpl<PrescriptionDetailContract.View, PrescriptionDetailContract.Model> implements PrescriptionDetailContract.Presenter {

    @Override
    protected PrescriptionDetailContract.Model createModel() {
        return new PrescriptionDetailMode();
    }

    @Override
    public void getPrescriptionDetail(String medicalRecordId) {
        // The dialog is shown before the request. Neither callback below hides it, so closing it
        // rests on the 30000 ms limit or on HttpSubscriber.
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);;
        mModel.getPrescriptionDetail(medicalRecordId).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResPrescriptionDetail>(getView(), this) {

            @Override
            protected void onFailure(int errorCode, String msg) {
                getView().showRequestErrorView(errorCode, msg);
            }

            @Override
            protected void onSuccess(ResPrescriptionDetail data, int errorCode, String msg) {
                // A null response is ignored: no error view is shown and the screen keeps what it
                // already displays.
                if (null != data) {
                    getView().showPrescriptionDet(data.getData());
                }
            }

        });
    }

    @Override
    public void getDownLoadUrl(String prescriptionId) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // flatMap starts the file download only after the URL request has emitted, so an error in
        // the first request ends the chain before any bytes are fetched or written.
        mModel.getDownLoadFileUrl(prescriptionId).flatMap(new Function<ResDownLoadFile, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> apply(ResDownLoadFile resDownLoadFile) throws Exception {
                // The file_path from the first response is used directly as the download address;
                // its data object is read without a check.
                return mModel.downloadFile(resDownLoadFile.getData().getFile_path());
            }
        }).map(new Function<ResponseBody, BaseApiEntity<String>>() {
            @Override
            public BaseApiEntity<String> apply(ResponseBody responseBody) throws Exception {
                // The disk write is a step in the stream, not in the subscriber callbacks.
                // writeResponseBodyToDisk catches IOException itself, so a failed save comes
                // through as an entity with code 500 rather than as a stream error.
                return writeResponseBodyToDisk(responseBody);
            }
        }).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<BaseApiEntity<String>>(getView(), this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }


                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        // A failed download or save is told in a toast; the detail stays shown.
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity<String> data, int errorCode, String msg) {
                        // Both null and empty paths are filtered out, and for them the view gets
                        // no callback at all.
                        if (null != data && data.getData() != null && !TextUtils.isEmpty(data.getData())){
                            getView().showDownLoadSuc(data.getData());
                        }
                    }

                });

    }


    /**
     * Copies the body to a timestamped PDF under DCIM/InternetHospital on external storage and
     * reports the outcome in the entity. Code 200 and the absolute path are set only after the
     * whole stream has been written and flushed. On IOException the code stays 500 and data and
     * desc both get the failure text. If the formatted timestamp repeats, the same name is
     * produced and the existing file is deleted first. All three streams are closed in finally
     * whatever the outcome.
     */
    public static BaseApiEntity<String>  writeResponseBodyToDisk(ResponseBody response) {
        BaseApiEntity<String> filePath = new BaseApiEntity<>();
        // Starting at 500 means any exit from the try that never reaches setCode(200) reports
        // failure.
        filePath.setCode(500);
        //响应文件名
        String fileName = "处方_" + DateUtil.getYMDHMSDate2(System.currentTimeMillis()) + ".pdf";
        //指定文件夹
        String descPath= Environment.getExternalStorageDirectory()+  "/DCIM/InternetHospital";
        //输入流
        InputStream is = response.byteStream();
        //缓冲流
        BufferedInputStream bis = null;
        //文件编写流
        FileOutputStream fos = null;
        try {
            //文件夹是否存在
            File filerootPath = new File(descPath);
            if (!filerootPath.exists()) {
                // mkdir creates only the last directory level and its result is ignored. If it
                // fails, FileOutputStream throws FileNotFoundException, an IOException, and the
                // catch below reports 500.
                filerootPath.mkdir();
            }
            //根据目录及文件名字获得该文件路径对象
            File file = new File(descPath, fileName);
            //文件是否存在，存在就删除
            if(file.exists()){
                file.delete();
                file = new File(descPath, fileName);
            }
            //创建输出文件流，写入文件
            fos = new FileOutputStream(file);
            bis = new BufferedInputStream(is);
            // read may return fewer bytes than the buffer holds, so only len bytes are written
            // each pass. If each read fills the buffer, a 2500-byte body is written as 1024, 1024
            // and 452, and the next read returns -1.
            byte[] buffer = new byte[1024];
            int len;
            //读缓冲流中数据，直到读完
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            //冲洗输出流
            fos.flush();
            filePath.setCode(200);
            filePath.setData(file.getAbsolutePath());
        } catch (IOException e) {
            filePath.setCode(500);
            filePath.setData("保存失败");
            filePath.setDesc("保存失败");
            e.printStackTrace();
        }finally {
            //非空关闭资源
            if (fos != null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null){
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // is was opened before the try, so it is closed even when the failure happened before
            // bis was created.
            if (is != null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //返回结果，成功时数据为文件绝对路径
        return filePath;
    }

}
