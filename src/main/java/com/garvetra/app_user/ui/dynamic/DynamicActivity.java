/*
 * Shows the signed-in user's own works in two tabs, videos and image-text posts, using a pager
 * whose two fragments both get the user id stored in app preferences. initDatas registers on the
 * Otto bus, sets the title and the right-hand text, and requests the user's index info. The
 * response relabels the tabs with the video and article counts. Tapping the right-hand text opens
 * a publish popup, and a later publish-success event on the bus asks for the counts again. The
 * isRegisterEvent flag keeps bus register and unregister paired over the activity's life.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.popup.PublishPopup;
import com.garvetra.app_user.ui.dynamic.video.UserVideoFragment;
import com.garvetra.app_user.ui.dynamic.viewholder.DynamicVH;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.image.UserImgTextFragment;
import com.squareup.otto.Subscribe;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.enums.RefreshEvent;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.event.BusProvider;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;

import java.util.ArrayList;

import model.UserInfoBean;
import model.UserModel;

/**
 * @desc 动态
 */
public class DynamicActivity extends BaseActivity<DynamicVH> {

    /**
     * Last index info parsed from the server; replaced on each successful getUserIndex response.
     */
    UserModel userModel;

    // 声明Fragment
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles in pager order. Index 0 must stay the video fragment and index 1 the image-text
     * fragment, because initUserInfo relabels tabs by these positions.
     */
    private String[] mStrings = {"视频作品", "图文作品"};

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.actiivty_dynamic;
    }

    @Override
    protected void initDatas() {
        // 注册事件总线，接收发布成功的刷新事件
        registerEvent();

        setTitle("动态");
        mVH.tv_right.setText("发布");

        // The counts arrive asynchronously, so until the response comes the tab labels stay as the
        // pager adapter set them.
        getUserIndex();
    }

    private void getUserIndex() {
        UserApi userApi = new UserApi(this, baseRestApi -> {
            // Only a response that passes ApiHelper.filterError is parsed; on failure the tab
            // labels keep their earlier text.
            if (ApiHelper.filterError(baseRestApi)) {
                userModel = JSONUtils.getObject(baseRestApi.responseData, UserModel.class);
                initUserInfo(userModel);
            }
        });
        UserInfoBean userInfo = AppContext.getInstance().getAppPref().getUserInfo1();
        userApi.getUserIndexInfo(userInfo.getUserId(), false);
    }

    @Override
    protected void initEvents() {
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(DynamicActivity.this)
                        .asCustom(new PublishPopup(DynamicActivity.this))
                        .show();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        UserInfoBean userModel = AppContext.getInstance().getAppPref().getUserInfo1();

        // Both fragments receive the same user id. The order they are added in must match
        // mStrings, because the adapter pairs titles and fragments by index.
        fragments.add(UserVideoFragment.getInstance(userModel.getUserId()));
        fragments.add(UserImgTextFragment.getInstance(userModel.getUserId()));
        BaseFragmentPagerAdapter pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), ArrayUtils.getStringList(mStrings), fragments);
        mVH.viewPager.setAdapter(pageAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles, which creates the tabs at
        // positions 0 and 1 that initUserInfo later relabels.
        mVH.tabLayout.setupWithViewPager(mVH.viewPager);
    }


    private void initUserInfo(UserModel userModel) {
        // A null model, for example from JSON that could not be parsed, leaves the labels
        // untouched. Example: videoCount 5 and articleCount 2 give 视频作品(5) and 图文作品(2).
        if (userModel != null) {
            mVH.tabLayout.getTabAt(0).setText(String.format("视频作品(%s)", userModel.getVideoCount()));
            mVH.tabLayout.getTabAt(1).setText(String.format("图文作品(%s)", userModel.getArticleCount()));
        }
    }

    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        // Only the two publish-success values trigger a new count request; every other refresh
        // event is ignored.
        if (refreshEvent == RefreshEvent.图文发布成功 || refreshEvent == RefreshEvent.视频发布成功) {
            // 更新视频总数和图文总数
            getUserIndex();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering refresh events to a destroyed activity.
        unRegisterEvent();
    }

    /**
     * True while this instance is registered on the bus, so each register or unregister runs at
     * most once per pairing.
     */
    private boolean isRegisterEvent;

    private void registerEvent() {
        if (!isRegisterEvent) {
            BusProvider.getInstance().register(this);
            isRegisterEvent = true;
        }
    }

    private void unRegisterEvent() {
        if (isRegisterEvent) {
            BusProvider.getInstance().unregister(this);
            isRegisterEvent = false;
        }
    }

}
