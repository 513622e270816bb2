/*
 * Top-level home screen that pairs two tab titles with two child fragments, a follow tab and a
 * recommend tab, and hands both lists to the base tab pager through setTitles. The publish button
 * opens a PublishPopup for a logged-in user and starts VideoIntroActivity otherwise, and it
 * reports "release_all" either way. The search button opens SearchActivity.
 */
package com.garvetra.app_user.ui.client.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.popup.PublishPopup;
import com.garvetra.app_user.ui.client.home.attention.AttentionFragment;
import com.garvetra.app_user.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_user.ui.client.home.search.SearchActivity;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.wb.base.util.AnalysisUtil;
import com.wb.base.view.sectormenu.ButtonEventListener;

import function.base.fragment.MyBaseTabPagerFragment;
import function.bean.TabBean;

import java.util.ArrayList;

/**
 * 主页主面
 */
public class HomeFragmentV1 extends MyBaseTabPagerFragment implements ButtonEventListener {

    @BindView(R.id.iv_publish)
    ImageView mIvPublish;
    /**
     * tabList and fragments are paired by index, so the title at position i belongs to the
     * fragment at position i. Their add order must stay in step, and each initView call appends to
     * both lists.
     */
    ArrayList<TabBean> tabList = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab_layout_v1;
    }


    @Override
    protected void initView() {
        super.initView();

        tabList.add(new TabBean("关注",false));
        // Of the two tabs, only 推荐 is created with the boolean argument set to true.
        tabList.add(new TabBean("推荐",true));
        fragments.add(new AttentionFragment());
        fragments.add(new RecommendFragment());
        setTitles(tabList,fragments);
        initBottomSectorMenuButton();


    }

    /**
     * Butter Knife sends both button ids to this one handler, which branches on the clicked view's
     * id.
     */
    @OnClick({R.id.iv_publish, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                if (AppContext.getInstance().isLogin()) {
                    showPublish();
                } else {
                    VideoIntroActivity.Companion.start(getActivity());
                }
                // This sits after the if/else, so the event is reported whether the user is logged
                // in or not.
                AnalysisUtil.INSTANCE.reportData("release_all");
                break;
            case R.id.iv_search:
                IntentHelper.startActivity(getActivity(), SearchActivity.class);
                break;
        }
    }

    private void showPublish() {
        PublishPopup publishPopup = new PublishPopup(getActivity());
        BasePopupView basePopupView = new XPopup.Builder(getActivity()).asCustom(publishPopup);
        basePopupView.show();
    }

    @Override
    public boolean getIsMore() {
        return true;
    }

    @Override
    public void onButtonClicked(int index) {

    }

    @Override
    public void onExpand() {

    }

    @Override
    public void onCollapse() {

    }
    private void initBottomSectorMenuButton() {
    }

}
