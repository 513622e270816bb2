/*
 * Builds the two ShanYan one-click-login authorization page configurations. getCConfig gives a
 * simple page with logo, number field, slogan, login button and privacy line, placed by fixed top
 * offsets. getGConfig gives a full-screen variant with a background image and a raw video
 * background, a hidden logo and slogan, and two inflated custom views: a slogan block and a
 * switch-login link whose clicks go to the caller's listener. Both link the user agreement and
 * privacy policy pages and set the privacy checkbox state to false.
 */
package com.garvetra.app_user.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.garvetra.app_user.R;

import function.utils.UiUtil;

/**
 * Holds no state; each getter returns a newly built config, and getGConfig inflates new custom
 * views on every call, so two configs never share a view.
 */
public class ShanyanConfigUtils {

    /**
     * 单个自定义 一键登录授权页配置
     **/
    public static ShanYanUIConfig getCConfig(Context mContext) {
        //自定义闪验中的Logo图片
        Drawable mCustomLogo = mContext.getResources().getDrawable(R.mipmap.logo);


        //自定义闪验中的一键登录按钮背景图片
        Drawable mLoginBt = mContext.getResources().getDrawable(R.drawable.shanyan_auth_loginbt_cus_g);

        //闪验SDK授权页配置
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                //授权页导航栏文字设置
                .setNavText("")

                //logo图片设置
                .setLogoImgPath(mCustomLogo)//logo图片

                //授权页号码栏设置
                .setNumFieldOffsetY(150)
                .setNumberSize(20)//手机号码字体大小
                //slogan
                .setSloganOffsetY(190)//运营商slogan的y偏移

                //一键登录按钮描述设置
                .setLogBtnOffsetY(250)//登陆按钮的y偏移
                .setLogBtnImgPath(mLoginBt)//登陆按钮背景，shape资源文件或者一张图片

                //checkbox设置
                .setCheckBoxHidden(false)//是否隐藏check box

                //隐私协议复选框描述设置
               .setPrivacyState(false)

                .setPrivacyOffsetBottomY(120)
                .setPrivacyText("同意", "和", "以及", "", "并授权获取本机号码")

                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.black), ContextCompat.getColor(mContext, R.color.color_ff6582))
                .setAppPrivacyOne("用户协议", "https://www.app-host.example/staticresource/live/userAgreement.html")
                .setAppPrivacyTwo("隐私政策", "https://www.app-host.example/staticresource/live/privacyPolicy.html")
                .build();
        // The top offsets stack the page downward, with the number field at 150, the operator
        // slogan at 190 and the login button at 250. The privacy line sits 120 from the bottom,
        // and the checkbox is shown.
        return uiConfig;
    }

    /**
     * 多个自定义 一键登录授权页配置
     **/
    public static ShanYanUIConfig getGConfig(Context mContext, View.OnClickListener clickListener) {

        //设置授权页背景图片
        Drawable mAuthBackgroundImg = mContext.getResources().getDrawable(R.drawable.shanyan_auth_no_bg);

        //自定义闪验中的一键登录按钮背景图片
        Drawable mLoginBt = mContext.getResources().getDrawable(R.drawable.shanyan_auth_loginbt_cus_g);

        //自定义闪验中的slogan样式
        RelativeLayout fourRelativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_shanyan_slogan, null);
        // The layout was inflated with no parent, so it has no layout params of its own. These
        // must be set before it is handed to the SDK.
        RelativeLayout.LayoutParams fourLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is the only vertical placement, putting the full-width slogan block 70 dp
        // below the top of its parent.
        fourLayoutParams.setMargins(0, UiUtil.dip2px(70), 0, 0);
        fourLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fourRelativeLayout.setLayoutParams(fourLayoutParams);

        //自定义闪验中的切换手机号登录样式
        RelativeLayout thirdRelativeLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_shanyan_change_phone_login, null);
        // It is centred horizontally and pinned to the bottom; the bottom margin lifts it 220 dp
        // above the edge.
        RelativeLayout.LayoutParams thirdLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        thirdLayoutParams.setMargins(0, 0, 0, UiUtil.dip2px(220));
        thirdLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        thirdLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        thirdRelativeLayout.setLayoutParams(thirdLayoutParams);

        // Clicks on the tc_change_phone_login child go straight to clickListener, and nothing else
        // in this config is wired to the caller.
        thirdRelativeLayout.findViewById(R.id.tc_change_phone_login).setOnClickListener(clickListener);

        //闪验SDK授权页配置
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                .setAuthBGImgPath(mAuthBackgroundImg)//设置授权页背景图片
                .setStatusBarHidden(true)//授权页状态栏隐藏
                .setAuthNavHidden(false)
                .setLogoHidden(true)
                .setSloganHidden(true)

                .setNumFieldOffsetBottomY(380)//手机号码栏y偏移量
                .setNumberColor(Color.parseColor("#00000000"))//手机号码字体颜色
                .setNavTextSize(20)
                .setNumberBold(true)
                .setAuthBgVideoPath("android.resource://" + mContext.getPackageName() + "/" + R.raw.webvideo)
                .setLogBtnOffsetBottomY(250)//登录按钮距底部偏移量
                .setLogBtnWidth(UiUtil.getScreenWidth(mContext,true)-120)//登录按钮宽度
                .setLogBtnImgPath(mLoginBt)//登陆按钮背景，shape资源文件或者一张图片
                .setSloganOffsetBottomY(260)//slogan距底部偏移量
                .setSloganTextSize(13)
                .setSloganTextColor(Color.parseColor("#9A9A9A"))

                //checkbox设置
                .setCheckBoxHidden(false)//显示复选框

                .setPrivacyState(false)

                .setPrivacyOffsetGravityLeft(true)//隐私栏是否居左
                .setPrivacyActivityTranslateAnim("bottom_dialog_in", "bottom_dialog_exit")
                .setNavReturnImgPath(ContextCompat.getDrawable(mContext, R.mipmap.icon_close_live))//导航栏返回按钮图标
                .setNavReturnImgHidden(false)//设置导航栏图标是否隐藏
                .setNavReturnBtnWidth(20)//导航栏图标宽度
                .setPrivacyNavReturnBtnOffsetX(60)//隐私页返回按钮x偏移量
                .setPrivacyNavReturnBtnOffsetY(60)//隐私页返回按钮y偏移量
                .setPrivacyNavReturnBtnOffsetRightX(60)//隐私页返回按钮距右侧偏移量
                .setNavReturnBtnHeight(20)//导航栏图标高度
                .setOperatorPrivacyAtLast(true)
                .setPrivacyOffsetBottomY(10)
                .setAppPrivacyColor(ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color.color_ff6582))
                .setPrivacySmhHidden(true)
                .setAppPrivacyOne("用户协议", "https://www.app-host.example/staticresource/live/userAgreement.html")
                .setAppPrivacyTwo("隐私政策", "https://www.app-host.example/staticresource/live/privacyPolicy.html")
                .setPrivacyText("登录注册代表你已同意", "和", "以及", "", "")
                //自定义控件
                .addCustomView(thirdRelativeLayout, false, false, null)
                .addCustomView(fourRelativeLayout, false, false, null)
                .build();
        return uiConfig;
    }
}
