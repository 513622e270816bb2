/*
 * A follow screen with three tabs (users, brands and stores) shown in a ViewPager under a
 * SlidingTabLayout. initView fills mFragments, attaches MyPagerAdapter and then binds the tab
 * strip to the pager with mTitles. The adapter reads both mFragments and mTitles by the same
 * position, so their orders must match. start opens the screen with a plain Intent.
 */
package com.garvetra.app_user.ui.user.guanzhu;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.user.fans.PersonListFragment;
import com.wb.base.enums.PageType;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * 关注
 */
public class GuanzhuActivity extends BaseActivity {

	@BindView(R.id.tablayout) SlidingTabLayout tablayout;
	@BindView(R.id.viewpager) ViewPager viewpager;

	private ArrayList<Fragment> mFragments = new ArrayList<>();
	/**
	 * getPageTitle indexes this array by pager position, so it needs at least as many entries as
	 * mFragments.
	 */
	private final String[] mTitles = {"用户", "品牌商", "店铺" };
	private MyPagerAdapter mAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_attention_layout;
	}

	@Override
	protected void setTitleBar() {
		NavigationBar.getInstance(this)
				.setTitle("Ta关注")
				.builder();
	}

	@Override
	protected void initView() {

		// Pages appear in the order fragments are added here, one for each of mTitles.
		mFragments.add(PersonListFragment.newInstance(null, PageType.我的关注));
		// The brand and store pages get their titles from mTitles. The user page is built from
		// PageType.我的关注 instead.
		mFragments.add(GZBusinessFragment.getInstance(mTitles[1]));
		mFragments.add(GZStoreFragment.getInstance(mTitles[2]));

		mAdapter = new MyPagerAdapter(getSupportFragmentManager());
		viewpager.setAdapter(mAdapter);

		// Runs after setAdapter because this tab library checks that the pager has an adapter and
		// that the number of titles matches its page count.
		tablayout.setViewPager(viewpager, mTitles);
	}

	@Override
	protected void initData() {
	}

	/**
	 * Uses the given context to start the activity, with no extras.
	 */
	public static void start(Context context) {
		Intent starter = new Intent(context, GuanzhuActivity.class);
		context.startActivity(starter);
	}

	/**
	 * Returns the prebuilt fragments by position and never creates new ones in getItem.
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
