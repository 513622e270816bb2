/*
 * Collects a refund or return-and-refund request for one order and submits it. The caller passes
 * the order number, request type, refund amount, goods model and store through
 * doApplyReturnActivity. initDatas copies these into an ApplyReturnDetailDTO, shows the goods in a
 * one-row list and starts an asynchronous load of selectable reasons into mDatas. The reason
 * dialog writes the chosen text into the DTO. The submit button checks the fields the chosen type
 * requires before doSubmit posts them through StarApi, and the screen finishes only when that
 * request succeeds.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.StringListSelectDialog;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.OrderGoodsModel;
import com.garvetra.app_user.ui.client.mine.order.bean.param.ApplyReturnDetailDTO;
import com.garvetra.app_user.ui.client.mine.order.bean.vo.ReturnReasonVO;
import com.garvetra.app_user.ui.client.mine.order.item.GoodsItem;
import com.garvetra.app_user.ui.client.mine.star.api.StarApi;
import com.garvetra.app_user.ui.client.mine.vh.ApplyReturnDetailVH;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.call.Callback;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款
 */
public class ApplyReturnDetailActivity extends BaseActivity<ApplyReturnDetailVH> {
    /**
     * Compared with BaseEnumManager.ReturnRefundType.仅退款.type to choose between the refund-only
     * form and the form that also asks for a logistics number.
     */
    private int query_type;
    private String query_orderNo;
    private double query_refundMoney;
    private OrderGoodsModel query_orderGoodsBasicInfo;
    private String query_store;
    /**
     * Holds the store id, read from the storeId extra, and is used only to open the store detail
     * page.
     */
    private String query_id;

    protected CommonAdapter<OrderGoodsModel> mOrderGoodsModelAdapter;
    protected List<OrderGoodsModel> mOrderGoodsModel = new ArrayList<>();

    private ApplyReturnDetailDTO mDto;
    /**
     * Reason texts filled by doLoad; the list stays empty until that request returns a non-empty
     * list.
     */
    private List<String> mDatas = new ArrayList<>();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // A missing type falls back to refund-only, and a missing amount falls back to 0.0.
        this.query_type = bundle.getInt("type",BaseEnumManager.ReturnRefundType.仅退款.type);
        this.query_orderNo = bundle.getString("orderNo");
        this.query_refundMoney = bundle.getDouble("refundMoney",0.0);
        this.query_orderGoodsBasicInfo = (OrderGoodsModel) bundle.getSerializable("orderGoodsBasicInfo");
        this.query_store = bundle.getString("store");
        this.query_id = bundle.getString("storeId");
    }

    public static void doApplyReturnActivity(Context context,
                                             String orderNo, int type, double refundMoney, OrderGoodsModel orderGoodsBasicInfo, String store, String storeId) {
        Intent intent = new Intent(context,ApplyReturnDetailActivity.class);
        intent.putExtra("store",store);
        intent.putExtra("storeId",storeId);
        intent.putExtra("type",type);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("refundMoney",refundMoney);
        intent.putExtra("orderGoodsBasicInfo", orderGoodsBasicInfo);
        context.startActivity(intent);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_apply_return_detail;
    }

    @Override
    protected void initDatas() {
        setTitle("申请退款");
        mDto = new ApplyReturnDetailDTO();
        // The reason load runs in the background, so the reason picker can be empty for a short
        // time after the screen opens.
        doLoad();
        if(query_orderGoodsBasicInfo != null){
            // mOrderGoodsModelAdapter must already exist here, so initAdapter has to run before
            // initDatas. With no goods model the list stays empty.
            mOrderGoodsModel.add(query_orderGoodsBasicInfo);
            mOrderGoodsModelAdapter.notifyDataSetChanged();
        }
        if(query_type == BaseEnumManager.ReturnRefundType.仅退款.type){
            mVH.tv_reason_title.setText("退款原因");
            mVH.ll_no.setVisibility(View.GONE);
        }else{
            mVH.tv_reason_title.setText("退货退款原因");
            mVH.ll_no.setVisibility(View.VISIBLE);
        }
        mVH.tv_store.setText(Utils.noNull(query_store));
        mDto.setOrderNo(query_orderNo);
        mDto.setRefundMoney(query_refundMoney);
        // The DTO keeps the raw double for submission, while the label shows the value as
        // formatted by MoneyUtils.
        mVH.tv_money.setText(MoneyUtils.getDoubleMoneyRoundDown(query_refundMoney));
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        mOrderGoodsModelAdapter = new CommonAdapter<OrderGoodsModel>(R.layout.item_order_goods_layout, mOrderGoodsModel) {
            @Override
            protected void convert(BaseViewHolder helper, OrderGoodsModel item) {
                GoodsItem goodsItem = new GoodsItem(helper);
                goodsItem.setShow(item);
            }
        };
        mVH.rv_list.setAdapter(mOrderGoodsModelAdapter);
        // The list holds at most the single passed-in item, so load-more is switched off.
        mOrderGoodsModelAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mOrderGoodsModelAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {
        mVH.tv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               StoreDetailActivity.showStoreDetailActivity(mContext,query_id);
            }
        });
        mVH.tv_bootom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both types need a reason. Only the return-and-refund type also reads and
                // requires the logistics number, so on the refund-only path that DTO field is
                // never set here.
                if(query_type == BaseEnumManager.ReturnRefundType.仅退款.type){
                    if(Utils.isEmpty(mDto.getReason())){
                        IShowToast("请选择退款原因");
                        return;
                    }
                } else {
                    if(Utils.isEmpty(mDto.getReason())){
                        IShowToast("请选择退货退款原因");
                        return;
                    }
                    mDto.setLogisticsOrderNo(mVH.et_no.getText().toString());
                    if(Utils.isEmpty(mDto.getLogisticsOrderNo())){
                        IShowToast("请输入退货物流单号");
                        return;
                    }
                }
                // The explanation is optional and is sent even when blank.
                mDto.setExplain(mVH.edt_content.getText().toString());
                doSubmit();
            }
        });
        mVH.tv_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping does nothing until at least one reason has loaded.
                if(mDatas.size() <=0)
                    return;
               StringListSelectDialog mDialog  = new StringListSelectDialog.Builder(mContext)
                        .setTitle("请选择退货理由")
                        .setData(mDatas)
                        .setCallback(new Callback<String>() {
                            @Override
                            public void ok(String s) {
                                // The picked text becomes the DTO reason, which both the submit
                                // check and the request read.
                                mDto.setReason(s);
                                mVH.tv_reason.setText(s);
                            }
                        })
                        .build();
               mDialog.show();
            }
        });
    }

    private void doLoad() {
        IRequest.post(mContext, ApiConstants.退货原因.getUrl()).loading(false)
                .execute(new AbstractResponse<RSBaseList<ReturnReasonVO>>(){
            @Override
            public void onSuccess(RSBaseList<ReturnReasonVO> response) {
                // A failed or empty response keeps whatever reasons were loaded before; a
                // non-empty one replaces the whole list.
                if(response.isSuccess()){
                    if(response.getData()!= null && response.getData().size() > 0){
                        mDatas.clear();
                        for(ReturnReasonVO vo : response.getData()){
                            mDatas.add(vo.getReason());
                        }
                    }
                }
            }
        });
    }

    private void doSubmit(){
        StarApi mSApi = new StarApi(this, baseRestApi -> {
            if(ApiHelper.filterError(baseRestApi)){
               IShowToast("申请成功");
               finish();
            }
        });

        // The refund amount is sent as its Java string form, so 12.5 becomes 12.5 and 10 becomes
        // 10.0.
        mSApi.applyOrderRefund(mDto.getExplain(),mDto.getLogisticsOrderNo(),mDto.getOrderNo(),mDto.getReason(),mDto.getRefundMoney() + "");
    }
}
