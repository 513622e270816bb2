/*
 * Real-name verification screen. The user types a name and ID number and picks a front photo and a
 * back photo of the ID card. Each photo is uploaded as soon as it is picked, and submit sends the
 * two server paths returned by those uploads along with the typed values. The flag field links the
 * steps: tapping the front or back area sets it to 1 or 2, chooseImage requests permissions and
 * opens the picker, onActivityResult uploads the first picked image, and the upload callback reads
 * flag to decide which path and preview to fill. When the stored completeAuth value is 1, the
 * stored name and number are shown in disabled fields.
 */
package com.garvetra.app_user.ui.set;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.popup.TipPayPSWDialog;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.UserModel;

import org.json.JSONArray;

public class CompleteAuthActivity extends BaseActivity {

    @BindView(R.id.auth_name)
    EditText authName;
    @BindView(R.id.auth_idcard)
    EditText authIdcard;
    @BindView(R.id.auth_sfzzm)
    RelativeLayout authSfzzm;
    @BindView(R.id.auth_sfzfm)
    RelativeLayout authSfzfm;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.auth_sfzzm_tv)
    TextView authSfzzmTv;
    @BindView(R.id.auth_sfzfm_tv)
    TextView authSfzfmTv;
    @BindView(R.id.iv_identity_card_front)
    ImageView authSfzzmImg;
    @BindView(R.id.auth_sfzfm_img)
    ImageView authSfzfmImg;
    @BindView(R.id.isauth)
    LinearLayout isauth;

    /**
     * Server access paths taken from upload responses, not local files. Submit requires both to be
     * non-empty.
     */
    private String frontIdCardImagePath, backIdCardImagePath;
    private ArrayList<ImageModel> imageModels = new ArrayList<>();
    /**
     * Card side for the next upload: 0 before any tap, 1 for front, 2 for back. It is read when
     * the upload response arrives, so the value at that moment decides which side gets the image.
     */
    private int flag = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_completeauth;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("实名认证").builder();
    }

    @Override
    protected void initView() {
        UserModel userInfo = AppContext.getInstance().getAppPref().getUserInfo();
        // When completeAuth is 1, the stored values are filled in read-only and isauth is hidden.
        // Any other value keeps the fields editable and shows isauth.
        if (userInfo.getCompleteAuth() == 1) {
            authName.setText(userInfo.getRealName());
            authIdcard.setText(userInfo.getIdcard());
            isauth.setVisibility(View.GONE);

            authName.setEnabled(false);
            authIdcard.setEnabled(false);
        } else {
            isauth.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * 上传图片
     *
     * @param files
     */
    private void uploadImages(ArrayList<File> files) {
        UploadImageApi uploadImageApi = new UploadImageApi(this, baseRestApi -> {
            // Ignores the response if the activity was destroyed while the upload ran, so no view
            // or Glide call touches a destroyed screen.
            if (isDestroy) return;
            if (ApiHelper.filterError(baseRestApi)) {
                // The array under data is parsed into ImageModel objects. Only the first one is
                // used, because each pick uploads a single file.
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    imageModels = JSONUtils.getObjectList(jsonArray, ImageModel.class);
                    if (imageModels != null && imageModels.size() > 0) {
                        // flag 1 fills the front path and preview. Any other value is treated as
                        // the back side.
                        if (flag == 1) {//正面
                            frontIdCardImagePath = imageModels.get(0).getAccessPath();
                            Glide.with(this).load(imageModels.get(0).getAccessPath()).into(authSfzzmImg);
                            authSfzzmTv.setVisibility(View.GONE);
                        } else {
                            backIdCardImagePath = imageModels.get(0).getAccessPath();
                            Glide.with(this).load(imageModels.get(0).getAccessPath()).into(authSfzfmImg);
                            authSfzfmTv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        uploadImageApi.uploadImages(files);
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, CompleteAuthActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.auth_sfzfm, R.id.auth_sfzzm, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_sfzfm://上传反面
                flag = 2;
                chooseImage();
                break;
            case R.id.auth_sfzzm://上传正面
                flag = 1;
                chooseImage();
                break;
            case R.id.submit:
                // Checks run in this order: name, ID number, front path, back path. The first
                // empty one shows its toast and breaks out of the switch before any request is
                // built.
                if (StringUtil.isEmpty(authName.getText().toString().trim())) {
                    ToastUtils.show("请输入姓名");
                    break;
                }
                if (StringUtil.isEmpty(authIdcard.getText().toString().trim())) {
                    ToastUtils.show("请输入身份证号码");
                    break;
                }
                if (StringUtil.isEmpty(frontIdCardImagePath)) {
                    ToastUtils.show("请上传身份证正面照片");
                    break;
                }
                if (StringUtil.isEmpty(backIdCardImagePath)) {
                    ToastUtils.show("请上传身份证反面照片");
                    break;
                }
                // On success, the user info is refreshed through CommonApiHelper and a
                // TipPayPSWDialog is shown. A response rejected by filterError does nothing
                // further here.
                UserApi userApi = new UserApi(this, baseRestApi -> {
                    if (ApiHelper.filterError(baseRestApi)) {
                        CommonApiHelper.getInstance().getUserInfo(this,null);
                        new XPopup.Builder(this).asCustom(new TipPayPSWDialog(this)).show();
                    }
                });
                // Passes the back path first, then the front path, then the trimmed ID number and
                // the trimmed name.
                userApi.authIdentity(backIdCardImagePath,frontIdCardImagePath,authIdcard.getText().toString().trim(),authName.getText().toString().trim());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker's request code. The compressed file of the first selected item
        // is uploaded, and a null or empty selection is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                if (selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    uploadImages(getUploadFiles(localMedia.getCompressPath()));
                }
            }
        }
    }

    /**
     * Wraps the compressed path in a one-element list. Both flag branches add the same file.
     */
    private ArrayList<File> getUploadFiles(String compressPath) {
        ArrayList<File> files = new ArrayList<>();
        if (flag == 1) {
            files.add(new File(compressPath));
        } else {
            files.add(new File(compressPath));
        }
        return files;
    }

    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Camera and storage permissions are requested together. RxPermissions emits a single
        // boolean that is true only when all of them are granted, so the picker opens only in that
        // case; otherwise a toast says some features won't work.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        PictureSelectorHelper.chooseImage(this,1);
                    }
                    else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }
}
