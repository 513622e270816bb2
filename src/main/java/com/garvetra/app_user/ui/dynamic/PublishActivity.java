/*
 * Screen for composing an image-and-text post: the user types content, picks up to nine images,
 * may link goods chosen on another screen, and may switch on a live option with a date and time.
 * Publishing first checks the input. If any image paths are held, the files are uploaded and the
 * returned access paths go to publish; otherwise the post is sent at once with no images. The
 * paths list is shared by the image adapter, the picker result handler and the upload step. Back
 * press asks for confirmation when any field holds input, and a successful send posts a refresh
 * event on the bus and closes the screen.
 */
package com.garvetra.app_user.ui.dynamic;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.shop.goods.SelectGoodsActivity;
import com.garvetra.app_user.ui.user.adapter.ImageAdapter;
import com.garvetra.app_user.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.enums.RefreshEvent;
import com.sytelio.basic.AvoidOnResult.AvoidOnResult;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.help.PictureSelectorHelper;
import function.utils.DateUtils;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.MapLocationUtil;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.pickerview.builder.TimePickerBuilder;
import function.widget.switchview.SwitchView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the adapter's add-picture callback, so tapping the add cell in the grid starts the
 * permission check and then the picker.
 */
public class PublishActivity extends BaseActivity implements onAddPicClickListener {
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.bt_publish)
    Button btPublish;
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.layout_select_goods)
    LinearLayout layoutSelectGoods;
    @BindView(R.id.open_live)
    SwitchView openLive;
    @BindView(R.id.txt_time)
    TextView txtSelectTime;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;

    /**
     * Goods returned by the goods picker; null until a selection comes back, and replaced as a
     * whole on each new selection.
     */
    private List<GoodsModel> query_dynamic_goods;
    private ImageAdapter imageAdapter;
    /**
     * Local image paths, taken from the "paths" intent extra or started empty. The adapter holds
     * this same list instance, so new paths must be added to it rather than assigned as a new
     * list, or the grid would stop reflecting them.
     */
    private ArrayList<String> paths;

    private boolean isOpen() {
        return openLive.isChecked();
    }

    private String getLiveTime() {
        return txtSelectTime.getText().toString();
    }

    private String getGoodsName() {
        return txtGoodsName.getText().toString();
    }

    private String getContent() {
        return mEdtContent.getText().toString();
    }

    /**
     * Extra key under which the goods picker returns its serializable list of GoodsModel.
     */
    public static final String RESULT_GOODS = "goods";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_tw;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setLeftClickListener(v -> onBackPressed()).setTitle("发布图文").builder();
    }

    @Override
    protected void initView() {
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        // Four columns with 5 dp spacing, matching the column count of the layout manager above.
        imageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        // The time row is shown only while the switch is checked; hiding it does not clear a time
        // that was already chosen, so getLiveTime may still return it.
        openLive.setOnClickCheckedListener(() -> layoutTime.setVisibility(openLive.isChecked() ? View.VISIBLE : View.GONE));
    }

    @Override
    protected void initData() {
        paths = getIntent().getStringArrayListExtra("paths");
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // The limit of nine here must match the remaining-count sum in chooseImage.
        imageAdapter = new ImageAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener( this);
        imageList.setAdapter(imageAdapter);
    }

    @Override
    public void onAddPicClick() {
        chooseImage();
    }

    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted; a refusal of any
        // one shows the toast instead.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                // Asks only for the remaining slots: with 3 paths already held, the picker allows
                // 6 more.
                PictureSelectorHelper.chooseImage(this, 9 - paths.size());
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    /**
     * True when anything has been entered: content, a goods name, the switch on, or a time. Used
     * only to decide whether leaving needs confirmation.
     */
    private boolean haveContent() {
        if (!StringUtil.isEmpty(getContent())) {
            return true;
        }
        if (!StringUtil.isEmpty(getGoodsName())) {
            return true;
        }
        if (isOpen()) {
            return true;
        }
        return !StringUtil.isEmpty(getLiveTime());
    }

    @Override
    public void onBackPressed() {
        if (!haveContent()) {
            super.onBackPressed();
            return;
        }
        // Confirming calls finish directly rather than onBackPressed, so the dialog is not shown
        // again.
        new XPopup.Builder(this).asConfirm("提示", "确定要放弃当前页面的编辑?",
                () -> finish()).show();
    }

    @OnClick({R.id.layout_select_goods, R.id.layout_time, R.id.bt_publish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_publish:
                if (checkInput()) {
                    // With images held, publishing continues asynchronously through uploadImages
                    // and then publish; the return skips the text-only send below.
                    if (getUploadFiles().size() > 0) {
                        uploadImages(getUploadFiles());
                        return;
                    }
                    DynamicApi dynamicApi = new DynamicApi(this, ress ->
                    {
                        if (ApiHelper.filterError(ress)) {
                            showToast("发布成功");
                            BusProvider.getInstance().post(RefreshEvent.图文发布成功);
                            finish();
                        }
                    });
                    // Uses the last location held by MapLocationUtil rather than requesting a new
                    // fix.
                    AMapLocation aMapLocation = MapLocationUtil.getInstance(this).getLastMapLocation();
                    // Text-only post: the images argument is null, and the last known coordinates
                    // are sent as strings.
                    dynamicApi.dynamicArticle(getContent(), getGoodsId(), null, aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "", getLiveTime(), isOpen());
                }
                break;
            case R.id.layout_select_goods://选择要卖的产品
                Intent intent = new Intent(this, SelectGoodsActivity.class);
                intent.putExtra("type", SelectGoodsActivity.INAGE_TEXT);
                // AvoidOnResult delivers the result to this callback, so this request never
                // reaches onActivityResult below.
                new AvoidOnResult(PublishActivity.this).startForResult(intent, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            query_dynamic_goods = (List<GoodsModel>) data.getSerializableExtra(RESULT_GOODS);
                            // Names are joined with commas: goods A and B give "A,B", with no
                            // comma after the last one.
                            StringBuffer stringBuffer = new StringBuffer();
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
                break;
            case R.id.layout_time://选择时间
                selectTime();
                break;
            default:
                break;
        }
    }

    /**
     * Ids of the chosen goods, in the order chosen; empty when none were chosen.
     */
    private ArrayList<String> getGoodsId() {
        ArrayList<String> ids = new ArrayList<>();
        if (query_dynamic_goods != null) {
            for (int i = 0; i < query_dynamic_goods.size(); i++) {
                ids.add(query_dynamic_goods.get(i).getId());
            }
        }
        return ids;
    }

    /**
     * One File per held path, in grid order; with no paths the list is empty and onClick sends the
     * post without uploading.
     */
    private ArrayList<File> getUploadFiles() {
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            files.add(new File(paths.get(i)));
        }
        return files;
    }

    /**
     * Runs after a successful upload. It sends each uploaded image's access path in the order the
     * server returned them, together with the same content, goods ids, location, time and switch
     * state as the text-only send.
     */
    private void publish(ArrayList<ImageModel> dataBeans) {
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            imgs.add(dataBeans.get(i).getAccessPath());
        }
        DynamicApi dynamicApi = new DynamicApi(this, res ->
        {
            if (ApiHelper.filterError(res)) {
                showToast("发布成功");
                BusProvider.getInstance().post(RefreshEvent.图文发布成功);
                finish();
            }
        });
        AMapLocation aMapLocation = MapLocationUtil.getInstance(this).getLastMapLocation();
        dynamicApi.dynamicArticle(getContent(), getGoodsId(), imgs, aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "", getLiveTime(), isOpen());
    }

    /**
     * Content is required, and a time is required only while the switch is on; goods and images
     * are optional.
     */
    private boolean checkInput() {
        if (StringUtil.isEmpty(getContent())) {
            showToast("请输入内容");
            return false;
        }
        if (isOpen()) {
            if (StringUtil.isEmpty(getLiveTime())) {
                showToast("请选择时间");
                return false;
            }
        }
        return true;
    }

    private void uploadImages(ArrayList<File> paths) {
        UploadImageApi uploadImageApi = new UploadImageApi(this, response ->
        {
            // Once isDestroy is set, the response is dropped, so nothing is published afterwards.
            if (isDestroy) {
                return;
            }
            if (ApiHelper.filterError(response)) {
                // If the response has no "data" array, nothing is published and no message is
                // shown.
                JSONArray jb = JSONUtils.getJSONArray(response.responseData, "data", null);
                if (jb != null) {
                    ArrayList<ImageModel> dataBeans = JSONUtils.getObjectList(jb, ImageModel.class);
                    publish(dataBeans);
                }
            }
        });
        uploadImageApi.uploadImages(paths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code used by the picture selector
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && localMedias.size() > 0) {
                for (int i = 0; i < localMedias.size(); i++) {
                    LocalMedia localMedia = localMedias.get(i);
                    paths.add(localMedia.getCompressPath());
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Opens a dialog picker for year, month, day, hour and minute, with seconds off. The chosen
     * date is written into the time text as "yyyy-MM-dd HH:mm", and getLiveTime later sends that
     * text as is.
     */
    private void selectTime() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, (date, v) ->
        {
            txtSelectTime.setText(DateUtils.getDate(date, "yyyy-MM-dd HH:mm"));
        }).isDialog(true);
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, false});
        timePickerBuilder.build().
                show();
    }
}
