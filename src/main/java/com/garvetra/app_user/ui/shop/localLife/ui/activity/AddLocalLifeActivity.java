/*
 * Collects the data for a new local-life coupon and submits it. Images are picked after a
 * permission request and come back through onActivityResult into paths, which ImageAdapter shares
 * and displays. The category popups and the time pickers fill mVH fields, and the category popups
 * also set the level id on mDto. The commit button validates the form, then uploads the image
 * files. The upload callback then calls doSubmit, which copies the form into mDto and posts it. A
 * successful post returns RESULT_OK and closes the screen.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity;

import com.luck.picture.lib.config.PictureConfig;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.popup.SelectIndustryPop;
import com.garvetra.app_user.ui.shop.localLife.bean.param.AddLocalLifeDTO;
import com.garvetra.app_user.ui.shop.localLife.ui.vh.AddLocalLifeVH;
import com.garvetra.app_user.ui.shop.model.CommonCategoryModel;
import com.garvetra.app_user.ui.user.adapter.ImageAdapter;
import com.garvetra.app_user.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.AvoidOnResult.AvoidOnResult;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.help.PictureSelectorHelper;
import function.utils.ArrayUtils;
import function.utils.DateUtils;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.pickerview.builder.TimePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddLocalLifeActivity extends BaseActivity<AddLocalLifeVH> {
    /**
     * Shows the picked images in the grid with an add tile, capped at 9 by its constructor.
     */
    private ImageAdapter imageAdapter;
    /**
     * Local paths of the picked images, in pick order; the adapter holds this same list, so it
     * must be changed in place, never replaced.
     */
    private ArrayList<String> paths;
    /**
     * Kept by showSelectCategory so a popup position can be mapped back to its model.
     */
    private ArrayList<CommonCategoryModel> commonCategoryModels;
    /**
     * Request body built over time: the category pickers set levelOneId, and doSubmit fills the
     * remaining fields just before posting.
     */
    AddLocalLifeDTO mDto = new AddLocalLifeDTO();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life_add;
    }

    @Override
    protected void initDatas() {
        setTitle("添加本地生活券");
        // Four-column grid with 5dp gaps, converted to pixels for the current screen density.
        mVH.image_list.setLayoutManager(new GridLayoutManager(this, 4));
        mVH.image_list.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        paths = new ArrayList<>();
        // The list is shared by reference, so adding to paths and calling notifyDataSetChanged is
        // enough to refresh the grid.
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
        mVH.tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectTime(mVH.tv_start_time);
            }
        });
        mVH.tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectTime(mVH.tv_end_time);
            }
        });
        mVH.tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the usage-notice editor; only a RESULT_OK reply with data replaces the
                // text with its "message" extra, so a cancel keeps the old notice.
                new AvoidOnResult(mContext).startForResult(LocalLifeUseMessageActivity.class, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && data != null){
                            mVH.tv_use.setText(data.getStringExtra("message"));
                        }
                    }
                });

            }
        });
        mVH.et_type.setOnClickListener(view-> selectLifeType());

        mVH.btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and the first failure shows its own toast and stops:
                // images, then name, category, stock, prices, end time, start time and notice.
                // Each field check only tests for empty text.
                if (paths==null || paths.size()<=0){
                    IShowToast("请选择图片");
                    return;
                }
                if (doCheck(mVH.et_name,"请输入名称"))return;
                if (doCheck(mVH.et_type,"请输入分类"))return;
                if (doCheck(mVH.et_repertory,"请输入库存"))return;
                if (doCheck(mVH.et_original_price,"请输入原价"))return;
                if (doCheck(mVH.et_price,"请输入现价"))return;
                if (doCheck(mVH.tv_end_time,"请选择有效结束时间"))return;
                if (doCheck(mVH.tv_start_time,"请选择有效开始时间"))return;
                if (doCheck(mVH.tv_use,"请输入使用使用"))return;
                // Nothing is posted here; the post happens in doSubmit once the upload callback
                // returns the image URLs.
                uploadImages(getUploadFiles());
            }
        });

    }


    //选择券行业类型
    private void showSelectCategory(ArrayList<CommonCategoryModel> commonCategoryModels) {
        // Stores the list so onSelect can index it with the clicked position, which matches
        // because names are added in list order.
        this.commonCategoryModels = commonCategoryModels;
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < commonCategoryModels.size(); i++) {
            CommonCategoryModel commonCategoryModel = commonCategoryModels.get(i);
            String name = commonCategoryModel.getName();
            list.add(name);
        }
        new XPopup.Builder(this).asBottomList("请选择生活券类型", ArrayUtils.getStringArray(list),
                new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        CommonCategoryModel commonCategoryModel =
                                commonCategoryModels.get(position);
                        // The chosen category id is stored as text in levelOneId.
                        mDto.setLevelOneId(commonCategoryModel.getId() + "");
                        mVH.et_type.setText(text);

                    }
                }).show();
    }
    private void selectLifeType() {
        // Fetches the categories, then opens the three-level industry popup from that callback.
        CommonApiHelper.getInstance().getAllCategory(this, 2, 0, commonCategoryModels -> {
            SelectIndustryPop selectIndustryPop = new SelectIndustryPop(AddLocalLifeActivity.this ,commonCategoryModels ,new
                    SelectIndustryPop.SelectResultCallback() {
                @Override
                public void result(CommonCategoryModel firstModel, CommonCategoryModel secondModel, CommonCategoryModel
                        thirdModel) {
                    // The deepest chosen level wins, since each non-null level overwrites both the
                    // label and levelOneId. For example, first A, second B and third null give B's
                    // name and B's id. With no first and no third level, the id ends as "0".
                    if (firstModel!=null) {
                        mVH.et_type.setText(firstModel.getName());
                        mDto.setLevelOneId(firstModel.getId()+"");
                    }else {
                        mDto.setLevelOneId("0");
                    }
                    if (secondModel!=null) {
                        mVH.et_type.setText(secondModel.getName());
                        mDto.setLevelOneId(secondModel.getId()+"");
                    }else if (firstModel==null) {
                        mDto.setLevelOneId("0");
                    }
                    if (thirdModel!=null) {
                        mVH.et_type.setText(thirdModel.getName());
                        mDto.setLevelOneId(thirdModel.getId()+"");
                    }else if (firstModel==null) {
                        mDto.setLevelOneId("0");
                    }
                }
            });
            // Tapping outside does not close this popup.
            XPopup.Builder dismissCallback = new XPopup.Builder(AddLocalLifeActivity.this)
                    .dismissOnTouchOutside(false);
            dismissCallback
                    .asCustom(selectIndustryPop)
                    .show();
        });
    }

    /**
     * Returns true, after showing msg, when the field is empty, so callers stop on true; typing it
     * as TextView lets it serve both edit fields and the time and notice labels.
     */
    private boolean doCheck(TextView et, String msg) {
        if (Utils.isEmpty(et.getText().toString())) {
            IShowToast(msg);
            return true;
        } else {
            return false;
        }
    }

    private void chooseImage() {

        RxPermissions rxPermissions = new RxPermissions(this);
        // All three permissions are requested together; granted is a single flag for the whole
        // request.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // Allows only the slots still free under the cap of 9, e.g. 3 already chosen gives
                // up to 6 more; the picks come back through onActivityResult.
                PictureSelectorHelper.chooseImage(AddLocalLifeActivity.this, 9 - paths.size());
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }
    private void selectTime(TextView txtSelectTime){//时间选择器
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) -> {
            // The picked date is stored only as text in this format, and doSubmit sends that text
            // as is.
            txtSelectTime.setText(DateUtils.getDate(date, "yyyy-MM-dd HH:mm"));

        }).isDialog(true);

        // Flags enable year, month, day, hour and minute and hide seconds, matching the yyyy-MM-dd
        // HH:mm format above.
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});


        timePickerBuilder.build().show();

    }
    /**
     * This parameter shadows the paths field and holds File objects, not strings.
     */
    private void uploadImages(ArrayList<File> paths) {
        UploadImageApi uploadImageApi = new UploadImageApi(this, baseRestApi -> {
            // Drops the reply if the screen is already closing, so no request or toast is started
            // for a finished activity.
            if (mContext.isFinishing()) {
                return;
            }
            if (ApiHelper.filterError(baseRestApi)) {
                // The uploaded images are read from the "data" array of the response; without that
                // array doSubmit is never called.
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<ImageModel> imageModels = JSONUtils.getObjectList(jsonArray, ImageModel.class);
                    String image = "";
                    for (int i = 0; i < imageModels.size(); i++) {
                        // Joins access paths with commas and no leading comma: for returns a and
                        // b, the first pass adds no comma because image is empty, giving "a,b".
                        image += Utils.isEmpty(image) ? "" : ",";
                        image += imageModels.get(i).getAccessPath();
                    }
                    doSubmit(image);
                }
            }

        });
        uploadImageApi.uploadImages(paths);
    }

    private ArrayList<File> getUploadFiles() {
        // Keeps the order of paths, so the uploaded image order matches the grid.
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            files.add(new File(paths.get(i)));
        }
        return files;
    }
    private void doSubmit(String image) {
        mDto.setName(mVH.et_name.getText().toString());
        mDto.setImage(image);
        // Prices and stock are parsed from the raw field text with Utils helpers; validation only
        // ensured the fields are not empty.
        mDto.setOriginalPrice(Utils.strToDouble(mVH.et_original_price.getText().toString()));
        mDto.setPrice(Utils.strToDouble(mVH.et_price.getText().toString()));
        mDto.setStock(Utils.strToInt(mVH.et_repertory.getText().toString()));
        mDto.setUseNotice(mVH.tv_use.getText().toString());
        mDto.setValidityEndTime(mVH.tv_end_time.getText().toString());
        mDto.setValidityStartTime(mVH.tv_start_time.getText().toString());

        // Posts mDto wrapped in BaseDTO with a loading indicator. On success the caller gets
        // RESULT_OK and this screen finishes; otherwise the server message is shown and the form
        // stays open.
        IRequest.post(this, ApiConstants.添加本地生活券.getUrl(), new BaseDTO
                (mDto)).loading(true)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase result) {
                        if (result.isSuccess()){
                            IShowToast("添加成功");
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            IShowToast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<LocalMedia> list;
        // Only the picture-picker request is handled; other request codes fall through untouched.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                list = PictureSelector.obtainMultipleResult(data);
                // A null or empty result, as from a cancelled pick, leaves paths and the grid
                // unchanged.
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia localMedia = list.get(i);
                        // The compressed file path is stored, and that is the file getUploadFiles
                        // later uploads.
                        paths.add(localMedia.getCompressPath());
                    }
                    imageAdapter.notifyDataSetChanged();
                }
        }
    }

}
