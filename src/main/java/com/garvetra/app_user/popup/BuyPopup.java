/*
 * A bottom sheet for choosing a SKU and a quantity for a goods detail, then either buying now or
 * adding to the cart. onCreate shows the first SKU, or the goods' own price and image when there
 * are none, and fills a four-column grid in which a tap marks one SKU as chosen and stores its id
 * in skuId. The minus and plus buttons keep count in step with the number on screen. Submit sends
 * count and skuId either to OrderActivity or, in a POST request, to the cart endpoint.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.AttributesAdapter;
import com.garvetra.app_user.bean.SkuModel;
import com.garvetra.app_user.model.GoodsInfoModel;
import com.garvetra.app_user.ui.client.shop.OrderActivity;
import com.garvetra.app_user.ui.goods.bean.dto.AddShopCartDTO;
import com.garvetra.app_user.ui.goods.bean.result.RSGoodsDetails;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;

public class BuyPopup extends BottomPopupView {

    private AttributesAdapter adapter;
    /**
     * Replaced in onCreate by the goods' own list, which the adapter shares, so setChoosed changes
     * show after notifyDataSetChanged.
     */
    private ArrayList<SkuModel> sku = new ArrayList<>();
    /**
     * Starts at 1; each button tap re-reads the displayed number, so the field follows the
     * TextView.
     */
    private int count = 1;
    private RSGoodsDetails goodsModel;
    /**
     * Picks both the submit label and which branch submit takes.
     */
    private boolean tobuy;//立即购买
    /**
     * Stays null when the goods have no SKUs.
     */
    private String skuId;

    public BuyPopup(Context context, RSGoodsDetails model, boolean tobuy) {
        super(context);
        this.goodsModel = model;
        this.tobuy = tobuy;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_buy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        SuperShapeImageView imageView = findViewById(R.id.buy_image);
        TextView price = findViewById(R.id.buy_price);
        TextView kucun = findViewById(R.id.buy_kucun);
        TextView attributes = findViewById(R.id.buy_attributes);
        ImageView jian = findViewById(R.id.buy_jian);
        final TextView tvCount = findViewById(R.id.buy_count);
        ImageView jia = findViewById(R.id.buy_jia);
        findViewById(R.id.img_close).setOnClickListener(pView -> {
            dismiss();
        });

        // The first SKU is preselected: its price, stock, attributes and image fill the header,
        // and its chosen flag is set for the grid.
        if (goodsModel.getSku() != null && goodsModel.getSku().size() > 0) {
            price.setText(goodsModel.getSku().get(0).getPrice());
            kucun.setText("（库存：" + goodsModel.getSku().get(0).getStock() + "）");
            attributes.setText("已选：" + goodsModel.getSku().get(0).getAttrName());
            ImageLoader.loadImage(getContext(), imageView, goodsModel.getSku().get(0).getImage(),R.mipmap.icon_default_image);
            goodsModel.getSku().get(0).setChoosed(true);
        } else {
            price.setText(goodsModel.getMinPrice());
            kucun.setText("");
            attributes.setText("");
            ImageLoader.loadImage(getContext(), imageView, goodsModel.getImagePath(), R.mipmap.icon_default_image);
        }
        final RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter = new AttributesAdapter());
        // May be null here; the tap handler and the cart branch read this same reference.
        sku = goodsModel.getSku();
        if (sku != null && sku.size() > 0) {
            skuId = sku.get(0).getId();
        }
        adapter.setNewData(sku);
        TextView submit = findViewById(R.id.submit);
        if (tobuy) {
            submit.setText("去付款");
        } else {
            submit.setText("确定");
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // All flags are cleared before the tapped one is set, so at most one SKU is
                // chosen.
                for (int i = 0; i < sku.size(); i++) {
                    sku.get(i).setChoosed(false);
                }
                skuId = sku.get(position).getId();
                sku.get(position).setChoosed(true);
                adapter.notifyDataSetChanged();
            }
        });

        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minimum is 1: a displayed 2 becomes 1, and a displayed 1 stays 1.
                count = Integer.parseInt(tvCount.getText().toString());
                if (count > 1) {
                    count--;
                    tvCount.setText(count + "");
                }
            }
        });
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound here; for example, a displayed 3 becomes 4.
                count = Integer.parseInt(tvCount.getText().toString());
                count++;
                tvCount.setText(count + "");
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tobuy) {
                    ArrayList<GoodsInfoModel> list = new ArrayList<>();
                    String id;
                    // goods_id is preferred; id is the fallback when goods_id is null.
                    if(goodsModel.getGoods_id()==null){
                        id=goodsModel.getId();
                    }else {
                        id=goodsModel.getGoods_id();
                    }
                    // The local copy shadows the field and takes its current value for the order
                    // line.
                    int count=BuyPopup.this.count;
                    GoodsInfoModel model=new GoodsInfoModel();
                    model.setGoodsId(""+id);
                    model.setNum(""+count);
                    // The specs id is set only when a SKU was chosen, so goods without SKUs order
                    // without one.
                    if (skuId != null) {
                        model.setSpecsId(skuId);
                    }
                    list.add(model);
                    // The order screen receives a one-item list, and the popup closes right away.
                    OrderActivity.showOrderActivity(getContext(),list,0,0);
                    dismiss();
                } else {
                    // The cart path needs a SKU, so it shows a toast and stops when there is none.
                    if (sku == null || sku.size() == 0) {
                        ToastUtils.show("暂无规格");
                        return;
                    }
                    // Unlike the buy path, the cart request always uses getId, not goods_id.
                    AddShopCartDTO dto = new AddShopCartDTO(count, skuId, goodsModel.getId());
                    IRequest.post(getContext(), ApiConstants.添加购物车.getUrl(), new BaseDTO(dto))
                            .execute(new AbstractResponse<RSBase>() {
                                @Override
                                public void onSuccess(RSBase result) {
                                    // On success the popup closes; on failure the server's message
                                    // is shown and the popup stays open.
                                    if (result.isSuccess()) {
                                        ToastUtils.show("添加成功");
                                        dismiss();
                                    } else {
                                        ToastUtils.show(result.getMsg());
                                    }
                                }

                            });
                }
            }
        });
    }

}
