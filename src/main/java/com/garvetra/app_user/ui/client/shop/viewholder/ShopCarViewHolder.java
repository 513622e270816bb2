/*
 * Binds one store's group in a shopping cart: a checkable store name above a nested list of that
 * store's goods, each with a check box and minus and plus buttons. Every user change is written
 * into the model and then reported through the one ICallback1 set by setCallback. That covers the
 * store check, a goods check, and a quantity change the server accepted. The report passes the
 * tapped view so the listener can tell which action happened. Quantity changes are sent through
 * ShopApi first, and the model's buy count changes only in the success callback. Clicks before
 * setCallback, or with a null callback, skip the report.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.brand.goods.api.ShopApi;
import com.garvetra.app_user.ui.client.shop.model.ShopCarModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.adapter.viewholder.CommonViewHolder;
import function.callback.ICallback;
import function.callback.ICallback1;
import function.utils.DimensUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.CheckImageView;
import function.widget.decortion.SpaceItemDecoration;

import java.util.ArrayList;

public class ShopCarViewHolder extends CommonViewHolder<ShopCarModel> {
    private CheckedTextView txtStoreName;
    private RecyclerView recyclerview;
    /**
     * The single listener shared by the store row and every goods row in the nested list. It
     * receives txtStoreName, ivCheck, ivMinus or ivAdd.
     */
    private ICallback1<View> callback;

    public void setCallback(ICallback1<View> callback) {
        this.callback = callback;
    }

    public ShopCarViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        txtStoreName = (CheckedTextView) findViewById(R.id.txt_store_name);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // The layout manager and the 1dp spacing decoration are set once per holder.
        // addItemDecoration adds another decoration on every call, so doing this in updateUI would
        // stack the spacing on each rebind.
        recyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerview.addItemDecoration(new SpaceItemDecoration(DimensUtils.dip2px(itemView.getContext(), 1)));
    }

    @Override
    public void updateUI(Context context, ShopCarModel shopCarModel) {
        // A new adapter is built on every bind, so the nested list always shows the goods of the
        // store that is currently bound.
        initGoodsList(context, shopCarModel.getGoodsModels());
        txtStoreName.setText(shopCarModel.getStoreName());
        txtStoreName.setChecked(shopCarModel.isChecked());
        // The listener is replaced on each bind and captures the current shopCarModel, so a
        // recycled holder writes into the model it now shows. toggle runs first and the model then
        // copies the widget's new state.
        txtStoreName.setOnClickListener(view -> {
            txtStoreName.toggle();
            shopCarModel.setChecked(txtStoreName.isChecked());
            if (null != callback) callback.callback(txtStoreName);
        });
    }

    /**
     * Builds an adapter that inflates item_shop_car_goods for each goods entry and wires the
     * check, minus and plus actions inside setUpData.
     */
    private void initGoodsList(Context context, ArrayList<GoodsModel> models) {

        recyclerview.setAdapter(new BaseRecyclerViewAdapter(context, models) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                GoodsModel goodsModel = (GoodsModel) data;
                CheckImageView ivCheck = (CheckImageView) viewHolder.findViewById(R.id.iv_check);
                ImageView ivGoodsImage = (ImageView) viewHolder.findViewById(R.id.iv_goods_image);
                TextView tvGoodsName = (TextView) viewHolder.findViewById(R.id.tv_goods_name);
                TextView txtSpecification = (TextView) viewHolder.findViewById(R.id.txt_specification);
                TextView tvGoodsPrice = (TextView) viewHolder.findViewById(R.id.tv_goods_price);
                ImageView ivMinus = (ImageView) viewHolder.findViewById(R.id.iv_minus);
                TextView tvCount = (TextView) viewHolder.findViewById(R.id.tv_count);
                ImageView ivAdd = (ImageView) viewHolder.findViewById(R.id.iv_add);
                ImageLoader.loadRoundImage(viewHolder.itemView.getContext(), ivGoodsImage, goodsModel.getSkuImage(), 10);
                tvGoodsName.setText(goodsModel.getGoodsName());
                txtSpecification.setText(goodsModel.getSkuProp());
                tvGoodsPrice.setText("￥" + goodsModel.getPrice());
                // The count text is not only for display. The minus and plus handlers parse it
                // back to get the current count.
                tvCount.setText("" + goodsModel.getBuyCount());
                ivCheck.setChecked(goodsModel.isChecked());
                // Same order as the store row: toggle the widget, copy its state into goodsModel,
                // then notify the shared callback.
                ivCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ivCheck.toggle();
                        goodsModel.setChecked(ivCheck.isChecked());
                        if (null != callback) callback.callback(ivCheck);
                    }
                });
                ivMinus.setOnClickListener(view -> {
                    int count = Integer.parseInt(tvCount.getText().toString());
                    // The minus button never sends a count below 1. A count of 3 sends 2, while a
                    // count of 1 only shows a toast.
                    if (count > 1) {
                        //再少一个
                        updateBuyCount(itemView.getContext(),goodsModel, count - 1, () -> {
                            if (null != callback) {
                                // Stores the count that was sent when the response arrives.
                                // tvCount itself is not changed here.
                                goodsModel.setBuyCount(count - 1);
                                callback.callback(ivMinus);
                            }
                        });
                    } else ToastUtils.show("已经不能再少了哦!");
                });
                ivAdd.setOnClickListener(view -> {
                    //再多一个
                    int count = Integer.parseInt(tvCount.getText().toString());
                    // The plus button never sends more than the stock. With a stock of 5, a count
                    // of 4 sends 5, and a count of 5 only shows a toast.
                    if (count < goodsModel.getStock()) {
                        updateBuyCount(itemView.getContext(),goodsModel, count + 1, () -> {
                            if (null != callback) {
                                // Same as minus: the count that was sent is stored at response
                                // time. The text is left as it is.
                                goodsModel.setBuyCount(count + 1);
                                callback.callback(ivAdd);
                            }
                        });
                    } else ToastUtils.show("库存不足!");
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each goods row uses a plain BaseViewHolder. Its child views are looked up by id
                // inside setUpData on every bind instead of being stored.
                return new BaseViewHolder(inflateItemView(R.layout.item_shop_car_goods, parent));
            }
        });
    }

    /**
     * 更新购买数量
     */
    private void updateBuyCount(Context context, GoodsModel goodsModel, int buyCount, ICallback callback) {
        // A new ShopApi is created for each request, and its result goes to this one-off listener.
        ShopApi shopApi = new ShopApi(context, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi api) {
                // Inside this listener, callback means the ICallback parameter, which hides the
                // holder's field of the same name. It runs only when ApiHelper.filterError accepts
                // the response, so a rejected change leaves the model untouched.
                if (ApiHelper.filterError(api)) if (null != callback) callback.callback();
            }
        });
        // The new count is sent as a string, e.g. a buy count of 3 becomes "3", together with the
        // cart id.
        shopApi.modifyBuyCount(buyCount+"",goodsModel.getCartId());
    }
}
