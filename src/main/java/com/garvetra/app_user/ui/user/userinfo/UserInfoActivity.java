/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex and introduction. Each
 * onResume reloads the profile from UserApi. setUserInfo then fills the views, copies avatar and
 * nickname into the stored UserInfoBean, and keeps mNickName and mIntroduction for the editing
 * screens. An avatar change runs from the chooser dialog through a permission request, the picture
 * picker, onActivityResult and an OSS upload, and ends in modifyAvatar. The upload needs mService,
 * which getOssToken builds from fetched STS credentials or, on failure, from the saved ones.
 */
package com.garvetra.app_user.ui.user.userinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.allen.library.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.UserMineBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.OssService;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.ui.client.mine.IntroductionActivity;
import com.garvetra.app_user.ui.client.mine.ModifyNicknameActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.bean.DialogItemBean;
import com.wb.base.dialog.ChoosePicOrCameraDialog;
import com.wb.base.dialog.SelectSingleDialog;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.listener.OnChoosePicOrCameraListener;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.bean.ImageOssBean;
import function.help.PictureSelectorHelper;
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import model.UserInfoBean;

public class UserInfoActivity extends BaseActivity {
    /**
     * Launches with a plain intent and no extras, because the screen loads everything itself in
     * initData and onResume.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_nickname)
    TextView tvName;
    /**
     * Created on the first avatar tap and reused afterwards; showSelectPhoto checks it so the
     * dialog is not added twice.
     */
    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_sex_choose)
    TextView tvSexChoose;
    @BindView(R.id.tv_Introduction)
    TextView tv_Introduction;
    /**
     * Options for the sex dialog. Each label is both the text shown in tvSexChoose and the value
     * matched against it to set the selected flag.
     */
    private ArrayList<DialogItemBean> sexList = new ArrayList<>();
    /**
     * Last nickname and introduction received from the server, handed to the edit screens; both
     * stay empty until the first getUserInfo reply.
     */
    private String mNickName="";
    private String mIntroduction="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("个人信息").builder();
    }

    @Override
    protected void initView() {
        // The first entry starts selected, so before any profile arrives the dialog preselects it.
        sexList.add(new DialogItemBean("男",true));
        sexList.add(new DialogItemBean("女",false));
    }

    @Override
    protected void initData() {
        // Fetches upload credentials early so mService is ready before the user picks a picture;
        // the profile itself is loaded in onResume.
        getOssToken();

    }

    /**
     * Requests the profile for the stored user id with a second argument of "1"; only a reply that
     * passes ApiHelper.filterError is parsed and shown.
     */
    private void getUserInfo(){
        UserApi userApi=new UserApi(this,result -> {
            if (ApiHelper.filterError(result)){
                UserMineBean userModel = JSONUtils.getObject(result.responseData, UserMineBean.class);
                this.setUserInfo(userModel);
            }
        });
        userApi.getUserInfo(AppContext.getInstance().getAppPref().getUserInfo1().userId,"1");
    }

    /**
     * A null bean leaves the screen untouched. An empty avatar or description keeps whatever was
     * shown before, while an empty nickname clears both the view and mNickName. A sex code other
     * than the two handled keeps the previous text.
     */
    public void setUserInfo(UserMineBean userInfo) {
        if (userInfo == null) {
            return;
        }
        UserInfoBean userInfoBean = AppContext.getInstance().getAppPref().getUserInfo1();
        //头像
        if (!TextUtils.isEmpty(userInfo.avatar)) {
            ImageLoader.loadImage(ivUserHead.getContext(), ivUserHead, userInfo.avatar, R.mipmap.default_nor_avatar);
            if (EmptyUtil.isNotEmpty(userInfoBean)) {
                userInfoBean.setPhoto(userInfo.avatar);
            }
        }
        //昵称
        if (!TextUtils.isEmpty(userInfo.nickName)) {
            tvName.setText(StringUtil.getString(userInfo.nickName));
            mNickName=userInfo.nickName;
            if (EmptyUtil.isNotEmpty(userInfoBean)) {
                userInfoBean.setNickName(userInfo.nickName);
            }
        } else {
            tvName.setText("");
            mNickName="";
        }
        // The stored bean is written back after avatar and nickname are copied into it, so later
        // reads of getUserInfo1 return the server values.
        AppContext.getInstance().getAppPref().saveUserInfoV1(userInfoBean);

        //2是男 1是女
        if (!TextUtils.isEmpty(userInfo.sex)) {
            switch (userInfo.sex) {
                case "2":
                    tvSexChoose.setText("男");
                    break;
                case "1":
                    tvSexChoose.setText("女");
                    break;
                default:
                    break;
            }
        }

        if (!TextUtils.isEmpty(userInfo.description)) {
            tv_Introduction.setText(userInfo.description);
            mIntroduction=userInfo.description;
        }
    }

    private void showSelectPhoto() {
        // Returns early while the dialog is already on screen, so a double tap does not add the
        // same fragment twice.
        if (mChoosePicOrCameraDialog != null && (mChoosePicOrCameraDialog.isAdded() || mChoosePicOrCameraDialog.isVisible())) {
            return;
        }
        // Credentials are fetched again on every opening, so the upload that follows uses a recent
        // token.
        getOssToken();
        if (mChoosePicOrCameraDialog == null) {
            mChoosePicOrCameraDialog = ChoosePicOrCameraDialog.getInstance();
            mChoosePicOrCameraDialog.setOnChoosePicOrCameraListener(new OnChoosePicOrCameraListener() {
                @Override
                public void choosePic() {

                    chooseImage();

                }

                @Override
                public void chooseCamera() {
                    openCamera();
                }
            });
        }
        // A fragment left under the same tag, for example after the activity was recreated, is
        // removed first. commitNow applies both changes immediately, so isAdded is current on the
        // next tap.
        if (getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG)).commitNowAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();
    }

    /**
     * Upload client; null until a token reply or a saved token arrives, and replaced each time
     * getOssToken succeeds.
     */
    private OssService mService;
    private void getOssToken() {
        // On success the credentials are saved to preferences before the client is built, which
        // gives initOssToken something to fall back on after a later failed request.
        UploadImageApi uploadImageApi = new UploadImageApi(this, result -> {
            if (ApiHelper.filterError(result)) {
                ImageOssBean ossBean = JSONUtils.getObject(result.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(ossBean);
                mService = initOSS("https://oss-cn-hangzhou.aliyuncs.com", ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken(), ossBean.getBucketName());
            } else {
                this.initOssToken();
            }
        });
        uploadImageApi.getOssToken();
    }

    /**
     * Builds an OSS client authenticated by a temporary STS key, secret and token. Timeouts are 15
     * * 1000 = 15000 ms, with at most 5 parallel requests and 2 retries per failure. SDK logging
     * is switched on with every call.
     */
    public OssService initOSS(String endpoint, String accessKeyId, String accessKeySecret, String ossToken, String bucketName) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, ossToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, bucketName);
    }

    /**
     * Fallback when the token request fails: reuses the last saved credentials, or only logs when
     * none were ever saved, leaving mService as it was.
     */
    private void initOssToken() {
        ImageOssBean ossBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (ossBean != null) {
            mService = initOSS("https://oss-cn-hangzhou.aliyuncs.com", ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getSecurityToken(), ossBean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }
    }

    /**
     * 请求上传
     */
    private void uploadOssImage(String imagePath) {
        // Nothing is uploaded while mService is null, so a picture picked before any credentials
        // arrive is dropped without a message.
        if (mService != null) {
            mService.ossUploadSingle(imagePath, new OssService.UploadListener() {
                @Override
                public void onSuccess(String urlPath) {
                    // Both callbacks move to the UI thread before touching views or starting
                    // requests.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            modifyAvatar(urlPath);
                        }
                    });
                }

                @Override
                public void onFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("上传失败,请重试");
                            // Fetching a new token after a failure means the next attempt uses
                            // fresh credentials.
                            getOssToken();
                        }
                    });
                }
            });
        }
    }

    /**
     * Asks for camera and storage access together. The subscriber gets true only when all three
     * are granted, and only then does the album picker open.
     */
    private void chooseImage() {
        //权限申请
        RxPermissions rxPermissions = new RxPermissions(this);
        //权限请求
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        PictureSelectorHelper.chooseImageActivity(this, true);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    /**
     * Same permission set as chooseImage, but a full grant opens the camera instead of the album.
     */
    private void openCamera() {
        //权限申请
        RxPermissions rxPermissions = new RxPermissions(this);
        //权限请求
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        PictureSelectorHelper.openCameraActivity(this, true);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST://相册
            case PictureConfig.REQUEST_CAMERA://相机
                // Album and camera results share one path. Only the first selected item is used,
                // and its compressed file path is what gets uploaded; other request codes are
                // ignored.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A null or empty list, as when the user backs out, uploads nothing.
                if (selectList!=null&&selectList.size()>0){
                    LocalMedia localMedia = selectList.get(0);
                    String compressPath = localMedia.getCompressPath();
                    uploadOssImage(compressPath);
                }
                break;
        }
    }

    @OnClick({R.id.iv_user_head, R.id.layout_sex,R.id.layout_nickname,R.id.tv_Introduction})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_head:
                showSelectPhoto();
                break;
            case R.id.layout_nickname://昵称
                ModifyNicknameActivity.start(this,mNickName);
                break;
            case R.id.layout_sex:
                // Marks the item whose label equals the current text, so the dialog opens on the
                // present value. If the text is empty, the flags from the last opening stay.
                if (!TextUtils.isEmpty(tvSexChoose.getText().toString().trim())) {
                    for (DialogItemBean tagBean : sexList) {
                        tagBean.selected = false;
                        if (TextUtils.equals(tvSexChoose.getText().toString().trim(), tagBean.tagName)) {
                            tagBean.selected = true;
                        }
                    }
                }
                // An empty choice is ignored. Otherwise the server is updated, and the label
                // changes only after it confirms.
                new SelectSingleDialog.Builder(this).setData(sexList).setOnSelectListener(sex -> {
                    if (!TextUtils.isEmpty(sex)) {
                        updateUserInfo(sex);
                    }
                }).show();

                break;
            case R.id.tv_Introduction://简介
                IntroductionActivity.start(this,mIntroduction);
                break;
        }
    }

    /**
     * The first label maps to "2" and any other to "1", the same codes setUserInfo turns back into
     * text. The first argument "4" is what this screen sends for sex, and "1" for the avatar.
     */
    private void updateUserInfo(String sex){
        String sexType;
        if (TextUtils.equals("男",sex)){
            sexType="2";
        }else {
            sexType="1";
        }

        UserApi userApi=new UserApi(this,result -> {
            if (ApiHelper.filterError(result)){
                tvSexChoose.setText(sex);
                // Listeners on the bus are told to reload the user.
                BusProvider.getInstance().post(RefreshEvent.更新用户信息);
                showToast("修改成功");
            }
        });
        userApi.modifyUserInfo("4",sexType);
    }

    /**
     * Sends the uploaded URL with "1". Success only shows a toast and posts the refresh event, so
     * the new picture appears once getUserInfo returns it.
     */
    private void modifyAvatar(String avatar) {
        UserApi userApi=new UserApi(this,result -> {
            if (ApiHelper.filterError(result)){
                showToast("审核中");
                BusProvider.getInstance().post(RefreshEvent.更新用户信息);
            }
        });
        userApi.modifyUserInfo("1",avatar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes nickname and introduction after returning from their edit
        // screens.
        getUserInfo();
    }
}
