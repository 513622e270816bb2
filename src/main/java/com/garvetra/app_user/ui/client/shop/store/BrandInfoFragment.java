/*
 * Fills TextViews inside scroll_view from one BrandModel. setContent and initView both end in
 * drawContent, which returns early until both the model and scrollView exist, so whichever of the
 * two runs second paints the page.
 */
package com.garvetra.app_user.ui.client.shop.store;

import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;

import function.base.fragment.BaseFragment;

/**
 * 品牌主页的“主页”页：品牌介绍、主营项目、地址、注册时间、加盟费与门店数。内容由所在页面取到品牌资料后
 * 通过 setContent 交来，页面尚未建好时先保存，建好后再显示。
 */
public class BrandInfoFragment extends BaseFragment {

    /**
     * Stays null until initView runs, so it also marks that the layout is ready.
     */
    private NestedScrollView scrollView;
    private BrandModel brandModel;

    public static BrandInfoFragment getInstance() {
        return new BrandInfoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_info;
    }

    @Override
    protected void initView() {
        scrollView = getView().findViewById(R.id.scroll_view);
        drawContent();
    }

    @Override
    protected void initData() {
    }

    public void setContent(BrandModel brandModel) {
        this.brandModel = brandModel;
        // This may run before initView; in that case drawContent returns early and the model waits
        // for initView's call.
        drawContent();
    }

    private void drawContent() {
        if (brandModel == null || scrollView == null) {
            return;
        }
        setText(R.id.tv_brand_name, brandModel.getBusinessName());
        setText(R.id.tv_brand_desc, brandModel.getDescriptions());
        setText(R.id.tv_brand_item, brandModel.getBusinessItem());
        setText(R.id.tv_brand_address, brandModel.getAddress());
        setText(R.id.tv_brand_reg_time, brandModel.getBusinessRegTime());
        // The fee range and the own and joined store counts are each formatted with two arguments,
        // so those string resources must take two format arguments.
        setText(R.id.tv_brand_fee, getString(R.string.brand_fee_range, brandModel.getJoinMinFee(), brandModel.getJoinMaxFee()));
        setText(R.id.tv_brand_stores, getString(R.string.brand_own_join_stores, brandModel.getOwnStoreNum(), brandModel.getJoinStoreNum()));
    }

    /**
     * Looks the id up inside scrollView and casts the result to TextView, so each id passed must
     * be a TextView in that subtree.
     */
    private void setText(int id, CharSequence text) {
        ((TextView) scrollView.findViewById(id)).setText(text);
    }

    /**
     * Stops a scroll of this page still running, when its host starts a new gesture.
     */
    public void stopNestedScrolling() {
        if (scrollView != null) {
            // A zero-distance smoothScrollBy replaces a running fling; the two stopNestedScroll
            // calls then end touch and non-touch nested scrolls with the parent.
            scrollView.smoothScrollBy(0, 0);
            scrollView.stopNestedScroll();
            scrollView.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
        }
    }
}
