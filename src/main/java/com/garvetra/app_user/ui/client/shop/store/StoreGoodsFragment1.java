/*
 * Lists one shop's goods using BaseListFragment paging, with price and sales sort popups, a
 * category popup and a list/grid switch. initDatas wires the header clicks and calls onReload,
 * which runs doLoadList in mode 1 when nothing is loaded yet and mode 3 otherwise; the adapter's
 * load-more listener runs mode 2. A sort choice stores its code and calls onReload, so the next
 * request carries it. The parity of isGridLayout decides whether initAdapter builds a linear or a
 * two-column grid adapter over the same mData list. clearView resets the three header labels
 * before each tap is handled.
 */
package com.garvetra.app_user.ui.client.shop.store;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.NewSearchGridAdapter;
import com.garvetra.app_user.adapter.NewSearchLinearAdapter;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.popup.ClassifyPopup;
import com.garvetra.app_user.ui.brand.store.popup.StoreGoodsSortPopup;
import com.garvetra.app_user.ui.client.shop.model.param.ShopGoodsListDTO;
import com.garvetra.app_user.ui.client.shop.viewholder.StoreGoodsVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsFragment1 extends BaseListFragment<StoreGoodsVH, GoodsModel> implements View.OnClickListener {
    /**
     * Argument key used both by getInstance to store the shop id and by initIntentExtras to read
     * it.
     */
    private static final String RESULT_SHOP_ID = "shop_id";
    private String query_shop_id;
    /**
     * A tap counter whose parity picks the layout: even means linear, odd means the two-column
     * grid.
     */
    private int isGridLayout = 0;
    private ClassifyPopup classifyPopup;

    // 价格排序
    private int priceAsc = 0;
    // 销量排序
    private int saleNumAsc = 0;
    private String industryOneId;
    private String industryTwoId;
    private String industryThreeId;

    public static StoreGoodsFragment1 getInstance(String shopId) {
        StoreGoodsFragment1 shopRenQiItemFragment = new StoreGoodsFragment1();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_SHOP_ID, shopId);
        shopRenQiItemFragment.setArguments(bundle);
        return shopRenQiItemFragment;
    }

    /**
     * Stops nested scrolling on both the refresh layout and the list inside it.
     */
    public void stopNestedScrolling() {
        mVH.swipe_to_load_layout.stopNestedScroll();
        mVH.swipe_target.stopNestedScroll();
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        query_shop_id = bundle.getString(RESULT_SHOP_ID);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_storegoods;
    }

    @Override
    protected void initDatas() {
        // Hands the view holder's refresh layout to the inherited field before the listeners are
        // set and the first load runs.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        mVH.fenlei.setOnClickListener(this);
        mVH.xiaoliang.setOnClickListener(this);
        mVH.jiage.setOnClickListener(this);
        mVH.pailiegeshi.setOnClickListener(this);
        onReload();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Both branches create a new adapter over the same mData list, so switching layout keeps
        // the items already loaded without a new request.
        if (isGridLayout % 2 == 0) {
            mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new NewSearchLinearAdapter(0, mData);
            mVH.swipe_target.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            mVH.swipe_target.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mAdapter = new NewSearchGridAdapter(0, mData);
            mVH.swipe_target.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();

        }
        // Listeners are set again on each rebuild because the new adapter does not carry the old
        // one's load-more listener; the refresh listener is set again as well, replacing the
        // earlier one.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                onReload();
            }
        });
    }

    /**
     * The loading mode is 1 for a first load into an empty list, 3 for a reload over existing
     * items, and 2 for load-more. isLoading(loading) chooses whether a loading indicator shows,
     * and only mode 1 passes the response to setStateLayout.
     */
    private void doLoadList(final int loading) {
        ShopGoodsListDTO param = new ShopGoodsListDTO();
        // mPage belongs to the base class; setPullAction runs before a reload and setPushAction
        // before load-more, ahead of this read.
        param.setPage(mPage);
        param.setStoreId(query_shop_id);
        param.setPriceAsc(priceAsc);
        param.setSaleNumAsc(saleNumAsc);
        IRequest.post(getActivity(), ApiConstants.商家商品列表列表.getUrl(), new BaseDTO(param))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<GoodsModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<GoodsModel> result) {
                        // The mode and the number 10 go to setFill together with the result.
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // A failed request calls setListLoadFail in every mode.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel responseModel) {
                        super.onResponseState(responseModel);
                        if (1 == loading) {
                            setStateLayout(responseModel);
                        }
                    }
                });
    }


    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // For example, on first open mData is empty, so mode 1 is used; after items have loaded a
        // pull-to-refresh uses mode 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    @Override
    public void onClick(View v) {
        // Runs before the switch, so every tap first resets all three headers to grey text with a
        // down arrow.
        clearView();
        switch (v.getId()) {
            case R.id.fenlei:// 分类
                showSelectClassify();
                break;
            case R.id.xiaoliang:// 销量
                showSaleNumPopup();
                break;
            case R.id.jiage:// 价格
                showPricePopup();
                break;
            case R.id.pailiegeshi:
                // For example, from 0 one tap gives 1 (odd), showing the grid with icon_hp; a
                // second tap gives 2 (even) and returns to the list with icon_switch.
                isGridLayout++;
                if (isGridLayout % 2 == 0) {
                    mVH.pailiegeshi.setImageResource(R.mipmap.icon_switch);
                } else {
                    mVH.pailiegeshi.setImageResource(R.mipmap.icon_hp);
                }
                // Rebuilding the adapter applies the new layout manager and item layout.
                initAdapter();
                break;
        }
    }

    private void clearView() {
        mVH.jiage_tv.setTextColor(Color.parseColor("#666666"));
        mVH.xiaoliang_tv.setTextColor(Color.parseColor("#666666"));
        mVH.fenlei_tv.setTextColor(Color.parseColor("#666666"));
        mVH.jiage_img.setImageResource(R.mipmap.ic_grey_arrow_down);
        mVH.xiaoliang_img.setImageResource(R.mipmap.ic_grey_arrow_down);
        mVH.fenlei_img.setImageResource(R.mipmap.ic_grey_arrow_down);
    }

    /**
     * A new popup is built on every call; its toggle callback turns the category header red with
     * an up arrow while open and runs clearView when it closes.
     */
    public void showSelectClassify() {
        ClassifyPopup classifyPopup = new ClassifyPopup(getActivity(), (industryOneId, industryTwoId, industryThreeId, name) -> {

        });
        classifyPopup.setToggleCallback(new ClassifyPopup.ToggleCallback() {
            @Override
            public void toggle(boolean result) {
                if (result) {
                    mVH.fenlei_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.fenlei_img.setImageResource(R.mipmap.ic_red_arrow_up);
                } else {
                    clearView();
                }
            }
        });
        new XPopup.Builder(getActivity())
                .atView(mVH.fenlei)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .asCustom(classifyPopup)
                .show();
    }

    /**
     * Gives callers access to the refresh layout held by the view holder.
     */
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mVH.swipe_to_load_layout;
    }

    //显示弹出层
    private void showPricePopup() {
        // Three option labels; the popup opens with the current priceAsc checked.
        List<String> mData = new ArrayList<>();
        mData.add("默认");
        mData.add("升序");
        mData.add("降序");
        StoreGoodsSortPopup basePopupWindow = (StoreGoodsSortPopup) new XPopup.Builder(getContext())
                .atView(mVH.jiage)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {

                })
                .asCustom(new StoreGoodsSortPopup(getContext(), priceAsc, mData));

        basePopupWindow.show();
        // The result callback is attached after show(); a choice stores the code in priceAsc and
        // reloads through onReload, so the next request carries it.
        basePopupWindow.setSelectSortResultCallback(new StoreGoodsSortPopup.SelectSortResultCallback() {
            @Override
            public void sortResult(int sort, String title) {
                priceAsc = sort;
                onReload();
            }
        });
    }

    /**
     * Same as showPricePopup but anchored to the sales header, and the choice is stored in
     * saleNumAsc.
     */
    private void showSaleNumPopup() {
        List<String> mData = new ArrayList<>();
        mData.add("默认");
        mData.add("升序");
        mData.add("降序");
        StoreGoodsSortPopup basePopupWindow = (StoreGoodsSortPopup) new XPopup.Builder(getContext())
                .atView(mVH.xiaoliang)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {

                })
                .asCustom(new StoreGoodsSortPopup(getContext(), saleNumAsc, mData));

        basePopupWindow.show();
        basePopupWindow.setSelectSortResultCallback(new StoreGoodsSortPopup.SelectSortResultCallback() {
            @Override
            public void sortResult(int sort, String title) {
                saleNumAsc = sort;
                onReload();
            }
        });
    }
}
