/*
 * Bottom-sheet goods panel with two pages, built from different vertical and horizontal layouts,
 * behind a tab strip. onCreate inflates both page views and hands them with two titles to a
 * LiveGoodsBagAdapter. That adapter is set on the ViewPager before the XTabLayout is linked to the
 * pager. The close icon dismisses the sheet through the shared onClick.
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
 * 商品车
 */
public class LiveGoodsBagPopup extends BottomPopupView implements View.OnClickListener {
    private ImageView mCloseImg;
    private ViewPager mViewPager;
    private XTabLayout mTabPageIndicator;
    private LiveGoodsBagAdapter mPageAdapter;
    private ArrayList<View> mViews = new ArrayList<>();

    public LiveGoodsBagPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_goods_bag_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mCloseImg = findViewById(R.id.img_close);
        // The views are added in the same order as the titles passed to the adapter below: first
        // the vertical layout, then the horizontal one.
        mViews.add(LayoutInflater.from(getContext()).inflate(R.layout.live_vertical_goods_layout, null));
        mViews.add(LayoutInflater.from(getContext()).inflate(R.layout.live_horizontal_goods_layout, null));
        mTabPageIndicator = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPager);
        mPageAdapter = new LiveGoodsBagAdapter(ArrayUtils.getStringList("竖版", "横版"), mViews);
        mViewPager.setAdapter(mPageAdapter);
        // This call depends on the pager already having its adapter, so the tabs reflect the two
        // supplied titles.
        mTabPageIndicator.setupWithViewPager(mViewPager);

        mCloseImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
