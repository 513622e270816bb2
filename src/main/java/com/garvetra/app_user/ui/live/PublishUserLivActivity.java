/*
 * Collects a stream title, optional cover and sticker images and a goods list, asks the server to
 * create a live broadcast, then opens the anchor screen. chooseImage records in isLiveCover which
 * slot a pick is for; onActivityResult stores the local path there and uploadImages swaps in the
 * returned storage URL. Uploads need mService, built by getOssToken from server credentials, or
 * from the saved copy when that request fails. On publish, checkInput requires a title and
 * publishLive sends goods ids, cover, sticker and title, and the response feeds startPublish.
 */
package com.garvetra.app_user.ui.live;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.http.upload.OssService;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.roomutil.commondef.LiveInfo;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.shop.goods.SelectGoodsActivity;
import com.garvetra.app_user.ui.user.adapter.ImageAdapter;
import com.garvetra.app_user.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.AnalysisUtil;
import com.sytelio.basic.AvoidOnResult.AvoidOnResult;

import function.base.activity.BaseActivity;
import function.bean.ImageOssBean;
import function.help.PictureSelectorHelper;
import function.utils.ClickUtils;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishUserLivActivity extends BaseActivity implements onAddPicClickListener, TextWatcher {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycle_image)
    RecyclerView imageList;
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;
    @BindView(R.id.iv_del_cover)
    ImageView ivDelCover;
    @BindView(R.id.iv_live_sticker)
    ImageView ivLiveSticker;
    @BindView(R.id.iv_del_sticker)
    ImageView ivDelSticker;
    @BindView(R.id.tv_live_content)
    TextView mTvLiveContent;

    /**
     * Created in initData and passed to the ImageAdapter; getUploadFiles turns each entry into a
     * File in the same order.
     */
    private ArrayList<String> paths;
    private ImageAdapter imageAdapter;
    private List<GoodsModel> query_dynamic_goods;
    private boolean isLiveCover;//是否直播封面，是：封面，否：贴纸
    private String imagePath;//直播封面路径
    private String imageSticker;//贴纸路径

    private ArrayList<ImageModel> imageModels;

    //OSS
    private OssService mService;
    /**
     * afterTextChanged compares for equality, so the limit hint appears when the length reaches
     * exactly 13, not on each later edit.
     */
    private final int MAX_INPUT_LIMIT = 13;

    private String getContent() {
        return edtContent.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_user_live;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(PublishUserLivActivity.this).setTitle("开始直播").builder();
    }

    @Override
    protected void initView() {
        // Four columns, with 5dp gaps converted to pixels for this device's density by the item
        // decoration.
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        imageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5.0F), false));
        // Registering the activity as watcher keeps the mTvLiveContent counter in step with every
        // edit of the title.
        edtContent.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        paths = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, 1, paths);
        imageAdapter.setonAddPicClickListener(this);
        imageList.setAdapter(imageAdapter);
        // The token is fetched during setup so that mService is normally built before the first
        // pick; until its callback runs, uploadImages reports a failure and fetches again.
        getOssToken();
    }

    /**
     * The callback reads liveId, userId and roomId from the top level and pushSteamUrl from the
     * streamInfo object; a missing streamInfo throws JSONException, whose trace is printed, and
     * the screen stays open without starting the stream.
     */
    private void publishLive() {
        DynamicApi dynamicApi = new DynamicApi(this, apiResult -> {
            if (ApiHelper.filterError(apiResult, true)) {
                try {
                    String live_id = JSONUtils.getString(apiResult.responseData, "liveId");
                    String userId = JSONUtils.getString(apiResult.responseData, "userId");
                    String roomId = JSONUtils.getString(apiResult.responseData, "roomId");
                    JSONObject streamJson = apiResult.responseData.getJSONObject("streamInfo");
                    String pushSteamUrl = JSONUtils.getString(streamJson, "pushSteamUrl");
                    showToast("发布成功");
                    // startPublish runs before finish so the anchor screen is launched from this
                    // activity while it is still alive.
                    startPublish(pushSteamUrl, live_id, userId, roomId);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // The sticker value travels in the desc argument of publishLive.
        String desc = imageSticker;
        // The cover and sticker sent are whatever imagePath and imageSticker hold at this moment.
        // That is the uploaded URL after a successful upload, the local compressed path while the
        // upload is pending, or "" after deletion.
        dynamicApi.publishLive(getGoodsId(), BaseEnumManager.PurposeType.带货, desc, getContent(), imagePath);

    }

    /**
     * Only the title is required; cover, sticker and goods may all be empty when publishing.
     */
    private boolean checkInput() {
        String content = getContent();
        if (StringUtil.isEmpty(content)) {
            showToast("请填写直播标题");
            return false;
        }
        return true;
    }


    /**
     * @param pushSteamUrl 推流地址
     * @param live_id      直播id
     * @param userId       用户id
     * @param roomId       直播间id
     */
    private void startPublish(String pushSteamUrl, String live_id, String userId, String roomId) {
        // LiveInfo reads imagePath, imageSticker and the title field at this moment, the same
        // sources publishLive used for its request.
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.setCover(imagePath);
        liveInfo.setImageSticker(imageSticker);
        liveInfo.setLive_id(live_id);
        liveInfo.setRoomId(roomId);
        liveInfo.setUserId(userId);
        liveInfo.setTitle(getContent());
        liveInfo.setPushSteamUrl(pushSteamUrl);
        CameraAnchorActivity.showLivingActivity(this, liveInfo);
    }


    /**
     * The target field is chosen by isLiveCover when the upload starts, not when the callback
     * runs. Both failure paths fetch the token again so the next attempt has a client.
     */
    private void uploadImages(String imagePath) {
        // Example: pick a cover, then tap the sticker slot before the upload finishes; isLiveCover
        // turns false, yet this upload's URL still goes to imagePath because isCover was fixed
        // here.
        final boolean isCover = isLiveCover;
        if (null != mService)
            mService.ossUploadSingle(imagePath, new OssService.UploadListener() {
                @Override
                public void onSuccess(String urlPath) {
                    // The upload listener's results are moved to the UI thread before any field or
                    // view is touched.
                    runOnUiThread(() -> {
                        Logger.e("图片上传成功，rul==》" + urlPath);
                        if (isCover) {
                            PublishUserLivActivity.this.imagePath = urlPath;
                            ivDelCover.setVisibility(View.VISIBLE);
                            // The remote URL replaces the local compressed path that
                            // onActivityResult stored, and the cover view reloads from it.
                            ImageLoader.loadImage(PublishUserLivActivity.this, ivLiveCover, PublishUserLivActivity.this.imagePath);
                        } else {
                            PublishUserLivActivity.this.imageSticker = urlPath;
                            ImageLoader.loadImage(PublishUserLivActivity.this, ivLiveSticker, imageSticker);
                            ivDelSticker.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure() {
                    runOnUiThread(() -> {
                        showToast("上传失败,请重试");
                        getOssToken();
                    });
                }
            });
        else {
            showToast("上传失败,请重试");
            getOssToken();
        }
    }

    /**
     * Joins goods ids with commas between them: ids 3 and 7 give "3,7"; a null or empty selection
     * gives an empty string.
     */
    private String getGoodsId() {
        StringBuffer stringBuffer = new StringBuffer();
        if (null != query_dynamic_goods && query_dynamic_goods.size() > 0)
            for (int i = 0; i < query_dynamic_goods.size(); i++) {
                stringBuffer.append(query_dynamic_goods.get(i).getId());
                if (query_dynamic_goods.size() - 1 != i) {
                    stringBuffer.append(",");
                }
            }
        return stringBuffer.toString();
    }

    private ArrayList<File> getUploadFiles() {
        ArrayList<File> paths = new ArrayList<>();
        for (int index = 0; index < this.paths.size(); index++) {
            paths.add(new File(this.paths.get(index)));
        }
        return paths;
    }

    /**
     * Unlike getGoodsId, a comma follows every entry: access paths a and b give "a,b,"; null or
     * empty imageModels give an empty string.
     */
    private String getSticker() {
        StringBuilder stringBuilder = new StringBuilder();
        if (null != imageModels && imageModels.size() > 0)
            for (int i = 0; i < imageModels.size(); i++) {
                String imagePath = imageModels.get(i).getAccessPath();
                stringBuilder.append(imagePath);
                stringBuilder.append(",");
            }

        return stringBuilder.toString();
    }

    @OnClick({R.id.bt_publish, R.id.layout_select_goods, R.id.iv_live_cover, R.id.iv_del_cover, R.id.iv_live_sticker, R.id.iv_del_sticker})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Deleting resets the view to the placeholder and the field to "", which publishLive
            // and startPublish then send; an upload for that slot still running will later write
            // its URL back.
            case R.id.iv_del_cover:
                ivLiveCover.setImageResource(R.mipmap.icon_take_photo);
                imagePath = "";
                ivDelCover.setVisibility(View.GONE);
                break;
            case R.id.iv_del_sticker:
                ivLiveSticker.setImageResource(R.mipmap.icon_take_photo);
                imageSticker = "";
                ivDelSticker.setVisibility(View.GONE);
                break;
            case R.id.iv_live_cover:
                // The flag passed here decides which slot the picked image and its uploaded URL go
                // to.
                chooseImage(true);
                break;
            case R.id.iv_live_sticker:
                chooseImage(false);
                break;
            case R.id.bt_publish:
                // The event is reported before the repeat-click check, so taps that are then
                // dropped are still counted.
                AnalysisUtil.INSTANCE.reportData("release_live_confirm");
                // When ClickUtils reports a fast repeat click, the handler returns and nothing is
                // published.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (checkInput()) {
                    //发布直播
                    publishLive();
                }
                break;
            case R.id.layout_select_goods:
                selectGoods();
                break;
        }
    }

    private void selectGoods() {
        Intent intent = new Intent(PublishUserLivActivity.this, SelectGoodsActivity.class);
        intent.putExtra("type", SelectGoodsActivity.LIVE);
        new AvoidOnResult(this).startForResult(intent, new AvoidOnResult.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    query_dynamic_goods = (List<GoodsModel>) data.getSerializableExtra("goods");
                    // Only a count is shown, not names: three selected goods put 3 between the two
                    // fixed strings.
                    txtGoodsName.setText("已添加" + query_dynamic_goods.size() + "件商品");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned item is used; its compressed path is stored at once and
        // uploaded, so the slot holds a local path until the upload replaces it with a URL.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                if (isLiveCover) {
                    imagePath = selectList.get(0).getCompressPath();
                    uploadImages(imagePath);
                } else {
                    imageSticker = selectList.get(0).getCompressPath();
                    uploadImages(imageSticker);
                }
            }
        }
    }

    @Override
    public void onAddPicClick() {// 添加照片
        // The adapter's add button passes false, so its pick lands in the sticker slot.
        chooseImage(false);
    }

    /**
     * 选择照片
     */
    private void chooseImage(boolean isLiveCover) {
        // Set before the permission request and picker launch, because onActivityResult reads it
        // later to choose the slot.
        this.isLiveCover = isLiveCover;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    // RxPermissions emits one boolean for all three permissions, true only when
                    // each is granted, so one denial blocks the picker.
                    if (aBoolean) {
                        PictureSelectorHelper.chooseImage(this, true);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The format string receives the current length, so a 10-character title shows 10.
        mTvLiveContent.setText(String.format(getString(R.string.live_content_format), s.length()));
        if (s.length() == MAX_INPUT_LIMIT) {
            ToastUtils.show(R.string.opn_live_max_num_hint);
        }
    }

    /**
     * On success the credentials are saved to app preferences and a new client replaces mService;
     * on a failed request, initOssToken falls back to the last saved credentials.
     */
    private void getOssToken() {
        UploadImageApi uploadImageApi = new UploadImageApi(this, apiResult -> {
            if (ApiHelper.filterError(apiResult)) {
                ImageOssBean imageOssBean = JSONUtils.getObject(apiResult.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(imageOssBean);
                mService = initOSS("https://oss-cn-hangzhou.aliyuncs.com", imageOssBean.getAccessKeyId(), imageOssBean.getAccessKeySecret(), imageOssBean.getSecurityToken(), imageOssBean.getBucketName());
            } else {
                initOssToken();
            }
        });

        uploadImageApi.getOssToken();
    }

    /**
     * Builds a client using STS token credentials with 15-second connect and socket timeouts, up
     * to 5 parallel requests and 2 retries, then wraps it with the bucket name.
     */
    public OssService initOSS(String endpoint, String accessKeyId, String accessKeySecret, String ossToken, String bucketName) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, ossToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        // OSSLog.enableLog turns on the SDK's own logging each time a client is built.
        OSSLog.enableLog();
        return new OssService(oss, bucketName);
    }

    /**
     * With no saved credentials, mService keeps its previous value, which is still null on a
     * device that never saved a token, so each upload attempt fails and triggers another fetch.
     */
    private void initOssToken() {
        ImageOssBean imageOssBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (null != imageOssBean)
            mService = initOSS("https://oss-cn-hangzhou.aliyuncs.com", imageOssBean.getAccessKeyId(), imageOssBean.getAccessKeySecret(), imageOssBean.getSecurityToken(), imageOssBean.getBucketName());
        else {
            LogUtil.d("getOssToken", "failure");
        }
    }
}
