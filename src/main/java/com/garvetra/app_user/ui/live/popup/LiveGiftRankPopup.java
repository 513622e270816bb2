/*
 * Bottom-sheet popup that shows two swipeable pages under a tab strip and closes from an icon.
 * onCreate inflates both pages from the same rank layout and pairs them with two tab titles in a
 * LiveGoodsBagAdapter. It attaches that adapter to the ViewPager and then binds the XTabLayout to
 * the pager, so tab selection and swiping stay in step.
 */
package com.garvetra.app_user.ui.live.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.adapter.LiveGoodsBagAdapter;

import function.utils.ArrayUtils;

import java.util.ArrayList;

/**
 * 礼物排行弹窗
 */
public class LiveGiftRankPopup extends BottomPopupView implements View.OnClickListener {
    private ImageView mCloseImg;
    private ViewPager mViewPager;
    private XTabLayout mTabPageIndicator;
    private LiveGoodsBagAdapter mPageAdapter;
    private ArrayList<View> mViews = new ArrayList<>();

    public LiveGiftRankPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_gift_rank_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCloseImg = findViewById(R.id.img_close);
        // The pages are inflated with a null parent, so they are not attached to any container
        // until the pager adds them.
        mViews.add(LayoutInflater.from(getContext()).inflate(R.layout.live_gift_rank_layout, null));
        mViews.add(LayoutInflater.from(getContext()).inflate(R.layout.live_gift_rank_layout, null));
        mTabPageIndicator = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mPageAdapter = new LiveGoodsBagAdapter(ArrayUtils.getStringList("本场礼物榜", "粉丝榜"), mViews);
        mViewPager.setAdapter(mPageAdapter);
        // This runs after setAdapter, so the tab layout builds its tabs from an adapter that is
        // already in place.
        mTabPageIndicator.setupWithViewPager(mViewPager);

        mCloseImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the close icon is the branch that dismisses the sheet.
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
