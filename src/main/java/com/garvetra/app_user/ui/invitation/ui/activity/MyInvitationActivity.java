/*
 * Tab pager listing the people the current user invited, split into direct and indirect friends.
 * getTitles and fragmentClasses build their arrays in the same order, immediate first and indirect
 * second, and setTitleBar sets the bar title through NavigationBar.
 */
package com.garvetra.app_user.ui.invitation.ui.activity;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.ui.invitation.ui.fragment.MyImmediateFragment;
import com.garvetra.app_user.ui.invitation.ui.fragment.MyIndirectionFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class MyInvitationActivity extends BaseTabPagerActivity {

    @Override
    protected String[] getTitles() {
        return new String[]{"直接好友", "间接好友"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // Each call creates fresh fragment instances; keep this order matched to the titles array.
        mFragments.add(MyImmediateFragment.getInstance());
        mFragments.add(MyIndirectionFragment.getInstance());
        return mFragments;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("当前我邀请的人").builder();
    }
}
