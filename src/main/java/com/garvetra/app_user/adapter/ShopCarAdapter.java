/*
 * Renders each store in the shopping cart as a row holding its own nested list of goods, and keeps
 * the store's checked flag and its goods' checked flags in step in both directions. A goods
 * checkbox reaches this class through the StateChangeListener built in convert, which recounts the
 * store's checked goods, rebinds all rows and then tells the outer ShopCarStateChangeListener. A
 * store checkbox sets every goods entry at once and then reports each goods cart id to the same
 * outer listener. Quantity changes are passed through unchanged.
 */
package com.garvetra.app_user.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.client.shop.model.ShopCarModel;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;

import function.widget.CheckImageView;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarModel, BaseViewHolder> {

    private RecyclerView recyclerView;
    /**
     * These public fields hold the nested goods adapter and the store check view of whichever row
     * convert bound most recently, not of any fixed row.
     */
    public  ShopCarGoodsAdapter adapter;
    ShopCarStateChangeListener shopCarStateChangeListener;
    public CheckImageView ivCheck;

    public ShopCarAdapter(ShopCarStateChangeListener shopCarStateChangeListener) {
        // Created with no data, so rows appear only once a store list is set on the adapter.
        super(R.layout.item_shopcar,null);
        this.shopCarStateChangeListener=shopCarStateChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarModel item) {
        //设置默认属性
         ivCheck = helper.getView(R.id.iv_check);
        helper.setText(R.id.txt_store_name,item.getStoreName());
        recyclerView = helper.getView(R.id.recyclerview);
        // A new layout manager and nested goods adapter are built on every bind, so a recycled row
        // never keeps another store's goods adapter or listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
         adapter = new ShopCarGoodsAdapter(new StateChangeListener() {
            @Override
            public void StateChange(boolean State,String cartId) {
                // The store counts as checked only when every goods entry is: with 3 goods, 2
                // checked gives false and 3 checked gives true, and a store with no goods entries
                // stays unchecked.
                int choosed=0;
                for (int i = 0; i <item.getGoodsModels().size() ; i++) {
                    if (item.getGoodsModels().get(i).isChecked()){
                        choosed=choosed+1;
                    }
                }
                if (choosed==0){
                    item.setChecked(false);
                }else if (choosed>0){
                    if (choosed==item.getGoodsModels().size()){
                        item.setChecked(true);
                    }else {
                        item.setChecked(false);
                    }
                }
                // Rebinding every row redraws the store box from the flag just recomputed, before
                // the outer listener hears of the change.
                notifyDataSetChanged();
                shopCarStateChangeListener.StateChange(State,cartId);
            }

            // Quantity changes go straight to the outer listener with the new count and the goods
            // entry's cart id.
            @Override
            public void goodStateAdd(int num,String cartId) {
                shopCarStateChangeListener.goodStateAdd(num,cartId);
            }

            @Override
            public void goodsStateJian(int num, String cartId) {
                shopCarStateChangeListener.goodsStateJian(num,cartId);
            }
        });
        recyclerView.setAdapter(adapter);
        if (item.isChecked()){
            ivCheck.setChecked(true);
        }else {
            ivCheck.setChecked(false);
        }
        // The tapped position is used as an index into the store's goods list, so the nested list
        // must show the goods in that same order.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                GoodsDetailsActivity.start(getContext(),item.getGoodsModels().get(position).getGoodsId());
            }
        });
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is set to the opposite of the store's current flag, and that box state
                // then drives the store flag and every goods flag below.
                if (item.isChecked()){
                    ivCheck.setChecked(false);
                }else {
                    ivCheck.setChecked(true);
                }
                if (ivCheck.isChecked()){
                    item.setChecked(true);
                    for (int i = 0; i < item.getGoodsModels().size(); i++) {
                        item.getGoodsModels().get(i).setChecked(true);
                    }
                }else {
                    item.setChecked(false);
                    for (int i = 0; i < item.getGoodsModels().size(); i++) {
                        item.getGoodsModels().get(i).setChecked(false);
                    }
                }

                notifyDataSetChanged();

                // The outer listener gets one StateChange call per goods entry, so a store with 3
                // goods produces 3 calls, all with the same state.
                if (ivCheck.isChecked()){
                    for (int i = 0; i < item.getGoodsModels().size(); i++) {
                        shopCarStateChangeListener.StateChange(true,item.getGoodsModels().get(i).getCartId());
                    }
                }else {
                    for (int i = 0; i < item.getGoodsModels().size(); i++) {
                        shopCarStateChangeListener.StateChange(false,item.getGoodsModels().get(i).getCartId());
                    }
                }
            }
        });

        }
}
