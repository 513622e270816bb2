/*
 * Drives live preview playback in a staggered-grid video list. A scroll listener watches the
 * RecyclerView: when scrolling stops it picks a random visible position, marks only that
 * VideoModel as playing the live stream and refreshes the adapter after a delay through a Handler.
 * A fling cancels any pending refresh, marks every item as not playing and refreshes at once,
 * while dragging changes nothing. The adapter's data list is the shared state, and
 * mCurrentPlayLivePosition exposes the chosen position. If the constructor gets a null adapter or
 * RecyclerView, no handler or listener is set up.
 */
package com.garvetra.app_user.util;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.orhanobut.logger.Logger;
import com.garvetra.app_user.model.VideoModel;
import com.wb.base.util.LayoutManagerUtils;

import function.adapter.BaseRecyclerViewAdapter;
import function.utils.EmptyUtil;

import java.util.List;

/**
 * 一组列表直播视频的随机播放 逻辑实现
 */

public class ListRandomPlayVideo {

    /**
     * 滑动状态改变
     */
    private class RecycleViewScrollListener extends RecyclerView.OnScrollListener{

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            Logger.e("onScrollStateChanged-newState===>"+newState);//newState停止==0，拖拽==1，惯性滑动==2

            //如果状态是0(停止滚动)，随机选一个可见的条目开启直播
            if (newState==0){
                // The cast requires a StaggeredGridLayoutManager on this RecyclerView; any other
                // layout manager throws ClassCastException here.
                int randowVisibleItemPos=LayoutManagerUtils.getRandomVisibleItemPosition((StaggeredGridLayoutManager) recyclerView.getLayoutManager());//获取随机一个可见的位置
                updateLivePlayStatus(randowVisibleItemPos,false);
                return;

            }

            //如果状态时1（在拖拽滚动）则直接返回
            if (newState==1){
                return;
            }

            //如果滑动状态时2（惯性滑动）,此时取消handler发送消息，重置直播播放状态
            mLiveHandler.removeMessages(LIVE_PLAY_MSG);
            updateLivePlayStatus(PLAY_LIVE_POSITION_EMPTY,false);
        }
    }

    public static final int LIVE_PLAY_MSG =10;//直播延时播放的消息
    public static final int LIVE_DELAY_PLAY_TIME =2*500;//延时的时间数
    public static final int PLAY_LIVE_POSITION_EMPTY =-1;//默认播放直播的位置


    public BaseRecyclerViewAdapter _adapter;
    public RecyclerView mRecyclerView;
    private Handler mLiveHandler =null;//直播用handler-----延时刷新列表以开始播放

    public  int mCurrentPlayLivePosition=PLAY_LIVE_POSITION_EMPTY;

    public ListRandomPlayVideo(BaseRecyclerViewAdapter<VideoModel, RecyclerView.ViewHolder> adapter, RecyclerView recyclerView) {
        if (adapter != null && recyclerView != null){
        // The no-argument Handler binds to the Looper of the thread running the constructor, so
        // this must be built on the main thread; each message refreshes the whole adapter.
        mLiveHandler =new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (EmptyUtil.isNotEmpty(_adapter)){
                    _adapter.notifyDataSetChanged();
                }

            }
        };
        _adapter=adapter;
        mRecyclerView=recyclerView;
        mRecyclerView.addOnScrollListener(new RecycleViewScrollListener());
        }

    }

    /**
     * 更新外面播放的状态，并且如果是播放直播，延时某段时间
     * @param positon
     * @param isPlayingLive
     */
    private void updateLivePlayStatus(int positon,boolean isPlayingLive){
        mCurrentPlayLivePosition=positon;//先将要播放的直播position朝外面传
        List<VideoModel> videoModelList = _adapter.getData();
        for (int i = 0; i < videoModelList.size(); i++) {//外面还有其它的条目，只是当前选中的设置为正在播放
            if (i==positon){
                videoModelList.get(i).setPlayLiveStream(true);
                videoModelList.get(i).setPausePlay(isPlayingLive);
            }else {//不去选中的状态为false，也就是其它状态为false
                videoModelList.get(i).setPlayLiveStream(false);
                videoModelList.get(i).setPausePlay(false);
            }
        }

        if (positon== PLAY_LIVE_POSITION_EMPTY||isPlayingLive){//空的playlivepositon表示不需要播放直播，直接刷新
            _adapter.notifyDataSetChanged();
        }else {
            // With a real position the refresh waits LIVE_DELAY_PLAY_TIME (2 × 500 = 1000 ms), so
            // a fling that starts within that second removes the message before the chosen item
            // starts.
            mLiveHandler.sendEmptyMessageDelayed(LIVE_PLAY_MSG,LIVE_DELAY_PLAY_TIME);
        }
    }



}
