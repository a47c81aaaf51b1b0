/*
 * Saves and loads the doctor's profile: introduction, specialty, languages and an optional image,
 * plus a separate avatar upload. saveUserInfo builds a ReqUserProfile and, when an image path is
 * given, Base64-encodes the file in the same Rx chain before sending. On success it posts
 * RefreshMineEvent and either closes the screen or opens the main screen chosen by user type.
 * uploadUserAvatar stores the returned file path in url and passes it to the view, and
 * getUserCenterInfo fills the form from the server.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.MainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUserProfile;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUploadSingleBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserProfile;
import com.evnonor.internet_hospital_doctor.common.util.ImageUtils;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.ImprovingDataContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ImprovingDataModel;
import com.evnonor.internet_hospital_doctor.pharmacist.PharmacistMainActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import sj.mblog.L;

public class ImprovingDataPresenter extends BasePresenterImpl<ImprovingDataContract.View, ImprovingDataContract.Model> implements ImprovingDataContract.Presenter {

    /**
     * Paths shorter than this many characters are treated by getImgType as having no suffix.
     */
    private static final int KEY_IMG_URL_LEN = 4;

    /**
     * Set only by a successful avatar upload; holds the file path returned by the server.
     */
    private String url;//图片路径

    @Override
    protected ImprovingDataContract.Model createModel() {
        return new ImprovingDataModel();
    }

    @Override
    public void saveUserInfo(String eSealUrl, String introduction, String goodAt,
                             String languages, int userType, boolean isJump) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        ReqUserProfile reqUserProfile = new ReqUserProfile();
        reqUserProfile.be_adapt_at = goodAt;
        reqUserProfile.description = introduction;
        reqUserProfile.language = languages;
        // The suffix is taken from eSealUrl. For example, "/sdcard/seal.png" gives "png", and an
        // empty path gives "".
        reqUserProfile.image_type = getImgType(eSealUrl);
        // Both branches below share this one subscriber, so the image and no-image paths end with
        // the same toast, event and navigation.
        final HttpSubscriber<ResUserProfile> tHttpSubscriber = new HttpSubscriber<ResUserProfile>(getView(), this) {
            @Override
            protected void onFailure(int code, String errorMsg) {
                getView().showToastLong(errorMsg + "");
            }

            @Override
            protected void onSuccess(ResUserProfile result, int resultCode, String errorMsg) {
                getView().showToastLong(getView().getContext().getString(R.string.save_succeed));
                //发通知给我的页面处理数据
                EventBus.getDefault().post(new RefreshMineEvent());

                Context context = getView().getContext();
                // When isJump is false the screen just closes. When it is true, user type 1 opens
                // MainActivity, 2 opens PharmacistMainActivity, and any other value only logs. In
                // all three cases this activity is then finished.
                if (!isJump) {//保存成功单纯回退，不跳转
                    getView().getActivity().finish();
                } else {// 首次保存成功并跳转主页面
                    switch (userType) {// 跳转到主页面
                        case 1:
                            Intent intent1 = new Intent(context, MainActivity.class);
                            getView().startToActivity(intent1);
                            break;
                        case 2:
                            Intent intent2 = new Intent(context, PharmacistMainActivity.class);
                            getView().startToActivity(intent2);
                            break;
                        default:
                            L.e("护士账户");
                            break;
                    }
                    getView().getActivity().finish();
                }
            }

        };
        // Without an image path the profile is sent as it is. With one, the file is read and
        // Base64-encoded inside the stream and the result is set as portrait. Only then is update
        // called, so the request carries the encoded image.
        if (TextUtils.isEmpty(eSealUrl)) {
            mModel.update(reqUserProfile).compose(RxUtils.io2Main()).subscribe(tHttpSubscriber);
        } else {
            Observable.just(eSealUrl)
                    .map(ImageUtils::imageToBase64)
                    .flatMap((Function<String, ObservableSource<ResUserProfile>>) portrait -> {
                        reqUserProfile.portrait = portrait;
                        return mModel.update(reqUserProfile);
                    })
                    .compose(RxUtils.io2Main())
                    .subscribe(tHttpSubscriber);
        }
    }

    @Override
    public void uploadUserAvatar(final String path) {
        // The upload gets a dialog timeout argument of 60 * 1000. Both failure paths below share
        // handleFailure, which hides the dialog and shows the upload-error toast.
        getView().showLoadingTextDialog(R.string.text_uploading, 60 * 1000);
        mModel.uploadAvatarFile(path).compose(RxUtils.io2Main()).subscribe(new HttpSubscriber<ResUploadSingleBean>(getView(), this) {
            @Override
            protected void onFailure(int code, String errorMsg) {
                handleFailure();
            }

            @Override
            protected void onSuccess(ResUploadSingleBean result, int resultCode, String errorMsg) {
                ResUploadSingleBean.DataBean dataBean = result.getData();
                // A response with no data part counts as a failed upload, and url keeps its
                // previous value.
                if (dataBean != null) {
                    url = dataBean.getFile();
                    getView().updateUserAvatar(url);
                    getView().hideLoadingTextDialog();
                } else {
                    handleFailure();
                }
            }
        });
    }

    @Override
    public void getUserCenterInfo() {
        getView().showLoadingTextDialog(R.string.text_loading, 60 * 1000);
        mModel.getUserCenterInfo()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUserCenter>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResUserCenter result, int resultCode, String errorMsg) {
                        ResUserCenter.DataBean bean = result.getData();
                        // A null data part leaves the view unchanged.
                        if (bean != null) {
                            getView().showUserInfo(bean);
                        }
                    }
                });
    }

    private void handleFailure() {
        getView().hideLoadingTextDialog();
        getView().showToast(getView().getContext().getString(R.string.upload_error));
    }

    /**
     * 获取图片后缀类型
     *
     * @param imgUrl 图片路径
     * @return 最后一个“.”之后的后缀，无后缀时返回空串
     */
    private String getImgType(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return "";
        }
        //长度太短默认无后缀
        if (imgUrl.length() < KEY_IMG_URL_LEN) {
            return "";
        }
        int index = imgUrl.lastIndexOf(".");
        if (-1 == index) {
            return "";
        }
        // Everything after the last dot is returned, so "x.tar.gz" gives "gz" and a trailing dot
        // gives "".
        return imgUrl.substring(index + 1);
    }
}
