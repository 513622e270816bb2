/*
 * Shows one product's details. The goods id is read from the launch intent and the product is
 * requested through GoodsApi. A parsed response fills the image slider, price, title, tag, share
 * view and title bar, and loads an HTML detail page into the Tencent SDK WebView. Each request
 * outcome becomes a DataStatus handed to updateLoadingStatus, and the retry listener repeats the
 * same request. drawMainView stores the loaded Goods in a field before calling getMainImagesUrl,
 * which reads that field.
 */
package com.garvetra.app_user.ui.goods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.Images;
import com.garvetra.app_user.ui.brand.api.GoodsApi;
import com.garvetra.app_user.ui.goods.model.Goods;
import com.garvetra.app_user.ui.goods.view.GoodsDetailImageSlider;
import com.garvetra.app_user.ui.goods.view.GoodsDetailTitleBarView;
import com.garvetra.app_user.ui.goods.view.GoodsShareView;
import com.garvetra.app_user.ui.goods.view.GoodsTagView;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.PriceUtil;
import com.garvetra.app_user.util.StringUtil;
import com.garvetra.app_user.util.TitleBarHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.wb.base.constant.SystemApi;
import com.wb.base.util.WebViewUtils;

import function.base.activity.BaseActivity;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.JSONUtils;

//商品详情

public class GoodsDetailsActivity extends BaseActivity {
    @BindView(R.id.goodsDetailImageSlider)
    public GoodsDetailImageSlider detailImageSlider;
    @BindView(R.id.goodsTagView)
    public GoodsTagView goodsTagView;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.line_price)
    public TextView linePrice;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.share)
    public GoodsShareView goodsShareView;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;

    /**
     * Filled from the "goodsId" extra in initData and used twice: as the API request parameter and
     * as commodityId in the detail page URL.
     */
    private String goodsId;
    private GoodsDetailTitleBarView goodsDetailTitleBarView;
    private Goods goods;
    /**
     * Stays an empty string when no image has type "1".
     */
    private String mainImagesUrl;//商品主图

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate. Retrying shows the loading state again and re-requests
        // using the current goodsId field.
        setOnRetryListener(() -> {
            updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
            getGoodsDetail(goodsId);
        });
        super.onCreate(savedInstanceState);
        initWebView();
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        getGoodsDetail(goodsId);
    }

    private void getGoodsDetail(String goodsId) {
        // The callback starts from the status that ApiHelper derives, and adjusts it only when the
        // status is 2. Every path still ends in updateLoadingStatus, so the state layout is always
        // updated.
        GoodsApi brandApi = new GoodsApi(this, baseRestApi -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);
            if (dataStatus.getStatus() == 2) {
                // A status-2 response with no body is downgraded to status 1, and nothing is
                // drawn.
                if (baseRestApi.responseData == null) {
                    dataStatus.setStatus(1);
                } else {
                    // If the body cannot be parsed into Goods, the status becomes 3 instead of
                    // drawing a blank view.
                    Goods goods = JSONUtils.getObject(baseRestApi.responseData, Goods.class);
                    if (goods != null) {
                        drawMainView(goods);
                    } else {
                        dataStatus.setStatus(3);
                    }
                }
            }
            updateLoadingStatus(dataStatus);
        });
        brandApi.getGoodsDetail(goodsId);
    }

    private void initWebView() {
        webview.setWebChromeClient(new WebChromeClient());
        // The detail page view is shown once a page starts loading and hidden on a load error, so
        // a failed page leaves no empty area.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                if (webView != null) {
                    webView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any SSL error cancels the load, so such a page is never shown.
                sslErrorHandler.cancel();
            }
        });
        WebViewUtils.setWebViewSetting(webview);
    }

    private void drawMainView(Goods goods) {
        this.goods = goods;
        // The line price gets strike-through and anti-aliased text but is hidden straight away,
        // and nothing here makes it visible again.
        linePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        linePrice.setVisibility(View.GONE);
        if (goods != null) {
            // Must come after this.goods is set, because getMainImagesUrl reads the field rather
            // than the parameter.
            mainImagesUrl = getMainImagesUrl();
            detailImageSlider.setImages(mainImagesUrl, goods.imgs);
            // The guide price is prefixed with the yen sign and formatted by PriceUtil with the
            // arguments 16, 24 and 0.
            price.setText(PriceUtil.asPriceFontSize("¥" + goods.guidePrice, 16, 24, 0));
            title.setText(goods.name);
            // The URL is built from the goodsId field, not from any id inside the parsed goods.
            webview.loadUrl(getDetailUrl(goodsId));

            // The tag view is set only when the title is non-empty; otherwise it is left
            // untouched.
            if (StringUtil.isNotEmpty(goods.title)) {
                goodsTagView.setData(new String[]{goods.title});
            }
            goodsShareView.setGoods(goods);
            goodsDetailTitleBarView.setGoods(goods);
            // The title bar receives the goods before it is attached as the scroll listener, so it
            // has data by the time scroll events arrive.
            nestedScrollView.setOnScrollChangeListener(goodsDetailTitleBarView);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goods_detail_layout;
    }

    @Override
    protected void setTitleBar() {
        TitleBarHelper.addTitleBarView(this, R.layout.goods_detail_title_bar);
    }


    @Override
    protected void initView() {
        // drawMainView calls this view directly, so the title bar layout must contain the id
        // brandCenterTitleBarView.
        goodsDetailTitleBarView = findViewById(R.id.brandCenterTitleBarView);
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
    }

    /**
     * This is a static overload taking a Context. The no-argument getIntent used in initData is
     * still the Activity's own.
     */
    public static android.content.Intent getIntent(Context context, String goodsId) {
        return new android.content.Intent(context, GoodsDetailsActivity.class).putExtra("goodsId", goodsId);
    }

    public static void start(Context context, String goodsId) {
        context.startActivity(getIntent(context, goodsId));
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }


    private static String getDetailUrl(String goodsId) {
        // The host is placed directly before "goodDetail" with no separator added, so any trailing
        // slash must come from SystemApi.getHost. The current user token is appended as a query
        // parameter.
        return java.lang.String.format("%sgoodDetail?commodityId=%s&token=%s", SystemApi.getHost(), goodsId, AppContext.getInstance().getAppPref().getUserToken());
    }


    //获取商品主图
    private String getMainImagesUrl() {
        // Returns the url of the first image whose type equals "1". For example, images typed "2",
        // "1" (url A) and "1" (url B) give A. If no image matches, the result is "", and it is
        // null when goods is null.
        if (goods != null) {
            String url = "";
            for (int i = 0; i < ListUtil.sizeOf(goods.imgs); i++) {
                Images it = goods.imgs.get(i);
                if (it != null && StringUtil.equal(it.type, "1")) {
                    url = it.url;
                    break;
                }
            }
            return url;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK so that share flows started from this
        // screen receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
