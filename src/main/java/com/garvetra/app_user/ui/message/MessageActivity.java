/*
 * Builds a tabbed message center on top of BaseTabPagerActivity. getTitles supplies five tab
 * labels and fragmentClasses supplies five list fragments, which are paired by position.
 * setTitleBar sets up the navigation bar with a title and a right-hand text action wired to
 * makeRead. initView runs the base setup first, then changes the tab indicator's mode.
 */
package com.garvetra.app_user.ui.message;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.message.fragment.AuditMessageFragment;
import com.garvetra.app_user.ui.message.fragment.AwardMessageFragment;
import com.garvetra.app_user.ui.message.fragment.ConversationFragment;
import com.garvetra.app_user.ui.message.fragment.NotificationMessageFragment;
import com.garvetra.app_user.ui.message.fragment.OrderMessageFragment;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class MessageActivity extends BaseTabPagerActivity {


    @Override
    protected String[] getTitles() {
        // The title at each index belongs to the fragment at the same index in fragmentClasses, so
        // adding, removing or reordering a tab means changing both in step.
        return new String[]{"聊天消息", "通知消息", "订单消息", "奖励消息", "审核消息"};

    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // Each call builds a new list holding new fragment instances.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ConversationFragment());
        fragments.add(new NotificationMessageFragment());
        fragments.add(new OrderMessageFragment());
        fragments.add(new AwardMessageFragment());
        fragments.add(new AuditMessageFragment());
        return fragments;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("消息中心")
                .setRightText("一键已读")
                .setRightTextColor(R.color.color_ff6582)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        makeRead();
                    }
                })
                .builder();
    }

    @Override
    protected void initView() {
        super.initView();
        // tabPageIndicator is inherited from the base activity, and the mode value 0 is passed
        // through unchanged.
        tabPageIndicator.setTabMode(0);

    }

    private void makeRead() {

    }
}
