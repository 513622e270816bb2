/*
 * Drives a form for publishing a live broadcast: a title field, cover and tag images, a brand
 * picker and a goods picker, all routed through the single onClick handler that the view binding
 * attaches to three views. A brand choice comes back from a popup callback into txtType, and goods
 * come back through an activity result callback that keeps the list in query_dynamic_goods and
 * joins the names for display. Publishing runs checkInput, then uploadImages with the list from
 * getUploadFiles, and a successful upload response is parsed into ImageModel objects and handed to
 * publish.
 */
package com.garvetra.app_user.ui.live;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.popup.SelectBrandPop;
import com.garvetra.app_user.ui.shop.goods.SelectGoodsActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.sytelio.basic.AvoidOnResult.AvoidOnResult;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PublishLivActivity extends BaseActivity {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;
    @BindView(R.id.iv_del_cover)
    ImageView ivDelCover;
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.layout_select_goods)
    RelativeLayout layoutSelectGoods;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.layout_brand)
    RelativeLayout layoutBrand;
    @BindView(R.id.iv_live_tags)
    ImageView ivLiveTags;
    @BindView(R.id.iv_del_tags)
    ImageView ivDelTags;
    @BindView(R.id.bt_publish)
    Button btPublish;

    /**
     * Goods returned by the goods picker; null until a RESULT_OK result arrives, then replaced as
     * a whole by each later selection.
     */
    private List<GoodsModel> query_dynamic_goods;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("发布直播").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

    /**
     * The three permissions are requested together and the subscriber gets one combined boolean,
     * so the picker opens only when all three are granted; otherwise a toast is shown.
     */
    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        PictureSelectorHelper.chooseImage(PublishLivActivity.this, true);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }


    /**
     * Only the three ids in the annotation reach this handler; the cover and tag image views get
     * no click listener from the binding.
     */
    @OnClick({R.id.bt_publish,  R.id.layout_brand,R.id.layout_select_goods})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_publish:
               if (checkInput()){
                   // Publishing is a two-step chain: publish runs only from the upload callback,
                   // after the server has returned a data array.
                   uploadImages(getUploadFiles());
               }
                break;

            case R.id.layout_brand:
                selectBrand();
                break;
            case R.id.layout_select_goods:
                selectGoods();
                break;
        }
    }

    /**
     * Builds a new list on each call and adds no entries, so the caller passes an empty list to
     * uploadImages.
     */
    private ArrayList<File> getUploadFiles() {
        ArrayList<File> paths = new ArrayList<>();
        return paths;
    }

    /**
     * Keeps response order, so the nth access path matches the nth ImageModel in the server's data
     * array.
     */
    private void publish(ArrayList<ImageModel> imageModels) {
        ArrayList<String> stickerAttUrls = new ArrayList<>();
        for (int index = 0; index < imageModels.size(); index++) {
           stickerAttUrls.add(imageModels.get(index).getAccessPath());
        }

    }

    /**
     * Returns true for every input, so a publish click always goes on to the upload.
     */
    private boolean checkInput() {
        return true;
    }


    private void uploadImages(ArrayList<File> paths) {
        UploadImageApi uploadImageApi = new UploadImageApi(this, apiResult -> {
            // If filterError rejects the result, or the response has no data array, the callback
            // ends and publish is not called.
            if (ApiHelper.filterError(apiResult)) {
                JSONArray data = JSONUtils.getJSONArray(apiResult.responseData, "data", null);
                if (data != null) {
                    ArrayList<ImageModel> imageModels = JSONUtils.getObjectList(data, ImageModel.class);
                    publish(imageModels);
                }
            }
        });
        uploadImageApi.uploadImages(paths);
    }

    private void selectBrand() {
        // Only the type name from the popup is kept, and it is written straight to txtType.
        SelectBrandPop brandPop = new SelectBrandPop(this, typeName -> txtType.setText(typeName));
        new XPopup.Builder(this).asCustom(brandPop).show();
    }

    private void selectGoods() {
        Intent intent = new Intent(this, SelectGoodsActivity.class);
        new AvoidOnResult(this).startForResult(intent, new AvoidOnResult.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    // Replaces the earlier selection; the cast is unchecked, so the "goods" extra
                    // must hold a List of GoodsModel.
                    query_dynamic_goods = (List<GoodsModel>) data.getSerializableExtra("goods");
                    StringBuffer stringBuffer=new StringBuffer();
                    // Separators go between names only: names A, B and C give "A,B,C", because the
                    // size - 1 check skips the comma after the last one.
                    for (int i = 0; i < query_dynamic_goods.size(); i++) {
                        stringBuffer.append(query_dynamic_goods.get(i).getName());
                        if (query_dynamic_goods.size() - 1 != i) {
                            stringBuffer.append(",");
                        }
                    }
                    txtGoodsName.setText(stringBuffer.toString());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with CHOOSE_REQUEST are read as PictureSelector output.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                selectList.size();
            }
        }
    }


}
