/*
 * Lets the user compose a picture-and-text post with content text, up to nine images, optional
 * goods, an optional shop and an optional live switch with a time, then publish it or keep it as a
 * draft. initView starts an OSS token request and wires the input watchers. initData loads any
 * post passed in for re-publishing and this user's draft list from Reservoir. Each image the user
 * picks comes back through onActivityResult, is uploaded by the OssService in mService, and its
 * returned URL is appended to paths, the list the adapter shows. Publishing sends paths, the
 * content, mDynamicId and mShopId through DynamicApi. The back key and the save-draft button both
 * lead to a dialog that stores the current state as the newest draft.
 */
package com.garvetra.app_user.ui.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.anupcowkur.reservoir.Reservoir;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.OssService;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.model.RecommendShopModel;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.shop.goods.SelectGoodsActivity;
import com.garvetra.app_user.ui.user.adapter.ImageTextAdapter;
import com.garvetra.app_user.ui.user.adapter.onAddPicClickListenerV1;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.ugckit.dialog.PromptDialog;
import com.wb.base.dialog.ChoosePicOrCameraDialog;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.listener.OnChoosePicOrCameraListener;
import com.wb.base.util.AnalysisUtil;
import com.wb.base.util.CommonUtil;
import com.wb.base.util.json.JsonUtil;
import com.sytelio.basic.AvoidOnResult.AvoidOnResult;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.bean.ImageOssBean;
import function.help.PictureSelectorHelper;
import function.utils.ClickUtils;
import function.utils.DateUtils;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.pickerview.builder.TimePickerBuilder;
import function.widget.switchview.SwitchView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;

/**
 * 发布图文
 */
public class PublishImgTextActivity extends BaseActivity implements onAddPicClickListenerV1 {

    /**
     * Holds the live time chosen in selectTime as "yyyy-MM-dd HH:mm". getLiveTime reads it, and
     * checkInput requires it while openLive is checked.
     */
    @BindView(R.id.txt_time)
    TextView txtSelectTime;

    /**
     * Shows the comma-joined names of the goods returned by SelectGoodsActivity. haveContent reads
     * it through getGoodsName.
     */
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    /**
     * Visible only while openLive is checked. Hiding it does not clear txtSelectTime, so a time
     * chosen earlier stays set.
     */
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.layout_select_goods)
    LinearLayout layoutSelectGoods;
    @BindView(R.id.open_live)
    SwitchView openLive;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.bt_publish)
    Button btPublish;
    /**
     * Image URLs of the post, either copied from the re-publish model or added after each
     * successful OSS upload. The same list object is handed to the adapter and used to set the
     * picker limit of 9 - paths.size(). For example, with 3 images the picker allows 6 more.
     */
    private ArrayList<String> paths = new ArrayList<>();
    /**
     * Stays "" for a new post. It takes the model's dynamicId when re-publishing and is passed
     * unchanged to dynamicPublish.
     */
    private String mDynamicId = ""; //重新发布

    /**
     * Passes the model as a Serializable extra under "textmodel", which initData reads back. With
     * no extra the screen opens as a new, empty post.
     */
    public static void startActivity(Context context, ImageTextDetailBean model) {
        Intent intent = new Intent(context, PublishImgTextActivity.class);
        intent.putExtra("textmodel", model);
        context.startActivity(intent);
    }

    /**
     * Created in initData with a capacity of 9. Every publish-button check requires getItemCount()
     * above one, not above zero.
     */
    private ImageTextAdapter imageAdapter;

    /**
     * Goods list from the SelectGoodsActivity result; its names are joined into txtGoodsName.
     */
    private List<GoodsModel> query_dynamic_goods;

    /**
     * Stays null until a token fetch succeeds or a cached token exists. Each successful
     * getOssToken replaces it, and upLoadOssListImage does nothing while it is null.
     */
    private OssService mService;
    /**
     * Created once on first use and reused on every later add-picture tap.
     */
    private ChoosePicOrCameraDialog mChoosePicOrCameraDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_tw;
    }

    @Override
    protected void setTitleBar() {
        // The back arrow goes through onBackPressed, so the draft prompt applies to it as well as
        // to the hardware back key.
        NavigationBar.getInstance(this).setLeftClickListener(view -> onBackPressed())
                .setTitle("发布图文")
                .builder();
    }

    @Override
    protected void initView() {

        // The token request is asynchronous. Starting it here gives mService time to exist before
        // the first upload.
        getOssToken();

        // The Html.fromHtml overload with flags exists only from API 24. Older devices use the
        // single-argument form. Either way the hint starts with a red asterisk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mEdtContent.setHint(Html.fromHtml("<font color= '#FF6582'>*</font> 输入标题", Html.FROM_HTML_MODE_LEGACY));//获取HTML格式数据并显示
        } else {
            mEdtContent.setHint(Html.fromHtml("<font color= '#FF6582'>*</font> 输入标题"));
        }


        // Four-column grid with 5dp gaps between tiles.
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        int space = DimensUtils.dip2px(this, 5);
        imageList.addItemDecoration(new GridSpaceItemDecoration(4, space, false));

        // Only shows or hides the time row. The switch state itself is read later by isOpen.
        openLive.setOnClickCheckedListener(() -> {
            layoutTime.setVisibility(openLive.isChecked() ? View.VISIBLE : View.GONE);
        });

        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables publishing only when the adapter count is above one and the trimmed text
                // is non-empty. The null check covers a text change before imageAdapter is
                // assigned. The same expression is repeated on delete, after upload and in
                // initData.
                btPublish.setEnabled(imageAdapter != null && imageAdapter.getItemCount() > 1 && s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Second watcher that only updates the counter from the untrimmed length, so "ab " shows
        // "3/500". It does not stop input beyond 500.
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvNum.setText(String.format("%s/500", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Non-null only when the screen was opened with a model. Its uniquelyIdentifies picks the
     * draft to replace on save or remove on publish.
     */
    private ImageTextDetailBean mImageTextModel;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("textmodel")) {
            mImageTextModel = (ImageTextDetailBean) getIntent().getSerializableExtra("textmodel");
        }

        // Capacity 9 matches the 9 - paths.size() limit used in chooseImage.
        imageAdapter = new ImageTextAdapter(this, 9, paths);
        imageAdapter.setonAddPicClickListener(this);
        imageList.setAdapter(imageAdapter);

        //重新发布
        if (mImageTextModel != null) {

            // An empty dynamicId leaves mDynamicId as "", so the post goes out as a new one.
            if (!TextUtils.isEmpty(mImageTextModel.dynamicId)) {
                mDynamicId = mImageTextModel.dynamicId;
            }

            if (!TextUtils.isEmpty(mImageTextModel.content)) {
                mEdtContent.setText(mImageTextModel.content);
            } else {
                mEdtContent.setText("");
            }

            // Copies the model's URLs into paths instead of replacing the list, so the adapter
            // keeps the same list object it was given.
            if (mImageTextModel.imageList != null && mImageTextModel.imageList.size() > 0) {
                paths.clear();
                paths.addAll(mImageTextModel.imageList);
                imageAdapter.refreshDataList(paths);
            }

            //发布按钮可用性处理
            btPublish.setEnabled(imageAdapter.getItemCount() > 1 && mEdtContent.getText().toString().trim().length() > 0);
        } else {
            // A new post always starts with publishing disabled.
            btPublish.setEnabled(false);
        }

        // Deleting an image may drop the count to one, so the button state is recomputed.
        imageAdapter.setOnDeleteListener((path, position, obj) -> {
            //删除时更新按钮状态
            btPublish.setEnabled(imageAdapter.getItemCount() > 1 && mEdtContent.getText().toString().trim().length() > 0);
        });

        //获取草稿箱数据
        try {
            // Drafts are stored per user under "draft_box_cache_key_" plus the userId. The publish
            // and save paths use the same key. Any exception, including a read failure, leaves
            // mDraftBoxData empty.
            if (Reservoir.contains("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
                // cacheType tells Reservoir to rebuild the value as List<ImageTextDetailBean>.
                List<ImageTextDetailBean> data = Reservoir.get("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId, cacheType);
                if (data != null && data.size() > 0) {
                    mDraftBoxData.clear();
                    mDraftBoxData.addAll(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAddPicClick(int whitchOne) {
        selectPicOrCamera();
    }

    private void chooseImage() {
        // RxPermissions emits true only when all three permissions are granted, so a single
        // refusal shows the toast instead of the picker.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                PictureSelectorHelper.chooseImage(this, 9 - paths.size());
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }

        });
    }

    private void openCamera() {
        // Uses the same all-or-nothing permission gate as chooseImage before opening the camera.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                PictureSelectorHelper.openCamera(this, true);
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    /**
     * Returns true as soon as one field has input, checked in order: content, goods name, live
     * switch, live time. A checked switch alone counts as content.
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

        // Leaves without prompting only when the content string is empty and there are no images.
        // Whitespace-only text counts as content here, while the goods and the shop do not.
        if (TextUtils.isEmpty(getContent()) && (paths == null || paths.size() == 0)) {
            super.onBackPressed();
        } else {
            showDraftBoxTipDialog(true);
        }
    }

    @OnClick({R.id.layout_time, R.id.layout_select_goods, R.id.bt_publish, R.id.tv_save_draft_box, R.id.ll_choose_shop, R.id.iv_clear_choose_shop})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_choose_shop:
                // Hides the shop card and clears the picked shop id.
                mShopInfoLayout.setVisibility(View.GONE);
                // A null mShopId is sent to dynamicPublish as no shop.
                mShopId = null;
                break;
            case R.id.layout_time:
                selectTime();
                break;

            case R.id.layout_select_goods:
                // The picker result arrives through the AvoidOnResult callback rather than this
                // activity's onActivityResult. INAGE_TEXT marks the request as coming from a
                // picture-and-text post.
                Intent intent = new Intent(this, SelectGoodsActivity.class);
                intent.putExtra("type", SelectGoodsActivity.INAGE_TEXT);   //图文
                new AvoidOnResult(this).startForResult(intent, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            query_dynamic_goods = (List<GoodsModel>) data.getSerializableExtra("goods");
                            // Joins names with commas and no trailing comma. For example, goods A,
                            // B and C give "A,B,C".
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < query_dynamic_goods.size(); i++) {
                                sb.append(query_dynamic_goods.get(i).getName());
                                if ((query_dynamic_goods.size() - 1) != i) {
                                    sb.append(",");
                                }
                            }
                            txtGoodsName.setText(sb.toString());
                        }
                    }
                });
                break;

            case R.id.ll_choose_shop:
                // The shop result comes back through onActivityResult under
                // REQUEST_CODE_CHOOSE_SHOP.
                RecommendShopActivity.Companion.startForResult(this, REQUEST_CODE_CHOOSE_SHOP);

                break;
            case R.id.bt_publish:
                // Ignores a repeated tap so one click cannot send two publish requests.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Reported before validation, so the event is logged even when checkInput fails.
                AnalysisUtil.INSTANCE.reportData("release_pic_confirm");
                if (checkInput()) {
                    DynamicApi api = new DynamicApi(this, baseRestApi -> {
                        // On success: show the under-review toast, post the refresh event, remove
                        // the draft this post was opened from, and close.
                        if (ApiHelper.filterError(baseRestApi)) {
                            com.blankj.utilcode.util.ToastUtils.showShort("图文内容已进入审核状态");
                            BusProvider.getInstance().post(RefreshEvent.图文发布成功);

                            // Removal runs only when the screen was opened with a model. The loop
                            // breaks right after remove, so iteration never continues over the
                            // changed list. The whole list is then written back to Reservoir.
                            if (mImageTextModel != null && mDraftBoxData != null && mDraftBoxData.size() > 0) {
                                for (ImageTextDetailBean bean : mDraftBoxData) {
                                    if (TextUtils.equals(bean.uniquelyIdentifies, mImageTextModel.uniquelyIdentifies)) {
                                        mDraftBoxData.remove(bean);
                                        try {
                                            //重新缓存草稿箱数据
                                            Reservoir.put("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId, mDraftBoxData);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    }
                                }
                            }

                            finish();
                        } else {
                            try {
                                // On failure, the server's "msg" text is shown only if present and
                                // non-empty. Otherwise nothing is shown.
                                if (baseRestApi != null && baseRestApi.responseData != null && baseRestApi.responseData.has("msg") && !TextUtils.isEmpty(baseRestApi.responseData.getString("msg"))) {
                                    com.blankj.utilcode.util.ToastUtils.showShort(baseRestApi.responseData.getString("msg"));
                                }
                            } catch (JSONException pE) {
                                pE.printStackTrace();
                            }
                        }
                    });

                    // Sends the uploaded URLs, the raw content, mDynamicId ("" for a new post) and
                    // mShopId (null when no shop is chosen).
                    api.dynamicPublish(paths, getContent(), mDynamicId, mShopId);
                }
                break;
            case R.id.tv_save_draft_box:
                // Same emptiness rule as onBackPressed. A draft needs content text or at least one
                // image.
                if (TextUtils.isEmpty(getContent()) && (paths == null || paths.size() == 0)) {
                    com.blankj.utilcode.util.ToastUtils.showShort("内容为空，草稿箱无法使用");
                    return;
                }
                // Passing false means the dialog's cancel button only closes the dialog and leaves
                // the screen open.
                showDraftBoxTipDialog(false);
        }
    }

    /**
     * 草稿箱提示弹窗
     *
     * @param isBack 是否是返回按键
     */
    private void showDraftBoxTipDialog(boolean isBack) {
        // The positive button is cancel: it closes the dialog and, in back mode, finishes without
        // saving. The negative button saves the draft and then always finishes. The dialog cannot
        // be cancelled any other way, so one of the two buttons must be pressed.
        final PromptDialog builder = PromptDialog.builder(this)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setDimAmountAlpha(0.4f)
                .setMessage("确认保存至草稿箱吗？")
                .setPositiveBtnStyle(R.dimen.sp_18, R.color.color_black, R.color.white)
                .setNegativeBtnStyle(R.dimen.sp_18, R.color.color_ff6582, R.color.white)
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (isBack) {
                        finish();
                    }
                })
                .setNegativeButton("保存", (dialog, which) -> {
                    dialog.dismiss();

                    saveDraftBoxData();

                    com.blankj.utilcode.util.ToastUtils.showShort("草稿保存成功");
                    finish();
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();
        builder.show();

    }

    /**
     * In-memory copy of this user's drafts, newest first. Every change writes the whole list back
     * to Reservoir.
     */
    private List<ImageTextDetailBean> mDraftBoxData = new ArrayList<>();

    /**
     * 保存草稿箱数据
     */
    private void saveDraftBoxData() {
        // Drops the draft this screen was opened from, so re-saving it replaces that entry instead
        // of adding a second one.
        if (mImageTextModel != null && mDraftBoxData != null && mDraftBoxData.size() > 0) {
            for (ImageTextDetailBean bean : mDraftBoxData) {
                if (TextUtils.equals(bean.uniquelyIdentifies, mImageTextModel.uniquelyIdentifies)) {
                    mDraftBoxData.remove(bean);
                    break;
                }
            }
        }

        ImageTextDetailBean draftBoxBean = new ImageTextDetailBean();
        draftBoxBean.content = getContent();
        if (paths != null && paths.size() > 0) {
            // The draft stores the same paths object, not a copy. The first image becomes the
            // cover; with no images, a bundled default image URI is used.
            draftBoxBean.imageList = paths;
            draftBoxBean.cover = paths.get(0);
        } else {
            draftBoxBean.imageList = null;
            draftBoxBean.cover = CommonUtil.getMipmapToUri(R.mipmap.img_draft_box_def, this);
        }
        // publishTime holds the save moment as display text, not the time of publishing.
        draftBoxBean.publishTime = DateUtils.getTime(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm");

        draftBoxBean.isVideo = false;
        // Builds the id from "img_text", the current millis and a random number from 0 to 9999,
        // with no separator. For example, millis 123456 and random 42 give "img_text12345642".
        draftBoxBean.uniquelyIdentifies = "img_text" + System.currentTimeMillis() + ThreadLocalRandom.current().nextInt(0, 10000);
        // Inserting at index 0 keeps the list newest first.
        mDraftBoxData.add(0, draftBoxBean);
        try {
            //重新缓存草稿箱数据
            Reservoir.put("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId, mDraftBoxData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Type token for List<ImageTextDetailBean>, used when reading drafts back from Reservoir.
     */
    Type cacheType = new JsonUtil.TypeToken<List<ImageTextDetailBean>>() {
    }.getType();

    /**
     * Requires content text, plus a live time when the switch is on. Images are not checked here;
     * the button's enabled state already depends on them.
     */
    private boolean checkInput() {
        if (StringUtil.isEmpty(getContent())) {
            showToast("请输入内容");
            return false;
        }
        if (isOpen() && StringUtil.isEmpty(getLiveTime())) {
            showToast("请选择时间");
            return false;
        }
        return true;
    }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or shop chooser changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Collects each picked item's compressed file path and passes the list to the OSS
            // upload.
            List<String> sList = new ArrayList();
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    String mPicturePath = media.getCompressPath();
                    sList.add(mPicturePath);
                }
                // The button state follows the images already in the list; newly picked ones count
                // once their upload has finished.
                btPublish.setEnabled(imageAdapter.getItemCount() > 1 && mEdtContent.getText().toString().trim().length() > 0);
            }
            upLoadOssListImage(sList);
        } else if (requestCode == REQUEST_CODE_CHOOSE_SHOP) {
            // Clears the chooser label, shows the shop card, and fills it from the returned shop.
            // mShopId is kept for publishing. If this code equalled PictureConfig.CHOOSE_REQUEST,
            // the first branch would take the result instead.
            mChooseShop.setText("");
            mShopInfoLayout.setVisibility(View.VISIBLE);
            RecommendShopModel shopModel = (RecommendShopModel) data.getSerializableExtra("shop_info");
            mShopName.setText(shopModel.getStoreName());
            mShopId = shopModel.getId();
            mShopAddress.setText(shopModel.getDetailAddress());
            ImageLoader.loadImage(this, mShopIcon, shopModel.getStoreAvatar());
        }
    }

    private void upLoadOssListImage(List<String> urls) {
        // Without a service from getOssToken or initOssToken, the picked images are silently not
        // uploaded.
        if (mService == null) {
            return;
        }
        mService.ossUploadList(urls);
        mService.setUploadListListener(new OssService.UploadListListener() {
            @Override
            public void onSuccess(List<String> list) {
                // Moves onto the main thread before appending the returned URLs to paths,
                // refreshing the grid and recomputing the button.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        paths.addAll(list);
                        imageAdapter.refreshDataList(paths);
                        btPublish.setEnabled(imageAdapter.getItemCount() > 1 && mEdtContent.getText().toString().trim().length() > 0);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("上传失败,请重试");
                        // Requests a new token, so the next attempt builds a fresh mService.
                        getOssToken();//上传失败，重新获取图片上传凭证
                    }
                });

            }
        });
    }

    private void selectTime() {
        // Shows year, month, day, hour and minute with no seconds, and writes the chosen date into
        // txtSelectTime.
        TimePickerBuilder builder = new TimePickerBuilder(PublishImgTextActivity.this, (date, v) -> txtSelectTime.setText(DateUtils.getTDate(date, "yyyy-MM-dd HH:mm"))//时间回调
        ).isDialog(true);
        //时间类型 //年月日时分秒
        boolean[] type = new boolean[]{true, true, true, true, true, false};

        //时间选择器
        builder.setType(type);
        builder.build().show();
    }

    /**
     * 初始化阿里云客户端
     *
     * @param endPoint        服务器节点
     * @param accessKeyId     ossToken.getAccessKeyId()
     * @param accessKeySecret ossToken.getAccessKeySecret()
     * @param token           ossToken.getSecurityToken()
     * @param bucketName      ossToken.getBucketName()
     */
    public OssService initOSS(String endPoint, String accessKeyId, String accessKeySecret, String token, String bucketName) {
        // Builds an OSS client from temporary STS credentials, with 15-second timeouts, five
        // concurrent requests and two retries. Wraps it with the bucket name in an OssService.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, token);
        ClientConfiguration conf = new ClientConfiguration();
        // 连接 超时，默认15秒
        conf.setConnectionTimeout(15 * 1000);
        // socket 超时，默认15秒
        conf.setSocketTimeout(15 * 1000);
        // 最大并发请求数，默认5个
        conf.setMaxConcurrentRequest(5);
        // 最多重试次数，默认2次
        conf.setMaxErrorRetry(2);
        // Uses the application context rather than the activity for the client.
        OSS oss = new OSSClient(getApplicationContext(), endPoint, credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, bucketName);
    }

    /**
     * 弹出选择图片或拍照的弹窗，并重新获取图片上传凭证
     */
    private void selectPicOrCamera() {
        // Returns early if the dialog is already added or visible, so repeated taps cannot stack
        // two copies.
        if (mChoosePicOrCameraDialog != null && (mChoosePicOrCameraDialog.isAdded() || mChoosePicOrCameraDialog.isVisible())) {
            return;
        }

        // Refreshes the upload credentials every time the chooser opens, ahead of the upload that
        // follows.
        getOssToken();

        if (mChoosePicOrCameraDialog == null) {
            mChoosePicOrCameraDialog = ChoosePicOrCameraDialog.getInstance();
            mChoosePicOrCameraDialog.setOnChoosePicOrCameraListener(new OnChoosePicOrCameraListener() {
                @Override
                public void choosePic() {
                    chooseImage();
                }

                @Override
                public void chooseCamera() {
                    openCamera();
                }
            });
        }

        // Removes a leftover instance under the same tag before adding again.
        // commitNowAllowingStateLoss adds it at once, even after the state has been saved.
        if (mChoosePicOrCameraDialog.isAdded() || getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG) != null) {
            mChoosePicOrCameraDialog.dismissAllowingStateLoss();
        }
        getSupportFragmentManager().beginTransaction().add(mChoosePicOrCameraDialog, ChoosePicOrCameraDialog.TAG).commitNowAllowingStateLoss();
    }

    private void getOssToken() {
        // The result arrives in a callback. On success the parsed ImageOssBean is saved to prefs
        // and mService is rebuilt against the Hangzhou endpoint. On failure the cached bean is
        // tried instead.
        UploadImageApi api = new UploadImageApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                ImageOssBean bean = JSONUtils.getObject(baseRestApi.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(bean);
                mService = initOSS(
                        "https://oss-cn-hangzhou.aliyuncs.com",
                        bean.getAccessKeyId(),
                        bean.getAccessKeySecret(),
                        bean.getSecurityToken(),
                        bean.getBucketName());
            } else {
                initOssToken();
            }
        });
        api.getOssToken();
    }

    private void initOssToken() {
        // Fallback to the last saved token. With none, mService keeps its current value, which may
        // be null, and uploads are skipped.
        ImageOssBean ossToken = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (ossToken != null) {
            mService = initOSS(
                    "https://oss-cn-hangzhou.aliyuncs.com",
                    ossToken.getAccessKeyId(),
                    ossToken.getAccessKeySecret(),
                    ossToken.getSecurityToken(),
                    ossToken.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");
        }
    }

    @BindView(R.id.tv_choose_shop)
    TextView mChooseShop;
    @BindView(R.id.cl_shop_info)
    ConstraintLayout mShopInfoLayout;
    @BindView(R.id.tv_name)
    TextView mShopName;
    @BindView(R.id.tv_address)
    TextView mShopAddress;

    @BindView(R.id.iv_shop_icon)
    ImageView mShopIcon;


    /**
     * Shows the "n/500" count set by the second text watcher.
     */
    @BindView(com.wb.base.R.id.tv_num)
    TextView mTvNum;

    /**
     * Set from the shop result in onActivityResult and cleared by iv_clear_choose_shop. It stays
     * null when no shop is chosen.
     */
    private String mShopId;

    /**
     * Request code for the shop chooser, matched in onActivityResult after the picture branch.
     */
    public static final int REQUEST_CODE_CHOOSE_SHOP = 10;

}
