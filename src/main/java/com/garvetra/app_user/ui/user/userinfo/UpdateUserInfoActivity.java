/*
 * Screen for editing the user's profile. initData fetches the basic info, and setUserInfo copies
 * it into the views. Taps on sex, birthday, city and avatar open pickers that write their choice
 * straight into those views. The title bar's right button reads every view back and submits them
 * in one updateUserBasicInfo call. The avatar takes its own path: the picked photo comes back in
 * onActivityResult, its compressed file is uploaded, and the returned access path is stored in
 * imagePath. That path is then shown, saved at once through updateUserHead, and sent again with
 * the full submit.
 */
package com.garvetra.app_user.ui.user.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CityPickerListener;
import com.lxj.xpopupext.popup.CityPickerPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.StringListSelectDialog;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.popup.SelectPhoto;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.call.Callback;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.callback.ICallback;
import function.utils.DateUtils;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.pickerview.builder.TimePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.UserModel;

public class UpdateUserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex_choose)
    TextView tvSexChoose;
    @BindView(R.id.tv_birthday_choose)
    TextView tvBirthdayChoose;
    @BindView(R.id.tv_city_choose)
    TextView tvCityChoose;
    @BindView(R.id.et_msg)
    EditText etMsg;

    /**
     * Built on the first sex tap and kept for reuse.
     */
    private StringListSelectDialog mDialog;
    /**
     * Filled in initView; these names are both the dialog labels and the text that updateUserInfo
     * turns back into a code.
     */
    private ArrayList<String> sexList = new ArrayList<>();
    /**
     * Set only after an avatar upload succeeds; until then updateUserInfo passes null for it.
     */
    private String imagePath;

    private String getUserName() {
        return etName.getText().toString();
    }

    private String getUserSex() {
        return tvSexChoose.getText().toString();
    }

    private String getBirthday() {
        return tvBirthdayChoose.getText().toString();
    }

    private String getCity() {
        return tvCityChoose.getText().toString();
    }

    private String getDescription() {
        return etMsg.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("个人资料修改")
                .setRightText("完成")
                .setRightClickListener(view -> updateUserInfo())
                .builder();
    }

    @Override
    protected void initView() {
        // Enum constant names are used as labels, so the text written into tvSexChoose is exactly
        // what SexType.getType later parses.
        sexList.add(BaseEnumManager.SexType.女.name());
        sexList.add(BaseEnumManager.SexType.男.name());
    }

    @Override
    protected void initData() {
        UserApi userApi = new UserApi(this);
        // A null result makes setUserInfo return early and leaves every view as the layout defines
        // it.
        userApi.getUserBasicInfo(userInfo -> setUserInfo(userInfo));
    }

    private void updateUserInfo() {
        UserApi userApi = new UserApi(this);
        // Every value is read from the views, so fields the user left alone resend what
        // setUserInfo loaded; the sex code is appended to an empty string to send it as text.
        userApi.updateUserBasicInfo(imagePath, getUserName(), BaseEnumManager.SexType.getType(getUserSex()) + "", getBirthday(),
                getCity(), getDescription(), new ICallback() {
                    @Override
                    public void callback() {
                        showToast("更新成功");
                        // Other screens listening on the bus reload the profile. finish runs only
                        // in this success callback, so a failed update keeps the user on the
                        // screen.
                        BusProvider.getInstance().post(RefreshEvent.更新用户信息);
                        finish();
                    }
                });
    }

    public void setUserInfo(UserModel userInfo) {
        if (userInfo == null) {
            return;
        }
        ImageLoader.loadImage(ivUserHead.getContext(), ivUserHead, userInfo.getImagePath());
        // The nickname goes into both the read-only label and the editable field that getUserName
        // reads.
        tvName.setText(StringUtil.getString(userInfo.getNickName()));
        etName.setText(StringUtil.getString(userInfo.getNickName()));
        tvSexChoose.setText(BaseEnumManager.SexType.getName(userInfo.getSex()));
        tvBirthdayChoose.setText(StringUtil.getString(userInfo.getBirthday()));
        tvCityChoose.setText(StringUtil.getString(userInfo.getCity()));
        etMsg.setText(StringUtil.getString(userInfo.getDescription()));
    }

    private void showSelectSex() {
        // Later taps reuse the same dialog instance through show() instead of building a new one.
        if (mDialog == null) {
            mDialog = new StringListSelectDialog.Builder(mContext).setTitle("请选择性别").setData(sexList)
                    .setCallback(new Callback<String>() {
                        @Override
                        public void ok(String s) {
                            tvSexChoose.setText(s);
                        }
                    }).build();
        } else {
            mDialog.show();
        }
    }

    private void showSelectPhoto() {
        SelectPhoto selectPhoto = new SelectPhoto(this);
        new XPopup.Builder(this).asCustom(selectPhoto).show();
    }

    /*选择出生年月*/
    private void selectTime(final TextView txtSelectTime) {

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
            // The picked date is stored as text, for example 5 March 1990 becomes 1990-03-05, and
            // getBirthday submits that string unchanged.
            txtSelectTime.setText(DateUtils.getDate(date, "yyyy-MM-dd"));

        }).isDialog(true);

        // The flags turn on year, month and day and hide hour, minute and second, so only a
        // calendar date can be picked.
        timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.build().show();
    }

    public void showCity(final TextView tv) {
        CityPickerPopup popup = new CityPickerPopup(this);
        popup.setCityPickerListener(new CityPickerListener() {
            @Override
            public void onCityConfirm(String province, String city, String area, View v) {
                // Only the city is kept; province and area are dropped, and onCityChange does
                // nothing, so the text changes only on confirm.
                tv.setText(city);
            }

            @Override
            public void onCityChange(String province, String city, String area) {

            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results share one branch, and only the first selected item is used.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    // The compressed copy's path is uploaded, not the original file's.
                    String compressPath = localMedia.getCompressPath();
                    upLoadImg(compressPath);
                }
                break;
        }
    }

    private void upLoadImg(String path) {
        UploadImageApi uploadImageApi = new UploadImageApi(this, baseRestApi -> {
            // On success the returned access path goes into imagePath so the later full submit
            // includes it. It is shown at once and also saved right away through updateUserHead.
            if (ApiHelper.filterError(baseRestApi)) {
                ImageModel imageModel = JSONUtils.getObject(baseRestApi.responseData, ImageModel.class);
                imagePath = imageModel.getAccessPath();
                ImageLoader.loadImage(ivUserHead.getContext(), ivUserHead, imagePath);

                updateUserHead(imagePath);
            } else {
                ToastUtils.show("更改失败");
            }
        });
        uploadImageApi.uploadImage(new File(path));
    }

    private void updateUserHead(String imagePath) {
        UserApi userApi = new UserApi(this);
        userApi.updateUserHead(imagePath, () -> {
            showToast("头像更新成功");
            // Sends the same refresh event as the full update but leaves the screen open for
            // further edits.
            BusProvider.getInstance().post(RefreshEvent.更新用户信息);
        });
    }

    @Override
    @OnClick({R.id.tv_sex_choose, R.id.tv_birthday_choose, R.id.tv_city_choose, R.id.iv_user_head})
    public void onClick(View view) {
        // Birthday and city pass their own TextView to the picker, which writes the result into
        // it.
        switch (view.getId()) {
            case R.id.tv_sex_choose:
                showSelectSex();
                break;

            case R.id.tv_birthday_choose:
                selectTime(tvBirthdayChoose);
                break;
            case R.id.tv_city_choose:
                showCity(tvCityChoose);
                break;
            case R.id.iv_user_head:
                showSelectPhoto();
                break;
        }
    }
}
