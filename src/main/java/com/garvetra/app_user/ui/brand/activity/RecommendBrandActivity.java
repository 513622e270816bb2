/*
 * Shows a brand recommendation layout whose group and brand views ButterKnife binds into the
 * fields below. Taps on the back image and the join-group label go to one shared click handler.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;

import function.base.activity.BaseActivity;
import function.widget.imageview.CircleImageView;

public class RecommendBrandActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.img_group_logo)
    CircleImageView mImgGroupLogo;
    @BindView(R.id.tv_group_num)
    TextView mTvGroupNum;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_join_condition)
    TextView mTvJoinCondition;
    @BindView(R.id.tv_join_group)
    TextView mTvJoinGroup;
    @BindView(R.id.img_brand_logo)
    CircleImageView mImgBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.ck_attention)
    CheckedTextView mCkAttention;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_brand;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Branches on the tapped view's id; the back image finishes the activity.
     */
    @OnClick({R.id.img_back, R.id.tv_join_group})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_join_group:
                break;
        }
    }
}
