/*
 * Shows one user's profile page: a collapsing header with avatar, name, sex, bio and like, fan and
 * follow counts, above a tab pager with that user's image-text and video lists. Startup reads the
 * target user id and type from the launching intent and decides whether the profile is the
 * signed-in user's own. It then builds the two list fragments, asks the server whether the viewer
 * is restricted, and fetches the profile, whose callback fills the header and caches the name,
 * like count, follow status and user type. Header clicks use those cached fields to open lists,
 * show the like total or send a follow request, after which the profile is fetched again. A picked
 * image is uploaded and saved as the background, and an Otto refresh event also triggers a fresh
 * profile fetch.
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
import com.garvetra.app_user.ui.client.mine.SettingActivity;
import com.garvetra.app_user.ui.dynamic.video.UserVideoFragmentV1;
import com.garvetra.app_user.ui.goods.bean.AttentionUserDTO;
import com.garvetra.app_user.ui.user.MessageActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.image.UserImgTextFragment;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.squareup.otto.Subscribe;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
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
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.statusbar.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 描述: 用户的详情主页面
 */
public class UserHomeActivity extends BaseActivity {

    // 传递用户id的key
    public static final String RESULT_USER_ID = "user_id";
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.img_setting)
    ImageView mImgSetting;
    @BindView(R.id.img_message)
    ImageView mImgMessage;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_fabulous_count)
    TextView tvUserFabulousCount;
    @BindView(R.id.tv_user_fans_count)
    TextView tvUserFansCount;
    @BindView(R.id.tv_user_follow_count)
    TextView tvUserFollowCount;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.layout_sex)
    LinearLayout layout_sex;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.view_tip)
    View view_tip;

    /**
     * Kept so the app-bar listener can toggle its refreshLayout; null until initData creates it.
     */
    private UserImgTextFragment mUserImgTextFragment;

    /**
     * Kept for the same reason as the image-text fragment; it sits at pager index 1.
     */
    private UserVideoFragmentV1 mUserVideoFragment;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private int mPage = 1;
    /**
     * Id of the profile shown; set from the intent, then replaced by the id in each non-empty
     * server response, and used by the follow, fans and follow-list actions.
     */
    private String mQueryUserId = "";
    /**
     * Tab labels, in the same order as the fragments added in initData, so index 0 is image-text
     * and index 1 is video.
     */
    private final String[] mTitles = {"图文", "视频"};

    /**
     * Page index last selected in the pager; the app-bar listener touches the video fragment only
     * while this is 1.
     */
    private int mCurrentPosition = 0;

    /**
     * The id goes under RESULT_USER_ID and the type under "userType", the two keys initData reads
     * back.
     */
    public static void showUserInfoActivity(Context context, String userId,String userType) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra(RESULT_USER_ID, userId);
        intent.putExtra("userType",userType);
        context.startActivity(intent);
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
        // Makes the status bar translucent so the collapsing header can extend beneath it.
        StatusBarUtil.setTranslucentStatus(this);
        // Ties the lists' pull gestures to the header state: pull-to-refresh is off in every
        // state, and load-more is on only once the header is fully collapsed. The image-text
        // fragment is updated whatever page is shown, and a fragment whose refreshLayout does not
        // exist yet is skipped.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    Log.d("ChangedListener==>", "展开状态");
                    if (mUserImgTextFragment != null) {
                        if (null != mUserImgTextFragment.refreshLayout) {
                            mUserImgTextFragment.refreshLayout.setEnableRefresh(false);
                            mUserImgTextFragment.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                    if (mUserVideoFragment != null) {
                        if (null != mUserVideoFragment.refreshLayout && mCurrentPosition == 1) {
                            mUserVideoFragment.refreshLayout.setEnableRefresh(false);
                            mUserVideoFragment.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    Log.d("ChangedListener==>", "折叠状态");
                    // Fully collapsed is the only state that turns load-more on.
                    if (mUserImgTextFragment != null) {
                        if (null != mUserImgTextFragment.refreshLayout) {
                            mUserImgTextFragment.refreshLayout.setEnableRefresh(false);
                            mUserImgTextFragment.refreshLayout.setEnableLoadMore(true);
                        }
                    }
                    if (mUserVideoFragment != null) {
                        if (null != mUserVideoFragment.refreshLayout && mCurrentPosition == 1) {
                            mUserVideoFragment.refreshLayout.setEnableRefresh(false);
                            mUserVideoFragment.refreshLayout.setEnableLoadMore(true);
                        }
                    }
                } else {
                    //中间状态
                    Log.d("ChangedListener==>", "中间状态");
                    // Any state between expanded and collapsed is handled like expanded.
                    if (mUserImgTextFragment != null) {
                        if (null != mUserImgTextFragment.refreshLayout) {
                            mUserImgTextFragment.refreshLayout.setEnableRefresh(false);
                            mUserImgTextFragment.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                    if (mUserVideoFragment != null) {
                        if (null != mUserVideoFragment.refreshLayout && mCurrentPosition == 1) {
                            mUserVideoFragment.refreshLayout.setEnableRefresh(false);
                            mUserVideoFragment.refreshLayout.setEnableLoadMore(false);
                        }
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
                // Recorded for the app-bar listener, which adjusts the video fragment only when
                // this is 1.
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * True when the shown user id equals the signed-in user's id; it decides whether an avatar tap
     * opens profile editing and whether the follow button shows.
     */
    private boolean mIsMine;

    @Override
    protected void initData() {
        // 传入参数
        if (getIntent() != null) {
            mQueryUserId = getIntent().getStringExtra(RESULT_USER_ID);
            // A missing extra gives null here, so mUserType loses its "1" default if the launching
            // intent lacks "userType".
            mUserType = getIntent().getStringExtra("userType");
        }
        // TextUtils.equals treats two nulls as equal and a null against a non-null id as
        // different, so a missing id extra counts as mine only when the stored user id is also
        // null.
        if (TextUtils.equals(mQueryUserId, AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
            mIsMine = true;
        } else {
            mIsMine = false;
        }

        // Both fragments are built for the same user id, and the order they are added below must
        // match mTitles.
        mUserVideoFragment = UserVideoFragmentV1.getInstance(mQueryUserId);
        mUserImgTextFragment = UserImgTextFragment.getInstance(mQueryUserId);

        mFragments.add(mUserImgTextFragment);
        mFragments.add(mUserVideoFragment);

        BaseFragmentPagerAdapter pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager()
                , ArrayUtils.getStringList(mTitles), mFragments);

        vpContent.setAdapter(pageAdapter);

        // Links the tab strip to the pager so the tab labels come from the adapter's titles.
        tab.setupWithViewPager(vpContent);

        vpContent.setCurrentItem(0);
        // Settings, message, star and tip views are hidden in both branches; the only difference
        // is that the follow button shows on other users' profiles and stays hidden on one's own.
        if (mIsMine) {
            mImgSetting.setVisibility(View.GONE);
            mImgMessage.setVisibility(View.GONE);
            tv_star.setVisibility(View.GONE);
            view_tip.setVisibility(View.GONE);
            tv_follow.setVisibility(View.GONE);
        } else {
            mImgSetting.setVisibility(View.GONE);
            mImgMessage.setVisibility(View.GONE);
            tv_star.setVisibility(View.GONE);
            view_tip.setVisibility(View.GONE);
            tv_follow.setVisibility(View.VISIBLE);
        }

        // The restriction check and the profile fetch are separate requests with their own
        // callbacks, so either may finish first; mIsLimit stays false until the restriction check
        // reports an error.
        isLimitUser();

        doLoadUserInfo();
    }

    private void doLoadUserInfo() {
        // Signed-out viewers get no request; only the sex row is hidden, and the header keeps its
        // layout defaults.
        if (!AppContext.getInstance().isLogin()) {
            if (EmptyUtil.isNotEmpty(layout_sex)) {
                layout_sex.setVisibility(View.GONE);
            }
            return;
        }
        UserApi userApi = new UserApi(this, baseRestApi -> {
            // On success the response data is mapped to UserMineBean and drawn; on failure only
            // the sex row is hidden, and earlier header values stay in place.
            if (ApiHelper.filterError(baseRestApi)) {
                UserMineBean userModel = JSONUtils.getObject(baseRestApi.responseData, UserMineBean.class);
                setUserInfo(userModel);
            } else {
                layout_sex.setVisibility(View.GONE);
            }
        });
        userApi.getUserInfo(mQueryUserId,mUserType);
    }
    /**
     * Like total from the last profile response, shown in the dialog for the likes area.
     */
    private int mPriseNum;
    /**
     * Holds the 星推官 state and decides whether the star button shows a notice or opens the request
     * web page.
     */
    private boolean mIsMarketFlag;
    private String mUserName = "";
    /**
     * Follow status code from the last response; toFollow flips it locally after a successful
     * request.
     */
    private String mStatus = "";
    /**
     * User type from the profile response, sent as toUserType when following; while it is empty,
     * toFollow falls back to "1".
     */
    private String mToUserType = "";
    /**
     * Set by the restriction check; while true, the star button shows tipMessage instead of
     * acting.
     */
    private boolean mIsLimit;
    /**
     * Sent with the profile request; initData overwrites it from the intent.
     */
    private String mUserType = "1";

    /**
     * A null model changes nothing. Some fields have fallbacks: an empty nickname clears the name
     * text but keeps the previous mUserName, and an empty avatar leaves the current image.
     */
    private void setUserInfo(UserMineBean userModel) {
        if (userModel != null) {
            if (!TextUtils.isEmpty(userModel.userId)) {
                mQueryUserId = userModel.userId;
            }
            if (!TextUtils.isEmpty(userModel.nickName)) {
                tvUserName.setText(userModel.nickName);
                mUserName = userModel.nickName;
            }
            else {
                tvUserName.setText("");
            }

            if (!TextUtils.isEmpty(userModel.avatar)) {
                ImageLoader.loadImage(ivUserHead.getContext(), ivUserHead, userModel.avatar, R.mipmap.default_nor_avatar);
            }

            // Counts below 10000 show as plain numbers. From 10000 up, the count goes through
            // NumUtils.div by "10000" with 1 as the third argument and gets a w suffix; for
            // example, 25000 divides to 2.5 before the suffix. Zero or negative counts show 0, and
            // the fan and follow counts below use the same rule.
            if (userModel.praiseCount > 0) {
                if (userModel.praiseCount >= 10000) {
                    tvUserFabulousCount.setText(NumUtils.div(userModel.praiseCount + "", "10000", 1) + "w");
                } else {
                    tvUserFabulousCount.setText(String.valueOf(userModel.praiseCount));
                }
            }
            else {
                tvUserFabulousCount.setText("0");
            }
            // Stored raw rather than as the shortened text, so the likes dialog shows the exact
            // number.
            mPriseNum = userModel.praiseCount;

            if (userModel.followsCount > 0) {
                if (userModel.followsCount >= 10000) {
                    tvUserFansCount.setText(NumUtils.div(userModel.followsCount + "", "10000", 1) + "w");
                } else {
                    tvUserFansCount.setText(String.valueOf(userModel.followsCount));
                }
            }
            else {
                tvUserFansCount.setText("0");
            }

            if (userModel.attentionCount > 0) {
                if (userModel.attentionCount >= 10000) {
                    tvUserFollowCount.setText(NumUtils.div(userModel.attentionCount + "", "10000", 1) + "w");
                } else {
                    tvUserFollowCount.setText(String.valueOf(userModel.attentionCount));
                }
            }
            else {
                tvUserFollowCount.setText("0");
            }

            // Only "1" and "2" show the sex row with an icon; any other value, or none, hides it.
            if (!TextUtils.isEmpty(userModel.sex)) {
                switch (userModel.sex) {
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

            if (!TextUtils.isEmpty(userModel.description)) {
                tv_desc.setText(userModel.description);
            }
            else {
                tv_desc.setText("这个人很懒 ，什么都没有留下...");
            }

            // Any marketFlag other than "0", including a missing one, counts as already 星推官.
            if (TextUtils.equals(userModel.marketFlag, "0")) {
                tv_star.setText("申请星推官");
                mIsMarketFlag = false;
            } else {
                tv_star.setText("星推官");
                mIsMarketFlag = true;
            }
            // An empty status leaves both mStatus and the button as they were.
            if (!TextUtils.isEmpty(userModel.status)) {
                // 1 已关注   2 回粉   3 互相关注   其他 未关注
                mStatus = userModel.status;
                switch (userModel.status) {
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
            // Kept only when non-empty, so an earlier value survives a response without a type.
            if (!TextUtils.isEmpty(userModel.userType)) {
                mToUserType = userModel.userType;
            }
        }
    }

    @Override
    @OnClick({R.id.img_setting,
            R.id.img_message,
            R.id.iv_user_head,
            R.id.ll_back,
            R.id.tv_star,
            R.id.ll_fans,
            R.id.ll_fabulous,
            R.id.ll_follow,
            R.id.tv_follow
    })
    public void onClick(View view) {
        // Butter Knife routes taps on the listed view ids here.
        switch (view.getId()) {
            case R.id.img_setting:
                SettingActivity.start(this);
                break;
            case R.id.img_message:
                MessageActivity.start(this, false);
                break;
            case R.id.iv_user_head:
                // Only the signed-in user's own avatar opens profile editing; on other profiles
                // the tap does nothing.
                if (mIsMine) {
                    UserInfoActivity.start(this);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_star:
                // A restricted viewer sees tipMessage, either the default text or the server's
                // message, instead of the star action.
                if (mIsLimit) {
                    ToastUtils.showShort(tipMessage);
                    return;
                }
                if (mIsMarketFlag) {
                    function.utils.ToastUtils.show(R.string.star_request_success_hint);
                } else {
                    WebViewActivity.start(this, getString(R.string.star_request_title), SystemApi.getStarRequestUrl());
                }
                break;
            case R.id.ll_fans:
                MyFansActivity.start(this,mQueryUserId);
                break;
            case R.id.ll_follow:
                MyAttentionActivity.start(this,mQueryUserId);
                break;
            case R.id.ll_fabulous:
                // Uses the name and like count from the last profile response; before any response
                // they are the empty name and 0.
                DialogUtils.seePriseNum(this, "“" + mUserName + "”共获得" + mPriseNum + "个赞");
                break;
            case R.id.tv_follow:
                toFollow();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Uploads the file first, and only the access path from a successful upload is then saved as
     * the background, so a failed upload never reaches updateUserBg.
     */
    private void upLoadImg(String path) {
        UploadImageApi uploadImageApi = new UploadImageApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                ImageModel imageModel = JSONUtils.getObject(baseRestApi.responseData, ImageModel.class);
                setUserBgImg(imageModel);
            } else {
                function.utils.ToastUtils.show("更改失败");
            }
        });
        uploadImageApi.uploadImage(new File(path));
    }

    private void setUserBgImg(ImageModel imageModel) {
        String accessPath = imageModel.getAccessPath();
        UserApi userApi = new UserApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                // Fetches the profile again so the header reflects the saved background.
                doLoadUserInfo();
            } else {
                function.utils.ToastUtils.show("更改失败");
            }
        });
        userApi.updateUserBg(accessPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results are handled alike. Only the first selected item's compressed
        // path is uploaded, and an empty or null selection does nothing.
        switch (requestCode) {
            // 选图请求码
            case PictureConfig.CHOOSE_REQUEST:
            case PictureConfig.REQUEST_CAMERA:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList == null || selectList.size() <= 0) {
                    return;
                }
                LocalMedia localMedia = selectList.get(0);
                String compressPath = localMedia.getCompressPath();
                upLoadImg(compressPath);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    /**
     * Otto calls this for posted RefreshEvent values; only 更新用户信息 reloads the profile.
     */
    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        if (refreshEvent == RefreshEvent.更新用户信息) {
            doLoadUserInfo();
        }
    }

    private void toFollow() {
        // No request is sent while the shown user id is empty.
        if (!TextUtils.isEmpty(mQueryUserId)) {
            AttentionUserDTO dto = new AttentionUserDTO();
            dto.setUserId(mQueryUserId);
            dto.source = "5";
            if (!TextUtils.isEmpty(mToUserType)) {
                dto.toUserType = mToUserType;
            } else {
                dto.toUserType = "1";
            }
            // Posts to heat/follow/followUser with a loading indicator. The same call is sent
            // whatever the current status, and the result handling below toggles between paired
            // states.
            IRequest.post(this, ApiConstant.getUrl("heat/follow/followUser"), new BaseDTO(dto)).loading(true)
                    .execute(new AbstractResponse<RSBase<String>>() {

                        @Override
                        public void onSuccess(RSBase<String> result) {
                            // doLoadUserInfo starts before the local toggle, so its later response
                            // overwrites mStatus and the button with the server's value. The pairs
                            // are 0 and 1, and 2 and 3; for example, status 2 (回粉) becomes 3 with
                            // the mutual-follow toast. An empty or unknown status changes nothing
                            // and shows no toast.
                            if (result.isSuccess()) {
                                // 刷新记录
                                doLoadUserInfo();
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
                                ToastUtil.toastLongMessage(result.getMsg());
                            }
                        }
                    });
        }
    }


    /**
     * Shown when a restricted viewer taps the star button; replaced by a non-empty msg from the
     * restriction check.
     */
    private String tipMessage = "您涉嫌内容违规，暂不能发布内容";

    /**
     * Any error result marks the viewer restricted. A msg field in the response data, when present
     * and non-empty, becomes tipMessage, and a JSON read failure keeps the previous text.
     */
    private void isLimitUser() {
        UserApi userApi = new UserApi(mContext, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                mIsLimit = false;
            } else {
                mIsLimit = true;
                if (baseRestApi != null) {
                    try {
                        if (baseRestApi.responseData != null && baseRestApi.responseData.has("msg")) {
                            if (!TextUtils.isEmpty(baseRestApi.responseData.getString("msg"))) {
                                tipMessage = baseRestApi.responseData.getString("msg");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        userApi.isLimitUser();
    }

}
