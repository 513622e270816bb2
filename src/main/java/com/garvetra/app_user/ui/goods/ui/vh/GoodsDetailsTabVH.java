/*
 * Finds the views of the goods-details tab once in the constructor and exposes them as public
 * fields for the owning screen to fill in. initBanner is the one piece of behaviour. It gives the
 * XBanner the image list, sets a per-page image loader and a page-change listener, and that
 * listener keeps the "(current/total)" counter in tv_point up to date. Call it after construction,
 * once the image list is known; the listener and loader keep a reference to that list.
 */
package com.garvetra.app_user.ui.goods.ui.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.XBannerModel;
import com.garvetra.app_user.ui.goods.view.GoodsDetailsBottomView;
import com.stx.xhb.xbanner.XBanner;
import com.wb.base.view.CommentStyleView;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;
import com.zhy.view.flowlayout.TagFlowLayout;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.CircleImageView;
import function.widget.ninegridview.NineGridItem;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsTabVH extends BasicViewHolder {


    /**
     * Plain text slots for product, price, sales, freight, classification and store data; the
     * screen that uses this holder writes into them.
     */
    public TextView tv_point,tv_goods_name,tv_price,tv_cost_price,tv_sales,tv_freight,
    tv_classify,tv_store_name;
    public ImageView iv_back,iv_collect,iv_share;
    public TagFlowLayout layout_flow_coupon,layout_flow_label;
    public CircleImageView iv_store_image;
    public XBanner banner;
    public AppCompatRatingBar ratingBar;
    public TextView txt_get_coupon,tv_video_count,txt_all_video;
    /**
     * Row containers, which the caller can show or hide as whole sections, beside the text views
     * they wrap.
     */
    public LinearLayout ll_coupon,layout_price,layout_freight,ll_freight
            ,ll_classify,ll_label,ll_store,ll_add_customer_service,ll_layout_state;
    public CommentStyleView layout_comment_style;
    public GoodsDetailsBottomView layout_bottom;
    public RecyclerView rv_video;
    public NestedScrollView ll_scroll;
    public RelativeLayout layout_video;
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goods_details_tab;
    }

    public GoodsDetailsTabVH(View view) {
        super(view);

        tv_point = view.findViewById(R.id.tv_point);
        banner = view.findViewById(R.id.banner);
        iv_back = view.findViewById(R.id.iv_back);
        iv_collect = view.findViewById(R.id.iv_collect);
        iv_share = view.findViewById(R.id.iv_share);
        layout_flow_coupon = view.findViewById(R.id.layout_flow_coupon);
        txt_get_coupon = view.findViewById(R.id.txt_get_coupon);
        ll_coupon = view.findViewById(R.id.ll_coupon);
        tv_goods_name = view.findViewById(R.id.tv_goods_name);
        // This id comes from the com.wb.base module's R class rather than this app's R, so the
        // price view is declared by the shared base library's resources.
        tv_price = view.findViewById(com.wb.base.R.id.tv_price);
        layout_price = view.findViewById(R.id.layout_price);
        tv_cost_price = view.findViewById(R.id.tv_cost_price);
        tv_sales = view.findViewById(R.id.tv_sales);
        tv_freight = view.findViewById(R.id.tv_freight);
        layout_freight = view.findViewById(R.id.layout_freight);
        ll_freight = view.findViewById(R.id.ll_freight);
        tv_classify = view.findViewById(R.id.tv_classify);
        ll_classify = view.findViewById(R.id.ll_classify);
        layout_flow_label = view.findViewById(R.id.layout_flow_label);
        ll_label = view.findViewById(R.id.ll_label);
        iv_store_image = view.findViewById(R.id.iv_store_image);
        tv_store_name = view.findViewById(R.id.tv_store_name);
        ratingBar = view.findViewById(R.id.ratingBar);
        ll_store = view.findViewById(R.id.ll_store);
        ll_add_customer_service = view.findViewById(R.id.ll_add_customer_service);
        layout_comment_style = view.findViewById(R.id.layout_comment_style);
        tv_video_count = view.findViewById(R.id.tv_video_count);
        txt_all_video = view.findViewById(R.id.txt_all_video);
        rv_video = view.findViewById(R.id.rv_video);
        ll_scroll = view.findViewById(R.id.ll_scroll);
        ll_layout_state = view.findViewById(R.id.ll_layout_state);
        layout_bottom = view.findViewById(R.id.layout_bottom);
        layout_video = view.findViewById(R.id.layout_video);

    }


    /**
     * Wires the banner to the given images; the list must hold XBannerModel items because the
     * loader below casts each page model to that type.
     */
    public void initBanner(List<XBannerModel> imgs) {
        // A list that Utils.isEmpty reports as empty makes the method return before anything is
        // set, so the banner keeps whatever data and listeners it had.
        if (Utils.isEmpty(imgs)) {
            return;
        }
        // Each banner page is inflated from item_goods_banner, and that is why the loader below
        // finds img_banner inside the page view it is given.
        banner.setBannerData(R.layout.item_goods_banner, imgs);
        // XBanner calls this once for each page view it binds, passing the model at that position,
        // and the image is loaded into that page's img_banner.
        banner.loadImage((banner, model, view, position) -> {
            ImageView img_banner = view.findViewById(R.id.img_banner);
            XBannerModel xBannerBean = (XBannerModel) model;
            ImageLoader.loadImage(mContext, img_banner, xBannerBean.getImage(), R.mipmap.home_banner);
        });

        // Builds one NineGridItem per banner image, carrying the same URL as its big-image URL, in
        // list order.
        ArrayList<NineGridItem> imageInfos = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            XBannerModel xBannerModel = imgs.get(i);
            NineGridItem imageInfo = new NineGridItem();
            imageInfo.setBigImageUrl(xBannerModel.getImage());
            imageInfos.add(imageInfo);
        }
        banner.setOnItemClickListener((banner, model, view, position) -> {
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager reports zero-based positions, so one is added before display:
                // selecting the third of five images turns position 2 into the text "(3/5)".
                position += 1;
                // The total is the size of the list captured by this call. tv_point is written
                // only here, when a page becomes selected.
                tv_point.setText(String.format("(%s/%s)", position, imgs.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }
}
