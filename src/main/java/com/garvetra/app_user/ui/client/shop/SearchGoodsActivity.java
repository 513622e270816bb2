/*
 * Lists goods for a typed keyword through a paged server query, with a list/grid layout switch and
 * three mutually exclusive sort headers: recommended, price and sales. Sort state lives in three
 * int fields, which doLoadList reads each time it builds the request. Each header tap clears the
 * other sorts, recolours the headers and reloads through onReload. Paging state, the shared item
 * list and the fill and state helpers come from BaseListActivity. initAdapter rebuilds the adapter
 * over the same item list whenever the layout is toggled.
 */
package com.garvetra.app_user.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.blankj.utilcode.util.StringUtils;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.NewSearchGridAdapter;
import com.garvetra.app_user.adapter.NewSearchLinearAdapter;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.client.shop.model.param.ShopGoodsListDTO;
import com.garvetra.app_user.ui.client.shop.viewholder.SearchGoodsVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.ToastUtils;
import function.utils.system.KeyBoardUtils;

public class SearchGoodsActivity extends BaseListActivity<SearchGoodsVH, GoodsModel> implements View.OnClickListener {
    /**
     * Counts layout toggles: an even value shows a single-column list, an odd value a two-column
     * grid. For example, 0 gives a list, 1 a grid, and 2 a list again.
     */
    private int isGridLayout = 0;
    /**
     * Zero means this sort is off. Once active, priceAsc and saleNumAsc alternate between 2, shown
     * with an up arrow, and 1, shown with a down arrow. recommendFlag is 0 or 1.
     */
    private int priceAsc = 0;
    private  int recommendFlag=0;
    private  int saleNumAsc=0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden if KeyBoardUtils decides it should be for the
        // focused view. The event is always passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(view, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void initDatas() {
        // Hands the base class this layout's refresh view before the first load is started.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
        mVH.tv_search.setOnClickListener(this);
        mVH.tuijian.setOnClickListener(this);
        mVH.jiage.setOnClickListener(this);
        mVH.xiaoliang.setOnClickListener(this);
        mVH.pailiegeshi.setOnClickListener(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Picks the layout from the toggle count's parity.
        if (isGridLayout % 2 == 0) {
            mVH.swipe_target.setLayoutManager(new LinearLayoutManager(this));
            // Both adapters wrap the same mData, so switching layout keeps the loaded items
            // without refetching them.
            mAdapter = new NewSearchLinearAdapter(0, mData);
            mVH.swipe_target.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            mVH.swipe_target.setLayoutManager(new GridLayoutManager(this, 2));
            mAdapter = new NewSearchGridAdapter(0, mData);
            mVH.swipe_target.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

        // Listeners are attached again on every rebuild, because each call creates a new adapter.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                // Mode 2 marks a load-more request.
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
     * The loading mode is 1 for a first load into an empty list, 2 for load-more, and 3 for a
     * refresh while items are shown. Only mode 1 updates the state layout.
     */
    private void doLoadList(final int loading) {
        ShopGoodsListDTO dto=new ShopGoodsListDTO();
        dto.setPage(mPage);
        // The keyword is read when the request is built, so sort and refresh requests also use
        // whatever text is currently typed, untrimmed.
        dto.setKeyword(mVH.et_search.getText().toString());
        dto.setPriceAsc(priceAsc);
        dto.setRecommendFlag(recommendFlag);
        dto.setSaleNumAsc(saleNumAsc);

        IRequest.post(this, ApiConstants.商家商品列表列表.getUrl(), new BaseDTO(dto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<GoodsModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<GoodsModel> result) {
                        // Passes the result and the loading mode to the base class, which fills
                        // mData accordingly.
                        setFill(result, loading,10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only a first load drives the state layout, so a response to a refresh or
                        // load-more leaves the state layout as it was.
                        if (1 == loading) {
                            setStateLayout(result);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // With empty mData the mode is 1, for example on first open; once items are listed it is
        // 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SearchGoodsActivity.class);
        context.startActivity(starter);
    }


    /**
     * Resets all three headers to grey with down arrows; the tapped header is re-highlighted
     * afterwards.
     */
    private void clearView(){
        mVH.tuijian_tv.setTextColor(Color.parseColor("#666666"));
        mVH.jiage_tv.setTextColor(Color.parseColor("#666666"));
        mVH.xiaoliang_tv.setTextColor(Color.parseColor("#666666"));
        mVH.tuijian_img.setImageResource(R.mipmap.icon_arrow_down);
        mVH.jiage_img.setImageResource(R.mipmap.icon_arrow_down);
        mVH.xiaoliang_img.setImageResource(R.mipmap.icon_arrow_down);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Blank or whitespace-only input shows a toast and skips the reload.
                if (StringUtils.isEmpty(mVH.et_search.getText().toString().trim())) {
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                onReload();
                break;
            case R.id.pailiegeshi:
                // The incremented count flips the parity that initAdapter reads.
                isGridLayout++;
                initAdapter();
                break;
            case R.id.tuijian:
                clearView();
                // Tapping recommend clears the price and sales sorts, so they match the headers.
                priceAsc=0;
                saleNumAsc=0;
                // Toggles between off and on. Turning it off leaves the header grey, since
                // clearView already reset it.
                if (recommendFlag==0){
                    recommendFlag=1;
                    mVH.tuijian_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.tuijian_img.setImageResource(R.mipmap.icon_arrow_up);
                }else{
                    recommendFlag=0;
                }
                onReload();
                break;
            case R.id.jiage:
                clearView();
                // From off, the value becomes 1 here and the next check turns it into 2, so the
                // first tap always lands on 2 with an up arrow. Later taps alternate 2 to 1 and
                // back.
                if (priceAsc==0){
                    priceAsc=1;
                }

                if (priceAsc==1) {
                    saleNumAsc=0;
                    recommendFlag=0;
                    priceAsc=2;
                    mVH.jiage_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.jiage_img.setImageResource(R.mipmap.icon_arrow_up);
                }else if (priceAsc==2) {
                    saleNumAsc=0;
                    recommendFlag=0;
                    priceAsc=1;
                    mVH.jiage_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.jiage_img.setImageResource(R.mipmap.icon_arrow_down);
                }
                onReload();

                break;
            case R.id.xiaoliang:
                clearView();
                // Same two-step as price: the first tap lands on 2, and later taps alternate
                // between 1 and 2.
                if (saleNumAsc==0){
                    saleNumAsc=1;
                }

                if (saleNumAsc==1) {
                    priceAsc=0;
                    recommendFlag=0;
                    saleNumAsc=2;
                    mVH.xiaoliang_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.xiaoliang_img.setImageResource(R.mipmap.icon_arrow_up);
                }else if (saleNumAsc==2) {
                    priceAsc=0;
                    recommendFlag=0;
                    saleNumAsc=1;
                    mVH.xiaoliang_tv.setTextColor(Color.parseColor("#FF6582"));
                    mVH.xiaoliang_img.setImageResource(R.mipmap.icon_arrow_down);
                }
                // Reloads with the new sort, which doLoadList sends as saleNumAsc alongside
                // priceAsc and recommendFlag both set to 0.
                onReload();
                break;
        }
    }
}
