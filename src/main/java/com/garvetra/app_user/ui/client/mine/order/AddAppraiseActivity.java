/*
 * Lets the user rate an order, write a review and attach up to nine photos, then submits the
 * review. The order id and a goods image URL arrive as Intent extras, and initDatas seeds the
 * AddAppraiseDTO with the order id. It also hands the shared paths list to the grid adapter.
 * Picked photos are appended to paths in onActivityResult. On submit the files are uploaded first,
 * and only when the upload callback returns access paths does doSubmit send the DTO with those
 * paths joined by commas. The activity finishes only when the review request succeeds.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.ui.client.mine.order.bean.param.AddAppraiseDTO;
import com.garvetra.app_user.ui.client.mine.star.api.StarApi;
import com.garvetra.app_user.ui.client.mine.vh.AddAppraiseVH;
import com.garvetra.app_user.ui.user.adapter.ImageAdapter;
import com.garvetra.app_user.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;

import function.help.PictureSelectorHelper;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 评价晒单
 */
public class AddAppraiseActivity extends BaseActivity<AddAppraiseVH> {
    /**
     * Both query fields are filled in initIntentExtras from the extras written by
     * showAddAppraiseActivity, under the keys imageUrl and orderId.
     */
    private String query_imageUrl;//图片url
    private String query_orderId;
    private AddAppraiseDTO mDto;
    private ImageAdapter imageAdapter;
    /**
     * Holds the local compressed file paths of the picked photos. The same list instance is handed
     * to ImageAdapter, so adding to it and then notifying the adapter is how the grid updates.
     */
    private ArrayList<String> paths;

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        this.query_imageUrl = bundle.getString("imageUrl");
        this.query_orderId = bundle.getString("orderId");
    }

    /**
     * This is the entry point for the screen. Its extra keys must match the ones read in
     * initIntentExtras, or the query fields stay null.
     */
    public static void showAddAppraiseActivity(Context context, String imageUrl, String id) {
        Intent intent = new Intent(context, AddAppraiseActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("orderId", id);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_appraise;
    }

    @Override
    protected void initDatas() {
        setTitle("评价晒单");
        mDto = new AddAppraiseDTO();
        mDto.setOrderId(query_orderId);
        ImageLoader.loadImage(mContext, mVH.iv_goods_image, query_imageUrl);
        mVH.image_list.setLayoutManager(new GridLayoutManager(this, 4));
        mVH.image_list.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5.0F), false));
        paths = new ArrayList<>();
        // The 9 here is the photo cap and must stay in step with the 9 - paths.size() limit used
        // when opening the picker.
        imageAdapter = new ImageAdapter(this, 9, paths);
        mVH.image_list.setAdapter(imageAdapter);
    }

    @Override
    protected void initEvents() {
        imageAdapter.setonAddPicClickListener(new onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                chooseImage();
            }
        });
        mVH.rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
                // Only changes made by the user are applied. The float rating is truncated into
                // the DTO star, and the label follows the raw value: 5 gives 好评, 1 or less gives
                // 差评, and 3.5 stores 3 and shows 中评.
                if (b) {
                    mDto.setStar((int) rating);
                    if (rating >= 5.0F) {
                        mVH.appraise_result_tv.setText("好评");
                    } else if (rating <= 1.0F) {
                        mVH.appraise_result_tv.setText("差评");
                    } else {
                        mVH.appraise_result_tv.setText("中评");
                    }
                }
            }
        });
        mVH.tv_bootom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(mVH.et_msg.getText().toString())) {
                    IShowToast("请输入评价内容");
                    return;
                }
                if (Utils.isEmpty(mVH.et_msg.getText().toString())) {
                    IShowToast("请输入评价内容");
                    return;
                }
                // At least one photo is required, because submission always goes through the image
                // upload before the review request.
                if (paths.size() <= 0) {
                    IShowToast("请上传图片");
                    return;
                }
                mDto.setContent(mVH.et_msg.getText().toString());
                uploadImages(getUploadFiles());
            }
        });
    }

    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker opens only if all three permissions are granted; request emits one combined
        // boolean.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // 相册
                        PictureSelectorHelper.chooseImage(this, 9 - paths.size());
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for CHOOSE_REQUEST are read. Any other result only reaches the base
        // class.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    // Stores the path of the compressed copy, which getUploadFiles later turns
                    // into File objects for upload.
                    paths.add(localMedia.getCompressPath());
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    private void uploadImages(ArrayList<File> files) {
        UploadImageApi mApi = new UploadImageApi(this, httpApi -> {
            // The callback can arrive after the user has left the screen, so it stops here before
            // starting the review request.
            if (mContext.isFinishing())
                return; // Activity已经销毁无需继续执行
            if(ApiHelper.filterError((httpApi))){
                JSONArray array = JSONUtils.getJSONArray(httpApi.responseData, "data", null);
                // Without a data array nothing further happens and the review is not sent.
                if (array != null) {
                    ArrayList<ImageModel> result = JSONUtils.getObjectList(array, ImageModel.class);
                    String str = "";
                    for(int i = 0; i < result.size();i++){
                        // Adds a comma only before items after the first. For access paths a and
                        // b, the loop builds a and then a,b.
                        str = Utils.isEmpty(str) ? str : str+",";
                        str += result.get(i).getAccessPath();
                    }
                    doSubmit(str);
                }
            }
        });
        mApi.uploadImages(files);
    }

    private ArrayList<File> getUploadFiles() {
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File mFile = new File(paths.get(i));
            files.add(mFile);
        }
        return files;
    }

    private void doSubmit(String imagesStr){
        // The joined upload paths go into the DTO that already holds the order id, star and
        // content set earlier.
        mDto.setImgPaths(imagesStr);
        StarApi mStarApi = new StarApi(this, baseRestApi -> {
            // On failure the screen stays open with the photos still in paths. Submitting again
            // uploads them again.
            if(ApiHelper.filterError(baseRestApi)) {
                IShowToast("评价成功");
                finish();
            }
        });
        mStarApi.getCommentOrder(mDto);
    }
}
