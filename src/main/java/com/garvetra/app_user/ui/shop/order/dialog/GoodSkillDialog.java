/*
 * Dialog listing a goods item's specifications, each with its regular and flash-sale price, above
 * one line showing the sale time. The activity type passed to the constructor only picks the label
 * before that time. setData fills the list and the time from the model, and the close icon
 * dismisses the dialog.
 */
package com.garvetra.app_user.ui.shop.order.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.DirectGoodsModel;
import com.garvetra.app_user.model.GoodsType;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class GoodSkillDialog extends BaseDialog<GoodsSkillVH, DirectGoodsModel> {
    private CommonAdapter<GoodsType> adapter;
    private BaseEnumManager.ShopGoodsActivityType shopGoodsActivityType;

    public List<GoodsType> mList = new ArrayList<GoodsType>();

    public GoodSkillDialog(Context context, BaseEnumManager.ShopGoodsActivityType shopGoodsActivityType) {
        super(context);
        this.shopGoodsActivityType = shopGoodsActivityType;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_live_skill;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initEvents() {
        mVH.iv_close.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Depends on mVH, so it can run only after the dialog has built its view holder. Each call
     * creates a new adapter over model.getGoodSpecifications() and replaces the previous one on
     * the list.
     */
    public void setData(DirectGoodsModel model) {
        adapter = new CommonAdapter<GoodsType>(R.layout.item_goods_skill, model.getGoodSpecifications()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsType item) {
                TextView tv_style = helper.itemView.findViewById(R.id.tv_style);
                TextView tv_price = helper.itemView.findViewById(com.wb.base.R.id.tv_price);
                TextView tv_skill_price = helper.itemView.findViewById(R.id.tv_skill_price);
                tv_style.setText(item.getAttributes());
                // Prices are appended after the ￥ sign as given, with no rounding or formatting;
                // for example, a price of 9.9 shows as ￥9.9.
                tv_price.setText("￥" + item.getPrice());
                tv_skill_price.setText("￥" + item.getPriceSpike());
            }
        };
        mVH.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mVH.recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // Only the live flash-sale type gets the live label; every other type, including null,
        // gets the general label.
        if (shopGoodsActivityType == BaseEnumManager.ShopGoodsActivityType.直播秒杀) {
            mVH.time_tv.setText("直播秒杀时间:" + model.getSeckillTime());
        }else{
            mVH.time_tv.setText("抢购时间:" + model.getSeckillTime());
        }
    }

}
