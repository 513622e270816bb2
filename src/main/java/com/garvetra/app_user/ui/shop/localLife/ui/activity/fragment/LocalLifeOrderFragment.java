/*
 * Lists local-life coupon orders for a single order status, which newInstance stores as a
 * serializable enum in the fragment arguments. initIntentExtras reads that status back, and
 * doLoadList posts it with the page number as JSON, handing the result to the base class's
 * setFill. Pull-to-refresh and the adapter's more-load listener trigger loads. Tapping a row opens
 * the order detail screen with that order's id.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.brand.activity.viewholder.LiveGoodsVH;
import com.garvetra.app_user.ui.shop.localLife.bean.param.LocalLifeOrderDTO;
import com.garvetra.app_user.ui.shop.localLife.ui.activity.LocalLifeOrderDetailActivity;
import com.garvetra.app_user.ui.shop.model.LocalLifeOrderModel;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class LocalLifeOrderFragment extends BaseListFragment<LiveGoodsVH, LocalLifeOrderModel> {

    /**
     * Read from the arguments in initIntentExtras. doLoadList dereferences its state field, so no
     * load may run before that has happened.
     */
    private BaseEnumManager.LocalLifeOrderStatus mOrderStatus;

    public static LocalLifeOrderFragment newInstance(BaseEnumManager.LocalLifeOrderStatus status) {
        LocalLifeOrderFragment fragment = new LocalLifeOrderFragment();
        Bundle bundle = new Bundle();
        // The key "status" must match the key read back in initIntentExtras.
        bundle.putSerializable("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goods_live;
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        mOrderStatus = (BaseEnumManager.LocalLifeOrderStatus) getArguments().getSerializable("status");
    }

    @Override
    protected void initDatas() {
        // Hands the layout's refresh container to the base list class before the first load.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {
        // In this fragment only this listener requests further pages. The swipe layout gets a
        // refresh listener but no load-more listener.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The numeric order id is turned into a string by concatenation and passed to the
                // detail activity.
                IntentHelper.startActivity(getActivity(), LocalLifeOrderDetailActivity.class, mData.get(position).getOrderId() + "");
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        mAdapter = new CommonAdapter<LocalLifeOrderModel>(R.layout.item_local_live_life_order, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LocalLifeOrderModel localLifeOrderModel) {
                RoundedImageView main = baseViewHolder.getView(R.id.goods_img);
                TextView shop_name_tv = baseViewHolder.getView(R.id.shop_name_tv);
                TextView status_tv = baseViewHolder.getView(R.id.status_tv);
                TextView goods_name_tv = baseViewHolder.getView(R.id.goods_name_tv);
                TextView goods_normal_tv = baseViewHolder.getView(R.id.goods_normal_tv);
                TextView goods_price_tv = baseViewHolder.getView(R.id.goods_price_tv);
                TextView goods_count_tv = baseViewHolder.getView(R.id.goods_count_tv);
                TextView total_price_tv = baseViewHolder.getView(R.id.txt_total_price);
                ImageLoader.loadImage(getActivity(), main, localLifeOrderModel.getImagePath());
                shop_name_tv.setText(localLifeOrderModel.getShopName());
                // The raw status is set here only briefly; it is compared below to choose the
                // colour and then replaced by the display name from getName.
                status_tv.setText(localLifeOrderModel.getStatus());
                goods_name_tv.setText(localLifeOrderModel.getName());
                goods_normal_tv.setText(localLifeOrderModel.getSpecsName());
                goods_count_tv.setText("x" + localLifeOrderModel.getNumber());
                // "%.2f" rounds to two decimals, so a price of 12.5 shows as "¥12.50". The total
                // uses the pay price in the same way.
                goods_price_tv.setText("¥" + String.format("%.2f", localLifeOrderModel.getPrice()));
                total_price_tv.setText("¥" + String.format("%.2f", localLifeOrderModel.getPayPrice()));
                // Orders whose status equals the state of 待使用 or 待评价 get the orange colour, and
                // every other status is grey.
                if (BaseEnumManager.LocalLifeOrderStatus.待使用.state.equals(localLifeOrderModel.getStatus()) || BaseEnumManager.LocalLifeOrderStatus.待评价.state.equals(localLifeOrderModel.getStatus())) {
                    status_tv.setTextColor(Color.parseColor("#F78058"));
                } else {
                    status_tv.setTextColor(Color.parseColor("#999999"));
                }
                status_tv.setText(BaseEnumManager.LocalLifeOrderStatus.getName(localLifeOrderModel.getStatus()));

            }
        };
        // Both automatic and manual load-more in the adapter's module are switched off, leaving
        // paging to the listener in initEvents.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }


    private void doLoadList(int loading) {
        LocalLifeOrderDTO dto = new LocalLifeOrderDTO();
        // The name filter is always sent empty. Status and page come from the fragment's state,
        // and the body goes out as JSON, unlike a form post.
        dto.setName("");
        dto.setStatus(mOrderStatus.state);
        dto.setPage(mPage);

        IRequest.post(getActivity(), ApiConstants.本地生活券订单.getUrl(), new BaseDTO(dto))
                .contentType("application/json")
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<LocalLifeOrderModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<LocalLifeOrderModel> result) {
                        // setFill receives the loading mode and the value 10 along with the
                        // result, and fills the list from them.
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception ex) {
                        super.onFailed(ex);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(com.sytelio.network.model.ResponseModel result) {
                        super.onResponseState(result);
                        // Only a first load (mode 1) lets the response state change the page's
                        // state layout.
                        if (1 == loading) setStateLayout(result);
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list loads in mode 1, with the state layout; a refresh over existing rows uses
        // mode 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
