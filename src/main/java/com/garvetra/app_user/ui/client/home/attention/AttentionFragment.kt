/*
 * Shows a refreshable feed of posts from followed users, with an optional first row listing
 * followed users who are live, and plays video for one visible item at a time. On init or refresh,
 * loadListData first fetches the live list, then getAttentionList fetches a page of posts, and
 * handleLiveData puts one live row at the top before setListData. Playback state is kept in flags
 * on each ImageTextDetailBean and in mCurrentPlayVideoPosition. Visibility changes, lifecycle
 * calls, scroll idling and EventBus events all go through updateVideoPlayStatus, which rewrites
 * those flags and then redraws at once or through a delayed mVideoHandler message.
 */
package com.garvetra.app_user.ui.client.home.attention

import android.os.Handler
import android.os.Message

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.JsonUtils
import com.orhanobut.logger.Logger
import com.garvetra.app_user.AppContext
import com.garvetra.app_user.R
import com.garvetra.app_user.bean.ImageTextDetailBean
import com.garvetra.app_user.bean.UserMineBean
import com.garvetra.app_user.http.ApiHelper
import com.garvetra.app_user.http.BaseRestApi
import com.garvetra.app_user.http.RestApiCode
import com.garvetra.app_user.ui.client.UserMainActivity
import com.garvetra.app_user.ui.client.home.fragment.HomeFragmentV1
import com.garvetra.app_user.ui.dynamic.api.DynamicApi
import com.garvetra.app_user.ui.launch.VideoIntroActivity
import com.wb.base.util.Event
import com.wb.base.util.EventBusUtils
import com.wb.base.util.EventCode
import com.wb.base.util.LayoutManagerUtils

import function.base.EmptyMessage
import function.base.fragment.RefreshFragment
import function.callback.ICallback1
import function.utils.EmptyUtil
import function.utils.JSONUtils
import function.widget.ListRefreshState

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttentionFragment : RefreshFragment<ImageTextDetailBean>(){

    /**
     * Last value passed to setUserVisibleHint; onResume resumes playback only while this is true.
     */
    private var mIsVisibleToUser = false

    /**
     * Adapter position of the item marked to play video, or EMPTY_POSITION when none; onPause and
     * onResume act only when it is set.
     */
    var mCurrentPlayVideoPosition = EMPTY_POSITION

    /**
     * True until the fragment first becomes visible while logged in; that first call passes
     * resumePlay as false, and later calls pass true.
     */
    private var mFirstVisible = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_attention
    }

    override fun getSpacingInPixels(): Int {
        return 40
    }

    override fun getEmptyMessage(): EmptyMessage {
        val emptyMessage = EmptyMessage()
        emptyMessage.setImage(R.mipmap.icon_zwfs)
        emptyMessage.setMessage(getString(R.string.no_attention_people))
        emptyMessage.setSubMsg(getString(R.string.attention_hint))
        emptyMessage.setBgColorRes(R.color.white)
        return emptyMessage
    }

    override fun initView() {
        super.initView()
        // Registration is undone in onDestroy, so events keep arriving while the fragment exists,
        // even when its view is gone.
        EventBusUtils.register(this)
        setRefreshEnabled(true)
        // When scrolling stops, a visible item is chosen to play; a fling stops playback.
        mRecyclerView.addOnScrollListener(RecycleViewScrollListener())
    }

    override fun onPause() {
        super.onPause()
        Logger.e("AttentionFragment------>onPause------>mCurrentPlayLivePosition:$mCurrentPlayVideoPosition")
        // Removing the pending message keeps a delayed redraw from firing later; the redraw
        // happens at once here because needDelay is false.
        if (mCurrentPlayVideoPosition != EMPTY_POSITION) {
            mVideoHandler.removeMessages(VIDEO_PLAY_MSG)
            updateVideoPlayStatus(mCurrentPlayVideoPosition, true, false, false)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.e("AttentionFragment------>onResume------>mCurrentPlayLivePosition:$mCurrentPlayVideoPosition")
        // Resumes only when an item was playing, the page is visible and the host activity's
        // current fragment is HomeFragmentV1; the redraw is delayed because needDelay defaults to
        // true.
        if (mCurrentPlayVideoPosition != EMPTY_POSITION && mIsVisibleToUser && EmptyUtil.isNotEmpty(getActivity())) {
            if ((getActivity() as UserMainActivity?)?.currentFragment is HomeFragmentV1) {
                updateVideoPlayStatus(mCurrentPlayVideoPosition, false, true)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.mIsVisibleToUser = isVisibleToUser
        Logger.e("AttentionFragment------>setUserVisibleHint==>$isVisibleToUser------->mRecyclerView:$mRecyclerView")
        // The hint may come before the view exists, so the list is only touched once mRecyclerView
        // is set.
        if (EmptyUtil.isNotEmpty(mRecyclerView)) {
            if (isVisibleToUser) {
                // A logged-out user is sent to VideoIntroActivity, and nothing plays.
                if (!checkLoginStatus()) return
                val randomVisibleItemPosition =
                    LayoutManagerUtils.getRandomVisibleItemPosition(mRecyclerView.layoutManager)
                // Marks a visible item to play; resumePlay is false on the first visible call and
                // true after that.
                updateVideoPlayStatus(randomVisibleItemPosition, false, !mFirstVisible)
                mFirstVisible = false
            } else {
                // Hiding the page pauses the current item, and a delayed redraw is posted when a
                // position is set.
                updateVideoPlayStatus(mCurrentPlayVideoPosition, true, false)
            }
        }
    }

    /***
     * 第一步：先获取直播中的信息
     */
    override fun loadListData() {
        // On the first load a logged-out user triggers no request; the refresh indicator is just
        // closed.
        if (refreshState == ListRefreshState.LS_INIT){
            val instance = AppContext.getInstance()
            if (!instance.isLogin) {
                refreshLayout.finishRefresh()
                return
            }
        }
        // Only init and refresh fetch the live list, so the live row appears only at the top of
        // the first page; later pages load posts alone.
        if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
            getAttentionLiveData()
        } else {
            getAttentionList(null)
        }
    }

    /***
     * 第一步：先获取直播中的信息
     */
    private fun getAttentionLiveData() {
        val nearbyApi = DynamicApi(activity, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi) {
                // A failed request still loads posts without a live row, unless the code is
                // RestApi_InvalidToken_local, in which case nothing more is requested.
                if (ApiHelper.filterError(baseRestApi)) {
                    val jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "list", null)
                    if (jsonArray != null) {
                        val attentionList = JSONUtils.getObjectList(
                            jsonArray,
                            UserMineBean::class.java
                        )
                        // An empty live list is passed as null, so no empty live row is added.
                        getAttentionList(if (attentionList.size > 0) attentionList else null)
                    } else {
                        getAttentionList(null)
                    }
                } else if (baseRestApi.code != RestApiCode.RestApi_InvalidToken_local) {
                    getAttentionList(null)
                }
            }
        })
        nearbyApi.getAttentionLive()
    }

    /**
     * Returns true when logged in; otherwise opens VideoIntroActivity if the fragment is attached
     * and returns false.
     */
    private fun checkLoginStatus(): Boolean {
        val instance = AppContext.getInstance()
        if (instance.isLogin) {
            return true
        } else {
            activity?.let { VideoIntroActivity.start(it) }
        }
        return false
    }

    /***
     * 第二步：再获取话题中的列表信息
     */
    private fun getAttentionList(attentionLiveList: ArrayList<UserMineBean>?) {
        val dynamicApi = DynamicApi(activity, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi) {
                // On failure or a missing list, the page is set with only the live row, if any, so
                // live data from the first step still shows.
                if (ApiHelper.filterError(baseRestApi)) {
                    val jsonArray =
                        JsonUtils.getJSONArray(baseRestApi.responseData, "list", null)
                    if (jsonArray != null) {
                        val dynamicArray = JSONUtils.getObjectList(
                            jsonArray,
                            ImageTextDetailBean::class.java
                        )
                        //处理话题数据
                        setListData(handleLiveData(dynamicArray, attentionLiveList));
                        // After a pull-to-refresh, a visible item is marked and redrawn at once,
                        // with no delay.
                        if (_RefreshState == ListRefreshState.LS_Refresh){
                            val randomVisibleItemPosition =
                                LayoutManagerUtils.getRandomVisibleItemPosition(
                                    mRecyclerView.layoutManager
                                )
                            updateVideoPlayStatus(randomVisibleItemPosition, false, false)
                        }
                    } else {
                        setListData(handleLiveData(ArrayList(), attentionLiveList))
                    }
                } else {
                    setListData(handleLiveData(ArrayList(), attentionLiveList))
                }
            }
        })
        // kPage selects which page of posts is requested.
        dynamicApi.getDynamicAttentionList(kPage)
    }

    /**
     * The row built by handleLiveData has isAttentionLive set, so it gets the live layout; other
     * rows get the common one.
     */
    override fun getListItemViewType(position: Int): Int {
        val info = list[position] as ImageTextDetailBean
        return if (EmptyUtil.isNotEmpty(info) && info.isAttentionLive) {
            VIEW_TYPE_LIVING
        } else VIEW_TYPE_COMMON
    }

    override fun getViewHolder(viewType: Int): RecyclerView.ViewHolder? {
        return if (viewType == VIEW_TYPE_LIVING) {
            HomeAttentionLiveViewHolder(inflateContentView(R.layout.item_rv_home_attention_live))
        } else {
            HomeAttentionViewHolder(inflateContentView(R.layout.item_rv_home_attention))
        }
    }

    /**
     * The live row binds its list of live users, and every other row binds the post itself.
     */
    override fun BindViewHolder(viewHolder: RecyclerView.ViewHolder?, viewType: Int, position: Int, data: Any?) {
        if (viewType == VIEW_TYPE_LIVING) {
            val recommendAdViewHolder = viewHolder as HomeAttentionLiveViewHolder
            recommendAdViewHolder.updateUI(activity, (data as ImageTextDetailBean).attentionLiveList)
        } else {
            val homeAttentionViewHolder = viewHolder as HomeAttentionViewHolder
            homeAttentionViewHolder.updateUI(activity, data as ImageTextDetailBean)
        }
    }

    /**
     * 接收订阅消息，记得添加一次，记得取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun evenBusMsg(event: Event<*>) {
        // VIDEO_RESUME and VIDEO_PAUSED reuse the lifecycle handlers, so their position and
        // visibility checks still apply; LOGIN_SUCCESS starts the two-step load from the live
        // list.
        when (event.eventCode) {
            EventCode.VIDEO_RESUME -> {
                onResume()
            }
            EventCode.LOGIN_SUCCESS -> {
                getAttentionLiveData()
            }
            EventCode.EXIT_LOGIN -> {
                // Logging out empties the list at once.
                if (EmptyUtil.isNotEmpty(adapter)) {
                    adapter.clearDatas()
                    adapter.notifyDataSetChanged()
                }
            }
            EventCode.VIDEO_PAUSED -> {
                onPause()
            }
        }
    }

    /**
     * Marks position as the playing item and every other item as not playing, and gives all items
     * the same pausePlay and resumePlay values. An out-of-range position such as EMPTY_POSITION
     * clears isPlayVideo on every item. Example: position 2, a video item, with needDelay true
     * sets item 2 to play and posts VIDEO_PLAY_MSG so the list redraws after 1000 ms. With
     * EMPTY_POSITION, or with needDelay false, the adapter redraws at once.
     */
    private fun updateVideoPlayStatus(position: Int, pausePlay: Boolean, resumePlay: Boolean, needDelay: Boolean = true) {
        Logger.e("AttentionFragment------>updateVideoPlayStatus==>$position")
        mCurrentPlayVideoPosition = position
        val imageTextDetailBeanList = adapter.data as List<ImageTextDetailBean>
        if (position >= 0 && position < imageTextDetailBeanList.size) {
            //非视频，停止播放视频
            if (!imageTextDetailBeanList[position].isDynamicVideo) {
                mCurrentPlayVideoPosition = EMPTY_POSITION
                return
            }
        }
        val size = imageTextDetailBeanList.size
        for (i in 0 until size) {
            if (i == position) {
                imageTextDetailBeanList[i].isPlayVideo = true
                imageTextDetailBeanList[i].isPausePlay = pausePlay
                imageTextDetailBeanList[i].isResumePlay = resumePlay
            } else {
                imageTextDetailBeanList[i].isPlayVideo = false
                imageTextDetailBeanList[i].isPausePlay = pausePlay
                imageTextDetailBeanList[i].isResumePlay = resumePlay
            }
        }
        // A pending redraw is cancelled by removeMessages in onPause and in the scroll listener.
        if (position != Companion.EMPTY_POSITION && needDelay) {
            mVideoHandler.sendEmptyMessageDelayed(Companion.VIDEO_PLAY_MSG, Companion.VIDEO_DELAY_PLAY_TIME.toLong())
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /***
     * 合并直播数据和话题数据
     */
    private fun handleLiveData(originData: ArrayList<ImageTextDetailBean>, liveList: ArrayList<UserMineBean>?): ArrayList<ImageTextDetailBean> {
        // Inserts one row at index 0 that holds the whole live list; with a null or empty list,
        // originData is returned unchanged. The list passed in is changed in place and returned.
        if (EmptyUtil.isNotEmpty(liveList)) {
            val dynamicLiveBean = ImageTextDetailBean()
            dynamicLiveBean.isAttentionLive = true
            dynamicLiveBean.attentionLiveList = liveList
            originData.add(0, dynamicLiveBean)
        }
        return originData
    }

    /**
     * Redraws the whole list for any message, since the message type is not checked. Handler()
     * with no arguments binds to the looper of the thread that creates the fragment.
     */
    private val mVideoHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (EmptyUtil.isNotEmpty(adapter)) {
                adapter.notifyDataSetChanged()
                Logger.w("AttentionFragment---->notifyDataSetChanged")
            }
        }
    }

    override fun onDestroyView() {
        // The list's holders go with the view: each player is stopped so none plays on.
        for (i in 0 until mRecyclerView.childCount) {
            (mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i)) as? HomeAttentionViewHolder)?.releasePlayer()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    inner class RecycleViewScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            Logger.e("onScrollStateChanged-newState===>$newState")
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // If LayoutManagerUtils returns a non-video position, updateVideoPlayStatus
                    // just clears mCurrentPlayVideoPosition.
                    val position = LayoutManagerUtils.getRandomVisibleItemPosition(recyclerView.layoutManager)
                    updateVideoPlayStatus(position, false, false)
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // 拖动中不处理
                }
                else -> {
                    // The only other state is settling (a fling): the pending redraw is cancelled,
                    // no item is marked as playing, and the list redraws at once.
                    mVideoHandler.removeMessages(VIDEO_PLAY_MSG)
                    updateVideoPlayStatus(EMPTY_POSITION, false, false)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        }
    }

    /**
     * VIDEO_DELAY_PLAY_TIME is in milliseconds and is converted to Long for
     * sendEmptyMessageDelayed.
     */
    companion object {
        const val VIEW_TYPE_COMMON = 0
        const val VIEW_TYPE_LIVING = 1

        const val VIDEO_PLAY_MSG = 10
        const val VIDEO_DELAY_PLAY_TIME = 1000
        private const val EMPTY_POSITION = -1
    }
}
