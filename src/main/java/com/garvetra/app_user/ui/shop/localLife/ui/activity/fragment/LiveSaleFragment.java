/*
 * Lists live flash-sale goods records under three tabs and lets a record in the first tab be
 * responded to. Selecting a tab maps its position to a status code in mType, clears the list and
 * reloads. doLoadList posts the page number to an endpoint ending with that code, refreshes all
 * three tab counts and fills mData, which the adapter renders with a button chosen by mType.
 * Clicking a row in the first tab fetches specifications and shows a confirm popup; the index it
 * reports is posted by acceptAction, after which the list reloads.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidkun.xtablayout.XTabLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ReplyModel;
import com.garvetra.app_user.bean.SeckillRecordGoods;
import com.garvetra.app_user.popup.LiveSaleConfirmPopup;
import com.garvetra.app_user.ui.shop.localLife.ui.vh.LiveSaleVH;
import com.garvetra.app_user.ui.shop.model.GoodsNormsModel;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBase;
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
import com.sytelio.network.request.PostRequest;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

/**
 * @descript 直播秒杀
 */
public class LiveSaleFragment extends BaseListFragment<LiveSaleVH, SeckillRecordGoods> {
    /**
     * Status code of the tab on screen, appended to the list URL and read by the adapter and the
     * click handler. It starts at "0", so the first tab's records load first, and it is only ever
     * set from mStatus, so Integer.parseInt on it cannot throw.
     */
    private String mType="0";
    /**
     * Indexed by tab position, so the order is not the numeric order: position 1 (已应答) sends "2"
     * and position 2 (已忽略) sends "1".
     */
    private String[] mStatus={"0","2","1"};
    /**
     * Takes no arguments; every instance starts on the first tab with status "0".
     */
    public static LiveSaleFragment newInstance() {
        LiveSaleFragment fragment = new LiveSaleFragment();
        return fragment;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_live_sale;
    }

    @Override
    protected void initDatas() {
        // Copies the view holder's layout into the inherited field before onReload runs, so the
        // first load finds it already set.
        swipe_to_load_layout=mVH.swipe_to_load_layout;
        String[] tabs = {"待应答","已应答","已忽略"};
        // Each tab's title doubles as its tag; the titles are later overwritten with counts by
        // doLoadList, but the tags keep the plain text.
        for (String title : tabs) {
            XTabLayout.Tab tab = mVH.tabPageIndicator.newTab();
            tab.setTag(title);
            mVH.tabPageIndicator.addTab(tab.setText(title));
        }

        onReload();
    }

    @Override
    protected void initEvents() {
        // Load-more from the adapter's own listener requests with mode 2, unlike the swipe
        // layout's load-more below, which uses mode 3.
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
        mVH.swipe_to_load_layout.setOnLoadMoreListener(() -> {
            setPushAction();
            doLoadList(3);
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only rows in the first tab are actionable; rows in the answered and ignored tabs
                // ignore clicks.
                if (Integer.parseInt(mType)==0){
                    //点击操作
                    getGoodsNormalAction(mData.get(position));
                }
            }
        });
        mVH.tabPageIndicator.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Example: selecting the third tab (position 2) sets mType to mStatus[2] = "1", so
                // the request URL ends in "1" and every row shows 已忽略.
                mType=mStatus[tab.getPosition()];
                // Clearing before onReload makes mData empty, so onReload picks mode 1 and the
                // full-page state layout is driven for the new tab.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                onReload();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        mAdapter = new CommonAdapter<SeckillRecordGoods>(R.layout.item_responsed_by_live_sale, mData) {
            @Override
            protected void convert(BaseViewHolder helper, SeckillRecordGoods item) {
                RoundedImageView goods_img = (RoundedImageView) helper.getView(R.id.goods_img);
                TextView goods_name_tv = (TextView) helper.getView(R.id.goods_name_tv);
                TextView goods_category_tv = (TextView) helper.getView(R.id.goods_category_tv);
                TextView goods_price_tv = (TextView) helper.getView(R.id.goods_price_tv);
                TextView discount_price_tv = (TextView) helper.getView(R.id.discount_price_tv);
                TextView time_tv = (TextView) helper.getView(R.id.time_tv);
                TextView agree_btn = (TextView) helper.getView(R.id.agree_btn);
                RelativeLayout status_rl = (RelativeLayout) helper.getView(R.id.status_rl);
                // The guide price is always drawn grey with a strike-through, so it reads as the
                // crossed-out price beside the flash-sale range.
                discount_price_tv.setTextColor(Color.parseColor("#999999"));
                discount_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                ImageLoader.loadRoundImage(getActivity(), goods_img, item.getImagePath(),2);
                goods_name_tv.setText(item.getGoodsName());
                goods_category_tv.setText("分类: " + item.getClassification());
                goods_price_tv.setText(item.getMinSeckillPrice()+ " ~ " + item.getMaxSeckillPrice());
                discount_price_tv.setText("指导价：" + item.getMinPrice()+ " ~ " + item.getMaxPrice());
                time_tv.setText("直播秒杀时间:" + item.getSeckillTime());
                // In the pending tab ("0") the button gets its layout text and color back.
                status_rl.setVisibility(View.GONE);
                // mType 2 is the second tab (已应答), reached from position 1 through mStatus.
                if (Integer.parseInt(mType)==2){
                    agree_btn.setText("已应答");
                    agree_btn.setTextColor(Color.parseColor("#FF6582"));
                    agree_btn.setCompoundDrawables(null,null,null,null);

                }else if (Integer.parseInt(mType)==1){
                    agree_btn.setText("已忽略");
                    agree_btn.setTextColor(Color.parseColor("#666666"));
                    agree_btn.setCompoundDrawables(null,null,null,null);
                }else {
                    agree_btn.setText("应答");
                    agree_btn.setTextColor(Color.parseColor("#F78058"));
                }

            }
        };

        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * loading is a mode: 1 for a first load with an empty list, 2 for adapter load-more, 3 for a
     * swipe refresh or swipe load-more. It is passed to isLoading for the request's loading flag
     * and decides whether onResponseState drives the state layout.
     */
    private void doLoadList(final int loading) {
        BaseListDTO baseListDTO = new BaseListDTO();
        baseListDTO.setPage(mPage);
        // The page number goes in the body as form data, while the status code is concatenated
        // straight onto the endpoint URL.
        PostRequest request = IRequest.post(getActivity(), ApiConstants.活动应答直播商品秒杀.getUrl()+mType, new BaseDTO(baseListDTO)).contentType("application/x-www-form-urlencoded").loading(isLoading(loading));

        request.execute(new AbstractResponse<RSBase<ReplyModel>>() {
            @Override
            public void onSuccess(RSBase<ReplyModel> result) {
                // All three tab counts come back with every response that carries data, so they
                // update whichever tab is showing.
                if (result.getData() != null) {
                    mVH.tabPageIndicator.getTabAt(0).setText("待应答("+result.getData().getToAanswered()+")");
                    mVH.tabPageIndicator.getTabAt(1).setText("已应答("+result.getData().getAnswered()+")");
                    mVH.tabPageIndicator.getTabAt(2).setText("已忽略("+result.getData().getIgnored()+")");
                }

                // Both swipe indicators are stopped on any answer, successful or not, so neither
                // spinner is left running.
                mVH.swipe_to_load_layout.setRefreshing(false);
                mVH.swipe_to_load_layout.setLoadingMore(false);
                if (result.isSuccess()) {
                    // When the inherited isPullAndPush flag is set the page replaces the list;
                    // otherwise it is appended below the rows already shown.
                    if (isPullAndPush)
                        mData.clear();
                    mData.addAll(result.getData().getGoodsSeckillRecordVo());
                    mAdapter.notifyDataSetChanged();

                    if (mData.size() == 0)
                        mStateLayoutManager.showEmpty();
                    else
                        mStateLayoutManager.showContent();

                } else {
                    // A rejected request shows the empty state only when nothing is on screen;
                    // with rows already shown they stay and the server message is toasted instead.
                    if (mData.size() == 0)
                        mStateLayoutManager.showEmpty();
                    else
                        IShowToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(Exception error) {
                super.onFailed(error);
                mVH.swipe_to_load_layout.setRefreshing(false);
                // Failure handling is left to the inherited setListLoadFail after the refresh
                // spinner is stopped.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel response) {
                super.onResponseState(response);
                // Only mode 1 lets the response state replace the page, so a refresh or paging
                // failure with rows on screen does not hide the list behind a state view.
                if (1 == loading) {
                    setStateLayout(response);
                }
            }
        });
    }

    private void getGoodsNormalAction(SeckillRecordGoods goodsModel){
        PostRequest request = IRequest.post(getActivity(), ApiConstants.活动应答获取直播秒杀商品规格.getUrl()+"?businessGoodsId=1").contentType("application/x-www-form-urlencoded").loading(true);
        request.execute(new AbstractResponse<RSBaseList<GoodsNormsModel>>() {
            @Override
            public void onSuccess(RSBaseList<GoodsNormsModel> result) {
                if(result.isSuccess()){
                    // A successful answer with an empty specification list gets a toast instead of
                    // a popup, since the popup would have nothing to choose from.
                    if (result.getData().size()<=0){
                        IShowToast("暂无商品规格数据");
                    }else {
                        // The popup receives the row's goods name and the specification list just
                        // fetched, so it is built fresh for each click.
                        LiveSaleConfirmPopup liveSaleConfirmPopup = new LiveSaleConfirmPopup(getActivity(),true,goodsModel.getGoodsName(),result.getData());
                        liveSaleConfirmPopup.setBtnClickListener(new LiveSaleConfirmPopup.BtnClickListener() {
                            @Override
                            public void onSelect(int index) {
                                // The index the popup reports is passed on unchanged and becomes
                                // the status parameter of the accept or ignore request.
                                acceptAction(index,goodsModel);
                            }
                        });
                        new XPopup.Builder(getActivity())
                                .asCustom(liveSaleConfirmPopup).show();
                    }

                }else {
                    IShowToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                IShowToast(e.getLocalizedMessage());
            }

            @Override
            public void onResponseState(ResponseModel response) {
                super.onResponseState(response);
            }
        });
    }
    private void acceptAction(int index,SeckillRecordGoods seckillRecordGoods){
        // The record id is appended to the endpoint path and the status travels in the query
        // string, with an empty remark. Example: record id 57 and index 1 post to the endpoint
        // followed by 57?status=1&remark=.
        PostRequest request = IRequest.post(getActivity(), ApiConstants.活动应答直播商品秒杀接受忽略接口.getUrl()+seckillRecordGoods.getId()+"?status="+index+"&remark=").contentType("application/x-www-form-urlencoded").loading(true);
        request.execute(new AbstractResponse<RSBaseList<GoodsNormsModel>>() {
            @Override
            public void onSuccess(RSBaseList<GoodsNormsModel> result) {
                if(result.isSuccess()){
                    // Reloading refreshes both the current tab's rows and all three counts, so the
                    // handled record moves out of the pending count.
                    onReload();
                }else {
                    IShowToast(result.getMsg());
                }
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                IShowToast(e.getLocalizedMessage());
            }

            @Override
            public void onResponseState(ResponseModel response) {
                super.onResponseState(response);
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Mode choice: with an empty list, as after a tab switch, mode 1 lets the state layout
        // show loading or empty; with rows already shown, mode 3 refreshes them in place.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
