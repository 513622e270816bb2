/*
 * Shows the user's cart grouped into ShopCarModel entries, keeps a running total of the checked
 * goods, and lets the user buy or delete the checked ones. loadListData fetches the list through
 * ShopApi and hands it to the base RefreshActivity. Later passes read the same _dataSource list
 * and its per-entry and per-goods checked flags, which both the row holders and the select-all box
 * change. Clicks arrive two ways: bound top-level views go through onClick, and taps inside rows
 * go through callback, which each holder can reach because BindViewHolder registers this activity
 * with it.
 */
package com.garvetra.app_user.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.ShopCarAdapter;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.GoodsInfoModel;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.brand.goods.api.ShopApi;
import com.garvetra.app_user.ui.client.shop.model.ShopCarModel;
import com.garvetra.app_user.ui.client.shop.viewholder.ShopCarViewHolder;

import function.base.activity.RefreshActivity;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ShopCarActivity extends RefreshActivity<ShopCarModel> implements ICallback1<View> {
    @BindView(R.id.left_image)
    ImageView          leftImage;
    @BindView(R.id.center_title)
    TextView           centerTitle;
    @BindView(R.id.right_title)
    TextView           rightTitle;
    @BindView(R.id.like_recyclerview)
    RecyclerView       likeRecyclerview;
    @BindView(R.id.txt_select_all)
    CheckedTextView    txtSelectAll;
    @BindView(R.id.layout_all)
    RelativeLayout     layoutAll;
    @BindView(R.id.layout_amount)
    LinearLayout       layoutAmount;
    @BindView(R.id.tv_amount)
    TextView           tvAmount;
    @BindView(R.id.txt_buy)
    TextView           txtBuy;
    @BindView(R.id.txt_delete)
    TextView           txtDelete;
    private   ShopCarAdapter     adapter;
    private   ArrayList<ShopCarModel> models   = new ArrayList<>();
    private   List<String>            carts    = new ArrayList<>();
    private   boolean                 isDelCart = false;

    /**
     * True while the bottom bar is in buying mode, with the amount and buy button shown;
     * changeFunction flips it to delete mode and back.
     */
    private  boolean isEdit=true;


    @Override
    protected int getLayoutId(){
      return R.layout.activity_shopcar;
    }
    @Override
    protected void setTitleBar(){
    }

    @Override
    protected void initData(){

    }

    @Override
    public void loadListData(){
        // A failed response and a missing data array both show an empty list; only a parsed array
        // updates the title and the total.
        ShopApi shopApi = new ShopApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null)
                {
                    ArrayList<ShopCarModel> shopCarModels = JSONUtils.getObjectList(jsonArray, ShopCarModel.class);
                    setListData(shopCarModels);
                    setTopTitle(shopCarModels);
                    // Recomputes the total from _dataSource once the new list has been handed to
                    // setListData.
                    cart_edit_quantity();
                }
                else
                {
                    setListData(new ArrayList<>());
                }
            }
            else
            {
                setListData(new ArrayList<>());
            }
        });
        shopApi.shopingCartList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType){
        // viewType is ignored, so every row, one per ShopCarModel, uses the same item layout.
        return new ShopCarViewHolder(inflateContentView(R.layout.item_shopcar));
    }
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data){
        ShopCarViewHolder shopCarViewHolder = (ShopCarViewHolder) viewHolder;
        ShopCarModel shopCarMode = (ShopCarModel) data;
        shopCarViewHolder.updateUI(mContext,shopCarMode);
        // Registering this activity lets taps inside the row reach callback(View).
        shopCarViewHolder.setCallback(this);
    }

    @Override
    protected int getSpacingInPixels(){
      return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }



    /**
     * Collects the cart ids of checked goods and passes them to batchDel; with none checked it
     * only shows a toast. On success it calls refresh(); on an error nothing is changed locally.
     */
    private void deleteCars(){
        ArrayList<String> ids = getCarIds();
        if(ids==null||ids.size()==0){
            showToast("请选择商品");
            return;
        }
        ShopApi shopApi = new ShopApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                refresh();
            }
        });
        shopApi.batchDel(ids);
    }

    /**
     * Counts goods across all entries, not entries: two entries holding 3 and 2 goods give a title
     * count of 5.
     */
    private void setTopTitle(ArrayList<ShopCarModel> shopCarModels){
        int shopCarGoodsNum = 0;
        for(ShopCarModel shopCarModel:shopCarModels){
            shopCarGoodsNum += shopCarModel.getGoodsModels().size();
        }
        centerTitle.setText("购物车("+shopCarGoodsNum+")");
    }

    public static void start(Context context){
        Intent starter = new Intent(context, ShopCarActivity.class);
        context.startActivity(starter);
    }

    /**
     * Switches between buying mode, where the total and buy button show, and delete mode, where
     * only the delete button shows; the right title's label changes with it.
     */
    private void changeFunction() {
        if (isEdit)
        {
            isEdit = false;
            rightTitle.setText("完成");
            layoutAmount.setVisibility(View.GONE);
            txtDelete.setVisibility(View.VISIBLE);
            txtBuy.setVisibility(View.GONE);
        }
        else
        {
            isEdit = true;
            rightTitle.setText("编辑");
            txtDelete.setVisibility(View.GONE);
            txtBuy.setVisibility(View.VISIBLE);
            layoutAmount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @OnClick({R.id.left_image, R.id.right_title, R.id.txt_select_all, R.id.txt_buy, R.id.txt_delete})
    public void onClick(View view){
        switch (view.getId())
        {
            case R.id.left_image:
                finish();
                break;
            case R.id.right_title:
                changeFunction();
                break;
            case R.id.txt_select_all:
                // Toggling first means selectAllGoods reads the new state and applies it to every
                // entry and goods.
                txtSelectAll.toggle();
                selectAllGoods();
                break;
            case R.id.txt_buy:
                buyGoods();
                break;
            case R.id.txt_delete:
                deleteCars();
                break;
            default:
                break;
        }
    }

    /**
     * Turns the checked cart entries into GoodsInfoModel items: each goods whose cart id, as a
     * string, matches a checked id adds one item carrying its goods id, its buy count as text and
     * its sku id as the specs id. The list then goes to OrderActivity.
     */
    private void buyGoods(){
        ArrayList<String> ids = getCarIds();
        if(ids==null||ids.size()==0){
            showToast("请选择商品");
            return;
        }
        if (ids.size() > 0)
        {
            ArrayList<GoodsInfoModel> goods = new ArrayList<>();
            for(ShopCarModel shopCarModel:_dataSource){
                for(int i=0;i<shopCarModel.getGoodsModels().size();i++){
                    for(int j=0;j<ids.size();j++){
                        if (TextUtils.equals(ids.get(j), "" + shopCarModel.getGoodsModels().get(i).getCartId())){
                            GoodsInfoModel goodsInfoModel = new GoodsInfoModel();
                            goodsInfoModel.setGoodsId(shopCarModel.getGoodsModels().get(i).getGoodsId());
                            goodsInfoModel.setNum(""+shopCarModel.getGoodsModels().get(i).getBuyCount());
                            goodsInfoModel.setSpecsId(shopCarModel.getGoodsModels().get(i).getSkuId());
                            goods.add(goodsInfoModel);
                        }
                    }
                }
            }
            OrderActivity.showOrderActivity(this, goods, 0, 0);
        }
        else
        {
            ToastUtils.show("没有选择商品");
        }
    }

    /**
     * Sets every entry and goods to the box's state; the total adds count × price only when
     * checking, so unchecking all shows 0.0.
     */
    private void selectAllGoods(){
        boolean isCheck = txtSelectAll.isChecked();
        double allPrice = 0;
        for (int i = 0; i<_dataSource.size(); i++) {
            ShopCarModel shopCarModel = _dataSource.get(i);
            shopCarModel.setChecked(isCheck);
            ArrayList<GoodsModel> goodsModels = shopCarModel.getGoodsModels();
            for (int j = 0; j<goodsModels.size(); j++) {
                GoodsModel goodsModel = goodsModels.get(j);
                goodsModel.setChecked(isCheck);

                int buyCount = goodsModel.getBuyCount();
                double price = goodsModel.getPrice();
                if (isCheck) 
                {
                    allPrice += (buyCount * price);
                }
            }
        }

        _adapter.notifyDataSetChanged();
        tvAmount.setText(allPrice + "");
    }

    /**
     * Sums count × price over checked goods only; for example 2 at 3.5 plus 1 at 10.0 shows 17.0,
     * because the double is turned into text with no formatting.
     */
    private void cart_edit_quantity(){
        double allPrice = 0;
        for (int i = 0; i<_dataSource.size(); i++) {
            ShopCarModel shopCarModel = _dataSource.get(i);
            ArrayList<GoodsModel> goodsModels = shopCarModel.getGoodsModels();
            for (int j = 0; j<goodsModels.size(); j++) {
                GoodsModel goodsModel = goodsModels.get(j);

                int buyCount = goodsModel.getBuyCount();
                double price = goodsModel.getPrice();
                if (goodsModel.isChecked())
                {
                    allPrice += (buyCount * price);
                }
            }
        }
        tvAmount.setText(allPrice + "");
    }

    @Override
    public void callback(View view){
        switch (view.getId())
        {
            // The select-all box is set from the current flags first, then the entry's flag is
            // copied onto its goods and the total is recalculated.
            case R.id.txt_store_name:
                txtSelectAll.setChecked(isSelectAll());
                selectAllStoreGoods();
                cart_edit_quantity();
                break;
            case R.id.iv_check:
                txtSelectAll.setChecked(isSelectAll());
                cart_edit_quantity();
                break;
            // Every row is redrawn before the total is recomputed from the buy counts.
            case R.id.iv_minus:
            case R.id.iv_add:
                _adapter.notifyDataSetChanged();
                cart_edit_quantity();
                break;
            default:
        }
    }

    /**
     * Copies each entry's checked flag onto all of its goods, then redraws the whole list.
     */
    private void selectAllStoreGoods(){
        for(int i = 0;i<_dataSource.size();i++){
            ShopCarModel shopCarModel = _dataSource.get(i);
            boolean isCheck = shopCarModel.isChecked();
            ArrayList<GoodsModel> goodsModels = shopCarModel.getGoodsModels();
            for(int j = 0;j<goodsModels.size();j++){
                GoodsModel goodsModel = goodsModels.get(j);
                goodsModel.setChecked(isCheck);
            }
        }
        _adapter.notifyDataSetChanged();
    }
    /**
     * True only when every entry and every goods in it is checked; an empty cart counts as all
     * selected.
     */
    private boolean isSelectAll(){
        for(int i = 0;i<_dataSource.size();i++){
            ShopCarModel shopCarModel = _dataSource.get(i);
            if(!shopCarModel.isChecked()){
                return false;
            }
            ArrayList<GoodsModel> goodsModels = shopCarModel.getGoodsModels();
            for(int j = 0;j<goodsModels.size();j++){
                GoodsModel goodsModel = goodsModels.get(j);
                if(!goodsModel.isChecked()){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns the cart ids of checked goods across all entries in list order; the list is never
     * null and is empty when nothing is checked.
     */
    private ArrayList<String> getCarIds(){
        ArrayList<String> ids = new ArrayList<>();
        for(int i = 0;i<_dataSource.size();i++){
            ShopCarModel shopCarModel = _dataSource.get(i);
            ArrayList<GoodsModel> goodsModels = shopCarModel.getGoodsModels();
            for(int j = 0;j<goodsModels.size();j++){
                GoodsModel goodsModel = goodsModels.get(j);
                if(goodsModel.isChecked()){
                    ids.add(goodsModel.getCartId());
                }
            }
        }
        return ids;
    }
}
