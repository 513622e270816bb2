/*
 * Collects a store's profile images on one screen: up to nine store pictures in a grid, plus one
 * business license and a front and back card image. Each pick first asks for camera and storage
 * permissions, then opens the picker, and the result comes back in onActivityResult. The
 * compressed files are uploaded, and the returned access paths go into the slot chosen by
 * mPhotoType. Submitting checks that all four kinds are present, writes them into the
 * StoreInfoModel received through the intent, sends it with StoreApi, and then opens a next screen
 * that depends on the model's business type.
 */
package com.garvetra.app_user.ui.shop.store;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.ui.shop.main.ShopMainActivity;
import com.garvetra.app_user.ui.shop.store.api.StoreApi;
import com.garvetra.app_user.ui.user.adapter.ImageAdapter;
import com.garvetra.app_user.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.HintTextView;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class StoreInfoExtraActivity extends BaseActivity implements onAddPicClickListener {

    @BindView(R.id.txt_store_pic_name)
    HintTextView htvStoreName;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_front_hint)
    ImageView ivCardFrontHint;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.iv_card_back_hint)
    ImageView ivCardBackHint;
    @BindView(R.id.button_complete)
    Button buttonComplete;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    /**
     * Which slot the next picked image fills: 0 is the store picture grid, 1 the business license,
     * 2 the card front and 3 the card back. It is set before the picker opens and is read again in
     * onActivityResult and when an upload starts. Being static, it is shared by every instance of
     * this screen.
     */
    private static int mPhotoType = 0;
    private ArrayList<String> paths;//图片集合
    private ImageAdapter imageAdapter;
    private String mLicenseImagePath; // 营业执照
    private String mFrontCardImagePath;// 法人身份证正面
    private String mBackCardImagePath;//法人身份证反面
    private StoreInfoModel mStoreInfoModel;//数据实体

    /**
     * initData posts a message here so the three single images are loaded on a later pass of the
     * thread's message loop instead of inside initData. The message's contents are ignored, and
     * returning false lets the Handler's own handleMessage run afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ImageLoader.loadImage(StoreInfoExtraActivity.this, ivLicense, mLicenseImagePath);
            ImageLoader.loadImage(StoreInfoExtraActivity.this, ivCardFront, mFrontCardImagePath);
            ImageLoader.loadImage(StoreInfoExtraActivity.this, ivCardBack, mBackCardImagePath);
            return false;
        }
    });

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_meta_extra;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("店铺资料").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).builder();
    }

    @Override
    protected void initView() {
        // The grid has four columns, with a 5dp gap converted to pixels for the current screen
        // density.
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        imageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        htvStoreName.setTxtText("店铺图片（最多九张):");
    }

    @Override
    protected void initData() {
        Intent in = getIntent();
        // The launching screen must put a StoreInfoModel under the key "data". Without it, the
        // getter calls that follow throw.
        mStoreInfoModel = (StoreInfoModel) in.getSerializableExtra("data");
        mLicenseImagePath = mStoreInfoModel.getLicenseImagePath();
        mFrontCardImagePath = mStoreInfoModel.getFrontCardImagePath();
        mBackCardImagePath = mStoreInfoModel.getBackCardImagePath();

        paths = mStoreInfoModel.getImagePathList();
        // Falling back to an empty list keeps later size() and add() calls from failing. The new
        // list is only written back into the model on submit.
        if (paths == null) {
            paths = new ArrayList<>();
        }

        // The adapter gets this same paths list with a cap of 9, so paths appended after an upload
        // show up once notifyDataSetChanged is called.
        imageAdapter = new ImageAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener(this);
        imageList.setAdapter(imageAdapter);

        handler.sendEmptyMessage(1);
    }

    @Override
    @OnClick({R.id.iv_license, R.id.iv_card_front, R.id.iv_card_back, R.id.button_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_license:// 营业执照
                mPhotoType = 1;
                chooseImage();
                break;
            case R.id.iv_card_front: // 正面身份证
                mPhotoType = 2;
                chooseImage();
                break;
            case R.id.iv_card_back:// 反面身份证
                mPhotoType = 3;
                chooseImage();
                break;
            case R.id.button_complete:// 完成
                submitAction();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddPicClick() {
        mPhotoType = 0;
        chooseImage();
    }

    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // All three permissions are requested together. The lambda receives a single flag, and no
        // picker opens if any of them is refused.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                if (mPhotoType == 0) {
                    // Only the remaining room is offered. For example, with 3 store pictures
                    // already present the picker allows 9 - 3 = 6 more.
                    PictureSelectorHelper.chooseImage(StoreInfoExtraActivity.this, 9 - paths.size());
                } else {
                    PictureSelectorHelper.chooseImage(StoreInfoExtraActivity.this, true);
                }
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    // 上传图片
    private void uploadImages(ArrayList<File> files) {
        UploadImageApi uploadImageApi;
        // Copying the slot here keeps the reply tied to the slot that was active when the upload
        // started, even if another tap changes the static field before the server answers.
        final int photoType = mPhotoType;
        uploadImageApi = new UploadImageApi(StoreInfoExtraActivity.this, baseRestApi -> {
            // A reply that arrives after the screen is destroyed is dropped, so no views are
            // touched.
            if (isDestroy) return;

            if (ApiHelper.filterError(baseRestApi)) {
                // If there is no "data" array in the response, nothing changes and no message is
                // shown.
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<ImageModel> imageModels = JSONUtils.getObjectList(jsonArray, ImageModel.class);
                    // Slot 0 appends every returned path in order. Slots 1 to 3 keep only the
                    // first returned path and replace any earlier one.
                    if (photoType == 0) {
                        for (ImageModel imageModel : imageModels) {
                            paths.add(imageModel.getAccessPath());
                        }
                        imageAdapter.notifyDataSetChanged();
                    } else if (photoType == 1) {
                        mLicenseImagePath = imageModels.get(0).getAccessPath();
                        ImageLoader.loadImage(this, ivLicense, mLicenseImagePath);
                    } else if (photoType == 2) {
                        mFrontCardImagePath = imageModels.get(0).getAccessPath();
                        ImageLoader.loadImage(this, ivCardFront, mFrontCardImagePath);
                    } else if (photoType == 3) {
                        mBackCardImagePath = imageModels.get(0).getAccessPath();
                        ImageLoader.loadImage(this, ivCardBack, mBackCardImagePath);
                    }

                }
            }
        });
        uploadImageApi.uploadImages(files);
    }

    private void submitAction() {

        // The checks run in this order, and the first missing item shows its message and stops.
        // Nothing is sent until the store pictures, license, front card and back card are all
        // present.
        if (paths.size() <= 0) {
            showToast("最少要上传一张品牌商图片");
            return;
        }

        if (TextUtils.isEmpty(mLicenseImagePath)) {
            showToast("请上传营业执照图片");
            return;
        }

        if (TextUtils.isEmpty(mFrontCardImagePath)) {
            showToast("请上传身份证正面图片");
            return;
        }

        if (TextUtils.isEmpty(mBackCardImagePath)) {
            showToast("请上传身份证反面图片");
            return;
        }

        // The model is only changed once every check has passed, so a rejected submit leaves it as
        // it was.
        mStoreInfoModel.setImagePathList(paths);
        mStoreInfoModel.setLicenseImagePath(mLicenseImagePath);
        mStoreInfoModel.setFrontCardImagePath(mFrontCardImagePath);
        mStoreInfoModel.setBackCardImagePath(mBackCardImagePath);

        StoreApi storeApi = new StoreApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                showToast("完善成功");

                // A business type of 0 opens SelectStoreTypeActivity. Any other value, for example
                // 2, opens ShopMainActivity with the updated model.
                int businessType = mStoreInfoModel.getBusinessType();
                if(businessType == 0) {
                    IntentHelper.startActivity(mContext, SelectStoreTypeActivity.class);
                }else {
                    ShopMainActivity.showShopMainActivity(mContext, mStoreInfoModel);
                }
            }
        });

        storeApi.perfectStoreInfo(mStoreInfoModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and request codes other than CHOOSE_REQUEST are ignored, so no upload
        // starts.
        if (resultCode == RESULT_OK) {
            ArrayList<File> uploadFiles = new ArrayList<>();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择拍照返回
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // mPhotoType still holds the slot set when the picker was opened. Slot 0
                    // uploads every picked image, and other slots upload only the first. The
                    // compressed file path is used in both cases.
                    if (mPhotoType == 0) {
                        for (LocalMedia localMedia : images) {
                            uploadFiles.add(new File(localMedia.getCompressPath()));
                        }
                    } else {
                        uploadFiles.add(new File(images.get(0).getCompressPath()));
                    }
                    uploadImages(uploadFiles);
                    break;
            }
        }
    }
}
