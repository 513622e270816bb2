/*
 * Binds the views of a BrandRecommendFragment's layout to that fragment's fields and wires two
 * text views to its click handler, then undoes all of it in unbind. The constructor finds each
 * view by id inside source; the required-view lookups throw with the quoted description if the
 * layout lacks that id. The two clickable views are also kept in this object's own fields, because
 * unbind needs them to detach their listeners after the fragment's fields are nulled. The
 * constructor runs once and unbind runs once afterwards; a second unbind throws.
 */
package com.garvetra.app_user.ui.client.brand.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.stx.xhb.xbanner.XBanner;

public class BrandRecommendFragment_ViewBinding implements Unbinder {
    private BrandRecommendFragment target;

    /**
     * Holds the "more live" text view so unbind can remove its click listener; the second field
     * does the same for the "recommend" text view.
     */
    private View view7f090b34;
    private View view7f090bae;

    public BrandRecommendFragment_ViewBinding(final BrandRecommendFragment target, View source) {
        this.target = target;

        View view;
        target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", XBanner.class);
        // One lookup serves both the field and the click handler, so its description names both.
        view = Utils.findRequiredView(source, R.id.tv_live_more, "field 'tvLiveMore' and method 'onViewClicked'");
        target.tvLiveMore = Utils.castView(view, R.id.tv_live_more, "field 'tvLiveMore'", TextView.class);
        view7f090b34 = view;
        // Clicks are routed through ButterKnife's debouncing listener, which drops a repeated
        // click while an earlier one is still being handled. Both text views call the same
        // onViewClicked, which must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycleLiveIng = Utils.findRequiredViewAsType(source, R.id.recycle_liveIng, "field 'recycleLiveIng'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_recommend_brand, "field 'tvRecommendMore' and method 'onViewClicked'");
        target.tvRecommendMore = Utils.castView(view, R.id.tv_recommend_brand, "field 'tvRecommendMore'", TextView.class);
        view7f090bae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommend_brand_list, "field 'recommendList'", RecyclerView.class);
        target.recycleMenu = Utils.findRequiredViewAsType(source, R.id.recycle_menu, "field 'recycleMenu'", RecyclerView.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'mLinearLayout'", LinearLayout.class);
        target.mLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'mLayoutRecommend'", LinearLayout.class);
        // Bound as a plain View, so no cast is done and any view type with this id is accepted.
        target.mViewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'mViewRecommend'");
    }

    @Override
    public void unbind() {
        BrandRecommendFragment target = this.target;
        // A null target means unbind already ran; throwing here stops listeners being cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so even if a later step throws, a repeat
        // call still hits the guard above.
        this.target = null;

        target.banner = null;
        target.tvLiveMore = null;
        target.recycleLiveIng = null;
        target.tvRecommendMore = null;
        target.recommendList = null;
        target.recycleMenu = null;
        target.mLinearLayout = null;
        target.mLayoutRecommend = null;
        target.mViewRecommend = null;

        // The listeners are removed so the views no longer hold the anonymous listeners, which
        // reference the fragment.
        view7f090b34.setOnClickListener(null);
        view7f090b34 = null;
        view7f090bae.setOnClickListener(null);
        view7f090bae = null;
    }
}
