/*
 * Lists a shop's goods coupons with pull-to-refresh and load-more. initDatas takes the refresh
 * layout from the view holder and triggers the first load, and initAdapter renders each coupon
 * row. Both refresh and load-more end in doLoadList, which posts the current page to the
 * coupon-list endpoint. Its loading argument picks the request style: 1 for a first load on an
 * empty list, 2 for load-more and 3 for a refresh with data already shown. The paging state in
 * mPage and mData belongs to the base list activity.
 */
package com.garvetra.app_user.ui.shop.goods.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.goods.model.GoodsCouponModel;
import com.garvetra.app_user.ui.shop.goods.vh.GoodsCounponsVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

public class GoodsCounponsActivity extends BaseListActivity<GoodsCounponsVH, GoodsCouponModel> {


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_goods_counpons;
    }

    @Override
    protected void initDatas() {
        // Assigned before the first onReload, so the inherited list helpers have this screen's
        // refresh layout to work with.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        setTitle("商品优惠券");
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more mode is set before the request. The argument 2 is the loading style
                // for load-more, not a page number; the page sent is mPage.
                setPushAction();
                // 调用加载服务器数据的接口
                doLoadList(2);
            }
        });
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Rows stack vertically with a 10px divider between them.
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(mContext));
        // The adapter is backed by mData, the same list onReload checks to choose between a first
        // load and a refresh.
        mAdapter = new CommonAdapter<GoodsCouponModel>(R.layout.activity_goods_counpons_item, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoodsCouponModel temp) {
                TextView txtTitle = baseViewHolder.getView(R.id.txt_title);
                TextView txtGoodsPrice = baseViewHolder.getView(R.id.txt_goods_price);
                TextView txtType = baseViewHolder.getView(R.id.txt_type);
                TextView txtValidityTime = baseViewHolder.getView(R.id.txt_validity_time);
                TextView txtLiveTime = baseViewHolder.getView(R.id.txt_live_time);

                txtTitle.setText(temp.getTitle());
                // The empty-string prefix turns the amount into text, whatever its numeric type.
                txtGoodsPrice.setText("" + temp.getAmount());
                txtLiveTime.setText("使用说明:" + temp.getUseDesc());
                // Both validity ends are printed as returned, joined by a hyphen.
                txtValidityTime.setText(String.format("有效日期:%s-%s", temp.getValidityStartTime(), temp.getValidityEndTime()));
                // Category 1 shows the no-threshold label and 2 the spend-and-reduce label. Any
                // other value, including 0, falls to the specific-goods label.
                if (temp.getCategory() == 1) {
                    txtType.setText("无门槛券");
                } else if (temp.getCategory() == 2) {
                    txtType.setText("满减券");
                } else {
                    txtType.setText("指定商品券");
                }
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * 加载优惠券列表
     */
    private void doLoadList(final int loading) {
        BaseListDTO baseListDTO = new BaseListDTO();
        // Only the page number is sent, wrapped in a BaseDTO; mPage comes from the base list
        // class.
        baseListDTO.setPage(mPage);

        PostRequest request = IRequest.post(mContext, ApiConstants.店铺端_商品优惠券列表.getUrl(), new BaseDTO(baseListDTO));
        request
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<GoodsCouponModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<GoodsCouponModel> result) {
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // A failed request puts the base list into its load-failure state.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // The response state drives the state layout only on a first load (loading
                        // 1). On a refresh or load-more, the state layout is left as it is.
                        if (1 == loading) {
                            setStateLayout(result);
                        }
                    }
                });
    }


    @Override
    public void onReload() {
        // The base reload runs first, then pull mode is set and the list is requested. With 0
        // items the loading style is 1, otherwise 3; a refresh while 5 coupons are shown, for
        // example, sends 3.
        super.onReload();
        // 初始化默认的加载样式
        setPullAction();
        // 重新加载列表
        doLoadList(mData.size() == 0 ? 1 : 3);
    }


}
