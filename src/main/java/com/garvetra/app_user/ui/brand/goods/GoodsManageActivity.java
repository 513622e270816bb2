package com.garvetra.app_user.ui.brand.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.popup.SearchGoodsPop;
import com.garvetra.app_user.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_user.ui.brand.goods.model.GoodsFiltrate;
import com.garvetra.app_user.ui.brand.goods.viewholder.GoodsViewHolder;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;

import function.base.activity.RefreshActivity;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Lists goods in the "商品管理" screen with paging from RefreshActivity and a filter chosen in a side
 * popup. loadListData sends the current filtrate and page kPage through
 * BrandGoodsApi.getGoodsList, and it always answers with setListData. A server error or a missing
 * data array gives an empty list. The search icon opens SearchGoodsPop from the right, and its
 * callback stores the chosen filter and calls refresh, so the list reloads under the new filter.
 * Tapping a row opens GoodsDetailsActivity for that goods id.
 */
public class GoodsManageActivity extends RefreshActivity {

    /**
     * Null until the first search, so the first loads send a null filter to getGoodsList.
     */
    private GoodsFiltrate filtrate;
    private String keyWord = "";

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }


    @Override
    public void loadListData() {
        BrandGoodsApi goodsApi = new BrandGoodsApi(this, baseRestApi -> {
            // Every path ends in setListData, so the list always gets an answer for the page, even
            // when the request fails.
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<GoodsModel> goodsModels = JSONUtils.getObjectList(jsonArray, GoodsModel.class);
                    setListData(goodsModels);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        goodsApi.getGoodsList(filtrate, kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new GoodsViewHolder(inflateContentView(R.layout.item_user_goods));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
        GoodsModel goodsModel = (GoodsModel) data;
        goodsViewHolder.updateUI(this, goodsModel);
        goodsViewHolder.itemView.setOnClickListener(v -> {
            // The id is turned into a string by concatenation, so a null id becomes "null".
            GoodsDetailsActivity.start(this, goodsModel.getId() + "");
        });
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("商品管理")
                .setRightIcon(R.mipmap.icon_search)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSearchLayout();
                    }
                })
                .builder();
    }

    @Override
    protected void initData() {

    }

    private void showSearchLayout() {
        // The popup starts from the current filtrate (null before any search) and reports the new
        // choice through searchGoods.
        SearchGoodsPop searchGoodsPop = new SearchGoodsPop(this, filtrate, new ICallback1<GoodsFiltrate>() {
            @Override
            public void callback(GoodsFiltrate goodsFiltrate) {
                searchGoods(goodsFiltrate);
            }
        });
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(true)
                .asCustom(searchGoodsPop)
                .show();
    }


    public void searchGoods(GoodsFiltrate message) {
        // The filter is stored before refresh() so that the reload triggered here sends it.
        this.filtrate = message;
        refresh();
    }
}
