/*
 * Lets a brand owner finish their store profile by picking up to nine store photos plus a
 * business-licence image and the front and back of an ID card, uploading each pick, and submitting
 * the returned server paths. A tap on an image slot or on the grid's add tile records the target
 * slot in the static mPhotoType, which all instances share. chooseImage then asks for camera and
 * storage permissions and opens the picker. onActivityResult turns the picked media into files,
 * and uploadImages stores the returned access paths either in paths or in one of the three path
 * fields. submitAction checks that all four kinds are present, copies them into the
 * UploadStoreModel that came with the intent and sends it.
 */
package com.garvetra.app_user.ui.brand.store;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
import com.garvetra.app_user.ui.brand.BrandMainActivity;
import com.garvetra.app_user.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_user.ui.brand.store.model.UploadStoreModel;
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
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Registered as the ImageAdapter's add-picture listener, so the grid's add tile ends in
 * onAddPicClick.
 */
public class UserMetaExtraActivity extends BaseActivity implements onAddPicClickListener {

    /**
     * Set just before the picker opens and read again in onActivityResult and when an upload
     * starts. The most recent tap therefore decides where the uploaded paths are stored.
     */
    private static int mPhotoType;//图片类型  0:图片  1:营业执照  2:身份证正面  3:身份证反面

    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.button_complete)
    Button buttonComplete;

    /**
     * Arrives through the "data" intent extra; it seeds the image fields and is the object sent on
     * submit after they are written back into it.
     */
    private UploadStoreModel mUploadStoreModel;
    private ImageAdapter imageAdapter;

    /**
     * Store photo paths; handed to the ImageAdapter and appended to by uploadImages, which then
     * asks the adapter to redraw.
     */
    private List<String> paths;
    /**
     * The three single-image paths start from the model and are replaced on each upload of their
     * slot; submitAction rejects an empty one.
     */
    private String mLicenseImagePath;//营业执照图片
    private String mFrontCardImagePath;//身份证正面图片
    private String mBackCardImagePath;//身份证反面图片

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("品牌商资料")
                .builder();
    }

    @Override
    protected void initView() {
        // Four columns with 5 dp gaps, converted to pixels for the decoration.
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        imageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
    }

    @Override
    protected void initData() {
        // The launching intent must carry an UploadStoreModel under "data"; the following lines
        // read it directly.
        mUploadStoreModel = (UploadStoreModel) getIntent().getSerializableExtra("data");
        mLicenseImagePath = mUploadStoreModel.getLicenseImagePath();
        mFrontCardImagePath = mUploadStoreModel.getFrontCardImagePath();
        mBackCardImagePath = mUploadStoreModel.getBackCardImagePath();
        paths = mUploadStoreModel.getImagePathList();
        // A model with no photo list gets an empty one, so the later size checks and appends work
        // on a real list.
        if (paths == null) {
            paths = new ArrayList<>();
        }

        // Nine is the grid's cap and the same number chooseImage subtracts from to find free
        // slots.
        imageAdapter = new ImageAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener(this);
        imageList.setAdapter(imageAdapter);

        // Shows any images already on the model in their slots.
        ImageLoader.loadImage(this, ivLicense, mLicenseImagePath);
        ImageLoader.loadImage(this, ivCardFront, mFrontCardImagePath);
        ImageLoader.loadImage(this, ivCardBack, mBackCardImagePath);
    }

    @OnClick({R.id.iv_license, R.id.iv_card_front, R.id.iv_card_back, R.id.button_complete})
    @Override
    public void onClick(View v) {
        // Each of the three image slots sets its type before opening the picker; the complete
        // button submits instead.
        switch (v.getId()) {
            case R.id.iv_license:
                mPhotoType = 1;
                chooseImage();
                break;
            case R.id.iv_card_front:
                mPhotoType = 2;
                chooseImage();
                break;
            case R.id.iv_card_back:
                mPhotoType = 3;
                chooseImage();
                break;
            case R.id.button_complete:
                submitAction();
                break;
        }
    }

    @Override
    public void onAddPicClick() {
        // Type 0 sends the next upload result into the photo grid.
        mPhotoType = 0;
        chooseImage();
    }

    private void chooseImage() {
        // request emits one result, which is true only when every listed permission is granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (mPhotoType == 0) {
                            // Lets the picker take only the free slots: with 3 photos already, 9 -
                            // 3 = 6 more may be picked.
                            PictureSelectorHelper.chooseImage(UserMetaExtraActivity.this, 9 - paths.size());
                        } else {
                            // Single-image slots use the other picker call; onActivityResult reads
                            // only the first picked item for them.
                            PictureSelectorHelper.chooseImage(UserMetaExtraActivity.this, true);
                        }
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    /**
     * 上传图片
     */
    private void uploadImages(ArrayList<File> files) {
        final int photoType = mPhotoType;
        new UploadImageApi(this, api -> {
            // A response that arrives after the screen is destroyed is dropped, so no view is
            // touched.
            if (isDestroy) return;
            // Only a result that passes filterError is read; otherwise nothing on the screen
            // changes here.
            if (ApiHelper.filterError(api)) {
                // The uploaded paths come back in the "data" array; a missing array leaves every
                // field as it was.
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<ImageModel> imageModels = JSONUtils.getObjectList(jsonArray, ImageModel.class);
                    // The type is read when the upload started, not when the response arrives.
                    if (photoType == 0) {
                        // Every returned path is appended in order, then the grid is redrawn.
                        for (ImageModel model : imageModels) {
                            paths.add(model.getAccessPath());
                        }
                        imageAdapter.notifyDataSetChanged();
                    } else if (photoType == 1) {
                        // Slots 1 to 3 take the first returned model's path, replacing any earlier
                        // image, and show it at once.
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
        }).uploadImages(files);
    }

    //提交品牌商资料
    private void submitAction() {
        // Checks run in screen order and stop at the first gap, so only one message shows per tap.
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
        // Writes the current images into the model that came with the intent, which is then passed
        // to perfectStoreInfo.
        mUploadStoreModel.setImagePathList(paths);
        mUploadStoreModel.setLicenseImagePath(mLicenseImagePath);
        mUploadStoreModel.setFrontCardImagePath(mFrontCardImagePath);
        mUploadStoreModel.setBackCardImagePath(mBackCardImagePath);

        new BrandStoreApi(this, api -> {
            // On success it shows a toast and opens BrandMainActivity; this screen does not finish
            // itself here.
            if (ApiHelper.filterError(api)) {
                showToast("完善成功");
                IntentHelper.startActivity(mContext, BrandMainActivity.class);
            }
        }).perfectStoreInfo(mUploadStoreModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does not return RESULT_OK and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<File> files = new ArrayList<>();
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Read at result time, so it is the slot of the most recent tap.
                    if (mPhotoType == 0) {
                        for (LocalMedia media : selectList) {
                            // Uploads the compressed copy that the picker reports for each item.
                            files.add(new File(media.getCompressPath()));
                        }
                    } else {
                        files.add(new File(selectList.get(0).getCompressPath()));
                    }
                    // Each completed pick becomes one upload request.
                    uploadImages(files);
                    break;
            }
        }
    }


    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_meta_extra;
    }
}
