/*
 * Binds one order row: the shop name, the freight and total, and a nested list of the order's
 * goods. initView looks the views up once, gives the inner list a vertical layout and adds a
 * spacing decoration. Each updateUI call sets the three texts and then gives the inner list a
 * fresh adapter over the order's goods list. That adapter inflates one goods layout per item and
 * fills its image, name, specification, price and quantity.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.OrderModel;
import com.garvetra.app_user.ui.brand.activity.model.OrderGoodsInfoModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.adapter.viewholder.CommonViewHolder;
import function.utils.DimensUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.SpaceItemDecoration;
import function.widget.imageview.RoundedImageView;

import java.util.ArrayList;

/**
 * 商品订单列表item
 */
public class OrderItemViewHolder extends CommonViewHolder<OrderModel> {
    /**
     * Inner list of this order's goods; it gets a new adapter on every bind.
     */
    private RecyclerView recyclerview;
    private TextView tvShopName;
    private TextView txtAllPrice;
    private TextView tvFreight;

    public OrderItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        tvShopName = (TextView) findViewById(R.id.tv_shopName);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tvFreight = (TextView) findViewById(R.id.tv_freight);
        txtAllPrice = (TextView) findViewById(R.id.txt_all_price);
        // Vertical linear layout for the goods, which are stacked one under another.
        recyclerview.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The count check adds the decoration at most once per list, so a repeated initView does
        // not stack the spacing.
        if (recyclerview.getItemDecorationCount() == 0) {
            // The 5dp gap is converted to pixels for the current screen.
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DimensUtils.dip2px(view.getContext(), 5), false);
            recyclerview.addItemDecoration(spaceItemDecoration);
        }
    }

    @Override
    public void updateUI(Context context, OrderModel orderModel) {
        tvShopName.setText(StringUtil.getString(orderModel.getBusinessName()));
        // Example: a freight of 8.00 shows as "¥8.00"; with %s a null value prints as "¥null".
        tvFreight.setText(String.format("¥%s", orderModel.getTotalFreight()));
        txtAllPrice.setText(String.format("¥%s", orderModel.getTotalPrice()));

        // The goods are rebuilt on every bind, so a recycled row never keeps the previous order's
        // items.
        initOrderGoods(context, orderModel.getOrderGoodsInfoList());
    }

    private void initOrderGoods(Context context, ArrayList<OrderGoodsInfoModel> orderGoodsInfoList) {
        // A new adapter each time binds the list object passed in; the inner rows reflect that
        // list's contents.
        recyclerview.setAdapter(new BaseRecyclerViewAdapter(context,orderGoodsInfoList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder itemViewHolder, int staffPosition, int viewType, Object data) {
                BaseViewHolder holder = (BaseViewHolder) itemViewHolder;
                OrderGoodsInfoModel goodsInfoModel = (OrderGoodsInfoModel) data;
                RoundedImageView ivGoodsImage = (RoundedImageView) holder.findViewById(R.id.iv_goods_image);
                TextView txtGoodsName = (TextView) holder.findViewById(R.id.txt_goods_name);
                TextView tvGoodsPrice = (TextView) holder.findViewById(R.id.tv_goods_price);
                TextView tvGoodsSpecification = (TextView) holder.findViewById(R.id.txt_goods_specification);
                TextView tvGoodsNum = (TextView) holder.findViewById(R.id.tv_goods_num);

                ImageLoader.loadImage(context,ivGoodsImage,goodsInfoModel.getGoodsImagePath());
                txtGoodsName.setText(goodsInfoModel.getGoodsName());
                // Shows the specification after a label, e.g. "规格:  红色" for an attribute name of
                // 红色.
                tvGoodsSpecification.setText(String.format("规格:  %s", goodsInfoModel.getGoodsAttrName()));
                tvGoodsPrice.setText(String.format("¥%s", goodsInfoModel.getPrice()));
                // Example: a quantity of 2 shows as "×2".
                tvGoodsNum.setText(String.format("×%s", goodsInfoModel.getNum()));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every goods row uses the same layout, whatever its view type.
                BaseViewHolder holder = new BaseViewHolder(inflateItemView(R.layout.item_order_goods_layout, parent));
                return holder;
            }
        });
    }
}
