/*
 * Shows the home recommendation feed in a two-column staggered grid, with an optional ad item on
 * top followed by recommended videos. On first load or refresh, loadListData fetches ads first and
 * then chains into the video request, carrying the ads along; later pages fetch only videos.
 * handleAdData folds the ads into one flagged ImageTextDetailBean at index 0, and
 * getListItemViewType reads that flag to pick the ad or video holder. An Otto subscriber reloads
 * the feed after a video is published. A simple EventBus subscriber, registered in onCreate and
 * removed in onDestroy, patches like counts.
 */
package com.garvetra.app_user.ui.client.home.recommend;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.AdInfoModel;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.bean.video.HomeRecommendVideo;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.home.recommend.viewholder.RecommendAdViewHolder;
import com.garvetra.app_user.ui.client.home.recommend.viewholder.RecommendVideoViewHolder;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.RefreshEvent;

import function.base.fragment.RefreshFragment;
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.MapLocationUtil;
import function.widget.ListRefreshState;
import function.widget.decortion.StaggeredDividerItemDecoration2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.simple.eventbus.Subscriber;

public class RecommendFragment extends RefreshFragment {

    /**
     * These codes are shared by getListItemViewType, getViewHolder and BindViewHolder, so a change
     * must match in all three.
     */
    private final int VIEW_TYPE_AD = 1;
    private final int VIEW_TYPE_COMMON = 0;

    /**
     * Guards the simple EventBus so onCreate never registers this instance twice and onDestroy
     * only unregisters what was registered.
     */
    private boolean simpleBusRegistered;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_home;
    }

    @Override
    protected boolean getGrid() {
        return false;
    }


    @Override
    protected int getSpacingInPixels() {
        // A raw number, not read from a dimension resource as MoreRecommendActivity does.
        return 8;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        super.initView();

        // Set after super.initView so this two-column vertical manager is the one in use.
        // GAP_HANDLING_NONE stops the manager from moving items to close gaps on its own, which
        // the scroll listener below makes up for.
        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // One entry per span is filled, so first[0] and first[1] are the first fully
                // visible positions in the left and right columns.
                int[] first = new int[spanCount];
                manager.findFirstCompletelyVisibleItemPositions(first);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Span assignments are recomputed, re-laying the top rows, only once scrolling
                    // stops and position 1 is the top fully visible item of either column.
                    if (first[0] == 1 || first[1] == 1) {
                        manager.invalidateSpanAssignments();//防止第一行到顶部有空白区域
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration2(getContext(), spacingInPixels, 2));

    }

    @Override
    public void loadListData() {
        // On LS_INIT or LS_Refresh the ads come first and then the videos. In any other state,
        // such as loading page 2, getNearLive(null) fetches only videos, so the ad item appears
        // once at the top.
        if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
            getAdData();
        } else {
            getNearLive(null);
        }
    }

    private void getAdData() {
        RecommendApi mApi = new RecommendApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData,
                        "data", null);

                // JSON数据截取
                if (jsonArray != null) {
                    ArrayList<AdInfoModel> adInfoModels = JSONUtils.getObjectList(jsonArray, AdInfoModel.class);
                    // An empty ad list becomes null so handleAdData adds no ad item. Failures also
                    // fall through to getNearLive(null), so ads never block the videos.
                    getNearLive(adInfoModels.size() > 0 ? adInfoModels : null);
                } else {
                    getNearLive(null);
                }
            } else {
                getNearLive(null);
            }
        });
        mApi.getRecommendAd();
    }

    @Override
    public int getListItemViewType(int position) {
        // Every list item is cast to ImageTextDetailBean, and a null item is treated as a plain
        // video.
        ImageTextDetailBean imageTextDetailBean = (ImageTextDetailBean) getList().get(position);
        if (EmptyUtil.isNotEmpty(imageTextDetailBean) && imageTextDetailBean.isAd()) {
            return VIEW_TYPE_AD;
        }
        return VIEW_TYPE_COMMON;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            return new RecommendAdViewHolder(inflateContentView(R.layout.item_vp_recommend_ad));
        }
        return new RecommendVideoViewHolder(inflateContentView(R.layout.item_first_recommend));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        if (viewType == VIEW_TYPE_AD) {
            RecommendAdViewHolder recommendAdViewHolder = (RecommendAdViewHolder) holder;
            ImageTextDetailBean nearbyMode = (ImageTextDetailBean) data;
            recommendAdViewHolder.setList(getList());
            recommendAdViewHolder.updateUI(getActivity(), nearbyMode);
        } else {
            RecommendVideoViewHolder nearByViewHolder = (RecommendVideoViewHolder) holder;
            ImageTextDetailBean nearbyMode = (ImageTextDetailBean) data;
            nearByViewHolder.setList(getList());
            nearByViewHolder.updateUI(getActivity(), nearbyMode);
        }
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
        // Any other RefreshEvent value is ignored.
        if (event == RefreshEvent.视频发布成功) {
            refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!simpleBusRegistered) {
            //注册订阅
            org.simple.eventbus.EventBus.getDefault().register(this);
            simpleBusRegistered = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (simpleBusRegistered) {
            //取消注册
            org.simple.eventbus.EventBus.getDefault().unregister(this);
            simpleBusRegistered = false;
        }
    }

    /**
     * 更新点赞
     */
    @Subscriber(tag = "detail_prise_data")
    public void getPriseData(Bundle bundle) {
        // Reads the dynamic id from "home_data_id" and the new liked state from "home_data_prise";
        // a null bundle changes nothing.
        if (bundle != null) {
            String dynamicId = bundle.getString("home_data_id");
            boolean praised = bundle.getBoolean("home_data_prise");
            refreshPriseData(praised, dynamicId);
        }
    }

    /**
     * 更新点赞信息
     **/
    private void refreshPriseData(boolean currentPraised, String dynamicId) {
        // Scans for the first item whose dynamicId matches, updates it and returns, so at most one
        // row changes per event. For example, praiseCount 3 with praised true becomes 4, and
        // praiseCount 0 with praised false would become -1 and is clamped to 0.
        if (getList() != null && getList().size() > 0) {
            ArrayList<ImageTextDetailBean> datas = getList();
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) != null && TextUtils.equals(datas.get(i).dynamicId, dynamicId)) {
                    if (currentPraised) {
                        datas.get(i).praiseCount = datas.get(i).praiseCount + 1;
                    } else {//-1
                        datas.get(i).praiseCount = datas.get(i).praiseCount - 1;
                    }
                    if (datas.get(i).praiseCount < 0) {
                        datas.get(i).praiseCount = 0;
                    }
                    datas.get(i).praised = currentPraised;

                    // 刷新点赞
                    if (_adapter != null) {
                        // Notifies only row i, with the bean as payload, instead of redrawing the
                        // whole grid.
                        _adapter.notifyItemChanged(i, datas.get(i));
                    }

                    return;
                }
            }
        }
    }

    /**
     * arrayList carries the ads from getAdData through to handleAdData; it is null when there are
     * no ads and on later pages.
     */
    private void getNearLive(ArrayList<AdInfoModel> arrayList) {
        RecommendApi nearbyApi = new RecommendApi(getActivity(), baseRestApi -> {
            // Every branch ends in setListData. When the request fails or the response has no
            // videos, the list still gets the ad item if ads were passed.
            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {
                    HomeRecommendVideo nearbyModes = JSONUtils.getObject(baseRestApi.responseData, HomeRecommendVideo.class);
                    if (nearbyModes != null) {
                        if (nearbyModes.list !=null && nearbyModes.list.size() > 0) {
                            setListData(handleAdData(nearbyModes.list,arrayList));
                        } else {
                            setListData(handleAdData(new ArrayList<>(),arrayList));
                        }
                    } else {
                        setListData(handleAdData(new ArrayList<>(),arrayList));
                    }
                } else {
                    setListData(handleAdData(new ArrayList<>(),arrayList));
                }
            } else {
                setListData(handleAdData(new ArrayList<>(),arrayList));
            }
        });
        // Coordinates come from the last location MapLocationUtil kept and are turned into strings
        // by concatenation; kPage from the base fragment is sent as the page number.
        AMapLocation aMapLocation = MapLocationUtil.getInstance(AppContext.getInstance()).getLastMapLocation();
        nearbyApi.homePageRecommendVideo(kPage, aMapLocation.getLatitude() + "", aMapLocation.getLongitude() + "");
    }

    /**
     * Changes and returns the list it is given; when there are ads, one ImageTextDetailBean
     * holding all of them goes in at index 0. For example, 10 videos and 3 ads give 11 items, with
     * the ad item first.
     */
    private ArrayList<ImageTextDetailBean> handleAdData(ArrayList<ImageTextDetailBean> data, ArrayList<AdInfoModel> arrayList) {
        if (EmptyUtil.isNotEmpty(arrayList)) {
            ImageTextDetailBean imageTextDetailBean = new ImageTextDetailBean();
            imageTextDetailBean.setAd(true);
            imageTextDetailBean.setAdInfoModel(arrayList);
            data.add(0, imageTextDetailBean);
        }

        return data;
    }
}
