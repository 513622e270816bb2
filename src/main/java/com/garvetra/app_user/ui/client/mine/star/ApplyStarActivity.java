/*
 * Form screen for applying as a brand star promoter: a user name, an ID number and three uploaded
 * images (ID front, ID back, live certificate). Tapping an image records the target slot in
 * chooseType, requests camera and storage permissions, and opens the picker. onActivityResult
 * uploads the first picked image, and the upload callback stores the returned access path in that
 * slot and shows it. When started with an apply status, the screen fetches the earlier application
 * record, prefills the form, and locks or hides parts depending on the status. Submit validates
 * all five values and posts them, closing the screen on success.
 */
package com.garvetra.app_user.ui.client.mine.star;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.ui.client.mine.model.ApplyRecordModel;
import com.garvetra.app_user.ui.client.mine.star.api.StarApi;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.io.File;
import java.util.List;

public class ApplyStarActivity extends BaseActivity {

    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;
    @BindView(R.id.iv_identity_card_front)
    ImageView ivIdentityCardFront;
    @BindView(R.id.iv_identity_card_back)
    ImageView ivIdentityCardBack;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.auth_idcard)
    EditText authIdcard;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    /**
     * Selects the image slot that the next uploaded image fills; it is set by onClick before the
     * picker opens and is read by setImage.
     */
    private BaseEnumManager.ChooseType chooseType;
    @BindView(R.id.layout_apply_info)
    LinearLayout mLayoutInfo;
    @BindView(R.id.txt_hint_title)
    TextView mTxtHintTitle;
    @BindView(R.id.txt_hint_info)
    TextView mTxtInfo;
    /**
     * Read from the intent extra; when it is null no record is fetched and the form starts empty.
     */
    private BaseEnumManager.StarApplyStatus starApplyStatus;
    /**
     * These three paths hold server access paths, taken either from an upload response or from the
     * fetched record, and are submitted as they are.
     */
    private String frontIdCardImagePath;
    private String backIdCardImagePath;
    private String liveImagePath;

    private String getUserName() {
        return edtUserName.getText().toString();
    }

    private String getIdCard() {
        return authIdcard.getText().toString();
    }

    /**
     * The status is passed as a Serializable extra under "starApplyStatus"; passing null opens a
     * blank application.
     */
    public static void showApplyStarActivity(Context context, BaseEnumManager.StarApplyStatus starApplyStatus) {
        Intent intent = new Intent(context, ApplyStarActivity.class);
        intent.putExtra("starApplyStatus", starApplyStatus);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.apply_star_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar mNavigationBar = NavigationBar.getInstance(this);
        mNavigationBar.setTitle("品牌星推官").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        starApplyStatus = (BaseEnumManager.StarApplyStatus) getIntent().getSerializableExtra("starApplyStatus");
        if (starApplyStatus != null) {
            getUserBrandMarketApplyRecord();
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows one toast and stops. With an
     * empty name and a missing front image, only the name prompt appears. Each check tests for
     * emptiness only.
     */
    private boolean checkInput() {
        if (StringUtil.isEmpty(getUserName())) {
            showToast("请输入用户名");
            return false;
        }
        if (StringUtil.isEmpty(getIdCard())) {
            showToast("请输入身份证号码");
            return false;
        }
        if (StringUtil.isEmpty(frontIdCardImagePath)) {
            ToastUtils.show("请上传身份证正面照片");
            return false;
        }
        if (StringUtil.isEmpty(backIdCardImagePath)) {
            ToastUtils.show("请上传身份证反面照片");
            return false;
        }
        if (StringUtil.isEmpty(liveImagePath)) {
            ToastUtils.show("请上传直播执照");
            return false;
        }
        return true;
    }

    private void getUserBrandMarketApplyRecord() {
        StarApi starApi = new StarApi(this, baseRestApi -> {
            // Only a response that passes filterError is parsed into ApplyRecordModel and applied
            // to the form.
            if (ApiHelper.filterError(baseRestApi, false)) {
                ApplyRecordModel applyRecordModel = JSONUtils.getObject(baseRestApi.responseData, ApplyRecordModel.class);
                initApplyRecord(applyRecordModel);
            }
        });
        starApi.getUserBrandMarketApplyRecord();
    }


    /**
     * Pending review shows the in-review hint, disables both text fields and hides submit.
     * Rejected shows the reason and keeps the form editable so the user can resubmit. Any other
     * status hides both submit and the hint layout. In every case the fields and image paths are
     * then overwritten from the record, so a resubmission reuses the earlier images unless new
     * ones are uploaded.
     */
    private void initApplyRecord(ApplyRecordModel applyRecordModel) {
        mLayoutInfo.setVisibility(View.VISIBLE);
        if (starApplyStatus == BaseEnumManager.StarApplyStatus.待审核) {
            mTxtHintTitle.setText("审核中");
            mTxtHintTitle.setTextColor(Color.parseColor("#4DA4F5"));
            mTxtInfo.setText("资料审核中");
            //禁止编辑
            edtUserName.setEnabled(false);
            authIdcard.setEnabled(false);
            txtSubmit.setVisibility(View.GONE);
        } else if (starApplyStatus == BaseEnumManager.StarApplyStatus.审核驳回) {
            mTxtHintTitle.setTextColor(Color.parseColor("#FF6582"));
            mTxtHintTitle.setText("驳回原因");
            mTxtInfo.setText(applyRecordModel.getReason());
        } else {
            txtSubmit.setVisibility(View.GONE);
            mLayoutInfo.setVisibility(View.GONE);
        }
        edtUserName.setText(applyRecordModel.getRealName());
        authIdcard.setText(applyRecordModel.getIdCard());
        // CENTER_CROP is set before each load so the image fills the slot.
        ivIdentityCardFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frontIdCardImagePath = applyRecordModel.getCardFront();
        ImageLoader.loadImage(this, ivIdentityCardFront, frontIdCardImagePath);
        ivIdentityCardBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backIdCardImagePath = applyRecordModel.getCardBack();
        ImageLoader.loadImage(this, ivIdentityCardBack, backIdCardImagePath);
        ivLiveCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        liveImagePath = applyRecordModel.getLiveCertificate();
        ImageLoader.loadImage(this, ivLiveCover, liveImagePath);
    }

    private void upLoadImg(String path) {
        // The target slot is taken from chooseType when the upload starts, not when the response
        // arrives.
        final BaseEnumManager.ChooseType uploadType = chooseType;
        UploadImageApi uploadImageApi = new UploadImageApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                ImageModel imageModel = JSONUtils.getObject(baseRestApi.responseData, ImageModel.class);
                // setImage reads the field, so the captured slot is swapped in for the call and
                // the previous value restored afterwards. A slot the user picked while this upload
                // was running is then kept for its own upload.
                BaseEnumManager.ChooseType currentType = chooseType;
                chooseType = uploadType;
                setImage(imageModel);
                chooseType = currentType;
            } else {
                ToastUtils.show("上传失败");
            }
        });
        // The path is the compressed path of the picked media, taken in onActivityResult.
        uploadImageApi.uploadImage(new File(path));
    }

    private void setImage(ImageModel imageModel) {
        // If chooseType matches none of the three slots, for example when it is still null, the
        // upload result is dropped.
        if (chooseType == BaseEnumManager.ChooseType.选择身份证正面) {
            ivIdentityCardFront.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frontIdCardImagePath = imageModel.getAccessPath();
            ImageLoader.loadImage(this, ivIdentityCardFront, imageModel.getAccessPath());
        } else if (chooseType == BaseEnumManager.ChooseType.选择身份证反面) {
            ivIdentityCardBack.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backIdCardImagePath = imageModel.getAccessPath();
            ImageLoader.loadImage(this, ivIdentityCardBack, imageModel.getAccessPath());
        } else if (chooseType == BaseEnumManager.ChooseType.选择直播证书) {
            ivLiveCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            liveImagePath = imageModel.getAccessPath();
            ImageLoader.loadImage(this, ivLiveCover, imageModel.getAccessPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                upLoadImg(localMedia.getCompressPath());
            }
        }
    }

    @Override
    @OnClick({R.id.iv_live_cover, R.id.iv_identity_card_front, R.id.iv_identity_card_back, R.id.txt_submit})
    public void onClick(View view) {
        // Each image tap sets chooseType before opening the picker, because the result arrives
        // later and upLoadImg captures chooseType at that point.
        switch (view.getId()) {
            case R.id.iv_identity_card_back:
                chooseType = BaseEnumManager.ChooseType.选择身份证反面;
                chooseImage();
                break;
            case R.id.iv_identity_card_front:
                chooseType = BaseEnumManager.ChooseType.选择身份证正面;
                chooseImage();
                break;
            case R.id.iv_live_cover:
                chooseType = BaseEnumManager.ChooseType.选择直播证书;
                chooseImage();
                break;
            case R.id.txt_submit:
                if (checkInput()) {
                    submitApply();
                }
                break;
        }
    }

    private void submitApply() {
        // A success shows a toast and finishes the activity; otherwise the screen stays open with
        // the entered data.
        StarApi starApi = new StarApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                showToast("提交成功");
                finish();
            }
        });
        // The name and ID number are read from the fields at submit time, together with the three
        // stored image paths.
        starApi.applyBrandMarketRecord(getUserName(), getIdCard(), frontIdCardImagePath, backIdCardImagePath, liveImagePath);
    }

    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted; any denial shows a
        // toast instead of opening the picker.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        PictureSelectorHelper.chooseImage(this, 1);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }
}
