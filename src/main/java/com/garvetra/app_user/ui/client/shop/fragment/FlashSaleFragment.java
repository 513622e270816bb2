/*
 * Shows a paged, pull-to-refresh list of flash-sale goods for one skTimeId. getInstance stores the
 * id in the arguments, initIntentExtras reads it back, and initDatas starts the first load through
 * onReload. onReload and load-more both call doLoadList with a mode number after setting the pull
 * or push action. The response goes to setFill, setListLoadFail or setStateLayout. The adapter
 * renders mData, which those inherited calls fill.
 */
package com.garvetra.app_user.ui.client.shop.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ListSecKillGoodsDTO;
import com.garvetra.app_user.bean.RSListSecKillGoods;
import com.garvetra.app_user.ui.client.shop.viewholder.FlashSaleVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;

public class FlashSaleFragment extends BaseListFragment<FlashSaleVH, RSListSecKillGoods> {

    /**
     * This is set only in initIntentExtras and sent as skTimeId on every page request. It is null
     * when the arguments lack that key, for example when the fragment was built without
     * getInstance.
     */
    private String query_skTimeId;

    public static final String RESULT_SKTIMEID = "skTimeId";

    /**
     * The id travels in the arguments Bundle under RESULT_SKTIMEID, so initIntentExtras can read
     * it when the base class supplies that bundle.
     */
    public static FlashSaleFragment getInstance(String skTimeId) {
        FlashSaleFragment sf = new FlashSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_SKTIMEID, skTimeId);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        query_skTimeId = bundle.getString(RESULT_SKTIMEID);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_flash_sale;
    }

    @Override
    protected void initDatas() {
        // The inherited swipe_to_load_layout field is pointed at the view holder's layout before
        // the first load runs.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Load-more marks a push action and asks doLoadList for mode 2.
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

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider1px(getActivity()));
        // The adapter is built over the inherited mData list, so rows reflect whatever setFill has
        // put there.
        mAdapter = new CommonAdapter<RSListSecKillGoods>(R.layout.item_flashsale, mData) {

            @Override
            protected void convert(BaseViewHolder helper, RSListSecKillGoods item) {
                helper.setText(R.id.tv_goods_name, item.getName());
                helper.setText(com.wb.base.R.id.tv_price, item.getSkPrice());
                TextView tv_price_dz = helper.getView(R.id.tv_price_dz);
                // The scribing price gets a ￥ prefix. OR-ing STRIKE_THRU_TEXT_FLAG into the
                // current flags keeps every other paint flag already set.
                tv_price_dz.setText("￥" + item.getScribingPrice());
                // 只有中间删除线
                tv_price_dz.setPaintFlags(tv_price_dz.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // %s takes getRemainStock(); for example, a stock of 3 renders as 仅剩3件.
                helper.setText(R.id.tv_mine_userLable, String.format("仅剩%s件", item.getRemainStock()));
                ImageView iv_image = helper.getView(R.id.iv_image);
                ImageLoader.loadImage(getActivity(), iv_image, item.getImagePath());
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * 请求列表
     *
     * @param loading
     */
    private void doLoadList(final int loading) {
        // loading is the mode chosen by the caller: 1 for a load into an empty list, 3 for a
        // refresh of a filled list, and 2 for load-more. It feeds isLoading and setFill, and it is
        // checked in onResponseState.
        ListSecKillGoodsDTO dto = new ListSecKillGoodsDTO();
        dto.setSkTimeId(query_skTimeId);
        dto.setPage(mPage);
        // The page number comes from the inherited mPage at call time, and the DTO is wrapped in a
        // BaseDTO for the post body.
        IRequest.post(getActivity(), ApiConstants.限时抢购商品列表.getUrl(), new BaseDTO(dto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<RSListSecKillGoods>>() {
                    @Override
                    public void onSuccess(RSBaseList<RSListSecKillGoods> result) {
                        // setFill receives the result, the mode and 10.
                        setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // After the base class's failure handling, setListLoadFail updates the
                        // list for the failed request.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only mode 1, the load into an empty list, passes the response state to
                        // setStateLayout. Refreshes and load-more skip it.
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
        // An empty mData picks mode 1, as on first open. A refresh over rows already shown picks
        // mode 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
