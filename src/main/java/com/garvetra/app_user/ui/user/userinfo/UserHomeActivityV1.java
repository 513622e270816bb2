/*
 * Shows one user's profile: a header with avatar, name, like, fan and follow counts, sex, bio and
 * a follow or 星推官 button, above a two-tab pager of image-text and video fragments for that user.
 * initData reads the user id and type from the launching intent, decides whether the profile is
 * the signed-in user's own, and builds the pager. It then starts a mute-status request and a
 * profile request; the profile callback fills the header through setUserInfo. The app-bar listener
 * and the page listener share mCurrentPosition and the fragment references, so load-more turns on
 * only while the header is collapsed. A follow, a background-image change or a 更新用户信息 event each
 * reload the profile through doLoadUserInfo.
 */
package com.garvetra.app_user.ui.user.userinfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.UserMineBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.upload.ImageModel;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.ui.client.mine.MyAttentionActivity;
import com.garvetra.app_user.ui.client.mine.MyFansActivity;
import com.garvetra.app_user.ui.dynamic.video.UserVideoFragmentV1;
import com.garvetra.app_user.ui.goods.bean.AttentionUserDTO;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.image.UserImgTextFragment;
import com.squareup.otto.Subscribe;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.SystemApi;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.util.DialogUtils;
import com.wb.base.view.AppBarStateChangeListener;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseActivity;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.statusbar.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：个人信息首页
 */

public class UserHomeActivityV1 extends BaseActivity {

    /**
     * Intent extra key for the queried user id. showUserInfoActivity writes the user type under
     * the separate literal key "userType", and initData reads both keys back.
     */
    public static final String RESULT_USER_ID = "user_id";

    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_fabulous_count)
    TextView tvUserFabulousCount;
    @BindView(R.id.tv_user_fans_count)
    TextView tvUserFansCount;
    @BindView(R.id.tv_user_follow_count)
    TextView tvUserFollowCount;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.img_message)
    ImageView mImgMessage;
    @BindView(R.id.img_setting)
    ImageView mImgSetting;
    @BindView(R.id.layout_sex)
    LinearLayout layout_sex;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    /**
     * Holds the image-text fragment then the video fragment, in the same order as mTitles, so tab
     * 0 is 图文 and tab 1 is 视频.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * True when the queried id equals the stored signed-in user id. It decides which header
     * buttons are visible.
     */
    private boolean mIsMine;
    private int mPage = 1;
    /**
     * Starts as the intent id and is replaced by the server's userId once the profile loads. Fans,
     * follow-list navigation and the follow request all use the current value.
     */
    private String mQueryUserId = "";
    private final String[] mTitles = {"图文", "视频"};
    /**
     * Kept in step by the page listener. The app-bar listener changes the video fragment's refresh
     * flags only while this is 1.
     */
    private int mCurrentPosition = 0;    //当前页面
    private UserImgTextFragment mUserImgTextFragment;
    private UserVideoFragmentV1 mUserVideoFragment;
    /**
     * Raw like count for the likes dialog, unlike the header text, which is abbreviated at 10000
     * and above.
     */
    private int mPriseNum;
    private String mUserName = "";
    /**
     * Follow-relation code from the server ("0" to "3"). toFollow flips it locally after a
     * successful request to pick the toast.
     */
    private String mStatus = "";
    /**
     * The target user's type from the profile response. toFollow sends "1" when this is still
     * empty.
     */
    private String mToUserType = "";
    /**
     * initData overwrites this with the intent extra, so the "1" default is lost and the value
     * becomes null when the extra is absent.
     */
    private String mUserType = "1";    //用户类型
    private boolean mIsMarketFlag;      //是否星推官
    /**
     * Set only by the isLimitUser response and false until that arrives. When true, the 星推官 button
     * shows tipMessage instead of acting.
     */
    private boolean mIsLimit;    //用户是否被禁言
    /**
     * Fallback text, replaced by the server message when the limit check reports a limited user.
     */
    private String tipMessage = "您涉嫌内容违规，暂不能发布内容";

    /**
     * 显示用户信息
     */
    public static void showUserInfoActivity(Context mContext, String userId, String userType) {
        // Static launcher; both extras set here are read back in initData.
        Intent intent = new Intent(mContext, UserHomeActivityV1.class);
        intent.putExtra(UserHomeActivityV1.RESULT_USER_ID, userId);
        intent.putExtra("userType", userType);
        mContext.startActivity(intent);
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_user_home_v1;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        // Works together with isTransparentStatusBar returning true so the header can draw behind
        // the status bar.
        StatusBarUtil.setTranslucentStatus(this);
        // Pull-to-refresh stays off in every state. Load-more turns on only when collapsed. For
        // example, on tab 0 collapsed, only the image-text fragment gains load-more. The
        // image-text fragment is updated whatever tab is showing, while the video fragment is
        // touched only when it is the current tab.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    // 展开状态
                    Log.d("ChangedListener==>", "展开状态");
                    if (mUserImgTextFragment != null && mUserImgTextFragment.refreshLayout != null) {
                        mUserImgTextFragment.refreshLayout.setEnableRefresh(false);
                        mUserImgTextFragment.refreshLayout.setEnableLoadMore(false);
                    }
                    if (mUserVideoFragment != null && mUserVideoFragment.refreshLayout != null && mCurrentPosition == 1) {
                        mUserVideoFragment.refreshLayout.setEnableRefresh(false);
                        mUserVideoFragment.refreshLayout.setEnableLoadMore(false);
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    Log.d("ChangedListener==>", "折叠状态");
                    if (mUserImgTextFragment != null && mUserImgTextFragment.refreshLayout != null) {
                        mUserImgTextFragment.refreshLayout.setEnableRefresh(false);
                        mUserImgTextFragment.refreshLayout.setEnableLoadMore(true);
                    }
                    if (mUserVideoFragment != null && mUserVideoFragment.refreshLayout != null && mCurrentPosition == 1) {
                        mUserVideoFragment.refreshLayout.setEnableRefresh(false);
                        mUserVideoFragment.refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    //中间状态
                    Log.d("ChangedListener==>", "中间状态");
                    if (mUserImgTextFragment != null && mUserImgTextFragment.refreshLayout != null) {
                        mUserImgTextFragment.refreshLayout.setEnableRefresh(false);
                        mUserImgTextFragment.refreshLayout.setEnableLoadMore(false);
                    }
                    if (mUserVideoFragment != null && mUserVideoFragment.refreshLayout != null && mCurrentPosition == 1) {
                        mUserVideoFragment.refreshLayout.setEnableRefresh(false);
                        mUserVideoFragment.refreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected tab for the app-bar listener.
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        if (this.getIntent() != null) {
            // getStringExtra returns null for a missing extra, so mQueryUserId can become null
            // here.
            mQueryUserId = getIntent().getStringExtra(RESULT_USER_ID);
            mUserType = getIntent().getStringExtra("userType");
        }

        // TextUtils.equals treats two nulls as equal, so a missing intent id with no stored userId
        // also counts as the user's own profile.
        if (TextUtils.equals(mQueryUserId, AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
            mIsMine = true;
        } else {
            mIsMine = false;
        }

        // Both fragments get the intent id now. A later change of mQueryUserId in setUserInfo does
        // not reach them.
        mUserVideoFragment = UserVideoFragmentV1.getInstance(mQueryUserId);
        mUserImgTextFragment = UserImgTextFragment.getInstance(mQueryUserId);

        mFragments.add(mUserImgTextFragment);
        mFragments.add(mUserVideoFragment);

        // The adapter pairs titles and fragments by index, and setupWithViewPager takes the tab
        // labels from it.
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                ArrayUtils.getStringList(mTitles),
                mFragments);
        vpContent.setAdapter(adapter);
        tab.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(0);

        // Own profile shows the setting and message icons and hides follow; another user's profile
        // shows only the follow button. tv_star is hidden in both cases.
        if (mIsMine) {
            mImgSetting.setVisibility(View.VISIBLE);
            mImgMessage.setVisibility(View.VISIBLE);
            tv_star.setVisibility(View.GONE);
            tv_follow.setVisibility(View.GONE);
        } else {
            mImgSetting.setVisibility(View.GONE);
            mImgMessage.setVisibility(View.GONE);
            tv_star.setVisibility(View.GONE);
            tv_follow.setVisibility(View.VISIBLE);
        }
        // Both requests run without waiting for each other, so a tap on the star button before the
        // limit response treats the user as not limited.
        isLimitUser();
        doLoadUserInfo();
    }

    /**
     * Shared reload path for initData, a successful follow, a background update and the refresh
     * event. On a filtered error it only hides the sex row and leaves earlier header values in
     * place.
     */
    private void doLoadUserInfo() {
        UserApi userApi = new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                UserMineBean userMineBean = JSONUtils.getObject(api.responseData, UserMineBean.class);
                setUserInfo(userMineBean);
            } else {
                layout_sex.setVisibility(View.GONE);
            }
        });
        userApi.getUserInfo(mQueryUserId, mUserType);
    }

    /**
     * A null result changes nothing. Each count that is 0 or below shows "0". Counts of 10000 or
     * more are divided by 10000 through NumUtils.div and get a "w" suffix. Smaller counts are
     * shown as they are.
     */
    private void setUserInfo(UserMineBean result) {
        if (result != null) {
            if (!TextUtils.isEmpty(result.userId)) {
                mQueryUserId = result.userId;
            }
            // An empty nickname clears the label but keeps the previous mUserName, so the likes
            // dialog can still show an older name.
            if (!TextUtils.isEmpty(result.nickName)) {
                this.tvUserName.setText(result.nickName);
                mUserName = result.nickName;
            } else {
                this.tvUserName.setText("");
            }

            // With no avatar URL the existing image is left as is, not reset to the default.
            if (!TextUtils.isEmpty(result.avatar)) {
                ImageLoader.loadImage(ivUserHead.getContext(), ivUserHead, result.avatar, R.mipmap.default_nor_avatar);
            }

            if (result.praiseCount > 0) {
                if (result.praiseCount >= 10000) {
                    tvUserFabulousCount.setText(NumUtils.div(result.praiseCount + "", "10000", 1) + "w");
                } else {
                    tvUserFabulousCount.setText(String.valueOf(result.praiseCount));
                }
            } else {
                tvUserFabulousCount.setText("0");
            }
            mPriseNum = result.praiseCount;
            if (result.followsCount > 0) {
                if (result.followsCount >= 10000) {
                    tvUserFansCount.setText(NumUtils.div(result.followsCount + "", "10000", 1) + "w");
                } else {
                    tvUserFansCount.setText(String.valueOf(result.followsCount));
                }
            } else {
                tvUserFansCount.setText("0");
            }
            if (result.attentionCount > 0) {
                if (result.attentionCount >= 10000) {
                    tvUserFollowCount.setText(NumUtils.div(result.attentionCount + "", "10000", 1) + "w");
                } else {
                    tvUserFollowCount.setText(String.valueOf(result.attentionCount));
                }
            } else {
                tvUserFollowCount.setText("0");
            }
            // Sex "1" shows female and "2" shows male. Any other value or an empty one shows 未填写
            // and hides the whole sex row.
            if (!TextUtils.isEmpty(result.sex)) {
                switch (result.sex) {
                    case "1":
                        tv_sex.setText("女");
                        iv_sex.setImageResource(R.mipmap.img_female);
                        iv_sex.setVisibility(View.VISIBLE);
                        layout_sex.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        tv_sex.setText("男");
                        iv_sex.setImageResource(R.mipmap.img_male);
                        iv_sex.setVisibility(View.VISIBLE);
                        layout_sex.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tv_sex.setText("未填写");
                        iv_sex.setVisibility(View.GONE);
                        layout_sex.setVisibility(View.GONE);
                        break;
                }
            } else {
                tv_sex.setText("未填写");
                iv_sex.setVisibility(View.GONE);
                layout_sex.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(result.description)) {
                tv_desc.setText(result.description);
            } else {
                tv_desc.setText("这个人很懒 ，什么都没有留下...");
            }
            // Only the exact string "0" means not a 星推官. Null or any other value sets
            // mIsMarketFlag to true.
            if (TextUtils.equals(result.marketFlag, "0")) {
                tv_star.setText("申请星推官");
                mIsMarketFlag = false;
            } else {
                tv_star.setText("星推官");
                mIsMarketFlag = true;
            }
            // An empty status leaves both mStatus and the button untouched. An unknown code is
            // stored as it is but drawn like "0".
            if (!TextUtils.isEmpty(result.status)) {
                mStatus = result.status;
                switch (result.status) {
                    case "0":
                        tv_follow.setText("关注");
                        tv_follow.setBackgroundResource(R.drawable.shape_white_30dp);
                        break;
                    case "1":
                        tv_follow.setText("已关注");
                        tv_follow.setBackgroundResource(R.drawable.login_button_bg);
                        break;
                    case "2":
                        tv_follow.setText("回粉");
                        tv_follow.setBackgroundResource(R.drawable.login_button_bg);
                        break;
                    case "3":
                        tv_follow.setText("互相关注");
                        tv_follow.setBackgroundResource(R.drawable.login_button_bg);
                        break;
                    default:
                        tv_follow.setText("关注");
                        tv_follow.setBackgroundResource(R.drawable.shape_white_30dp);
                        break;
                }
            }
            if (!TextUtils.isEmpty(result.userType)) {
                mToUserType = result.userType;
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.ll_fabulous, R.id.ll_fans, R.id.ll_follow, R.id.tv_star, R.id.tv_follow})
    @Override
    public void onClick(View view) {
        // Handles only the ids bound in @OnClick above.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_fabulous:
                // Uses the raw count, so 12345 likes reads 共获得12345个赞 even though the header shows
                // the abbreviated form.
                DialogUtils.seePriseNum(this, "“" + mUserName + "”" + "共获得" + mPriseNum + "个赞");
                break;
            case R.id.ll_fans:
                MyFansActivity.start(this, mQueryUserId);
                break;
            case R.id.ll_follow:
                MyAttentionActivity.start(this, mQueryUserId);
                break;
            case R.id.tv_follow:
                toFollow();
                break;
            case R.id.tv_star:
                // The limit check wins over the 星推官 state. Existing 星推官 get a hint, and everyone
                // else is sent to the application web page.
                if (mIsLimit) {
                    ToastUtils.showShort(tipMessage);
                } else {
                    if (mIsMarketFlag) {
                        function.utils.ToastUtils.show(R.string.star_request_success_hint);
                    } else {
                        WebViewActivity.start(this, getString(R.string.star_request_title), SystemApi.getStarRequestUrl());
                    }
                }
                break;
        }
    }

    /**
     * First step of a background change: upload the local file, then pass the returned model to
     * setUserBgImg.
     */
    private void upLoadImg(String path) {
        UploadImageApi uploadImageApi = new UploadImageApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                ImageModel data = JSONUtils.getObject(api.responseData, ImageModel.class);
                setUserBgImg(data);
            } else {
                function.utils.ToastUtils.show("更改失败");
            }
        });
        uploadImageApi.uploadImage(new File(path));
    }

    /**
     * Saves the uploaded image's access path as the profile background, then reloads the profile
     * on success.
     */
    private void setUserBgImg(ImageModel data) {
        String path = data.getAccessPath();
        UserApi userApi = new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                doLoadUserInfo();
            } else {
                function.utils.ToastUtils.show("更改失败");
            }
        });
        userApi.updateUserBg(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results share one path. Only the first selected item's compressed
        // path is uploaded, and an empty selection does nothing.
        switch (requestCode) {
            // 图片选择返回
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    upLoadImg(selectList.get(0).getCompressPath());
                }
                break;
        }
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
        // Otto delivers every RefreshEvent here; only 更新用户信息 triggers a reload.
        if (event == RefreshEvent.更新用户信息) {
            doLoadUserInfo();
        }
    }

    /**
     * An empty target id sends nothing. The same endpoint is called whether the user is following
     * or unfollowing, with source "5".
     */
    private void toFollow() {
        if (!TextUtils.isEmpty(mQueryUserId)) {
            AttentionUserDTO attentionUserDTO = new AttentionUserDTO();
            attentionUserDTO.setUserId(mQueryUserId);
            attentionUserDTO.source = "5";
            if (!TextUtils.isEmpty(mToUserType)) {
                attentionUserDTO.toUserType = mToUserType;
            } else {
                attentionUserDTO.toUserType = "1";
            }
            IRequest.post(this, ApiConstant.getUrl("heat/follow/followUser"), new BaseDTO(attentionUserDTO)).loading(true).execute(new AbstractResponse<RSBase<String>>() {
                @Override
                public void onSuccess(RSBase<String> data) {
                    if (data.isSuccess()) {
                        // The reload is asynchronous, so the local flip below runs first. The
                        // server's status then overwrites mStatus when the profile arrives.
                        doLoadUserInfo();
                        // Local transitions: 0→1 and 2→3 mean followed, while 1→0 and 3→2 mean
                        // unfollowed. Any other code changes nothing and shows no toast.
                        if (TextUtils.equals("0", mStatus)) {
                            mStatus = "1";
                            ToastUtils.showShort("关注成功");
                        } else if (TextUtils.equals("1", mStatus)) {
                            mStatus = "0";
                            ToastUtils.showShort("取消关注");
                        } else if (TextUtils.equals("2", mStatus)) {
                            mStatus = "3";
                            ToastUtils.showShort("互相关注成功");
                        } else if (TextUtils.equals("3", mStatus)) {
                            mStatus = "2";
                            ToastUtils.showShort("取消关注");
                        }
                    } else {
                        ToastUtil.toastLongMessage(data.getMsg());
                    }
                }
            });
        }
    }

    private void isLimitUser() {
        // Sent without a loading dialog. A successful result clears the limit, while a null or
        // unsuccessful result sets it and takes the server message if there is one.
        IRequest.post(this, ApiConstant.getUrl("consumer/limit/isLimitUser")).loading(false).execute(new AbstractResponse<RSBase<Boolean>>() {
            @Override
            public void onSuccess(RSBase<Boolean> result) {
                if (result != null && result.isSuccess()) {
                    mIsLimit = false;
                } else {
                    mIsLimit = true;
                    if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                        tipMessage = result.getMsg();
                    }
                }
            }
        });
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
