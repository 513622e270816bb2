/*
 * Shows the user's profile summary (name, avatar, fan and follow counts, marketFlag status) and an
 * unread-message dot, and routes taps to orders, coupons, settings, messages and other pages. Data
 * is reloaded from UserApi in onResume, on each later visible switch, and when a 更新用户信息
 * RefreshEvent arrives. Three independent requests fill shared state. getUserInfo sets the views
 * and mIsMarketFlag, isLimitUser sets mIsLimit and tipMessage, and getMessageNum sets
 * mIsHaveNewSystemMessage and the dot. onClick reads those flags, so what a tap does depends on
 * which responses have arrived.
 */
package com.garvetra.app_user.ui.client.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MessageNumBean;
import com.garvetra.app_user.bean.UserMineBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.mine.collect.CollectActivity;
import com.garvetra.app_user.ui.client.mine.coupon.CouponActivity;
import com.garvetra.app_user.ui.client.mine.lifeorder.LifeOrderActivity;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.user.MessageActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.squareup.otto.Subscribe;
import com.wb.base.constant.SystemApi;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.util.AnalysisUtil;

import function.base.fragment.BaseFragment;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.imageloader.ImageLoader;

import model.UserInfoBean;

import org.json.JSONException;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.view_tip)
    View view_tip;
    @BindView(R.id.img_mine_avatar)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_star)
    TextView tv_star;

    /**
     * Set by isLimitUser; while true, tapping tv_star shows tipMessage instead of opening a page.
     * It starts false, so before the first response arrives no restriction is applied.
     */
    private boolean mIsLimit;
    private boolean mIsMarketFlag; //是否星推官
    private boolean mIsHaveNewSystemMessage; //是否系统消息未读
    /**
     * Default hint, replaced by the server's "msg" text when a rejected limit check carries a
     * non-empty one.
     */
    private String tipMessage = "您涉嫌内容违规，暂不能发布内容";
    /**
     * Lets setUserVisibleHint skip its reload on the first visible call; only later calls issue
     * the three requests.
     */
    private boolean mIsFirstVisible = true;//是否第一次进来


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    private void setUserInfo(UserMineBean userModel) {
        // A null model leaves whatever the views already show.
        if (userModel == null) return;
        if (!TextUtils.isEmpty(userModel.nickName)) {
            tvUserName.setText(userModel.nickName);
        } else {
            tvUserName.setText("");
        }
        if (!TextUtils.isEmpty(userModel.avatar)) {
            ImageLoader.loadImage(ivUserHead.getContext(), ivUserHead, userModel.avatar, R.mipmap.default_nor_avatar);
        } else {
            Glide.with(mContext).load(R.mipmap.default_nor_avatar).into(ivUserHead);
        }

        // Examples: 800 shows "粉丝 800", and 0 or a negative value shows "粉丝 0". A count of 10000
        // or more goes through NumUtils.div(count, "10000", 1) and gets a w suffix.
        if (userModel.followsCount > 0) {
            if (userModel.followsCount >= 10000) {
                tv_fans.setText(String.format("粉丝 %sw", NumUtils.div(userModel.followsCount + "", "10000", 1)));
            } else {
                tv_fans.setText(String.format("粉丝 %s", userModel.followsCount));
            }
        } else {
            tv_fans.setText("粉丝 0");
        }

        // Follow counts use the same thresholds and formatting as the fan count above.
        if (userModel.attentionCount > 0) {
            if (userModel.attentionCount >= 10000) {
                tv_attention.setText(String.format("关注 %sw", NumUtils.div(userModel.attentionCount + "", "10000", 1)));
            } else {
                tv_attention.setText(String.format("关注 %s", userModel.attentionCount));
            }
        } else {
            tv_attention.setText("关注 0");
        }

        // Only the exact string "0" counts as not yet holding the status; null or any other value
        // sets mIsMarketFlag true.
        if (TextUtils.equals(userModel.marketFlag, "0")) {
            mIsMarketFlag = false;
            tv_star.setText("申请星推官");
        } else {
            mIsMarketFlag = true;
            tv_star.setText("星推官");
        }
    }

    @OnClick({R.id.tv_pay, R.id.tv_use, R.id.tv_all, R.id.img_message, R.id.img_setting, R.id.layout_coupon, R.id.tv_collect, R.id.tv_star, R.id.layout_home, R.id.tv_complete, R.id.layout_gift})
    public void onClick(View view) {
        // getActivity() is null while the fragment is detached, and every branch needs it to start
        // a page.
        if (getActivity() == null) {
            return;
        }

        // When logged out, every listed id leads to VideoIntroActivity before the switch runs.
        if (!AppContext.getInstance().isLogin()) {
            // 如果没有登录
            VideoIntroActivity.Companion.start(getActivity());
            return;
        }

        switch (view.getId()) {
            //设置
            case R.id.img_setting:
                SettingActivity.start(getActivity());
                break;
            //消息
            case R.id.img_message:
                MessageActivity.start(getActivity(), mIsHaveNewSystemMessage);
                break;
            // 优惠卷
            case R.id.layout_coupon:
                CouponActivity.start(getActivity());
                break;

            //礼物
            case R.id.layout_gift:
                // The URL is the string from SystemApi.getUserBagUrl() with the stored user id and
                // "&customNavBar=1" appended.
                WebViewActivity.start(getActivity(), SystemApi.getUserBagUrl() + AppContext.getInstance().getAppPref().getUserInfo1().userId + "&customNavBar=1");
                break;
            // 主页
            case R.id.layout_home:
                UserHomeActivity.showUserInfoActivity(getActivity(), AppContext.getInstance().getAppPref().getUserInfo1().userId,
                        "1");
                break;

            // 收藏
            case R.id.tv_collect:
                CollectActivity.start(getActivity());
                break;

            // 星推员
            case R.id.tv_star:
                // The report is sent on every tap, even when a later check returns early.
                AnalysisUtil.INSTANCE.reportData("apply_enter");
                // The limit check runs before the status check, so a limited user who holds the
                // status still sees tipMessage.
                if (mIsLimit) {
                    ToastUtils.showShort(tipMessage);
                    return;
                }
                if (mIsMarketFlag) {
                    function.utils.ToastUtils.show(R.string.star_request_success_hint);
                } else {
                    WebViewActivity.start(getActivity(), getString(R.string.star_request_title), SystemApi.getStarRequestUrl());
                }
                break;

            //代付款
            case R.id.tv_pay:
                // Each order entry passes its own index: tv_pay 1, tv_use 2, tv_complete 3, tv_all
                // 0.
                LifeOrderActivity.start(getActivity(), 1);
                break;
            //待使用
            case R.id.tv_use:
                LifeOrderActivity.start(getActivity(), 2);
                break;
            //已完成
            case R.id.tv_complete:
                LifeOrderActivity.start(getActivity(), 3);
                break;
            //全部
            case R.id.tv_all:
                LifeOrderActivity.start(getActivity(), 0);
                break;

            default:
                break;
        }

    }

    private void getUserInfo() {
        //未登录
        if (!AppContext.getInstance().isLogin()) {
            if (tvUserName != null) {
                tvUserName.setText("");
            }
            if (view_tip != null) view_tip.setVisibility(View.GONE);
            if (ivUserHead != null)
                Glide.with(mContext).load(R.mipmap.default_nor_avatar).into(ivUserHead);
            if (tv_fans != null) tv_fans.setText("粉丝 0");
            if (tv_attention != null) tv_attention.setText("关注 0");
            if (tv_star != null) tv_star.setText("申请星推官");
            return;
        }

        UserApi userApi = new UserApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                // A parsed result is shown, then its nickname and avatar are written back into the
                // stored UserInfoBean so the preferences copy matches the server.
                UserMineBean userMineBean = JSONUtils.getObject(baseRestApi.responseData, UserMineBean.class);
                setUserInfo(userMineBean);

                // 缓存用户数据
                if (userMineBean != null) {
                    UserInfoBean userInfo = AppContext.getInstance().getAppPref().getUserInfo1();
                    userInfo.setNickName(userMineBean.nickName);
                    userInfo.setPhoto(userMineBean.avatar);
                    AppContext.getInstance().getAppPref().saveUserInfoV1(userInfo);
                }
            } else {
                // On a rejected response the header falls back to the logged-out defaults and
                // mIsMarketFlag is cleared, so a tv_star tap by an unlimited user opens the
                // request page.
                tvUserName.setText("");
                if (view_tip != null) view_tip.setVisibility(View.GONE);
                Glide.with(mContext).load(R.mipmap.default_nor_avatar).into(ivUserHead);
                tv_fans.setText("粉丝 0");
                tv_attention.setText("关注 0");
                mIsMarketFlag = false;
                tv_star.setText("申请星推官");
            }
        });
        userApi.getUserInfo(AppContext.getInstance().getAppPref().getUserInfo1().userId, "1");
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
        // Events arrive here because needRegisterEvent returns true; the edit pages post 更新用户信息
        // after a successful save.
        if (event == RefreshEvent.更新用户信息 && AppContext.getInstance().isLogin()) {
            getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The three requests run independently, and their responses may arrive in any order.
        getUserInfo();
        isLimitUser();
        getMessageNum();
    }

    private void getMessageNum() {
        if (!AppContext.getInstance().isLogin()) {
            if (view_tip != null) view_tip.setVisibility(View.GONE);
            return;
        }

        UserApi userApi = new UserApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                MessageNumBean messageNumBean = JSONUtils.getObject(baseRestApi.responseData, MessageNumBean.class);
                if (messageNumBean != null) {
                    // sysUnreadNum only drives the flag passed to MessageActivity, while the dot
                    // follows msgNum. For example, msgNum 0 with sysUnreadNum 2 hides the dot but
                    // still marks system messages unread. A rejected response leaves both
                    // unchanged.
                    mIsHaveNewSystemMessage = messageNumBean.sysUnreadNum > 0;//获取系统消息是否有未读消息
                    if (messageNumBean.msgNum > 0) {
                        if (view_tip != null) view_tip.setVisibility(View.VISIBLE);
                    } else {
                        if (view_tip != null) view_tip.setVisibility(View.GONE);
                    }
                }
            }
        });
        userApi.getMessageNum();
    }

    /**
     * Lets outside code toggle the dot; the next getMessageNum response overrides it.
     */
    public void setViewTipVisible(boolean isVisible) {
        if (view_tip != null) view_tip.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only switches to visible are handled; switching away does nothing.
        if (isVisibleToUser) {//调用时机:1:切换到这个页面时,
            if (!mIsFirstVisible) {//页面不是首次可见的时候刷新
                isLimitUser();
                getUserInfo();
                getMessageNum();
            }
            mIsFirstVisible = false;
        }
    }

    /**
     * 是否是限制用户
     */
    private void isLimitUser() {
        if (!AppContext.getInstance().isLogin())
            return;

        // A response that filterError rejects marks the user limited. With a null response or
        // body, the previous tipMessage stays, and msg is copied only when present and non-empty.
        UserApi userApi = new UserApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                mIsLimit = false;
            } else {
                mIsLimit = true;
                if (baseRestApi == null || baseRestApi.responseData == null) {
                    return;
                }
                try {
                    if (baseRestApi.responseData.has("msg") && !TextUtils.isEmpty(baseRestApi.responseData.getString("msg"))) {
                        tipMessage = baseRestApi.responseData.getString("msg");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        userApi.isLimitUser();
    }
}
