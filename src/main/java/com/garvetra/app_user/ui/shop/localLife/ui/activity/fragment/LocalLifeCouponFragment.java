/*
 * Shows a three-tab list of local-life coupon activity entries that the user can answer. Each page
 * is loaded from an endpoint whose URL ends with the current status code. Selecting a tab changes
 * mType, clears the list and reloads. Pull-to-refresh, pull-up and the adapter's more-load
 * listener all lead to doLoadList, which also rewrites the tab titles with counts from the
 * response. Tapping a row on the pending tab opens a popup whose choice is posted by acceptAction,
 * and a successful post reloads the list. The row binder reads mType, so every row's button label
 * follows the selected tab rather than the row's own data.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.androidkun.xtablayout.XTabLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.Locality;
import com.garvetra.app_user.bean.LocalityModel;
import com.garvetra.app_user.popup.ActivityManageAlertPopup;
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
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class LocalLifeCouponFragment extends BaseListFragment<LiveSaleVH, Locality> {
    /**
     * Status code of the selected tab. It is appended to the list URL and parsed as an integer in
     * the click handler and the row binder, so it must stay a numeric string. It starts at "0" to
     * match the first tab.
     */
    private String mType = "0";
    /**
     * Maps tab position to status code: tab 0 gives "0" (pending), tab 1 gives "2" (answered) and
     * tab 2 gives "1" (ignored), per the click handler's code comment. The order must match the
     * titles array in initDatas.
     */
    private String[] mStatus = new String[]{"0", "2", "1"};

    public static LocalLifeCouponFragment newInstance() {
        LocalLifeCouponFragment fragment = new LocalLifeCouponFragment();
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
        // Hands the layout's refresh container to the base list class before the first load runs.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // The tabs are added before onReload because doLoadList's response rewrites the text of
        // tabs 0 to 2, which must already exist.
        String[] titles = {"待应答", "已应答", "已忽略"};
        for (String title : titles) {
            XTabLayout.Tab tab = mVH.tabPageIndicator.newTab();
            tab.setTag(title);
            mVH.tabPageIndicator.addTab(tab.setText(title));
        }
        onReload();
    }

    @Override
    protected void initEvents() {
        // Paging passes mode 2 from the adapter's listener and mode 3 from the swipe pull-up.
        // setPushAction is called before each paging load, as setPullAction is in onReload;
        // onSuccess clears mData only when isPullAndPush is set.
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
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //0待回复、1忽略、2已回复
                if (Integer.parseInt(mType) == 0) {
                    ActivityManageAlertPopup activityManageAlertPopup = new ActivityManageAlertPopup(getContext(), "本地生活券活动", "是否接受本地生活券活动？", "忽略", "接受");
                    activityManageAlertPopup.setBtnClickListener(new ActivityManageAlertPopup.BtnClickListener() {
                        @Override
                        public void onSelect(int index) {
                            // The row is looked up by the position captured at tap time, and the
                            // popup's button index is passed on unchanged as the status.
                            acceptAction(index, mData.get(position));
                        }
                    });
                    new XPopup.Builder(getActivity()).asCustom(activityManageAlertPopup).show();

                }


            }
        });
        mVH.tabPageIndicator.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull XTabLayout.Tab tab) {
                // For example, tapping the third tab gives position 2 and mType "1". The data is
                // cleared before onReload, so onReload sees an empty list and uses loading mode 1.
                mType = mStatus[tab.getPosition()];
                mData.clear();
                mAdapter.notifyDataSetChanged();
                onReload();
            }

            @Override
            public void onTabUnselected(@NonNull XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(@NonNull XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        mAdapter = new CommonAdapter<Locality>(R.layout.item_responsed_by_local_life_coupon, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Locality goodsModel) {
                RoundedImageView main = baseViewHolder.getView(R.id.goods_img);
                TextView goods_name_tv = baseViewHolder.getView(R.id.goods_name_tv);
                TextView price_tv = baseViewHolder.getView(R.id.price_tv);
                TextView discount_price_tv = baseViewHolder.getView(R.id.discount_price_tv);
                TextView count_tv = baseViewHolder.getView(R.id.count_tv);
                TextView time_tv = baseViewHolder.getView(R.id.time_tv);
                TextView user_time_tv = baseViewHolder.getView(R.id.user_time_tv);
                TextView agree_btn = baseViewHolder.getView(R.id.agree_btn);
                discount_price_tv.setTextColor(Color.parseColor("#999999"));
                // setFlags replaces every paint flag, so anti-aliasing is set again together with
                // the strike-through on the grey original price.
                discount_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ImageLoader.loadRoundImage(getActivity(), main, goodsModel.getImagePath(), 2);
                goods_name_tv.setText(goodsModel.getName());
                price_tv.setText("¥ " + goodsModel.getPrice());
                discount_price_tv.setText("¥ " + goodsModel.getOriginalPrice());
                count_tv.setText("库存： " + goodsModel.getStock());
                user_time_tv.setText("有效日期：" + goodsModel.getValidityStartTime() + " ~ " + goodsModel.getValidityEndTime());
                time_tv.setText("直播秒杀时间: " + goodsModel.getGmtCreate());

                // The label comes from the current tab, not from the row. On the pending tab the
                // layout's own text and colour, kept from the first bind, are put back.
                if (agree_btn.getTag() == null) {
                    agree_btn.setTag(new Object[]{agree_btn.getText(), agree_btn.getTextColors()});
                }
                if (Integer.parseInt(mType) == 2) {
                    agree_btn.setText("已应答");
                    agree_btn.setTextColor(Color.parseColor("#FF6582"));
                } else if (Integer.parseInt(mType) == 1) {
                    agree_btn.setText("已忽略");
                    agree_btn.setTextColor(Color.parseColor("#666666"));
                } else {
                    Object[] layoutDefaults = (Object[]) agree_btn.getTag();
                    agree_btn.setText((CharSequence) layoutDefaults[0]);
                    agree_btn.setTextColor((ColorStateList) layoutDefaults[1]);
                }

            }
        };
        // The adapter's own load-more module is off; paging comes from the listeners set in
        // initEvents.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }


    /**
     * The loading modes are 1 for a first load on an empty list, 2 for the adapter's more-load and
     * 3 for a pull-up or a refresh over existing rows. Only mode 1 lets onResponseState drive the
     * state layout. The page number comes from mPage.
     */
    private void doLoadList(int loading) {
        BaseListDTO dto = new BaseListDTO();
        dto.setPage(mPage);
        // The status code is appended straight onto the endpoint URL, so each tab asks the server
        // for its own subset. The page travels in the form body.
        IRequest.post(getActivity(), ApiConstants.活动应答本地生活券接口.getUrl() + mType, new BaseDTO(dto))
                .contentType("application/x-www-form-urlencoded")
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<LocalityModel>>() {
                    @Override
                    public void onSuccess(RSBase<LocalityModel> result) {
                        // The tab counts are refreshed on every response that carries data,
                        // before isSuccess is checked.
                        if (result.getData() != null) {
                            mVH.tabPageIndicator.getTabAt(0).setText("待应答(" + result.getData().getToAanswered() + ")");
                            mVH.tabPageIndicator.getTabAt(1).setText("已应答(" + result.getData().getAnswered() + ")");
                            mVH.tabPageIndicator.getTabAt(2).setText("已忽略(" + result.getData().getIgnored() + ")");
                        }
                        // Both the refresh and the load-more spinners are stopped whether or not
                        // the call succeeded.
                        mVH.swipe_to_load_layout.setRefreshing(false);
                        mVH.swipe_to_load_layout.setLoadingMore(false);

                        if (result.isSuccess()) {
                            // A refresh drops the old rows before appending, while paging appends
                            // to what is already shown.
                            if (isPullAndPush) mData.clear();
                            mData.addAll(result.getData().getGoodsSeckillRecordVo());
                            mAdapter.notifyDataSetChanged();
                            if (mData.size() == 0) {
                                mStateLayoutManager.showEmpty();
                            } else {
                                mStateLayoutManager.showContent();
                            }
                        } else {
                            // A failed result with nothing on screen shows the empty state. If
                            // rows are already shown they are kept and the server message is
                            // toasted instead.
                            if (mData.size() == 0) {
                                mStateLayoutManager.showEmpty();
                            } else {
                                IShowToast(result.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(Exception ex) {
                        super.onFailed(ex);
                        mVH.swipe_to_load_layout.setRefreshing(false);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(com.sytelio.network.model.ResponseModel result) {
                        super.onResponseState(result);
                        if (1 == loading) setStateLayout(result);
                    }
                });
    }

    // 接受忽略操作
    private void acceptAction(int status, Locality goodsModel) {
        // The entry's liftId is appended to the URL path, and the popup index is sent as the
        // status query value with an empty remark. Only isSuccess and getMsg of the response are
        // read.
        IRequest.post(getActivity(), ApiConstants.活动应答活本地生活券接受忽略接口.getUrl() + goodsModel.getLiftId() + "?status=" + status + "&remark=")
                .contentType("application/x-www-form-urlencoded")
                .loading(true)
                .execute(new AbstractResponse<RSBaseList<GoodsNormsModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<GoodsNormsModel> result) {
                        if (result.isSuccess()) {
                            // Reloading after success refetches both the rows and the tab counts,
                            // so all three tabs reflect the server's new state.
                            onReload();
                        } else {
                            IShowToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Exception ex) {
                        super.onFailed(ex);
                        IShowToast(ex.getLocalizedMessage());
                    }

                    @Override
                    public void onResponseState(com.sytelio.network.model.ResponseModel result) {
                        super.onResponseState(result);
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list gets mode 1 and a refresh over existing rows gets mode 3. For example,
        // right after a tab switch mData was just cleared, so the mode is 1.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
