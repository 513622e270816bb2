package com.garvetra.app_user.ui.client.mine;

import android.os.Handler;
import android.os.Message;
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
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MessageNumBean;
import com.garvetra.app_user.bean.UserMineBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.dynamic.video.UserVideoFragmentV1;
import com.garvetra.app_user.ui.user.MessageActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.image.UserImgTextFragment;
import com.garvetra.app_user.ui.user.userinfo.UserInfoActivity;
import com.squareup.otto.Subscribe;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstant;
import com.wb.base.constant.SystemApi;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.util.DialogUtils;
import com.wb.base.view.AppBarStateChangeListener;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.fragment.BaseFragment;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class MineFragmentV1 extends BaseFragment {
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_user_fabulous_count)
    TextView tvUserFabulousCount;
    @BindView(R.id.tv_user_fans_count)
    TextView tvUserFansCount;
    @BindView(R.id.tv_user_follow_count)
    TextView tvUserFollowCount;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.layout_sex)
    LinearLayout layoutSex;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.view_tip)
    View view_tip;

    public static final String RESULT_USER_ID = "user_id";

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private UserImgTextFragment mUserImgTextFragment;
    private UserVideoFragmentV1 mUserVideoFragment;
    private String myUserId = "";//本人的userId
    private boolean mIsMarketFlag;//是否审核通过（true，通过false，未通过）
    private final String[] mTitles = {
            "图文", "视频"
    };
    private int mCurrentPosition = 0;
    private int mPriseNum;//获赞总数
    private String mUserName = "";//用户名
    private boolean mIsLimit;//是否被封
    private String tipMessage = "您涉嫌内容违规，暂不能发布内容";//封用户的提示

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_layout_v1;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected void initView() {
        view_line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    Log.d("ChangedListener==>", "展开状态");
                    if (mUserImgTextFragment != null && mUserImgTextFragment.refreshLayout != null) {
                        mUserImgTextFragment.refreshLayout.setEnableRefresh(true);
                        mUserImgTextFragment.refreshLayout.setEnableLoadMore(false);
                    }
                    if (mUserVideoFragment != null && mUserVideoFragment.refreshLayout != null) {
                        mUserVideoFragment.refreshLayout.setEnableRefresh(true);
                        mUserVideoFragment.refreshLayout.setEnableLoadMore(false);
                    }
                } else if (state == State.COLLAPSED) {
                    Log.d("ChangedListener==>", "折叠状态");
                    if (mUserImgTextFragment != null && mUserImgTextFragment.refreshLayout != null) {
                        mUserImgTextFragment.refreshLayout.setEnableRefresh(false);
                        mUserImgTextFragment.refreshLayout.setEnableLoadMore(true);
                    }
                    if (mUserVideoFragment != null && mUserVideoFragment.refreshLayout != null) {
                        mUserVideoFragment.refreshLayout.setEnableRefresh(false);
                        mUserVideoFragment.refreshLayout.setEnableLoadMore(true);
                    }
                } else {
                    Log.d("ChangedListener==>", "中间状态");
                    if (mUserImgTextFragment != null && mUserImgTextFragment.refreshLayout != null) {
                        mUserImgTextFragment.refreshLayout.setEnableRefresh(false);
                        mUserImgTextFragment.refreshLayout.setEnableLoadMore(false);
                    }
                    if (mUserVideoFragment != null && mUserVideoFragment.refreshLayout != null
                            && mCurrentPosition == 1) {
                        mUserVideoFragment.refreshLayout.setEnableRefresh(false);
                        mUserVideoFragment.refreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        myUserId = AppContext.getInstance().getAppPref().getUserInfo1().userId;
        mUserVideoFragment = UserVideoFragmentV1.getInstance(myUserId);
        mUserImgTextFragment = UserImgTextFragment.getInstance(myUserId);

        mFragments.add(mUserImgTextFragment);
        mFragments.add(mUserVideoFragment);
        BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), ArrayUtils.getStringList(mTitles), mFragments);
        vpContent.setAdapter(mAdapter);
        tab.setupWithViewPager(vpContent);
        vpContent.setCurrentItem(0);
    }

    private void setUserInfo(UserMineBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.nickName)) {
                tvUserName.setText(bean.nickName);
                mUserName = bean.nickName;
            } else {
                tvUserName.setText("");
            }
            if (!TextUtils.isEmpty(bean.avatar)) {
                ImageLoader.loadImage(ivUserHead.getContext(), ivUserHead, bean.avatar, R.mipmap.default_nor_avatar);
            } else {
                Glide.with(mContext).load(R.mipmap.default_nor_avatar).into(ivUserHead);
            }
            if (bean.praiseCount > 0) {
                if (bean.praiseCount >= 10000) {
                    tvUserFabulousCount.setText(String.format("%sw", NumUtils.div(bean.praiseCount + "", "10000", 1)));
                } else {
                    tvUserFabulousCount.setText(String.valueOf(bean.praiseCount));
                }
            } else {
                tvUserFabulousCount.setText("0");
            }

            mPriseNum = bean.praiseCount;
            if (bean.followsCount > 0) {
                if (bean.followsCount >= 10000) {
                    tvUserFansCount.setText(String.format("%sw", NumUtils.div(bean.followsCount + "", "10000", 1)));
                } else {
                    tvUserFansCount.setText(String.valueOf(bean.followsCount));
                }
            } else {
                tvUserFansCount.setText("0");
            }
            if (bean.attentionCount > 0) {
                if (bean.attentionCount >= 10000) {
                    tvUserFollowCount.setText(String.format("%sw", NumUtils.div(bean.attentionCount + "", "10000", 1)));
                } else {
                    tvUserFollowCount.setText(String.valueOf(bean.attentionCount));
                }
            } else {
                tvUserFollowCount.setText("0");
            }

            if (!TextUtils.isEmpty(bean.sex)) {
                switch (bean.sex) {
                    case "1":
                        tv_sex.setText("女");
                        iv_sex.setImageResource(R.mipmap.img_female);
                        layoutSex.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        tv_sex.setText("男");
                        iv_sex.setImageResource(R.mipmap.img_male);
                        layoutSex.setVisibility(View.VISIBLE);
                        break;
                    default:
                        layoutSex.setVisibility(View.GONE);
                        break;
                }
            } else {
                tv_sex.setText("未填写");
                layoutSex.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.description)) {
                tv_desc.setText(bean.description);
            } else {
                tv_desc.setText("这个人很懒 ，什么都没有留下...");
            }
            if (TextUtils.equals(bean.marketFlag, "0")) {
                //未申请
                tv_star.setText("申请星推官");
                mIsMarketFlag = false;
            } else {
                //已审核通过
                tv_star.setText("星推官");
                mIsMarketFlag = true;
            }
        }
    }

    @OnClick({R.id.iv_user_head, R.id.tv_star, R.id.ll_follow, R.id.ll_fans, R.id.ll_fabulous, R.id.img_setting, R.id.img_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_setting://设置页面
                SettingActivity.start(getActivity());
                break;
            case R.id.img_message://消息
                MessageActivity.start(getActivity());
                break;
            case R.id.iv_user_head://用户信息
                UserInfoActivity.start(getActivity());
                break;
            case R.id.tv_star://星推官
                if (mIsLimit) {
                    ToastUtils.showShort(tipMessage);
                    return;
                }
                if (mIsMarketFlag) {
                    //已审核通过
                    function.utils.ToastUtils.show(R.string.star_request_success_hint);
                } else {
                    //未申请
                    WebViewActivity.start(getActivity(), getString(R.string.star_request_title), SystemApi.getStarRequestUrl());
                }
                break;
            case R.id.ll_follow://跳转到关注页面
                if (!TextUtils.isEmpty(AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
                    MyAttentionActivity.start(getActivity(), AppContext.getInstance().getAppPref().getUserInfo1().userId);
                }
                break;
            case R.id.ll_fans://跳转到粉丝页面
                if (!TextUtils.isEmpty(AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
                    MyFansActivity.start(getActivity(), AppContext.getInstance().getAppPref().getUserInfo1().userId);
                }
                break;
            case R.id.ll_fabulous:
                DialogUtils.seePriseNum(getActivity(), "“" + mUserName + "”共获得" + mPriseNum + "个赞");
                break;
        }
    }

    /**
     * 获取个人详情
     */
    private void getUserInfo() {
        new UserApi(getActivity(), response -> {
            if (ApiHelper.filterError(response)) {
                UserMineBean bean = JSONUtils.getObject((response).responseData, UserMineBean.class);
                setUserInfo(bean);
            }
        }).getUserInfo(AppContext.getInstance().getAppPref().getUserInfo1().userId, "1");
    }

    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        if (refreshEvent == RefreshEvent.更新用户信息) {
            if (AppContext.getInstance().isLogin()) {
                getUserInfo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        isLimitUser();
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取消息提醒的数量
     */
    private void getMessageNum() {
        new UserApi(getActivity(), (response) -> {
            if (ApiHelper.filterError(response)) {
                MessageNumBean bean = JSONUtils.getObject((response).responseData, MessageNumBean.class);
                if (bean != null) {
                    if (bean.msgNum > 0) {
                        if (view_tip != null) {
                            view_tip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (view_tip != null) {
                            view_tip.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }).getMessageNum();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isLimitUser();
            getUserInfo();
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        } else {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * 获取用户是否被封号
     */
    private void isLimitUser() {
        IRequest.post(getActivity(), ApiConstant.getUrl("consumer/limit/isLimitUser"))
                .loading(false)
                .execute(new AbstractResponse<RSBase<Boolean>>() {
                    @Override
                    public void onSuccess(RSBase<Boolean> response) {
                        if (response != null && response.isSuccess()) {
                            mIsLimit = false;
                        } else {
                            mIsLimit = true;
                            if (response != null) {
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    tipMessage = response.getMsg();
                                }
                            }
                        }
                    }
                });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getMessageNum();
                //30秒请求一次
                sendEmptyMessageDelayed(1, 30000);
            }
        }
    };
}
