/*
 * Shows paged goods search results for a keyword and category on top of RefreshFragment.
 * loadListData sends the page counter, the host's keyword, cateId and both sort values to
 * searchGoods, and passes the parsed list to setListData. The sort headers open one shared popup,
 * whose result updates a sort value and reloads. The switch button changes the span count, which
 * selects the item layout through getListItemViewType. A PageType.搜索商品 bus event also triggers a
 * reload.
 */
package com.garvetra.app_user.ui.client.brand;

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
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_user.ui.brand.goods.viewholder.GoodsViewHolder;
import com.garvetra.app_user.ui.brand.store.popup.StoreGoodsSortPopup;
import com.garvetra.app_user.ui.client.home.search.AllSearchActivity;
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
 * 用户端 搜索全部分类商品
 */
public class SearchBrandGoodsFragment extends RefreshFragment {

    @BindView(R.id.ck_price)
    CheckedTextView ckPrice;
    @BindView(R.id.ck_sales)
    CheckedTextView ckSales;
    @BindView(R.id.iv_switch)
    CheckImageView ivSwitch;
    // 排序条件
    private int priceAsc = 0;
    /**
     * Both sort values are set from the popup's sort result and sent with every searchGoods call.
     */
    private int saleNumAsc = 0;
    /**
     * A single manager is kept for the fragment's life. Its span count is the state that
     * getListItemViewType reads.
     */
    private GridLayoutManager gridLayoutManager;
    private String cateId;

    public static SearchBrandGoodsFragment getSearchGoodsFragment(String cateId) {
        SearchBrandGoodsFragment fragment = new SearchBrandGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cateId", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments cateId stays null, and null is what searchGoods receives.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.cateId = bundle.getString("cateId");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Starts as one column with the switch checked, so a checked switch means list mode.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        ivSwitch.setChecked(true);
        setListType(1);
    }

    private void setListType(int column) {
        // Removes every existing decoration, so repeated switches do not stack spacing.
        for (; mRecyclerView.getItemDecorationCount() > 0; ) {
            mRecyclerView.removeItemDecorationAt(0);
        }

        // spacingInPixels comes from RefreshFragment. The last flag is true only for the
        // two-column grid.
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
        BrandGoodsApi goodsApi = new BrandGoodsApi(getContext(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                // A missing "data" array and a failed request both give an empty list, so
                // setListData is called on every response.
                JSONArray data = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (data != null) {
                    ArrayList<GoodsModel> goodsModels = JSONUtils.getObjectList(data, GoodsModel.class);
                    setListData(goodsModels);
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        });
        // kPage is the page counter kept by RefreshFragment. The keyword is the host's search box
        // text (see getKeyword).
        goodsApi.searchGoods(kPage, getKeyword(), cateId, priceAsc, saleNumAsc);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        View inflate;

        // 3 为单列列表，其余为网格
        if (viewType == 3) {
            inflate = inflateContentView(R.layout.item_user_goods);
        } else {
            inflate = inflateContentView(R.layout.item_user_goods_grid);
        }
        // Both layouts share GoodsViewHolder, which BindViewHolder fills with updateUI.
        return new GoodsViewHolder(inflate);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int type, int position, Object data) {
        GoodsViewHolder holder = (GoodsViewHolder) viewHolder;
        GoodsModel goodsModel = (GoodsModel) data;
        holder.updateUI(getContext(), goodsModel);
    }

    @OnClick({R.id.ck_price, R.id.ck_sales, R.id.iv_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_price:
                showCondition(0);
                // The popup opens before the header's checked state flips.
                ckPrice.toggle();
                break;
            case R.id.ck_sales: {
                showCondition(1);
                ckSales.toggle();
                break;
            }
            case R.id.iv_switch: {
                // Checked gives 1 column with icon_hp and unchecked gives 2 columns with
                // icon_switch. Rebinding every row makes them take the view type for the new span
                // count.
                ivSwitch.toggle();
                boolean checked = ivSwitch.isChecked();
                ivSwitch.setImageResource(checked ? R.mipmap.icon_hp : R.mipmap.icon_switch);
                setListType(checked ? 1 : 2);
                _adapter.notifyItemRangeChanged(0, _adapter.getItemCount());
                break;
            }
        }
    }

    @Override
    public int getListItemViewType(int pos) {
        // Maps 1 span to type 3 (single-column layout) and 2 spans to type 4 (grid). Any other
        // count throws.
        switch (gridLayoutManager.getSpanCount()) {
            case 1:
                return 3;
            case 2:
                return 4;
            default:
                throw new RuntimeException("wtf?");
        }
    }

    @Override
    protected boolean needRegisterEvent() {
        // Registers this fragment on the bus so refresh(PageType) receives posts.
        return true;
    }

    /**
     * Receives bus events because needRegisterEvent returns true. Only PageType.搜索商品 triggers a
     * reload from page 1, and every other value is ignored.
     */
    @Subscribe
    public void refresh(PageType pageType) {
        if (pageType == PageType.搜索商品)
            refresh();
    }

    /**
     * One popup is built on first use and shared by both headers. Later opens only update its
     * checked option and anchor.
     */
    StoreGoodsSortPopup storeGoodsSortPopup;

    private void showCondition(int type) {
        // The option labels come from the select_condition string array.
        ArrayList<String> strings = ArrayUtils.getList(getResources().getStringArray(R.array.select_condition));

        if (storeGoodsSortPopup == null) {
            storeGoodsSortPopup = (StoreGoodsSortPopup) new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .hasShadowBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(new StoreGoodsSortPopup(getActivity(), type == 0 ? priceAsc : saleNumAsc, strings));

        } else {
            storeGoodsSortPopup.setItemChecked(type == 0 ? priceAsc : saleNumAsc);
        }
        // The anchor is reset on every open so the popup appears under the header that was tapped.
        storeGoodsSortPopup.popupInfo.atView = type == 0 ? ckPrice : ckSales;
        storeGoodsSortPopup.show();
        // The callback is replaced on each open, so the captured type decides which field changes.
        // For example, after a sales tap (type 1), a choice sets saleNumAsc and the ckSales text,
        // then reloads from the first page.
        storeGoodsSortPopup.setSelectSortResultCallback((sort, typeText) -> {
            if (type == 0) {
                priceAsc = sort;
                ckPrice.setText(typeText);
            } else {
                saleNumAsc = sort;
                ckSales.setText(typeText);
            }
            this.refresh();
        });
    }

    private String getKeyword() {
        // The keyword comes from the search box of an AllSearchActivity or SearchBrandGoodsActivity
        // host. Any other host gets an empty keyword.
        if (getActivity() instanceof AllSearchActivity) {
            AllSearchActivity activity = (AllSearchActivity) getActivity();
            return activity.getKeyword();
        }
        if (getActivity() instanceof SearchBrandGoodsActivity) {
            // Reads the host's package-visible search box directly.
            return ((SearchBrandGoodsActivity) getActivity()).etSearch.getText().toString();
        }
        return "";
    }
}
