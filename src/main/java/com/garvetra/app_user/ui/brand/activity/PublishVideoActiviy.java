/*
 * Lets a user publish a short video with a title, optional goods, an optional live-start reminder
 * and an optional recommended shop. Entry takes one of three paths: a draft-box item from the
 * "textmodel" extra, a server draft from the RESULT_VIDEO_DRAFT extra, or, when neither is
 * present, an immediate launch of the recorder whose result is uploaded through
 * VideoUoloadManager. The shared fields mTXPublishResult, mTXRecordEvent, duration and
 * cacheVideoUrl are filled by whichever path ran and by activity results, then read by publishing,
 * cover selection, preview and draft saving. Publishing first asks for a location and then sends
 * every field through DynamicApi, while drafts are kept as a list in Reservoir under a per-user
 * key.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.anupcowkur.reservoir.Reservoir;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.model.RecommendShopModel;
import com.garvetra.app_user.ui.dynamic.RecommendShopActivity;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.dynamic.video.model.RSDraftUserVideos;
import com.garvetra.app_user.ui.shop.goods.SelectGoodsActivity;
import com.garvetra.app_user.ui.video.SuperPlayerActivity;
import com.garvetra.app_user.ui.video.TCVideoEditerActivity;
import com.garvetra.app_user.ui.video.TCVideoRecordActivity;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.dialog.PromptDialog;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.manager.VideoUoloadManager;
import com.wb.base.util.AnalysisUtil;
import com.wb.base.util.CommonUtil;
import com.wb.base.util.DialogUtils;
import com.wb.base.util.MaxTextLengthFilter;
import com.wb.base.util.json.JsonUtil;
import com.wb.base.videoupload.TXUGCPublishTypeDef;
import com.sytelio.basic.AvoidOnResult.AvoidOnResult;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.utils.ClickUtils;
import function.utils.DateUtils;
import function.utils.MapLocationUtil;
import function.utils.NumberUtil;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONException;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PublishVideoActiviy extends BaseActivity {

    /**
     * Extra key for the RSDraftUserVideos that setTitleBar reads into query_videoDraft, which
     * opens the server-draft path in initData.
     */
    public static final String RESULT_VIDEO_DRAFT = "video_draft"; //草稿
    /**
     * Request code handed to RecommendShopActivity; onActivityResult matches it to read the
     * "shop_info" extra.
     */
    public static final int REQUEST_CODE_CHOOSE_SHOP = 10;

    @BindView(R.id.open_live)
    Switch openLive;

    private ArrayList<ImageModel> imageModels = new ArrayList<>();
    private ArrayList<ImageModel> videoModels = new ArrayList<>();

    @BindView(R.id.video_title)
    EditText videoTitle;

    @BindView(R.id.layout_select_goods)
    LinearLayout layoutSelectGoods;

    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;

    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;

    @BindView(R.id.txt_time)
    TextView txtSelectTime;

    @BindView(R.id.video_video)
    ImageView videoVideo;

    @BindView(R.id.iv_paly)
    ImageView iv_paly;


    /**
     * Set either from the "musicId" intent extra or by the EventBus subscriber below, and passed
     * unchanged to dynamicVideo when publishing.
     */
    private String musicId;

    /**
     * Video length kept as a string; publish divides it by 1000 before sending, so "15000" is sent
     * as 15, and cover selection parses it to a long.
     */
    private String duration = "";
    private int mTime;

    private Bitmap bitmap;

    private ArrayList<String> strings = new ArrayList<>();
    private List<GoodsModel> query_dynamic_goods;


    private RSDraftUserVideos query_videoDraft;
    /**
     * Decides what a recorder result carrying no data means: the first time it closes this page,
     * and after that it only clears this flag.
     */
    private boolean isFirstRecord = true;

    public static final int REQUEST_CODE_SELECT_COVER = 1234;
    /**
     * Mirrors the switch; while true, publishing refuses to run until a start time is shown in
     * txtSelectTime.
     */
    private boolean mIsLiveNotice; //是否开启直播提醒
    /**
     * Start time in "yyyy-MM-dd HH:mm" form, which is the form sent to the server and stored in
     * drafts; the label shows a different, localized format.
     */
    private String mDate = "";
    //腾讯云返回的视频数据
    private TXUGCPublishTypeDef.TXPublishResult mTXPublishResult;
    /**
     * Its outputPath is the path used by preview and cover selection; a recorder result and both
     * draft paths set it.
     */
    private UGCKitResult mTXRecordEvent;

    private MusicInfo musicPhta;
    //草稿箱数据
    private ImageTextDetailBean mImageTextModel;
    //草稿箱的list
    private List<ImageTextDetailBean> mDraftBoxData = new ArrayList<>();
    //本地视频路径缓存
    private String cacheVideoUrl = "";
    //草稿的类型
    Type cacheType = new JsonUtil.TypeToken<List<ImageTextDetailBean>>(){}.getType();

    /**
     * Receives events tagged "musicId"; it only gets them between the register call in onCreate
     * and the unregister call in onDestroy.
     */
    @Subscriber(tag = "musicId")
    public void setMusicId(String id) {
        musicId = id;
    }

    //选择的店铺Id 发布的时候使用
    private String mShopId;
    //选择店铺文字
    @BindView(R.id.tv_choose_shop)
    TextView mChooseShop;
    //已选择店铺
    @BindView(R.id.cl_shop_info)
    ConstraintLayout mShopInfoLayout;
    //店铺图标
    @BindView(R.id.iv_shop_icon)
    ImageView mShopIcon;
    //店铺名称
    @BindView(R.id.tv_name)
    TextView mShopName;
    //店铺地址
    @BindView(R.id.tv_address)
    TextView mShopAddress;

    @BindView(R.id.tv_title_length)
    TextView mTvTitleLength;
    //选择店铺的默认提示文字
    private CharSequence mChooseShopPrompt;

    /**
     * Puts a draft-box bean under "textmodel"; initData then restores its fields instead of
     * opening the recorder.
     */
    public static void startActivity(Context context, ImageTextDetailBean imageTextDetailBean) {
        Intent intent = new Intent(context, PublishVideoActiviy.class);
        intent.putExtra("textmodel",imageTextDetailBean);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void setTitleBar() {
        // Reads every entry extra into fields that initData branches on: a draft-box bean, a
        // server draft, and background music.
        Intent intent = getIntent();

        if(intent != null){
            if (intent.hasExtra("textmodel")) {
                mImageTextModel = (ImageTextDetailBean) getIntent().getSerializableExtra("textmodel");
            }
            if (intent.hasExtra(PublishVideoActiviy.RESULT_VIDEO_DRAFT)) {
                query_videoDraft = (RSDraftUserVideos) getIntent().getSerializableExtra(PublishVideoActiviy.RESULT_VIDEO_DRAFT);
            }
            if (intent.hasExtra("musicId")) {
                musicId = getIntent().getStringExtra("musicId");
            }
            if (intent.hasExtra("musicPhta")) {
                musicPhta = (MusicInfo) getIntent().getSerializableExtra("musicPhta");
            }
        }

        // The back arrow goes through onBackPressed, so it shows the same draft prompt as the
        // system back key.
        NavigationBar.getInstance(this).setTitle("发布视频").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).builder();
    }

    @Override
    protected void initView() {
        // The title is capped at 55 characters, the same limit that the counter text shows.
        videoTitle.setFilters(new InputFilter[]{new MaxTextLengthFilter(55)});
        mChooseShopPrompt = mChooseShop.getText();

        openLive.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Hiding the time row does not clear mDate, so a draft saved after turning the
                // switch off still carries the last chosen time.
                mIsLiveNotice = openLive.isChecked();
                if (openLive.isChecked()) {
                    layoutTime.setVisibility(View.VISIBLE);
                } else {
                    layoutTime.setVisibility(View.GONE);
                }
            }
        });
        videoTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A 12-character title shows "12/55".
                mTvTitleLength.setText(String.format("%s/55",s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData() {
        //视频草稿箱进入
        if (mImageTextModel != null) {
            // Fresh result objects are created even when the draft holds no video, so a draft with
            // only a title leaves mTXPublishResult non-null with an empty videoId; publishing then
            // reports "请选择视频" and cover selection reports "未找到视频".
            mTXPublishResult = new TXUGCPublishTypeDef.TXPublishResult();
            mTXRecordEvent = new UGCKitResult();
            if(!TextUtils.isEmpty(mImageTextModel.tencentFileId)){
                mTXPublishResult.videoId = mImageTextModel.tencentFileId;
            }
            if(!TextUtils.isEmpty(mImageTextModel.cacheVideoUrl)){
                //本地视频路径
                cacheVideoUrl = mImageTextModel.cacheVideoUrl;
            }
            if(!TextUtils.isEmpty(mImageTextModel.cover)){
                mTXPublishResult.coverURL = mImageTextModel.cover; //视频封面
                ImageLoader.loadImage(this, videoVideo, mImageTextModel.cover);
            }
            if(!TextUtils.isEmpty(mImageTextModel.playUrl)){
                mTXPublishResult.videoURL = mImageTextModel.playUrl; //视频地址
                // The remote play URL doubles as outputPath, so preview and cover selection work
                // without a fresh recording.
                mTXRecordEvent.outputPath = mImageTextModel.playUrl;

            }
            if(!TextUtils.isEmpty(mImageTextModel.videoDuration)){
                duration = mImageTextModel.videoDuration;
            }
            if(!TextUtils.isEmpty(mImageTextModel.content)){
                videoTitle.setText(mImageTextModel.content);
            }
            // The play icon is shown for every draft-box entry, whether or not it has a playUrl.
            iv_paly.setVisibility(View.VISIBLE);
            mIsLiveNotice = mImageTextModel.liveTrailer;
            openLive.setChecked(mImageTextModel.liveTrailer);
            if(mImageTextModel.liveTrailer){
                layoutTime.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(mImageTextModel.liveTime)){
                    mDate = mImageTextModel.liveTime;
                    txtSelectTime.setText(mImageTextModel.liveTime);
                }
            }else {
                layoutTime.setVisibility(View.GONE);
            }

        }else {
            // Server-draft path: the same fields are filled from the RSDraftUserVideos object,
            // with its numeric duration turned into a string.
            if (query_videoDraft != null) {
                ImageLoader.loadImage(this, videoVideo, query_videoDraft.getCover());
                videoTitle.setText(query_videoDraft.getContent());
                mTXPublishResult = new TXUGCPublishTypeDef.TXPublishResult();
                mTXPublishResult.videoId = query_videoDraft.getTencentFileId();
                mTXPublishResult.coverURL = query_videoDraft.getCover();               // 视频封面
                mTXPublishResult.videoURL = query_videoDraft.getPlayUrl();
                mTXRecordEvent = new UGCKitResult();
                mTXRecordEvent.outputPath = query_videoDraft.getPlayUrl();
                duration = String.valueOf(query_videoDraft.getDuration());
                iv_paly.setVisibility(View.VISIBLE);
            } else {
                // With no draft of either kind, the recorder opens at once, and its result comes
                // back in onActivityResult under REQUEST_CODE_VIDEO.
                Intent i = new Intent(PublishVideoActiviy.this, TCVideoRecordActivity.class);
                if (musicPhta != null) {
                    i.putExtra("musicPhta", musicPhta);
                }
                startActivityForResult(i, TCVideoEditerActivity.REQUEST_CODE_VIDEO);
            }
        }

        //初始化缓存中草稿箱数据
        try {
            // The cache key ends with the current user's id, so each user sees only their own
            // drafts; any exception during lookup or parsing is printed and leaves the list empty.
            if (Reservoir.contains("draft_box_cache_key_"+AppContext.getInstance().getAppPref().getUserInfo1().userId)){
                List<ImageTextDetailBean> cacheList = Reservoir.get("draft_box_cache_key_"+AppContext.getInstance().getAppPref().getUserInfo1().userId, cacheType);
                // A null or empty cached list leaves mDraftBoxData as it was instead of clearing
                // it.
                if(cacheList != null && cacheList.size() > 0){
                    mDraftBoxData.clear();
                    mDraftBoxData.addAll(cacheList);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the location client that publish starts.
        MapLocationUtil.getInstance(this).destroyLocation();
    }


    @OnClick({R.id.iv_clear_choose_shop,R.id.layout_select_goods,R.id.tv_save_draft_box, R.id.bt_publish, R.id.tv_select_cover, R.id.layout_time, R.id.layout_video, R.id.ll_choose_shop})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_publish://发布
                // The double-click guard stops a second tap from sending a second publish request.
                if(ClickUtils.isFastDoubleClick(view)){
                    return;
                }
                // The analytics event fires before validation, so it counts every tap that passes
                // the double-click guard, including taps rejected below.
                AnalysisUtil.INSTANCE.reportData("release_video_confirm");
                if (StringUtil.isEmpty(videoTitle.getText().toString().trim())) {
                    ToastUtils.show("请输入标题");
                    return;
                }
                // videoId is only present after a successful upload or when it is restored from a
                // draft, so this checks that a video exists on the server.
                if(mTXPublishResult == null || TextUtils.isEmpty(mTXPublishResult.videoId)){
                    ToastUtils.show("请选择视频");
                    return;
                }
                if (mIsLiveNotice) { //是否开启直播提醒
                    // This checks the displayed label rather than mDate; both are set together by
                    // the date dialog and by draft restore.
                    if (TextUtils.isEmpty(txtSelectTime.getText().toString().trim())) {
                        ToastUtils.show("请选择开播时间");
                        return;
                    }
                }
                // State 2 selects the "sent for review" toast in publish; state 1 would show the
                // draft-saved text.
                publish(2);
                break;
            case R.id.tv_save_draft_box:
                // Saving a draft is allowed when the title is non-empty or any video result object
                // exists.
                if (TextUtils.isEmpty(videoTitle.getText().toString().trim()) &&
                        mTXPublishResult == null) {
                    com.blankj.utilcode.util.ToastUtils.showShort("内容为空，草稿箱无法使用");
                    return;
                }
                // false means choosing cancel keeps the page open.
                showDraftBoxTipDialog(false);

                break;
            case R.id.tv_select_cover://选择封面
                if (mTXRecordEvent == null || TextUtils.isEmpty(mTXRecordEvent.outputPath)
                        || mTXPublishResult == null || TextUtils.isEmpty(mTXPublishResult.videoId)) {
                    ToastUtils.show("未找到视频");
                    return;
                }
                // A non-numeric or empty duration leaves counterTime at 0; for example "" gives 0,
                // while "15000" gives 15000.
                long counterTime = 0;
                try {
                    counterTime = Long.parseLong(duration);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                Intent intent1 = new Intent(this, SelectCoverActivity.class);
                intent1.putExtra("videoUrl",mTXRecordEvent.outputPath);
                intent1.putExtra("videoId",mTXPublishResult.videoId);
                intent1.putExtra("duration",counterTime);
                intent1.putExtra("cacheVideoUrl",cacheVideoUrl);//本地视频缓存路径
                startActivityForResult(intent1, REQUEST_CODE_SELECT_COVER);
                break;
            case R.id.layout_time://开播时间
                DialogUtils.showDateDialog(PublishVideoActiviy.this, date -> {
                    // The machine-readable form goes to mDate and the localized form to the label.
                    this.mDate = DateUtils.getDate(date, "yyyy-MM-dd HH:mm");
                    txtSelectTime.setText(DateUtils.getDate(date, "yyyy年MM月dd日 HH:mm"));
                });
                break;
            case R.id.layout_select_goods://商品
                intent = new Intent(PublishVideoActiviy.this, SelectGoodsActivity.class);
                intent.putExtra("type", SelectGoodsActivity.VIDEO);
                // AvoidOnResult delivers this result to the callback instead of onActivityResult,
                // so no request code is needed.
                new AvoidOnResult(this).startForResult(intent, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            // Each new selection replaces the previous list; names are joined with
                            // commas except after the last, so A, B and C become "A,B,C".
                            query_dynamic_goods = (List<GoodsModel>) data.getSerializableExtra("goods");
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < query_dynamic_goods.size(); i++) {
                                sb.append(query_dynamic_goods.get(i).getName());
                                if (query_dynamic_goods.size() - 1 != i) {
                                    sb.append(",");
                                }
                            }

                            txtGoodsName.setText(sb.toString());
                        }
                    }
                });
                break;
            case R.id.layout_video:// 预览 视频
                // Preview only needs outputPath, which may be a local recording path or a draft's
                // remote URL.
                if (mTXRecordEvent == null || TextUtils.isEmpty(mTXRecordEvent.outputPath)) {
                    ToastUtils.show("未找到视频");
                    return;
                }

                intent = new Intent(PublishVideoActiviy.this, SuperPlayerActivity.class);
                intent.putExtra("mp4_url", mTXRecordEvent.outputPath);
                startActivity(intent);
                break;

            //关闭已选店铺
            case R.id.iv_clear_choose_shop:
                // Clearing hides the shop card, nulls the id sent on publish, and restores the
                // saved hint text.
                mShopInfoLayout.setVisibility(View.GONE);
                mShopId = null;
                mChooseShop.setText(mChooseShopPrompt);
                break;

            case R.id.ll_choose_shop: //选择推荐店铺
                // The chosen shop comes back in onActivityResult under REQUEST_CODE_CHOOSE_SHOP.
                RecommendShopActivity.Companion.startForResult(PublishVideoActiviy.this,REQUEST_CODE_CHOOSE_SHOP);

                break;
            default:
                break;
        }
    }


    /**
     * 保存草稿箱提示框
     * @param isBack 是否关闭页面
     */
    private void showDraftBoxTipDialog(boolean isBack){
        // The button labelled "取消" is the positive one and "保存" the negative one; auto-dismiss
        // closes the dialog either way, cancel finishes the page only when isBack is true, and
        // save always finishes it.
        PromptDialog.builder(PublishVideoActiviy.this)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setDimAmountAlpha(0.4f)
                .setMessage("确认保存至草稿箱吗？")
                .setPositiveBtnStyle(R.dimen.sp_18, R.color.color_black, R.color.white)
                .setNegativeBtnStyle(R.dimen.sp_18, R.color.color_ff6582, R.color.white)
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                    if(isBack){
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
                .create()
                .show();

    }

    /**
     * 保存草稿箱数据
     */
    private void saveDraftBoxData() {

        // When the page was opened from a draft-box entry, the old entry is removed first, so
        // editing replaces a draft instead of duplicating it; breaking right after the remove
        // stops the for-each loop before it touches the changed list.
        if(mImageTextModel != null && mDraftBoxData != null && mDraftBoxData.size() > 0){
            for (ImageTextDetailBean imageTextDetailBean : mDraftBoxData) {
                if(TextUtils.equals(imageTextDetailBean.uniquelyIdentifies,mImageTextModel.uniquelyIdentifies)) {
                    mDraftBoxData.remove(imageTextDetailBean);
                    break;
                }
            }
        }
        // Every save builds a new bean with a new id, even when it replaces an existing draft.
        ImageTextDetailBean imageTextDetailBean = new ImageTextDetailBean();
        imageTextDetailBean.content = videoTitle.getText().toString().trim();
        if(mTXPublishResult != null){
            if(!TextUtils.isEmpty(mTXPublishResult.coverURL)){
                imageTextDetailBean.cover = mTXPublishResult.coverURL;
            }else {
                // A video result with no cover falls back to a bundled placeholder image URI.
                imageTextDetailBean.cover = CommonUtil.getMipmapToUri(R.mipmap.img_draft_box_def,PublishVideoActiviy.this);
            }
            if(!TextUtils.isEmpty(mTXPublishResult.videoURL)){
                imageTextDetailBean.playUrl = mTXPublishResult.videoURL;
            }
            if(!TextUtils.isEmpty(mTXPublishResult.videoId)){
                imageTextDetailBean.tencentFileId = mTXPublishResult.videoId;
            }
            if(!TextUtils.isEmpty(cacheVideoUrl)){
                imageTextDetailBean.cacheVideoUrl = cacheVideoUrl;
            }
        }
        if(!TextUtils.isEmpty(duration)){
            // The stored duration goes through stringToInt before being turned back into a string.
            imageTextDetailBean.videoDuration = "" +  NumberUtil.stringToInt(duration);
        }

        imageTextDetailBean.liveTrailer = mIsLiveNotice;
        if(!TextUtils.isEmpty(mDate)){
            imageTextDetailBean.liveTime = mDate;
        }
        imageTextDetailBean.publishTime = DateUtils.getTime(System.currentTimeMillis(),"yyyy年MM月dd日 HH:mm");
        imageTextDetailBean.isVideo = true;
        // The id joins "video", the current millis and a random number from 0 to 9999 with no
        // separator; for example, millis 123 and random 45 give "video12345".
        imageTextDetailBean.uniquelyIdentifies = "video" + System.currentTimeMillis() + ThreadLocalRandom.current().nextInt(0, 10000);
        // Inserted at index 0 so the newest draft is listed first.
        mDraftBoxData.add(0,imageTextDetailBean);
        try {
            // The whole list is rewritten under the per-user key; an IOException is only printed,
            // and the in-memory list keeps the new entry.
            Reservoir.put("draft_box_cache_key_"+AppContext.getInstance().getAppPref().getUserInfo1().userId, mDraftBoxData);// 保存草稿数据到缓存
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ids come back in the order the goods were selected, and the list is empty when nothing was
     * selected.
     */
    private ArrayList<String> getGoodsId() {
        ArrayList<String> strings = new ArrayList<>();
        if (query_dynamic_goods != null) {
            for (int i = 0; i < query_dynamic_goods.size(); i++) {
                String s = query_dynamic_goods.get(i).getId();
                strings.add(s);
            }
        }
        return strings;
    }

    //发布
    private void publish(final int state) {
        // The result callback is built here, but the request itself is only sent from the location
        // callback below.
        DynamicApi dynamicApi = new DynamicApi(PublishVideoActiviy.this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {   //接口是否返回正常
                com.blankj.utilcode.util.ToastUtils.showShort(state == 1 ?"保存草稿成功" :"视频内容已进入审核状态");

                // The refresh event is posted before the published draft is removed from the cache
                // and the page closes.
                BusProvider.getInstance().post(RefreshEvent.视频发布成功);
                //删除草稿相关数据
                if(mImageTextModel != null && mDraftBoxData != null && mDraftBoxData.size() > 0){
                    for (ImageTextDetailBean imageTextDetailBean : mDraftBoxData) {
                        if(TextUtils.equals(imageTextDetailBean.uniquelyIdentifies,mImageTextModel.uniquelyIdentifies)) {
                            mDraftBoxData.remove(imageTextDetailBean);
                            try {
                                Reservoir.put("draft_box_cache_key_"+AppContext.getInstance().getAppPref().getUserInfo1().userId, mDraftBoxData);// 保存草稿数据到缓存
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
                    // On failure the server's "msg" text is shown when present, and the page stays
                    // open so the user can try again.
                    if(baseRestApi != null && baseRestApi.responseData != null &&baseRestApi.responseData.has("msg") && !TextUtils.isEmpty(baseRestApi.responseData.getString("msg"))) {
                        ToastUtils.show(baseRestApi.responseData.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        if(!TextUtils.isEmpty(duration)){

            // For example, "15000" gives 15; when duration is empty, mTime keeps its previous
            // value, which is 0 at first.
            mTime = NumberUtil.stringToInt(duration) / 1000;
        }
        // A location is requested on every publish; on success the coordinates are sent as
        // strings, and on error empty strings are sent, so publishing still goes ahead.
        MapLocationUtil.getInstance(this).startLocation(this,new MapLocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(AMapLocation bean) {
                dynamicApi.dynamicVideo(videoTitle.getText().toString().trim(), getGoodsId(), mTXPublishResult.videoURL,
                        mTXPublishResult.coverURL, mTXPublishResult.videoId, mTime + "", bean.getLatitude() + "", bean.getLongitude() + "",
                        musicId, mIsLiveNotice, mDate,mShopId);
            }

            @Override
            public void onError(int code, String errorMsg) {
                dynamicApi.dynamicVideo(videoTitle.getText().toString().trim(), getGoodsId(), mTXPublishResult.videoURL,
                        mTXPublishResult.coverURL, mTXPublishResult.videoId, mTime + "", "", "",musicId, mIsLiveNotice, mDate,mShopId);
            }
        });



    }


    //页面返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, including a cancelled recorder, return here, so the
        // isFirstRecord handling below only runs for an OK result that carries no data.
        if (resultCode != RESULT_OK) {
            return;
        }
        if(requestCode == REQUEST_CODE_SELECT_COVER){ //选择封面
            if(data != null && data.hasExtra("cover_img_url")){
                String coverUrl = data.getStringExtra("cover_img_url");
                if (!TextUtils.isEmpty(coverUrl)){
                    // This updates the existing result object; the cover picker only opens when
                    // mTXPublishResult is non-null.
                    mTXPublishResult.coverURL = coverUrl;
                    ImageLoader.loadImage(this, videoVideo, coverUrl);
                    Log.d("cover_img_url====>",coverUrl);
                }
            }

            return;
        }
        if (requestCode == TCVideoEditerActivity.REQUEST_CODE_VIDEO) {
            if (data == null) {
                if (isFirstRecord) {
                    finish();
                }
                isFirstRecord = false;
                return;
            }
            // A new recording replaces mTXRecordEvent and duration, and its local file path is
            // kept as cacheVideoUrl for cover selection and drafts.
            UGCKitResult recordResult = (UGCKitResult) data.getSerializableExtra(TCVideoEditerActivity.RESULT_VIDEO);
            if (recordResult != null) {
                mTXRecordEvent = recordResult;
                duration = mTXRecordEvent.duration + "";
                if(!TextUtils.isEmpty(mTXRecordEvent.outputPath)){
                    cacheVideoUrl = mTXRecordEvent.outputPath; //本地视频缓存路径
                }
                // The file and its cover are uploaded; the upload result replaces the field only
                // when retCode is 0, and otherwise its descMsg is shown and the earlier result
                // stays.
                VideoUoloadManager manager = new VideoUoloadManager(PublishVideoActiviy.this, mTXRecordEvent.outputPath,mTXRecordEvent.coverPath, new VideoUoloadManager.PublishResultListener() {
                    @Override
                    public void publishResult(TXUGCPublishTypeDef.TXPublishResult mTXPublishResult) {
                        if(mTXPublishResult.retCode == 0){
                            ImageLoader.loadImage(PublishVideoActiviy.this, videoVideo, mTXPublishResult.coverURL);
                            PublishVideoActiviy.this.mTXPublishResult = mTXPublishResult;
                            iv_paly.setVisibility(View.VISIBLE);
                        }else {
                            ToastUtils.show(mTXPublishResult.descMsg);
                        }

                    }
                });
                manager.upload();

            }
        }else if(requestCode == REQUEST_CODE_CHOOSE_SHOP){//选择店铺
            // The hint text is blanked and the shop card is filled from the "shop_info" extra; the
            // shop id is kept for publishing.
            mChooseShop.setText("");
            mShopInfoLayout.setVisibility(View.VISIBLE);
            RecommendShopModel recommendShopModel = (RecommendShopModel) data.getSerializableExtra("shop_info");

            mShopName.setText(recommendShopModel.getStoreName());
            mShopAddress.setText(recommendShopModel.getDetailAddress());
            mShopId = recommendShopModel.getId();
            ImageLoader.loadImage(this,mShopIcon,recommendShopModel.getStoreAvatar());

        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves at once only when the title is empty and no video result exists; otherwise
        // the draft prompt opens with isBack set to true.
        if (TextUtils.isEmpty(videoTitle.getText().toString().trim()) &&
                mTXPublishResult == null) {
            super.onBackPressed();
            return;
        }else {
            showDraftBoxTipDialog(true);
        }
    }

}
