/*
 * Binds a HomeLifeCouponVO onto the coupon details layout and sets up its image banner. The
 * constructor looks up every view by id. setShow then fills the text fields from the value object
 * and, when the object has images, calls setBanner to load them and open a web page on tap.
 */
package com.garvetra.app_user.ui.client.life.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.life.bean.vo.HomeLifeCouponVO;
import com.garvetra.app_user.ui.client.shop.model.BannerModel;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param.BusinessBannerModel;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.stx.xhb.xbanner.XBanner;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.util.Utils;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;

public class CouponDetailsVH extends BasicViewHolder {

    public ImageView iv_back;
    public ImageView iv_share;
    public XBanner banner;
    public TextView tv_goods_name;
    public TextView tv_price;
    public TextView tv_has;
    public TextView tv_sales;
    public TextView tv_fenlei;
    public TextView tv_last_time;
    public TextView tv_shop_num;
    public LinearLayout ll_shop_num;
    public TextView tv_shop_name;
    public TextView tv_shop_address;
    public ImageView iv_shop_phone;
    public TextView tv_msg_num;
    public TextView tv_haoping;
    public TextView tv_zhongping;
    public TextView tv_chaping;
    public RecyclerView rv_list;
    public TextView tv_evaluate_more;
    public TextView tv_old_money;
    public TextView tv_pay_money;
    public TextView tv_cut;
    public TextView tv_pay;

    public CouponDetailsVH(ViewGroup rootView) {
        super(rootView);
        iv_back = rootView.findViewById(R.id.iv_back);
        iv_share = rootView.findViewById(R.id.iv_share);
        banner = rootView.findViewById(R.id.banner);
        tv_goods_name = rootView.findViewById(R.id.tv_goods_name);
        // This id comes from the com.wb.base resource class rather than the app's own R.
        tv_price = rootView.findViewById(com.wb.base.R.id.tv_price);
        tv_has = rootView.findViewById(R.id.tv_has);
        tv_sales = rootView.findViewById(R.id.tv_sales);
        tv_fenlei = rootView.findViewById(R.id.tv_fenlei);
        tv_last_time = rootView.findViewById(R.id.tv_last_time);
        tv_shop_num = rootView.findViewById(R.id.tv_shop_num);
        ll_shop_num = rootView.findViewById(R.id.ll_shop_num);
        tv_shop_name = rootView.findViewById(R.id.tv_shop_name);
        tv_shop_address = rootView.findViewById(R.id.tv_shop_address);
        iv_shop_phone = rootView.findViewById(R.id.iv_shop_phone);
        tv_msg_num = rootView.findViewById(R.id.tv_msg_num);
        tv_haoping = rootView.findViewById(R.id.tv_haoping);
        tv_zhongping = rootView.findViewById(R.id.tv_zhongping);
        tv_chaping = rootView.findViewById(R.id.tv_chaping);
        rv_list = rootView.findViewById(R.id.rv_list);
        tv_evaluate_more = rootView.findViewById(R.id.tv_evaluate_more);
        tv_old_money = rootView.findViewById(R.id.tv_old_money);
        tv_pay_money = rootView.findViewById(R.id.tv_pay_money);
        tv_cut = rootView.findViewById(R.id.tv_cut);
        tv_pay = rootView.findViewById(R.id.tv_pay);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_coupon_details;
    }

    /**
     * A null value object leaves every view untouched.
     */
    public void setShow(HomeLifeCouponVO vo) {
        if (vo != null) {
            // The banner is only set up when there is at least one image. Each image path is
            // wrapped in its own BusinessBannerModel, so slide order follows the image list.
            if (vo.getImages()!=null&&vo.getImages().size()>0){
                ArrayList<BusinessBannerModel> bannerList = new ArrayList<>();
                for (String s : vo.getImages()) {
                    bannerList.add(new BusinessBannerModel(s));
                }
                setBanner(bannerList);
            }
            tv_goods_name.setText(Utils.noNull(vo.getName()));
            // The sale price goes through the same MoneyUtils call here and in tv_pay_money, so
            // both views show the same figure.
            tv_price.setText(MoneyUtils.getDoubleToRoundDown(vo.getPrice()));
            // Stock and sales counts are joined to fixed label prefixes by plain string
            // concatenation.
            tv_has.setText("剩余："+vo.getStock());
            tv_sales.setText("销量："+vo.getSaleCount());
            tv_fenlei.setText(Utils.noNull(vo.getCateName()));
            // Start and end of the validity period are each passed through Utils.noNull and joined
            // with a hyphen.
            tv_last_time.setText(Utils.noNull(vo.getValidityStartTime())+"-"+Utils.noNull(vo.getValidityEndTime()));
            // Without a nearest store, the shop name and address keep whatever text the layout
            // already had.
            if (vo.getNearestStore()!=null){
                tv_shop_name.setText(Utils.noNull(vo.getNearestStore().getStoreName()));
                // The distance is appended straight after the address with an "m" suffix and no
                // separator. For example, an address ending "Road" with distance 350 shows
                // "Road350m".
                tv_shop_address.setText(Utils.noNull(vo.getNearestStore().getFullAddress())+vo.getDistance()+"m");
            }
            tv_pay_money.setText(MoneyUtils.getDoubleToRoundDown(vo.getPrice()));
            // The original price uses getDoubleMoneyRoundDown, a different MoneyUtils call from
            // the one used for the sale price.
            tv_old_money.setText("原价："+MoneyUtils.getDoubleMoneyRoundDown(vo.getOriginalPrice()));
            // The discount strength is shown as given, followed by a fixed suffix. No conversion
            // is applied.
            tv_cut.setText(vo.getDiscountStrength()+"折");
        }
    }

    /**
     * The loader and the click listener both treat each slide model as a BannerModel: they read
     * its image path to draw the slide and its content to open the web view.
     */
    private void setBanner(ArrayList<BusinessBannerModel> bannerList) {
        banner.setBannerData(R.layout.banner_image_detail, bannerList);
        banner.loadImage((banner, model, view, position) -> {
            SuperShapeImageView img_banner = view.findViewById(R.id.img_banner);
            BannerModel xBannerBean = (BannerModel) model;
            ImageLoader.loadImage(banner.getContext(), img_banner, xBannerBean.getImagePath(), R.mipmap.home_banner);
        });
        banner.setOnItemClickListener((banner, model, view, position) -> {
            BannerModel bannerModel = (BannerModel) model;
            WebViewActivity.start(banner.getContext(), bannerModel.getContent());
        });
    }
}
