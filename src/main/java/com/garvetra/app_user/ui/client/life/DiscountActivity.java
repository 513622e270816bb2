/*
 * Tabbed discount list whose header and tab bar depend on the jump type passed to start. initView
 * reads that type. NEARBY_DISCOUNT shows the tab strip and one pair of header strings, while any
 * other value hides the strip and uses another pair. In both modes the ViewPager gets one
 * DiscountFragment per entry of mTitles, served by MyPagerAdapter from mFragments, so the two must
 * keep the same order. A touch-down outside the focused view also closes the soft keyboard.
 */
package com.garvetra.app_user.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringDef;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.life.fragment.DiscountFragment;

import function.base.activity.BaseActivity;
import function.basic.Constants;
import function.utils.statusbar.StatusBarUtil;
import function.utils.system.KeyBoardUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class DiscountActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tablayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_nearby_discount)
    TextView mTvNearbyDiscount;
    @BindView(R.id.tv_by_discount_sort)
    TextView mTvByDiscountSort;
    @BindView(R.id.address)
    TextView address;

    private MyPagerAdapter mAdapter;
    /**
     * Built in initView, one fragment per title; MyPagerAdapter reads it by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Fixed tab titles, also passed to each DiscountFragment and to the tab strip, so a title's
     * index matches its fragment's index.
     */
    private final String[] mTitles = {"全部(581)", "美食(3)", "娱乐(5)", "休闲(2)"};
    /**
     * True only when the jump type equals NEARBY_DISCOUNT; set in initView.
     */
    public boolean mIsNearbyDiscount ;
    //扩展属性是 附近优惠
    public static final String NEARBY_DISCOUNT = "NEARBY_DISCOUNT";
    public static final String ALL_BIG_GIFT = "ALL_BIG_GIFT";
    /**
     * Callers pass one of the JumpType constants, which travels in the EXTRA_KEY_JUMP_TYPE extra
     * that initView reads.
     */
    public static void start(Context context,@JumpType  String mJumpType){
        Intent intent = new Intent(context, DiscountActivity.class);
        intent.putExtra(Constants.EXTRA_KEY_JUMP_TYPE, mJumpType);
        context.startActivity(intent);
    }
    /**
     * Source-only string enum that lets lint flag start calls made with other strings; it has no
     * effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {NEARBY_DISCOUNT, ALL_BIG_GIFT})
    public @interface JumpType {
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        String mJumpType = getIntent().getStringExtra(Constants.EXTRA_KEY_JUMP_TYPE);
        // Exact string match: only NEARBY_DISCOUNT selects nearby mode, and ALL_BIG_GIFT or any
        // other value takes the else branch.
        mIsNearbyDiscount = mJumpType.equals(NEARBY_DISCOUNT);

        mTabLayout.setVisibility(mIsNearbyDiscount?View.VISIBLE:View.GONE);
        if (mIsNearbyDiscount) {
            mTvNearbyDiscount.setText(getString(R.string.nearby_discount));
            mTvByDiscountSort.setText(getString(R.string.by_discount_sort));
        } else {
            mTvNearbyDiscount.setText(getString(R.string.business_district_big_gift));
            mTvByDiscountSort.setText(getString(R.string.by_distances_sort));
        }
        // Fragments are created in both modes, so the pager has the same pages whether or not the
        // tab strip is shown.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(DiscountFragment.getInstance(mTitles[i]));
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // The tab strip is linked only in nearby mode, matching its visibility; in the other mode
        // the pages are swiped without tabs.
        if (mIsNearbyDiscount){
            mTabLayout.setViewPager(viewpager, mTitles);
        }
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard is hidden once per tap rather than on every
        // move; the event is still passed to super afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from mFragments, while titles come from mTitles at the same
            // index.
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
