/*
 * Shows a brand-owner profile screen with a four-column image grid, backed by ImageAdapter and
 * capped at 9 paths, seeded from the "paths" intent extra. Tapping the adapter's add slot calls
 * onAddPicClick, which requests camera and storage permissions and then opens the picture selector
 * for the slots still free. The complete button opens ShopMainActivity. getUploadFiles turns the
 * current paths into File objects in list order.
 */
package com.garvetra.app_user.ui.user;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.shop.main.ShopMainActivity;
import com.garvetra.app_user.ui.user.adapter.ImageAdapter;
import com.garvetra.app_user.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.DimensUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;

public class UserMetaExtraActivity extends BaseActivity implements onAddPicClickListener {

    @BindView(R.id.image_list)
    RecyclerView imageList;


    @BindView(R.id.button_complete)
    Button buttonComplete;



    /**
     * This list is the one handed to ImageAdapter, and its size is what chooseImage subtracts from
     * 9.
     */
    private ArrayList<String> paths;
    private ImageAdapter imageAdapter;

    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.iv_card_front_hint)
    ImageView ivCardFrontHint;
    @BindView(R.id.iv_card_back_hint)
    ImageView ivCardBackHint;
    @BindView(R.id.iv_license)
    ImageView ivLicense;

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_meta_extra;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("品牌商资料")
                .builder();
    }

    @Override
    protected void initView() {
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        // The 5dp spacing is converted to pixels for this device before it is given to the
        // decoration.
        imageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
    }

    @Override
    protected void initData() {
        // A missing extra becomes an empty list, so paths.size() in chooseImage and getUploadFiles
        // always has a list to read.
        paths = getIntent().getStringArrayListExtra("paths");
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // The limit of 9 matches the 9 in chooseImage, so the picker never offers more slots than
        // the adapter allows.
        imageAdapter = new ImageAdapter(this, 9, paths);
        // Registering the activity as listener is what routes add-picture taps to onAddPicClick.
        imageAdapter.setonAddPicClickListener(this);
        imageList.setAdapter(imageAdapter);

    }




    @OnClick(R.id.button_complete)
    public void goMain() {
        IntentHelper.startActivity(mContext, ShopMainActivity.class);

    }

    @Override
    @OnClick({R.id.iv_card_front, R.id.iv_card_back, R.id.iv_card_front_hint, R.id.iv_card_back_hint, R.id.iv_license})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_card_front: // 正面

                break;
            case R.id.iv_card_back: // 反面

                break;
            case R.id.iv_card_front_hint: // 正面实例

                break;
            case R.id.iv_card_back_hint: // 反面实例

                break;
            case R.id.iv_license: // 营业执照

                break;
        }
    }


    @Override
    public void onAddPicClick() {
        chooseImage();
    }

    /**
     * 选择图片
     */
    private void chooseImage() {

        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single boolean for the three permissions, true only when all are
        // granted.
        rxPermissions.request(Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The picker is limited to the remaining slots; with 3 paths already
                        // present, up to 6 images can be chosen.
                        PictureSelectorHelper.chooseImage(this, 9 - paths.size());
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }


    private ArrayList<File> getUploadFiles() {
        // Builds one File per path in list order and returns an empty list when there are no
        // paths.
        ArrayList<File> uploadFiles = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            uploadFiles.add(new File(paths.get(i)));
        }

        return uploadFiles;
    }

}
