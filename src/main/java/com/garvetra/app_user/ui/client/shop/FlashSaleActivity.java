/*
 * Presents flash-sale time slots as tabs. initData fetches the slot list and builds one title and
 * one FlashSaleFragment per slot. It then hands a MyPagerAdapter to the ViewPager and links the
 * pager to the SlidingTabLayout. The adapter reads mTitles and mFragments, which are filled in the
 * same order, so tab i shows slot i's time and fragment. The status bar is made translucent, and
 * the left image closes the screen.
 */
package com.garvetra.app_user.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_user.ui.client.shop.fragment.FlashSaleFragment;
import com.garvetra.app_user.ui.client.shop.model.QuickTimeModel;

import function.base.activity.BaseActivity;
import function.utils.statusbar.StatusBarUtil;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 秒杀金刚位
 */
public class FlashSaleActivity extends BaseActivity {


    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * Built only once slot data has arrived; getCount, getPageTitle and getItem all read the two
     * parallel collections below.
     */
    private MyPagerAdapter mAdapter;
    /**
     * Index i holds the time text of slot i and lines up with mFragments at the same index.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashsale;
    }

    // 设置头部
    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView() {
        // Pairs with isTransparentStatusBar returning true, so the layout is drawn under the
        // status bar.
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Replaced by the parsed response list; each entry supplies a tab title and the id for its
     * fragment.
     */
    ArrayList<QuickTimeModel> timedatas = new ArrayList<>();

    @Override
    protected void initData() {
        // On an accepted response, the "data" array is turned back into JSON text and parsed by
        // Gson into QuickTimeModel objects. Three slots, for example, yield three titles and three
        // fragments. A null or empty list leaves the pager without an adapter. A JSONException,
        // raised when "data" is missing or not an array, is printed and otherwise ignored.
        BrandGoodsApi timeApi = new BrandGoodsApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                try {
                    Gson gson = new Gson();
                    timedatas = gson.fromJson(baseRestApi.responseData.getJSONArray("data").toString(), new TypeToken<ArrayList<QuickTimeModel>>() {
                    }.getType());
                    if (timedatas != null && timedatas.size() > 0) {
                        mTitles = new String[timedatas.size()];
                        for (int i = 0; i < timedatas.size(); i++) {
                            mTitles[i] = timedatas.get(i).getTime();
                        }

                        for (int i = 0; i < mTitles.length; i++) {
                            mFragments.add(FlashSaleFragment.getInstance(timedatas.get(i).getSkTimeId()));
                        }
                        // Created only after both collections are filled, because the adapter
                        // reads them as soon as the pager asks for pages.
                        mAdapter = new MyPagerAdapter(getSupportFragmentManager());

                        viewpager.setAdapter(mAdapter);
                        // Passing mTitles here gives the tabs their labels; the pager must already
                        // have its adapter at this point.
                        tablayout.setViewPager(viewpager, mTitles);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        timeApi.listSecKillTime();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FlashSaleActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.left_image)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;
        }
    }


    /**
     * Serves fragments built ahead of time rather than creating them on demand; its page count and
     * titles come from the outer fields.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
