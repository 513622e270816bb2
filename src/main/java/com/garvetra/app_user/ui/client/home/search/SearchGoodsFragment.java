/*
 * Shows goods that match the search keyword, which it takes from a hosting AllSearchActivity, and
 * an optional category id, with price and sales sort choices and a switch between one and two
 * columns. loadListData sends the current page, keyword, category and both sort indexes through
 * BrandGoodsApi. It passes the parsed GoodsModel list to setListData, or an empty list when the
 * call fails or has no "data" array. A sort choice stores its index and calls refresh(), and a
 * PageType.搜索商品 event on the bus reloads the list. The grid manager's span count is shared state:
 * it sets both the layout and each item's view type.
 */
package com.garvetra.app_user.ui.client.home.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_user.ui.brand.goods.viewholder.GoodsViewHolder;
import com.garvetra.app_user.ui.brand.store.popup.StoreGoodsSortPopup;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.PageType;

import function.base.fragment.RefreshFragment;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.widget.CheckImageView;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 搜索 - 商品 FORM
 */
public class SearchGoodsFragment extends RefreshFragment {

    @BindView(R.id.ck_price)    CheckedTextView ckPrice;
    @BindView(R.id.ck_sales)    CheckedTextView ckSales;
    @BindView(R.id.iv_switch)   CheckImageView ivSwitch;

    private GridLayoutManager gridLayoutManager;
    /**
     * Position chosen in the R.array.select_condition popup, starting at 0 for the first option;
     * sent unchanged to searchGoods, as is saleNumAsc.
     */
    private int priceAsc = 0;
    private int saleNumAsc = 0;
    private String cateId;

    /**
     * Created on the first sort tap and reused for both price and sales, so its option list is the
     * one built on that first call.
     */
    StoreGoodsSortPopup storeGoodsSortPopup;

    /**
     * The category id goes into the arguments so a re-created fragment still has it; onAttach
     * reads it back with getString, which works because the stored value is a String.
     */
    public static SearchGoodsFragment getSearchGoodsFragment(String cateId) {
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cateId", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cateId = bundle.getString("cateId");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // This single manager is reused by setListType, which only changes its span count;
        // initView must run before getListItemViewType, which reads it.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        // Checked means one column; onClick reads this state after toggling to choose the span
        // count.
        ivSwitch.setChecked(true);
        setListType(1);
    }

    /**
     * column is 1 or 2. Every old decoration is removed first so spacing does not pile up on each
     * switch; the third argument is true only for the grid.
     */
    private void setListType(int column) {
        while (mRecyclerView.getItemDecorationCount() > 0)
            mRecyclerView.removeItemDecorationAt(0); // 移除之前的

        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(column, spacingInPixels, column != 1));

        gridLayoutManager.setSpanCount(column);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_goods;
    }

    @Override
    public void loadListData() {
        BrandGoodsApi api = new BrandGoodsApi(getContext(), (BaseRestApi resp) -> {
            if (ApiHelper.filterError(resp)) {
                JSONArray dataArr = JSONUtils.getJSONArray(resp.responseData, "data", null);
                if (dataArr != null) {
                    ArrayList<GoodsModel> goodsList = JSONUtils.getObjectList(dataArr, GoodsModel.class);
                    setListData(goodsList);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });

        // kPage is the page index kept by RefreshFragment.
        api.searchGoods(kPage, getKeyword(), cateId, priceAsc, saleNumAsc);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        View itemView;
        // View type 3 is the one-column row layout; any other type, in practice 4, gets the grid
        // cell layout.
        if (viewType==3){
            itemView =inflateContentView(R.layout.item_user_goods);
        }else{
            itemView =inflateContentView(R.layout.item_user_goods_grid);
        }
        return new GoodsViewHolder(itemView);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object item) {
        GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
        GoodsModel entry = ((GoodsModel) item);
        viewHolder.updateUI(getContext(), entry);
    }

    @OnClick({R.id.ck_price, R.id.ck_sales, R.id.iv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_sales: // 销量排序
                showCondition(1);
                ckSales.toggle();
                break;
            case R.id.ck_price: // 价格筛选
                showCondition(0);
                ckPrice.toggle();
                break;
            case R.id.iv_switch: // 列表排版
                ivSwitch.toggle();
                boolean isShowHp = ivSwitch.isChecked();
                ivSwitch.setImageResource(isShowHp ? R.mipmap.icon_hp : R.mipmap.icon_switch);
                setListType(isShowHp ? 1 : 2);
                // Rebinds every row so each one asks getListItemViewType again and gets the layout
                // for the new span count.
                _adapter.notifyItemRangeChanged(0, _adapter.getItemCount());
                break;
        }
    }

    private void showCondition(int type) {
        // Popup positions map directly to the sort values, so the array order fixes what each
        // stored index means.
        ArrayList<String> mData = ArrayUtils.getList(getResources().getStringArray(R.array.select_condition));

        // A later call only moves the checked mark to the requested type's current value.
        if (storeGoodsSortPopup == null) {
            storeGoodsSortPopup = (StoreGoodsSortPopup) new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .hasShadowBg(false) // 去掉半透明背景
                    .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                    .asCustom(new StoreGoodsSortPopup(getActivity(), (type == 0 ? priceAsc : saleNumAsc), mData));
        } else {
            storeGoodsSortPopup.setItemChecked(type == 0 ? priceAsc : saleNumAsc);
        }

        // Anchors the popup below whichever tab was tapped.
        storeGoodsSortPopup.popupInfo.atView = (type == 0 ? ckPrice : ckSales); // 把弹窗依附于某个View的下边
        storeGoodsSortPopup.show(); // 显示

        // The callback is replaced on every show and captures this call's type, so a choice
        // updates the tab that opened it: tap sales, pick position 2, and saleNumAsc becomes 2,
        // ckSales shows that title, and refresh() reloads.
        storeGoodsSortPopup.setSelectSortResultCallback((position, title) -> {
            if (type == 0) {
                priceAsc = position;
                ckPrice.setText(title);
            } else {
                saleNumAsc = position;
                ckSales.setText(title);
            }
            refresh();
        });
    }

    @Override
    public int getListItemViewType(int position) {
        // ListItem类型 3: 列表 4: grid
        int colCount = gridLayoutManager.getSpanCount();
        switch (colCount) {
            case 1: return 3;
            case 2: return 4;
            default:
                throw new RuntimeException("wtf?");
        }
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returning true asks the base class to register this fragment for bus events, which
        // refresh(PageType) depends on.
        return true;
    }

    @Subscribe
    public void refresh(PageType page) {
        // Events for any other page type are ignored.
        if (page == PageType.搜索商品) {
            loadListData();
        }
    }

    private String getKeyword() {
        // Returns an empty keyword when the host is not AllSearchActivity.
        if (getActivity() instanceof AllSearchActivity) {
            AllSearchActivity activity = (AllSearchActivity) getActivity();
            return activity.getKeyword();
        }
        return "";
    }

}
