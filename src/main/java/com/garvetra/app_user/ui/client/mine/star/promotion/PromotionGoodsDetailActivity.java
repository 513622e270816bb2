/*
 * Shows one promotable product that arrives as an intent extra, and lets the user add it to or
 * remove it from a goods library, open its full detail page, or start recording a promotional
 * video. The static launcher puts the model under the "goods" key. initData reads it back from
 * that key, fills the name, commission, sales and price views, and wraps the cover image in a
 * one-item banner list. onClick reads the stored model, so the library and detail actions depend
 * on initData having found a non-null extra. After the library call's callback runs, the collect
 * status and the button label are updated together, so the next tap sends the opposite type.
 */
package com.garvetra.app_user.ui.client.mine.star.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.XBannerModel;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.ui.client.mine.model.PromotionGoodsModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_user.ui.video.TCVideoEditerActivity;
import com.garvetra.app_user.ui.video.TCVideoRecordActivity;
import com.stx.xhb.xbanner.XBanner;
import com.sytelio.basic.util.Utils;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.statusbar.StatusBarUtil;
import function.widget.ninegridview.NineGridItem;

import java.util.ArrayList;

public class PromotionGoodsDetailActivity extends BaseActivity {

    /**
     * Set only in initData from the "goods" extra. It stays null when no extra was passed, yet
     * onClick dereferences it for the library and detail actions.
     */
    private PromotionGoodsModel promotionGoodsModel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.banner)
    XBanner banner;

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    /**
     * This id comes from the com.wb.base R class, not from the app's own R, so the inflated layout
     * must declare that id.
     */
    @BindView(com.wb.base.R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;

    @BindView(R.id.txt_proportion)
    TextView txtProportion;
    @BindView(R.id.txt_commission)
    TextView txtCommission;
    @BindView(R.id.txt_add_goods)
    TextView txtAddGoods;
    @BindView(R.id.txt_make_share_goods)
    TextView txtMakeShareGoods;
    @BindView(R.id.txt_goods_detail)
    TextView txtGoodsDetail;


    /**
     * The model must be Serializable, because it is stored through putExtra and read back with
     * getSerializableExtra under the same "goods" key.
     */
    public static void showPromotionGoodsDetailActivity(Context context, PromotionGoodsModel model) {
        Intent intent = new Intent(context, PromotionGoodsDetailActivity.class);
        intent.putExtra("goods", model);
        context.startActivity(intent);

    }

    @Override
    protected boolean isTransparentStatusBar() {
        // Returning true works together with StatusBarUtil.setTranslucentStatus in initView, so
        // the screen content draws behind the status bar.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promot_goods_details_layout;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void initData() {
        PromotionGoodsModel model = (PromotionGoodsModel) getIntent().getSerializableExtra("goods");
        promotionGoodsModel = model;
        if (model != null) {
            // 商品名称
            tvGoodsName.setText(StringUtil.getString(model.getName()));
            txtProportion.setText(StringUtil.getString(model.getProportion()));
            txtCommission.setText(StringUtil.getString(model.getCommission()));
            // Unlike name, proportion and commission, the sales count gets a fixed prefix before
            // it is passed through StringUtil.getString.
            tvSales.setText("销量:"+StringUtil.getString(model.getSalesNum()));
            tvCostPrice.setText(model.getScribingPrice());
            // setFlags replaces every existing paint flag, so strike-through and anti-aliasing
            // must be combined here for both to stay on.
            tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The minimum price is joined directly to the currency sign without
            // StringUtil.getString, so whatever getMinPrice returns is shown as is.
            tvPrice.setText("¥"+model.getMinPrice());


            // The banner gets a single entry holding only the cover, so selecting its page shows
            // the indicator "(1/1)".
            ArrayList<XBannerModel> list = new ArrayList<>();
            XBannerModel xbaner = new XBannerModel();
            xbaner.setImage(model.getCover());
            list.add(xbaner);

            initBanner(list);
        }
    }


    public void initBanner(final ArrayList<XBannerModel> list) {
        // An empty list returns at once, leaving the banner without data and tvPoint unchanged.
        if (Utils.isEmpty(list)) {
            return;
        }
        banner.setBannerData(R.layout.item_goods_banner, list);
        // The loader runs once per banner page. It casts the generic model back to XBannerModel
        // and uses R.mipmap.home_banner as the placeholder.
        banner.loadImage((banner, model, view, position) -> {
            ImageView img_banner = view.findViewById(R.id.img_banner);

            XBannerModel xBannerBean = (XBannerModel) model;
            function.utils.imageloader.ImageLoader.loadImage(mContext, img_banner, xBannerBean.getImage(), R.mipmap.home_banner);
        });

        ArrayList<NineGridItem> imageInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            XBannerModel xBannerModel = list.get(i);
            NineGridItem imageInfo = new NineGridItem();
            imageInfo.setBigImageUrl(xBannerModel.getImage());
            imageInfos.add(imageInfo);
        }
        //点击事件
        banner.setOnItemClickListener((banner, model, view, position) -> {
        });

        //指示点监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so one is added for display. For example, position 0 in
                // a list of 1 gives "(1/1)".
                int i = position + 1;
                tvPoint.setText(String.format("(%s/%s)", i, list.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    @OnClick({R.id.iv_back,  R.id.txt_add_goods, R.id.txt_make_share_goods,R.id.txt_goods_detail })
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back: {
                finish();
                break;
            }

            case R.id.txt_add_goods: {
                // A collect status of 0 (already in the library) maps to type 2, removal. Any
                // other value maps to type 1, adding.
                int type = promotionGoodsModel.getCollectStatus() == 0 ? 2 : 1;
                addGoodsLibs(type);
                break;
            }

                // 制作宣传视频
            case R.id.txt_make_share_goods: {
                Intent intent = new Intent(PromotionGoodsDetailActivity.this, TCVideoRecordActivity.class);
                // Recording starts for a result, using the request code defined on
                // TCVideoEditerActivity.
                startActivityForResult(intent, TCVideoEditerActivity.REQUEST_CODE_VIDEO);
                break;
            }
            case R.id.txt_goods_detail: {
                // The id is appended to an empty string because GoodsDetailsActivity.start takes
                // the id as text.
                GoodsDetailsActivity.start(this, promotionGoodsModel.getId() + "");
                break;
            }
            default:
                break;
        }

    }


    // 加入商品库
    private void addGoodsLibs(int type) {

        // In the callback, type 1 sets collect status 0 and the label 已加入商品库, and type 2 sets
        // status 1 and the label 加入商品库. This keeps the status in step with the mapping in onClick.
        CommonApiHelper.getInstance().addGoodsLibs(this, promotionGoodsModel.getId(), type, () -> {
            showToast("操作成功");
            promotionGoodsModel.setCollectStatus(type == 1 ? 0 : 1);
            txtAddGoods.setText(type == 1 ? "已加入商品库" : "加入商品库");
        });

    }
}
