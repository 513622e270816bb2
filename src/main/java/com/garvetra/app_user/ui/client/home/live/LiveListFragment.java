/*
 * Shows one page of live streams in a staggered grid, loading through NearbyApi: type 0 calls
 * getMineAttentionLiveList and any other type calls getRecommentLiver. At most one item at a time
 * carries the play-live flag, and updateLivePlayStatus applies it. That method writes the flags
 * into the adapter's VideoModel list and then either refreshes the adapter at once or posts a
 * refresh to mLiveHandler after LIVE_DELAY_PLAY_TIME. A random visible item is chosen after a
 * header refresh, when scrolling comes to rest and the first time the page becomes visible.
 * Settling clears the choice, onPause marks it paused, and onResume plays it again.
 */
package com.garvetra.app_user.ui.client.home.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.JsonUtils;
import com.orhanobut.logger.Logger;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.ui.client.home.nearby.api.NearbyApi;
import com.garvetra.app_user.ui.client.home.nearby.viewholder.NearLiveByViewHolder;
import com.wb.base.util.LayoutManagerUtils;

import function.base.fragment.RefreshFragment;
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.widget.ListRefreshState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 直播列表
 */
public class LiveListFragment extends RefreshFragment {
    //延时准备播放直播时间
    public static final int LIVE_DELAY_PLAY_TIME = 1000;
    /**
     * Message code shared by the delayed refresh and by removeMessages, so pending refreshes can
     * be cancelled before the flags change again.
     */
    public static final int LIVE_PLAY_MSG = 10;
    /**
     * Sentinel for "no item"; since no loop index equals -1, passing it clears every item's flags.
     */
    public static final int PLAY_LIVE_POSITION_EMPTY = -1;
    /**
     * Remembered so onPause and onResume can reapply the state to the same item.
     */
    public int mCurrentPlayLivePosition = PLAY_LIVE_POSITION_EMPTY;//记录当前播放正在直播的position
    /**
     * Ensures the random pick in setUserVisibleHint happens only on the first time the page is
     * shown.
     */
    public boolean mFirstVisible = true;
    /**
     * Any message only refreshes the adapter, which is how the flags set earlier become visible
     * after the delay.
     */
    private final Handler mLiveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (EmptyUtil.isNotEmpty(_adapter)) {
                _adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * The type is stored in the arguments because getLiveList reads it from there, so pages should
     * be created through this factory.
     */
    public static LiveListFragment getLiveListFragment(int type){
        LiveListFragment liveListFragment = new LiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        liveListFragment.setArguments(bundle);
        return liveListFragment;
    }

    public int getLayoutId() {
        return R.layout.fragment_user_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setRefreshEnabled(true);
        // The scroll listener drives play-state changes as scrolling starts and stops.
        mRecyclerView.addOnScrollListener(new RecycleViewScrollListener());
    }

    @Override
    public void loadListData() {
        getLiveList();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void getLiveList() {
        NearbyApi nearbyApi = new NearbyApi(getActivity(),baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                // Rows come from the "list" array. A missing or empty array, or a failed call,
                // passes an empty list so the list shows its empty state.
                JSONArray jsonArray = JsonUtils.getJSONArray(baseRestApi.responseData, "list", null);
                if (jsonArray == null || jsonArray.length() == 0) {
                    setListData(new ArrayList<>());//更新列表状态为空
                } else {
                    ArrayList<VideoModel> nearbyModes = JSONUtils.getObjectList(jsonArray, VideoModel.class);
                    setListData(nearbyModes);
                    // Only a header refresh picks a new item to play; loading further pages leaves
                    // mCurrentPlayLivePosition unchanged.
                    if (_RefreshState == ListRefreshState.LS_Refresh) {
                        //若是头部刷新数据请求
                        int randomVisibleItemPosition = LayoutManagerUtils.getRandomVisibleItemPosition(mRecyclerView.getLayoutManager());
                        updateLivePlayStatus(randomVisibleItemPosition, false);
                    }
                }
            } else {
                setListData(new ArrayList<>());
            }
        });

        // getArguments must hold "type", which the factory method guarantees.
        if (getArguments().getInt("type") == 0) {
            nearbyApi.getMineAttentionLiveList(kPage, AppContext.getInstance().getAppPref().getUserInfo1().userId);
        }else {
            nearbyApi.getRecommentLiver(kPage,AppContext.getInstance().getAppPref().getUserInfo1().userId);
        }
    }

    @Override
    protected boolean getStaggeredGrid() {
        return true;
    }

    @Override
    protected int getSpacingInPixels() {
        // Spacing of 8 is handed to the base class for the grid layout.
        return 8;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every view type uses the same holder and layout.
        return new NearLiveByViewHolder(inflateContentView(R.layout.item_first_nearby_new));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        NearLiveByViewHolder nearByViewHolder = (NearLiveByViewHolder) viewHolder;
        VideoModel nearbyMode = (VideoModel) data;
        nearByViewHolder.updateUI(getActivity(), nearbyMode);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.e("liveListFragment------>onPause");
        // Any pending delayed refresh is cancelled first, so it cannot redraw after the pause. The
        // current item is then marked paused, which takes the immediate refresh branch.
        if (mCurrentPlayLivePosition != PLAY_LIVE_POSITION_EMPTY) {
            mLiveHandler.removeMessages(LIVE_PLAY_MSG);
            updateLivePlayStatus(mCurrentPlayLivePosition, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.e("liveListFragment------>onResume");
        if (mCurrentPlayLivePosition != PLAY_LIVE_POSITION_EMPTY) {
            // The same item is set to play again, unpaused, which schedules the delayed refresh.
            updateLivePlayStatus(mCurrentPlayLivePosition, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e("liveListFragment------>setUserVisibleHint==>" + isVisibleToUser);
        // The check runs only when the page becomes visible for the first time and the
        // RecyclerView exists. The cast relies on getStaggeredGrid returning true.
        if (isVisibleToUser && mFirstVisible && EmptyUtil.isNotEmpty(mRecyclerView)) {
            mFirstVisible = false;
            int randomVisibleItemPosition = LayoutManagerUtils.getRandomVisibleItemPosition((StaggeredGridLayoutManager) mRecyclerView.getLayoutManager());
            updateLivePlayStatus(randomVisibleItemPosition, false);
        }
    }

    //滑动停止时更新直播播放状态
    private class RecycleViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            Logger.e("onScrollStateChanged-newState===>" + newState);
            // Idle picks a random visible item to play, dragging changes nothing, and settling
            // cancels any pending refresh and clears all flags at once.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int randomVisibleItemPosition = LayoutManagerUtils.getRandomVisibleItemPosition((StaggeredGridLayoutManager) recyclerView.getLayoutManager());
                updateLivePlayStatus(randomVisibleItemPosition, false);
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                mLiveHandler.removeMessages(LIVE_PLAY_MSG);
                updateLivePlayStatus(PLAY_LIVE_POSITION_EMPTY, false);
            }
        }
    }

    //更新直播状态
    private void updateLivePlayStatus(int position, boolean pausePlay) {
        // Example: with 5 items and position 2, item 2 gets play true and the given pause value,
        // while the other four get false for both. With pausePlay false, the refresh arrives 1000
        // ms later. Position -1 or pausePlay true refreshes immediately, and a position past the
        // list end clears every item.
        mCurrentPlayLivePosition = position;
        List<VideoModel> videoModelList = _adapter.getData();
        for (int i = 0; i < videoModelList.size(); i++) {
            if (i == position) {
                videoModelList.get(i).setPlayLiveStream(true);//当前直播所在位置
                videoModelList.get(i).setPausePlay(pausePlay);//是否暂停点播
            } else {
                videoModelList.get(i).setPlayLiveStream(false);
                videoModelList.get(i).setPausePlay(false);
            }
        }
        if (position == PLAY_LIVE_POSITION_EMPTY || pausePlay) {
            _adapter.notifyDataSetChanged();
        } else {
            mLiveHandler.sendEmptyMessageDelayed(LIVE_PLAY_MSG, LIVE_DELAY_PLAY_TIME);
        }
    }

}
