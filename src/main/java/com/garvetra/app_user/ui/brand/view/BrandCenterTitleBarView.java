/*
 * A title bar that shows the brand name, a follow button, and back and share actions. The title
 * and follow button start fully transparent and fade in as the app bar collapses, in proportion to
 * dragMaxHeight. setBrand passes the brand to the follow button and sets the title, and share
 * builds its dialog from the same brand.
 */
package com.garvetra.app_user.ui.brand.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.ui.brand.model.Brand;
import com.wb.base.constant.SystemApi;

import function.utils.ContextUtil;

/**
 * <p>
 * 品牌中心的titleBar
 */
public class BrandCenterTitleBarView extends RelativeLayout implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.attention)
    public BrandAttentionView attention;
    private Brand brand;
    /**
     * Scroll distance over which the title fades from transparent to opaque; while it is 0 the
     * fade is off.
     */
    public int dragMaxHeight = 0;

    public BrandCenterTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandCenterTitleBarView(Context context) {
        this(context, null);
    }

    public void setBrand(Brand brand) {
        this.brand = brand;

        attention.setBrand(brand);

        setTitle();
    }

    private void setTitle() {
        if (brand != null) {
            titleView.setText(brand.brandName);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        // Both start hidden; onOffsetChanged raises their alpha as the app bar collapses.
        titleView.setAlpha(0);
        attention.setAlpha(0);
    }

    @OnClick(R.id.back)
    public void onBack() {
        Activity activity = ContextUtil.getActivity(getContext());

        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public void setDragMaxHeight(int dragMaxHeight) {
        this.dragMaxHeight = dragMaxHeight;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (dragMaxHeight > 0) {
            // verticalOffset is zero or negative while collapsing, so it is negated; for example
            // an offset of -150 with dragMaxHeight 300 gives alpha 0.5.
            float progress = ((float) -verticalOffset) / dragMaxHeight;

            titleView.setAlpha(progress);
            attention.setAlpha(progress);
        }
    }

    @OnClick(R.id.share)
    public void share() {
        // Without a brand, tapping share does nothing.
        if (brand != null) {
            new ShareBottomDialog.Builder(getContext())
                    .setTitle(brand.brandName)
                    .setContent("我在拷贝商机上看到了这个品牌不错，一起看看机会吧")
                    .setThumbImageUrl(brand.brandLogo)
                    .setUrl(SystemApi.getShareUrl())
                    .setType(ShareBottomDialog.shareType.HTML.type)
                    .show();
        }
    }
}
