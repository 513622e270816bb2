/*
 * Builds the store page's title bar. Back goes to the hosting activity, and share opens a share
 * dialog for the held store. The title starts fully transparent and is faded in by
 * onOffsetChanged, which must be registered on an AppBarLayout by the caller, in proportion to how
 * far the bar has scrolled relative to dragMaxHeight. The views are found in onFinishInflate, so
 * setStore must come after inflation.
 */
package com.garvetra.app_user.ui.life.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.ui.life.model.Store;
import com.google.android.material.appbar.AppBarLayout;
import com.wb.base.constant.SystemApi;

import function.utils.ContextUtil;

/**
 * The store page's title bar: back, the store name (fading in as the header collapses) and share.
 */
public class ShoppingDetailTitleBarView extends RelativeLayout implements AppBarLayout.OnOffsetChangedListener {
    private TextView titleView;
    private Store store;
    /**
     * Stays 0 until set, and 0 disables the fade.
     */
    private int dragMaxHeight = 0;

    public ShoppingDetailTitleBarView(Context context) {
        this(context, null);
    }

    public ShoppingDetailTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.title);
        // Transparent until an offset change raises it, so the name is hidden while the header is
        // expanded.
        titleView.setAlpha(0);
        findViewById(R.id.back).setOnClickListener(v -> {
            Activity activity = ContextUtil.getActivity(getContext());
            // ContextUtil.getActivity may give null here, and the check guards that case.
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        findViewById(R.id.share).setOnClickListener(v -> share());
    }

    public void setStore(Store store) {
        this.store = store;
        if (store != null) {
            titleView.setText(store.storeName);
        }
    }

    public void setDragMaxHeight(int dragMaxHeight) {
        this.dragMaxHeight = dragMaxHeight;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when expanded and negative values while collapsing. For example,
        // with dragMaxHeight 200 an offset of -100 gives alpha 0.5, and -300 gives 1.5, capped to
        // 1.
        if (dragMaxHeight > 0) {
            titleView.setAlpha(Math.min(1f, ((float) -verticalOffset) / dragMaxHeight));
        }
    }

    private void share() {
        // Without a store there is nothing to share, so the tap does nothing.
        if (store != null) {
            new ShareBottomDialog.Builder(getContext())
                    .setTitle(store.storeName)
                    .setContent("我在示例商城上看到了这个店铺不错，一起看看机会吧")
                    .setThumbImageUrl(store.storeLogo)
                    .setUrl(SystemApi.getShareUrl())
                    .setType(ShareBottomDialog.shareType.HTML.type)
                    .show();
        }
    }
}
