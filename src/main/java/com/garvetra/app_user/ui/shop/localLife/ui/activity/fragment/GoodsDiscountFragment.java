/*
 * Shows a paged list of goods discount activities in three tabs (pending, answered, ignored) and
 * lets the user accept or ignore a pending one. Selecting a tab maps its position through mStatus
 * to a type code, clears the list and reloads. doLoadList appends that code to the list URL and
 * fills mData, and the adapter picks each row's button label from the same code. Clicking a
 * pending row opens a two-button popup whose choice goes to acceptAction, and a successful answer
 * calls onReload so the list and the tab counts are fetched again.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidkun.xtablayout.XTabLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.popup.ActivityManageAlertPopup;
import com.garvetra.app_user.ui.shop.localLife.ui.vh.LiveSaleVH;
import com.garvetra.app_user.ui.shop.model.GoodsNormsModel;
import com.garvetra.app_user.ui.shop.model.LiveSaleGoodsContainerModel;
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

/**
 * 描述：商品优惠券
 */
public class GoodsDiscountFragment extends BaseListFragment<LiveSaleVH, GoodsModel> {
    /**
     * Status code shared by the list URL, the adapter and the click handler: "0" pending, "2"
     * answered, "1" ignored. It must stay a decimal string because each reader passes it through
     * Integer.parseInt.
     */
    private String mType = "0";
    /**
     * Indexed by tab position, so the tab order 待应答, 已应答, 已忽略 maps to codes 0, 2, 1; for example,
     * selecting the second tab sets mType to "2". Its length must match the three tabs added in
     * initDatas.
     */
    private String[] mStatus = new String[]{"0", "2", "1"};

    /**
     * Takes no arguments, so every new fragment starts on the pending code held in mType.
     */
    public static GoodsDiscountFragment newInstance() {
        GoodsDiscountFragment fragment = new GoodsDiscountFragment();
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
        swipe_to_load_layout = mVH.swipe_to_load_layout;

        // Same order as mStatus; the count suffixes are added later by doLoadList from each
        // response that carries data.
        String[] title = new String[]{"待应答", "已应答", "已忽略"};

        for (String s : title) {
            XTabLayout.Tab tab = mVH.tabPageIndicator.newTab();
            tab.setTag(s);
            mVH.tabPageIndicator.addTab(tab.setText(s));
        }
        // mData is still empty here, so onReload asks doLoadList for mode 1, the only mode that
        // lets onResponseState set the page state layout.
        onReload();
    }

    @Override
    protected void initEvents() {

        // Adapter-driven paging uses mode 2. setPushAction runs before the request, pairing with
        // setPullAction in onReload, because onSuccess clears mData only when isPullAndPush is set
        // and otherwise appends the page after the existing rows.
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
        // Swipe-up paging uses mode 3, which leaves the state layout alone.
        mVH.swipe_to_load_layout.setOnLoadMoreListener(() -> {
            setPushAction();
            doLoadList(3);
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the pending tab (code 0) reacts to clicks; answered and ignored rows are
                // display only.
                if (Integer.parseInt(mType) == 0) {
                    ActivityManageAlertPopup activityManageAlertPopup = new ActivityManageAlertPopup(getContext(), "商品优惠券活动", "是否接受品牌商的商品优惠券活动？", "忽略", "接受");
                    activityManageAlertPopup.setBtnClickListener(new ActivityManageAlertPopup.BtnClickListener() {
                        @Override
                        public void onSelect(int index) {
                            // The popup's button index is passed on unchanged as the status query
                            // value. position is read when the button is pressed, so it indexes
                            // mData as it stands at that moment.
                            acceptAction(index, mData.get(position));
                        }
                    });
                    new XPopup.Builder(getActivity())
                            .asCustom(activityManageAlertPopup).show();
                }
            }
        });
        mVH.tabPageIndicator.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Clearing mData before onReload drops the previous tab's rows at once and makes
                // onReload choose mode 1, so the state layout is updated for the new tab.
                mType = mStatus[tab.getPosition()];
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
        // Each row binds only the action button, whose text and color follow mType, so a tab
        // switch needs a notifyDataSetChanged to redraw the buttons.
        mAdapter = new CommonAdapter<GoodsModel>(R.layout.item_responsed_by_goods_discount, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoodsModel goodsModel) {

                TextView txt_title = baseViewHolder.getView(R.id.txt_title);
                TextView price_tv = baseViewHolder.getView(R.id.price_tv);
                TextView user_time_tv = baseViewHolder.getView(R.id.user_time_tv);
                TextView time_tv = baseViewHolder.getView(R.id.time_tv);
                TextView agree_btn = baseViewHolder.getView(R.id.agree_btn);

                // The answered (2) and ignored (1) tabs change the button. Pending rows get the
                // layout's text and color back, as a recycled row may carry another tab's.
                if (Integer.parseInt(mType) == 2) {
                    agree_btn.setText("已应答");
                    agree_btn.setTextColor(Color.parseColor("#FF6582"));
                } else if (Integer.parseInt(mType) == 1) {
                    agree_btn.setText("已忽略");
                    agree_btn.setTextColor(Color.parseColor("#666666"));
                } else {
                    agree_btn.setText("应答");
                    agree_btn.setTextColor(Color.parseColor("#F78058"));
                }

            }
        };
        // The adapter's own load-more module is off; paging comes from the swipe layout and the
        // OnMoreLoadListener set in initEvents.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }


    /**
     * loading is a mode code: 1 is a load into an empty list and also drives the state layout, 2
     * is adapter load-more, and 3 is swipe load-more or a refresh of a non-empty list. isLoading
     * turns the code into the loading-indicator flag.
     */
    private void doLoadList(int loading) {
        BaseListDTO dto = new BaseListDTO();
        dto.setPage(mPage);
        // The status code is appended directly to the endpoint path, and the page number travels
        // in the wrapped DTO. For example, page 1 of the pending tab posts to the base URL plus
        // "0".
        PostRequest postRequest = IRequest.post(getActivity(), ApiConstants.活动应答商品优惠券接口.getUrl() + mType, new BaseDTO(dto));
        postRequest.contentType("application/x-www-form-urlencoded")
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<LiveSaleGoodsContainerModel>>() {
                    @Override
                    public void onSuccess(RSBase<LiveSaleGoodsContainerModel> result) {
                        // The counts in the tab titles are rewritten from every response that
                        // carries data, for example 待应答(3), before result.isSuccess() is checked.
                        if (result.getData() != null) {
                            mVH.tabPageIndicator.getTabAt(0).setText("待应答(" + result.getData().getToAanswered() + ")");
                            mVH.tabPageIndicator.getTabAt(1).setText("已应答(" + result.getData().getAnswered() + ")");
                            mVH.tabPageIndicator.getTabAt(2).setText("已忽略(" + result.getData().getIgnored() + ")");
                        }
                        // Both indicators are stopped on every successful callback, because the
                        // response may answer either a refresh or a load-more.
                        mVH.swipe_to_load_layout.setRefreshing(false);
                        mVH.swipe_to_load_layout.setLoadingMore(false);
                        if (result.isSuccess()) {
                            //下拉刷新
                            if (isPullAndPush) {
                                //清空集合
                                mData.clear();
                            }
                            // With isPullAndPush set the list was just emptied, so the page
                            // replaces it; otherwise the page follows the rows already shown.
                            mData.addAll(result.getData().getGoodsSeckillRecordVo());
                            mAdapter.notifyDataSetChanged();
                            //根据数据判断内容状态
                            if (mData.size() == 0)
                                //空内容
                                mStateLayoutManager.showEmpty();
                            else
                                mStateLayoutManager.showContent();
                        } else {
                            // When the server rejects the request, an empty list switches to the
                            // empty state; otherwise the current rows stay and only the message is
                            // shown.
                            if (mData.size() == 0)
                                //内容为空
                                mStateLayoutManager.showEmpty();
                            else
                                IShowToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        mVH.swipe_to_load_layout.setRefreshing(false);
                        //列表加载失败
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        // Only mode 1 lets the response state change the page state layout, so
                        // paging and refreshes of a shown list never swap visible rows for a state
                        // page.
                        super.onResponseState(result);
                        //设置页面状态显示
                        if (1 == loading)
                            setStateLayout(result);
                    }
                });

    }

    private void acceptAction(int status, GoodsModel mGoodsModel) {
        // The activity id and the chosen status go in the URL, with the remark left empty.
        PostRequest postRequest = IRequest.post(getActivity(), ApiConstants.活动应答活动商品优惠券接受忽略接口.getUrl() + mGoodsModel.getId() + "?status=" + status + "&remark=");
        postRequest.contentType("application/x-www-form-urlencoded")
                .loading(true)
                .execute(new AbstractResponse<RSBaseList<GoodsNormsModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<GoodsNormsModel> result) {
                        if (result.isSuccess()) {
                            // On success the current tab is reloaded, so the list and the tab
                            // counts match the server after the answer.
                            onReload();
                        } else {
                            IShowToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        IShowToast(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);

                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        // Pairs with the isPullAndPush check in onSuccess, which clears mData before the reloaded
        // page is added.
        setPullAction();
        //列表为空时首次加载，否则静默刷新
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
