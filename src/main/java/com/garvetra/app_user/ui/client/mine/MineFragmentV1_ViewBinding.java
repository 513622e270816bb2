package com.garvetra.app_user.ui.client.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.garvetra.app_user.R;

public class MineFragmentV1_ViewBinding implements Unbinder {
    private MineFragmentV1 target;

    private View ivUserHeadView;
    private View tvStarView;
    private View llFabulousView;
    private View llFansView;
    private View llFollowView;
    private View imgSettingView;
    private View imgMessageView;

    public MineFragmentV1_ViewBinding(final MineFragmentV1 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
        target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
        ivUserHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tvUserFabulousCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fabulous_count, "field 'tvUserFabulousCount'", TextView.class);
        target.tvUserFansCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fans_count, "field 'tvUserFansCount'", TextView.class);
        target.tvUserFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_user_follow_count, "field 'tvUserFollowCount'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.layoutSex = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'layoutSex'", LinearLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_star, "field 'tv_star' and method 'onClick'");
        target.tv_star = Utils.castView(view, R.id.tv_star, "field 'tv_star'", TextView.class);
        tvStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.view_tip = Utils.findRequiredView(source, R.id.view_tip, "field 'view_tip'");
        view = Utils.findRequiredView(source, R.id.ll_fabulous, "method 'onClick'");
        llFabulousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onClick'");
        llFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
        llFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
        imgSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_message, "method 'onClick'");
        imgMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragmentV1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserHead = null;
        target.tvUserName = null;
        target.tv_desc = null;
        target.tvUserFabulousCount = null;
        target.tvUserFansCount = null;
        target.tvUserFollowCount = null;
        target.tv_sex = null;
        target.layoutSex = null;
        target.vpContent = null;
        target.tab = null;
        target.appBar = null;
        target.view_line = null;
        target.iv_sex = null;
        target.tv_star = null;
        target.view_tip = null;

        ivUserHeadView.setOnClickListener(null);
        ivUserHeadView = null;
        tvStarView.setOnClickListener(null);
        tvStarView = null;
        llFabulousView.setOnClickListener(null);
        llFabulousView = null;
        llFansView.setOnClickListener(null);
        llFansView = null;
        llFollowView.setOnClickListener(null);
        llFollowView = null;
        imgSettingView.setOnClickListener(null);
        imgSettingView = null;
        imgMessageView.setOnClickListener(null);
        imgMessageView = null;
    }
}
