/*
 * Shows one goods ticket and its store, loaded from the server. initData reads the ticket id, type
 * and store id from the intent that getIntent builds. onCreate sets the title and starts the
 * request, with a retry listener that repeats the same request. The response callback parses the
 * detail into a field, fills the sections through drawMainView and drawBottomBarView, and reports
 * a load status. The buy and store-icon click handlers read that stored detail and do nothing
 * until a load succeeds.
 */
package com.garvetra.app_user.ui.life.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.life.api.GoodsTicketApi;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.ui.life.model.goodsticket.GoodsTicket;
import com.garvetra.app_user.ui.life.model.goodsticket.GoodsTicketDetail;
import com.garvetra.app_user.ui.life.model.goodsticket.GroupTicket;
import com.garvetra.app_user.ui.life.view.goodsticket.CanUseStoreView;
import com.garvetra.app_user.ui.life.view.goodsticket.CashTicketInfoView;
import com.garvetra.app_user.ui.life.view.goodsticket.GoodsTicketDetailTitleBarView;
import com.garvetra.app_user.ui.life.view.goodsticket.GroupTicketInfoView;
import com.garvetra.app_user.ui.life.view.goodsticket.TicketDetailInfoView;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.PriceUtil;
import com.garvetra.app_user.util.TitleBarHelper;
import com.umeng.socialize.UMShareAPI;

import function.base.activity.BaseActivity;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

public class GoodsTicketDetailsActivity extends BaseActivity {

    @BindView(R.id.ticket_info)
    public ViewStub ticketInfoVs;

    @BindView(R.id.couponDetailInfoView)
    public TicketDetailInfoView ticketDetailInfoView;

    @BindView(R.id.validity)
    public TextView validity;

    @BindView(R.id.use_notice)
    public TextView use_notice;

    @BindView(R.id.canUseStoreView)
    public CanUseStoreView canUseStoreView;

    @BindView(R.id.shopping_icon)
    public ImageView shoppingIcon;
    @BindView(R.id.shopping_name)
    public TextView shoppingName;

    @BindView(R.id.buy_btn)
    public TextView buy_btn;

    private String goodsTicketId;
    private int goodsTicketType;
    private String storeId;
    /**
     * Last parsed response; it stays null until a load succeeds and is reset to null by a failed
     * parse.
     */
    private GoodsTicketDetail goodsTicketDetail;

    /**
     * Part of the custom title bar added in setTitleBar, looked up in initView.
     */
    private GoodsTicketDetailTitleBarView goodsTicketDetailTitleBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A retry shows the loading state again and repeats the request with the same ids from the
        // intent.
        setOnRetryListener(() -> {
            updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
            getGoodsTicketDetail(goodsTicketId, storeId);
        });
        // After this call goodsTicketType and goodsTicketDetailTitleBarView are read, so initData
        // and initView must already have run.
        super.onCreate(savedInstanceState);

        // type 2 is a group-buy ticket
        goodsTicketDetailTitleBarView.setTitle(goodsTicketType == 2 ? "团购券详情" : "");

        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        getGoodsTicketDetail(goodsTicketId, storeId);
    }

    private void getGoodsTicketDetail(String goodsTicketId, String storeId) {

        GoodsTicketApi goodsTicketApi = new GoodsTicketApi(this, (BaseRestApi baseRestApi) -> {
            // Status 2 is the only case that gets further checks; any other status goes straight
            // to updateLoadingStatus.
            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);

            if (dataStatus.getStatus() == 2) {
                if (baseRestApi.responseData == null) {
                    // A successful call with no body is reported as status 1.
                    dataStatus.setStatus(1);
                } else {
                    // The field is overwritten even when parsing fails, which clears a detail from
                    // an earlier load.
                    goodsTicketDetail = JSONUtils.getObject(baseRestApi.responseData, GoodsTicketDetail.class);

                    if (goodsTicketDetail != null) {
                        drawMainView(goodsTicketDetail);
                    } else {
                        // Unparseable data is reported as status 3; on success the status stays 2
                        // after the views are drawn.
                        dataStatus.setStatus(3);
                    }
                }
            }

            // Runs on every response, so the state layout always reflects the final status.
            updateLoadingStatus(dataStatus);
        });

        goodsTicketApi.getGoodsTicketDetail(goodsTicketId, storeId);
    }

    /**
     * Each section is guarded separately, so a missing ticket or group ticket skips only its part
     * of the view.
     */
    private void drawMainView(GoodsTicketDetail detail) {
        if (detail != null) {
            GoodsTicket goodsTicket = detail.goodsTicketResponse;
            if (goodsTicket != null) {
                GroupTicket groupTicket = goodsTicket.getGroupTicket();
                // The goods list is shown only for a group ticket with at least one item;
                // otherwise it is hidden.
                if (groupTicket != null && ListUtil.isNotEmpty(groupTicket.getGoodsList())) {
                    ticketDetailInfoView.setData(groupTicket.getGoodsList());
                    ticketDetailInfoView.setVisibility(View.VISIBLE);
                } else {
                    ticketDetailInfoView.setVisibility(View.GONE);
                }

                // 0: fixed end date, 1: valid for a number of days after receiving
                int validTimeType = goodsTicket.getValidTimeType();
                if (validTimeType == 0) {
                    validity.setText(goodsTicket.getValidEndTime());
                } else if (validTimeType == 1) {
                    // For example, getValidDays() of 7 puts 7 into the caption; any validTimeType
                    // other than 0 or 1 leaves the validity text as it was.
                    validity.setText(String.format("领取后%s天有效", goodsTicket.getValidDays()));
                }

                use_notice.setText(goodsTicket.getUseRuleDesc());

                // 1: cash ticket, 2: group-buy ticket
                int ticketType = goodsTicket.getType();
                if (ticketType == 1) {
                    // A ViewStub can be inflated only once, so this branch must run at most once
                    // per activity; for a type other than 1 or 2 the stub stays uninflated.
                    ticketInfoVs.setLayoutResource(R.layout.goods_ticket_detail_cash_info);
                    CashTicketInfoView info = (CashTicketInfoView) ticketInfoVs.inflate();
                    info.setGoodsTicket(goodsTicket);
                } else if (ticketType == 2) {
                    ticketInfoVs.setLayoutResource(R.layout.goods_ticket_detail_groupon_info);
                    GroupTicketInfoView info = (GroupTicketInfoView) ticketInfoVs.inflate();
                    info.setGoodsTicket(goodsTicket);
                }

                goodsTicketDetailTitleBarView.setGoodsTicket(goodsTicket);
            }

            // Store data is passed on even when the ticket part is null.
            canUseStoreView.setGoodsTicketDetail(detail);
        }

        // Called even with a null detail, since drawBottomBarView does its own null check.
        drawBottomBarView(detail);
    }

    private void drawBottomBarView(GoodsTicketDetail detail) {
        if (detail != null) {
            GoodsTicket goodsTicket = detail.goodsTicketResponse;
            Store store = detail.storeDetailResponse;

            if (store != null) {
                ImageLoader.loadCircleImage(this, shoppingIcon, store.storeLogo);
            }

            if (goodsTicket != null) {
                // The sale price goes through PriceUtil.asPrice and then into the button label, in
                // front of the fixed suffix.
                buy_btn.setText(String.format("%s ｜ 抢购", PriceUtil.asPrice(goodsTicket.getSalePrice())));
            }
        }
    }

    @OnClick(R.id.buy_btn)
    public void buy() {
        // Clicks do nothing until a ticket has loaded; opening the order confirmation is handed to
        // executeAfterLogin.
        if (goodsTicketDetail != null && goodsTicketDetail.goodsTicketResponse != null) {
            AppContext.getInstance().executeAfterLogin(this, () ->
                    startActivity(GoodsTicketOrderConfirmActivity.getIntent(this, goodsTicketDetail.goodsTicketResponse)));
        }
    }

    @OnClick(R.id.shopping_icon)
    public void toShoppingDetail() {
        if (goodsTicketDetail != null && goodsTicketDetail.storeDetailResponse != null) {
            Intent intent = ShoppingDetailActivity.getIntent(this, goodsTicketDetail.storeDetailResponse.id);
            // If a ShoppingDetailActivity is already in the task, the activities above it are
            // cleared and that one is reused, so no new copy is stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_goods_ticket_detail_layout;
    }

    @Override
    protected void setTitleBar() {
        // Adds the layout that holds goodsTicketDetailTitleBarView, which initView then finds.
        TitleBarHelper.addTitleBarView(this, R.layout.goods_ticket_detail_title_bar);
    }

    @Override
    protected void initView() {
        goodsTicketDetailTitleBarView = findViewById(R.id.goodsTicketDetailTitleBarView);
    }

    @Override
    protected void initData() {
        goodsTicketId = getIntent().getStringExtra("goodsTicketId");
        storeId = getIntent().getStringExtra("storeId");
        // Defaults to 0 when the extra is absent.
        goodsTicketType = getIntent().getIntExtra("goodsTicketType", 0);
    }

    /**
     * The extra keys here must match those read in initData.
     */
    public static Intent getIntent(Context context, String goodsTicketId, int goodsTicketType, String storeId) {
        return new Intent(context, GoodsTicketDetailsActivity.class)
                .putExtra("goodsTicketId", goodsTicketId)
                .putExtra("goodsTicketType", goodsTicketType)
                .putExtra("storeId", storeId);
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so its share and login flows get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
