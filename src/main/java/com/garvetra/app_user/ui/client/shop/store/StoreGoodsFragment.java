/*
 * Shows one store's goods in a paged list that switches between one and two columns, with popups
 * for price sort, sales sort and category. loadListData requests page kPage for storeId with
 * industryTwoId, priceAsc and saleNumAsc; choosing a sort or a category stores the new value and
 * calls refresh(), so the next load uses it. The span count of the shared GridLayoutManager sets
 * the item view type (3 for one column, 4 for two), and getViewHolder picks the row or grid item
 * layout from that type. Before either popup opens, both are dismissed if showing. Views and
 * clicks are wired by StoreGoodsFragment_ViewBinding, which sends every click to onClick.
 */
package com.garvetra.app_user.ui.client.shop.store;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ClassifyModel;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.popup.ClassifyPopup;
import com.garvetra.app_user.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_user.ui.brand.goods.api.ShopApi;
import com.garvetra.app_user.ui.brand.goods.viewholder.GoodsViewHolder;
import com.garvetra.app_user.ui.brand.store.popup.StoreGoodsSortPopup;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;
import function.widget.CheckImageView;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;

public class StoreGoodsFragment extends RefreshFragment {

    @BindView(R.id.ck_price)
    CheckedTextView ckPrice;
    @BindView(R.id.ck_sales)
    CheckedTextView ckSales;
    @BindView(R.id.ck_cate)
    CheckedTextView ckCate;
    @BindView(R.id.layout_function)
    LinearLayout layoutFunction;
    @BindView(R.id.view_space)
    View view_space;
    @BindView(R.id.iv_switch)
    CheckImageView ivSwitch;
    EditText etSearch;

    StoreGoodsSortPopup storeGoodsSortPopup;

    /**
     * Sort codes sent with every list request; both start at 0 and later take whatever code the
     * sort popup's callback returns.
     */
    private int priceAsc = 0;
    private int saleNumAsc = 0;
    private String storeId;
    /**
     * Category ids set by the category popup's callback; of the three, only industryTwoId is
     * passed to the goods request.
     */
    private String industryOneId;
    private String industryTwoId;
    private String industryThreeId;
    private ClassifyPopup classifyPopup;
    private GridLayoutManager gridLayoutManager;

    /**
     * Puts storeId into the arguments bundle so that onAttach can read it back with getString
     * under the same "storeId" key.
     */
    public static StoreGoodsFragment getStoreGoodsFragment(
            String storeId) {
        StoreGoodsFragment searchGoodsFragment = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("storeId", storeId);
        searchGoodsFragment.setArguments(bundle);
        return searchGoodsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Without arguments storeId stays null and is still sent to the goods request as null.
        if (null != bundle) {
            storeId = bundle.getString("storeId");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is off, so new loads come from refresh() after a sort or category
        // change.
        refreshLayout.setEnableRefresh(false);
        // Built once with span 1; setListType only changes its span count, so the same manager
        // serves both layouts.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        // Checked means single column: onClick maps checked to 1 column and unchecked to 2.
        ivSwitch.setChecked(true);
        setListType(1);
    }

    private void setListType(int column) {
        // Removes every existing decoration first; without this each layout switch would add one
        // more spacing decoration and the gaps would grow.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        // The third argument is true only for the two-column grid.
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(column, spacingInPixels, column != 1));
        gridLayoutManager.setSpanCount(column);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_goods_list;
    }

    @Override
    public void loadListData() {
        // Each failure path (error response or no "data" array) still calls setListData with an
        // empty list, so the list always receives a result for the requested page.
        BrandGoodsApi goodsApi = new BrandGoodsApi(getContext(), restApi -> {
            if (ApiHelper.filterError(restApi)) {
                JSONArray dataArray =
                        JSONUtils.getJSONArray(restApi.responseData, "data",
                                null);
                if (dataArray != null) {
                    ArrayList<GoodsModel> goodsModels = JSONUtils.getObjectList(dataArray,
                            GoodsModel.class);
                    setListData(goodsModels);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }

        });
        goodsApi.getStoreGoodsList(kPage, storeId, industryTwoId,
                priceAsc, saleNumAsc);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        View itemView;
        // Type 3 (one column) inflates the row layout, any other type the grid layout; the boolean
        // tells GoodsViewHolder which of the two it holds.
        if (viewType == 3) {
            itemView = inflateContentView(R.layout.item_user_goods);
        } else {
            itemView = inflateContentView(R.layout.item_user_goods_grid);
        }
        return new GoodsViewHolder(itemView, viewType != 3);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int type, int position, Object item) {
        GoodsViewHolder itemHolder = (GoodsViewHolder) holder;
        GoodsModel goodsModel = (GoodsModel) item;
        itemHolder.updateUI(getContext(), goodsModel);
    }

    @Override
    public int getListItemViewType(int position) {
        // For example, after a switch to two columns the span is 2, so every item reports type 4
        // and getViewHolder inflates the grid item; setListType only ever sets 1 or 2, and any
        // other span throws.
        switch (gridLayoutManager.getSpanCount()) {
            case 1:
                return 3;
            case 2:
                return 4;
            default:
                throw new RuntimeException("wtf?");
        }
    }

    @OnClick({R.id.ck_price, R.id.ck_sales, R.id.ck_cate, R.id.iv_switch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ck_price:
                // The index tells showCondition which sort to edit: 0 for price, 1 for sales.
                showCondition(0);
                ckPrice.toggle();
                break;
            case R.id.ck_sales:
                showCondition(1);
                ckSales.toggle();
                break;
            case R.id.ck_cate:
                // Categories are requested again on each tap, and the popup opens only once a
                // successful response with a data array arrives.
                getClassifyModels();
                ckCate.toggle();
                break;
            case R.id.iv_switch:
                ivSwitch.toggle();
                // Read after toggle(): checked shows the spacer and one column, unchecked hides it
                // and uses two columns.
                boolean isCheck = ivSwitch.isChecked();
                view_space.setVisibility(isCheck ? View.VISIBLE : View.GONE);
                ivSwitch.setImageResource(isCheck ? R.mipmap.icon_hp : R.mipmap.icon_switch);
                setListType(isCheck ? 1 : 2);
                // Marking every item changed makes the adapter ask for view types again, so the
                // rows already shown are rebound with the layout for the new column count.
                _adapter.notifyItemRangeChanged(0, _adapter.getItemCount());
                break;
        }
    }

    /**
     * Dismisses any open popup, then anchors the category popup below ckCate; its callback stores
     * the three ids, shows the chosen name on ckCate and reloads the list.
     */
    public void showSelectCate(ArrayList<ClassifyModel> classifyModels) {
        if (storeGoodsSortPopup != null && storeGoodsSortPopup.isShow()) {
            storeGoodsSortPopup.dismiss();
        }
        if (classifyPopup != null && classifyPopup.isShow()) {
            classifyPopup.dismiss();
        }
        // The popup is built only on the first call, so later calls reuse that instance and the
        // list it was given then.
        if (classifyPopup == null) {
            classifyPopup = new ClassifyPopup(getActivity(), classifyModels,
                    (industryOneId, industryTwoId, industryThreeId, name) -> {
                        this.industryOneId = industryOneId;
                        this.industryTwoId = industryTwoId;
                        this.industryThreeId = industryThreeId;
                        ckCate.setText(name);
                        refresh();
                    });
        }
        new XPopup.Builder(getActivity())
                .atView(ckCate)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(classifyPopup)
                .show();
    }

    private void getClassifyModels() {
        ShopApi shopApi = new ShopApi(getContext(), restApi -> {
            if (ApiHelper.filterError(restApi)) {
                JSONArray dataArray =
                        JSONUtils.getJSONArray(restApi.responseData, "data",
                                null);
                if (dataArray != null) {
                    ArrayList<ClassifyModel> classifyModels = JSONUtils.getObjectList(dataArray,
                            ClassifyModel.class);
                    showSelectCate(classifyModels);
                }
            }
        });
        // The first argument is an empty string and the type is the goods category type; on an
        // error or a missing array nothing is shown.
        shopApi.listGroupCate("", BaseEnumManager.GroupCateType.商品.type);
    }

    /**
     * select 0 edits the price sort, and any other value edits the sales sort. The option labels
     * come from R.array.select_condition.
     */
    private void showCondition(int select) {
        if (storeGoodsSortPopup != null && storeGoodsSortPopup.isShow()) {
            storeGoodsSortPopup.dismiss();
        }
        if (classifyPopup != null && classifyPopup.isShow()) {
            classifyPopup.dismiss();
        }
        ArrayList<String> mData = ArrayUtils.getList(getResources().getStringArray(R.array.select_condition));
        // The first call builds the popup anchored to the view tapped then; later calls reuse it
        // and only check the current sort code of the chosen kind.
        if (storeGoodsSortPopup == null) {
            storeGoodsSortPopup = (StoreGoodsSortPopup) new XPopup.Builder(getActivity())
                    .atView(select == 0 ? ckPrice : ckSales)
                    .autoOpenSoftInput(true)
                    .hasShadowBg(false)
                    .hasBlurBg(false)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(new StoreGoodsSortPopup(getActivity(),
                            select == 0 ? priceAsc : saleNumAsc,
                            mData));
        } else {
            storeGoodsSortPopup.setItemChecked(select == 0 ? priceAsc : saleNumAsc);
        }
        storeGoodsSortPopup.show();
        // Set on every call, replacing the earlier callback, so the select captured here decides
        // whether priceAsc or saleNumAsc receives the result before the reload.
        storeGoodsSortPopup.setSelectSortResultCallback((sort, title) -> {
            if (select == 0) {
                priceAsc = sort;
                ckPrice.setText(title);
            } else {
                saleNumAsc = sort;
                ckSales.setText(title);
            }
            refresh();
        });
    }
}
