/*
 * Presents a bottom sheet of share targets: WeChat chat, WeChat Moments, QQ, QQ Zone, copy link
 * and close. A tap first checks that the matching app is installed. share() then wraps the
 * builder's URL, title, description and thumbnail in a Umeng media object chosen by the builder's
 * type, and starts a ShareAction with this dialog as its listener. Umeng then calls onStart, which
 * closes the sheet, followed by onResult, onError or onCancel, each of which releases UMShareAPI.
 * Successful shares and link copies are recorded with the server through getShareData, which calls
 * the builder's success callback once the response passes ApiHelper.filterError.
 */
package com.garvetra.app_user.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMQQMini;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import function.utils.DeviceUtils;
import function.utils.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareBottomDialog extends BottomSheetDialog implements
        UMShareListener,
        View.OnClickListener {


    private final Builder mBuilder;
    private final Activity mActivity;

    protected ShareBottomDialog(@NonNull Context context, Builder builder) {
        super(context);
        // The context must be an Activity. It is used both as the share host and as the owner for
        // the server requests.
        this.mActivity = (Activity) context;
        this.mBuilder = builder;
        init(context);
    }


    private void init(@NonNull Context context) {

        View view = View.inflate(context, R.layout.dialog_share, null);

        setContentView(view);

        // The sheet container is found only after setContentView has wrapped the layout in it.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        initViews();
    }


    private void initViews() {

        findViewById(R.id.tv_wechat).setOnClickListener(this);

        findViewById(R.id.tv_wechat_friends).setOnClickListener(this);

        findViewById(R.id.tv_qq).setOnClickListener(this);

        findViewById(R.id.tv_qq_zone).setOnClickListener(this);

        findViewById(R.id.image_lose).setOnClickListener(this);

        findViewById(R.id.tv_copy).setOnClickListener(this);
    }


    /**
     * Checks against the builder's context, which is cast to Activity. It is the same context the
     * dialog was built with.
     */
    private boolean isInstall(SHARE_MEDIA share_media) {
        return UMShareAPI.get(mBuilder.getContext()).isInstall((Activity) mBuilder.getContext(), share_media);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

        // Closes the sheet as soon as Umeng starts the share, before the target app takes over.
        dismiss();
    }


    /**
     * 记录分享
     */
    private void getShareData(String shareType) {
        // A LIVE source records through liveShare with the live id and room id. Any other value,
        // including the default OTHER, records through share with the dynamic type and biz id.
        if (mBuilder.mShareSource == Builder.LIVE) {
            ShortVideoDetailsApi nearbyApi = new ShortVideoDetailsApi(mActivity, httpData -> {
                // The success callback fires only when filterError accepts the response, not when
                // the share itself finishes.
                if (ApiHelper.filterError(httpData)) {

                    if (mBuilder.mShareSuccessCallBack != null) {
                        mBuilder.mShareSuccessCallBack.shareSuccess();
                    }
                }
            });
            // mLiveId and mRoomId have no default, so they are null here unless the caller set
            // them.
            nearbyApi.liveShare(shareType, mBuilder.getTitle(), mBuilder.getUrl(), mBuilder.mLiveId, mBuilder.mRoomId);
        } else {
            ShortVideoDetailsApi nearbyApi = new ShortVideoDetailsApi(mActivity, httpData -> {
                if (ApiHelper.filterError(httpData)) {

                    if (mBuilder.mShareSuccessCallBack != null) {
                        mBuilder.mShareSuccessCallBack.shareSuccess();
                    }
                }
            });
            nearbyApi.share(shareType, mBuilder.getTitle(), mBuilder.getUrl(), mBuilder.getDynamicType(), mBuilder.getDynamicBizId());
        }
    }


    /**
     * Maps the finished platform to a record code: WEIXIN "1", WEIXIN_CIRCLE "2", QQ "3", QZONE
     * "4". The link copy uses "5". Results from any other platform are not recorded but still
     * release the API.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {

        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.WEIXIN.toString())) {
            getShareData("1");
        }

        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.WEIXIN_CIRCLE.toString())) {
            getShareData("2");
        }

        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.QQ.toString())) {
            getShareData("3");
        }

        if (TextUtils.equals(share_media.toString(), SHARE_MEDIA.QZONE.toString())) {
            getShareData("4");
        }

        // Released after every outcome (result, error or cancel), so each share starts from a
        // fresh UMShareAPI state.
        UMShareAPI.get(mActivity).release();
    }


    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        UMShareAPI.get(mActivity).release();
    }


    @Override
    public void onCancel(SHARE_MEDIA share_media) {

        Log.d("分享", "取消分享");
        UMShareAPI.get(mActivity).release();
    }


    @Override
    public void onClick(View v) {

        // QQ Zone is gated on the QQ app, since no separate check exists for QZONE.
        if (v.getId() == R.id.tv_qq_zone) {

            if (isInstall(SHARE_MEDIA.QQ)) {
                share(SHARE_MEDIA.QZONE);
            } else {
                ToastUtils.show("未安装QQ");
                dismiss();
            }

        }
        if (v.getId() == R.id.tv_copy) {

            // With an empty URL nothing happens. Otherwise the copy is recorded as code "5" and
            // then copied. This branch does not dismiss, so the sheet stays open after copying.
            if (!TextUtils.isEmpty(mBuilder.getUrl())) {
                getShareData("5");
                DeviceUtils.copy(mActivity, mBuilder.getUrl());
            }

        }

        if (v.getId() == R.id.image_lose) {

            dismiss();
        }

        // When the app is missing, the user sees a toast and the sheet closes without sharing.
        if (v.getId() == R.id.tv_wechat) {

            if (isInstall(SHARE_MEDIA.WEIXIN)) {
                share(SHARE_MEDIA.WEIXIN);
            } else {
                ToastUtils.show("未安装微信");
                dismiss();
            }

        }

        // Moments uses the same WeChat install check as chat sharing.
        if (v.getId() == R.id.tv_wechat_friends) {

            if (isInstall(SHARE_MEDIA.WEIXIN)) {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                ToastUtils.show("未安装微信");
                dismiss();
            }

        }

        if (v.getId() == R.id.tv_qq) {

            if (isInstall(SHARE_MEDIA.QQ)) {
                share(SHARE_MEDIA.QQ);
            } else {
                ToastUtils.show("未安装QQ");
                dismiss();
            }

        }
    }


    /**
     * Builds a media object for one platform and starts the share, with this dialog receiving
     * Umeng's callbacks.
     */
    private void share(SHARE_MEDIA share_media) {

        UMImage image;
        // An empty thumbnail URL falls back to the bundled logo, so every media type always has a
        // thumbnail.
        if (TextUtils.isEmpty(mBuilder.getThumbImage())) {
            image = new UMImage(mActivity, R.mipmap.logo);
        } else {
            image = new UMImage(mActivity, mBuilder.getThumbImage());
        }

        // 类型值对应 shareType：1 小程序，2 视频，3 音乐，4 表情，其他为网页
        switch (mBuilder.getType()) {

            // Every type outside 1 to 4, including the default 0 when setType was never called,
            // shares the URL as a web page.
            default:
                UMWeb html = new UMWeb(mBuilder.getUrl());
                html.setTitle(mBuilder.getTitle());
                html.setThumb(image);
                html.setDescription(mBuilder.getContent());
                new ShareAction(mActivity).setPlatform(share_media).setCallback(this).withMedia(html).share();
                break;
            case 2:
                // The builder's URL is used as the video source itself; title, thumbnail and
                // description are the same as for the web page.
                UMVideo video = new UMVideo(mBuilder.getUrl());
                video.setTitle(mBuilder.getTitle());
                video.setThumb(image);
                video.setDescription(mBuilder.getContent());
                new ShareAction(mActivity).setPlatform(share_media).setCallback(this).withMedia(video).share();
                break;
            case 4:
                // An emoji carries only the URL and a thumbnail, with no title or description.
                UMEmoji umEmoji = new UMEmoji(mActivity, mBuilder.getUrl());
                umEmoji.setThumb(image);
                new ShareAction(mActivity).setPlatform(share_media).setCallback(this)
                        .withMedia(umEmoji).share();
                break;
            case 3:
                // The URL is the music source, while the jump URL set on the builder becomes the
                // link the message opens.
                UMusic music = new UMusic(mBuilder.getUrl());
                music.setTitle(mBuilder.getTitle());
                music.setThumb(image);
                music.setDescription(mBuilder.getContent());
                //设置你自己的音乐跳转
                music.setmTargetUrl(mBuilder.getJumpMusicUrl());
                new ShareAction(mActivity).setPlatform(share_media).setCallback(this)
                        .withMedia(music)
                        .share();
                break;
            // onClick only ever passes WEIXIN, WEIXIN_CIRCLE, QQ or QZONE, and each of these falls
            // into exactly one of the two branches below.
            case 1:
                //微信包括朋友圈
                if (share_media.toString().equals(SHARE_MEDIA.WEIXIN_CIRCLE.toString()) ||
                        share_media.toString().equals(SHARE_MEDIA.WEIXIN.toString())) {
                    UMMin umMin = new UMMin(mBuilder.getUrl());
                    // 兼容低版本的网页链接
                    umMin.setThumb(image);
                    // 小程序消息封面图片
                    umMin.setTitle(mBuilder.getTitle());
                    // 小程序消息title
                    umMin.setDescription(mBuilder.getContent());
                    // 小程序消息描述
                    umMin.setPath(mBuilder.getMiniAppPath());
                    //小程序页面路径
                    umMin.setUserName(mBuilder.getMiniAppId());
                    // 小程序原始id,在微信平台查询,必须是正确的原始ID,否则无法使用小程序
                    new ShareAction(mActivity)
                            .withMedia(umMin)
                            .setPlatform(share_media)
                            .setCallback(this).share();
                }
                //qq包括空间
                if (share_media.toString().equals(SHARE_MEDIA.QQ.toString()) ||
                        share_media.toString().equals(SHARE_MEDIA.QZONE.toString())) {
                    // The QQ mini program reuses the same mini app id and path fields as the
                    // WeChat branch.
                    UMQQMini qqMini = new UMQQMini(mBuilder.getUrl());
                    // 兼容低版本的网页链接
                    qqMini.setThumb(image);
                    // 小程序消息封面图片
                    qqMini.setTitle(mBuilder.getTitle());
                    // 小程序消息title
                    qqMini.setDescription(mBuilder.getContent());
                    // 小程序消息描述
                    qqMini.setMiniAppId(mBuilder.getMiniAppId());
                    // 小程序ID
                    qqMini.setPath(mBuilder.getMiniAppPath());
                    //小程序页面路径

                    new ShareAction(mActivity)
                            .withMedia(qqMini)
                            .setPlatform(share_media)
                            .setCallback(this).share();
                }
                break;
        }
    }


    /**
     * Collects the content and bookkeeping values that the dialog reads while sharing and
     * recording. show() constructs and displays the dialog using this builder's context.
     */
    public static class Builder {

        /**
         * The ShareType annotation lists these two values, but setShareSource takes a plain int.
         * getShareData compares only against LIVE, so any other number behaves like OTHER.
         */
        public static final int LIVE = 0X01;
        public static final int OTHER = 0X02;

        @IntDef({
                LIVE,
                OTHER
        })
        @Retention(RetentionPolicy.SOURCE)
        public @interface ShareType {
        }

        /**
         * Uses the same numbers as shareType.type. share() switches on the raw int, and 0 or any
         * unknown value means a web page.
         */
        private int mType;
        private int mId;
        private String mViewTitle = "";
        private String mUrl = "";
        private String mTitle = "";
        private String mContent = "";
        private String mThumbImageUrl = "";
        private String mWxCircleTitle = "";
        private String mWbContent = "";
        private String mLiveId;
        private String mRoomId;
        private String mJumpMusicUrl = "";
        //小程序ID
        private String mMiniAppId = "";
        //小程序路径
        private String mMiniAppPath = "";
        /**
         * Defaults to OTHER, so recording goes through share with the dynamic ids unless
         * setShareSource(LIVE) is called.
         */
        private int mShareSource = OTHER;
        private String mDynamicType = "";
        private String mDynamicBizId = "";

        /**
         * Passed to the dialog constructor and to isInstall, both of which cast it to Activity.
         */
        private Context mContext;

        public interface shareSuccessCallBack {
            void shareSuccess();
        }

        /**
         * Public and read directly by getShareData; null means a successful record triggers
         * nothing.
         */
        public shareSuccessCallBack mShareSuccessCallBack;

        public Builder(Context context) {
            mContext = context;
        }

        public String getWxCircleTitle() {
            return mWxCircleTitle;
        }

        public Builder setWxCircleTitle(String wxCircleTitle) {
            mWxCircleTitle = wxCircleTitle;
            return this;
        }

        public String getWbContent() {
            return mWbContent;
        }

        public Builder setWbContent(String wbContent) {
            mWbContent = wbContent;
            return this;
        }

        public Builder setLiveId(String liveId) {
            mLiveId = liveId;
            return this;
        }

        public Builder setRoomId(String roomId) {
            mRoomId = roomId;
            return this;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setShareSource(int shareSource) {
            mShareSource = shareSource;
            return this;
        }

        public Builder setViewTitle(String title) {
            mViewTitle = title;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setId(int id) {
            mId = id;
            return this;
        }

        public int getId() {
            return mId;
        }

        public Builder setShareSuccessCallBack(shareSuccessCallBack callBack) {
            this.mShareSuccessCallBack = callBack;
            return this;
        }

        public int getType() {
            return mType;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public String getDynamicBizId() {
            return mDynamicBizId;
        }

        public Builder setDynamicBizId(String dynamicBizId) {
            mDynamicBizId = dynamicBizId;
            return this;
        }

        public String getDynamicType() {
            return mDynamicType;
        }

        public Builder setDynamicType(String dynamicType) {
            mDynamicType = dynamicType;
            return this;
        }

        public String getJumpMusicUrl() {
            return mJumpMusicUrl;
        }

        public Builder setJumpMusicUrl(String jumpMusicUrl) {
            mJumpMusicUrl = jumpMusicUrl;
            return this;
        }

        public String getMiniAppId() {
            return mMiniAppId;
        }

        public Builder setMiniAppId(String miniAppId) {
            mMiniAppId = miniAppId;
            return this;
        }

        public String getMiniAppPath() {
            return mMiniAppPath;
        }

        public Builder setMiniAppPath(String miniAppPath) {
            mMiniAppPath = miniAppPath;
            return this;
        }

        public String getThumbImage() {
            return mThumbImageUrl;
        }

        public Builder setThumbImageUrl(String image) {
            mThumbImageUrl = image;
            return this;
        }

        public String getViewTitle() {
            return mViewTitle;
        }

        public Context getContext() {
            return mContext;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getContent() {
            return mContent;
        }

        /**
         * Creates and shows a new dialog each call; the same builder can be shown again.
         */
        public ShareBottomDialog show() {
            ShareBottomDialog shareBottomDialog = new ShareBottomDialog(mContext, this);
            shareBottomDialog.show();
            return shareBottomDialog;
        }
    }


    /**
     * Each constant's type matches a case in share(): 1 mini program, 2 video, 3 music, 4 emoji,
     * and 0 falls to the default web branch.
     */
    public enum shareType {

        /**
         * 网页支持多平台分享
         */
        HTML(0),
        /**
         * 小程序分享目前仅支持微信和qq
         */
        MINI(1),
        VIDEO(2),
        MUSIC(3),
        EMOJI(4);

        public int type;

        shareType(int type) {
            this.type = type;
        }
    }

}
