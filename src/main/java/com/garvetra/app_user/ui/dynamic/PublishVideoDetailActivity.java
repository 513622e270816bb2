/*
 * Shows the items of the shared static list UserVideoFragment.sVideoModels as a vertical pager,
 * with a separate Tencent VOD player for each page. The adapter builds a player for each page the
 * ViewPager instantiates, with auto-play off, and keeps it in playerInfoList keyed by position.
 * The page transformer resumes the player of the page that settles at offset 0 and stores it in
 * mTXVodPlayer; onPageSelected rewinds and pauses the previous one. Lifecycle and phone-state
 * callbacks act only on mTXVodPlayer. A follow request reloads the video detail, writes it back
 * into the shared list and refreshes the pager.
 */
package com.garvetra.app_user.ui.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.dynamic.dialog.VideoCommentDialog;
import com.garvetra.app_user.ui.dynamic.model.PlayerInfo;
import com.garvetra.app_user.ui.dynamic.model.RSVideoDetail;
import com.garvetra.app_user.ui.dynamic.video.UserVideoFragment;
import com.garvetra.app_user.ui.goods.bean.AttentionUserDTO;
import com.garvetra.app_user.ui.video.vh.PublishVideoDetailVH;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.call.Callback;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.basic.widget.ITextView;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeTextView;

import java.io.File;
import java.util.ArrayList;

import model.UserInfoBean;

public class PublishVideoDetailActivity extends BaseActivity<PublishVideoDetailVH> implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {

    /**
     * Log tag used by every TXLog and TXCLog call in this class.
     */
    String TAG = PublishVideoDetailActivity.class.getSimpleName();

    /**
     * Intent extra keys: the biz id of the dynamic to query, and the pager index to open at.
     */
    public static final String RESULT_DYNAMIC_BIZ_ID = "dynamic_biz_id";
    public static final String RESULT_INDEX = "index";

    /**
     * Start page from the extras; it is applied in initPlayerSDK only after the adapter has been
     * set.
     */
    private int mInitTCLiveInfoPosition;
    /**
     * Sent by loadVideoDetail; toFollow overwrites it with the followed video's id before
     * reloading.
     */
    private String query_dynamic_biz_id;
    /**
     * Player of the page currently on screen; it stays null until the transformer first sees a
     * page at offset 0.
     */
    private TXVodPlayer mTXVodPlayer;//点播SDK
    private TXCloudVideoView mTXCloudVideoView;

    /**
     * Written by onPageSelected and read by the transformer to find which PlayerInfo to resume.
     */
    private int mCurrentPosition; //当前播放的位置
    private MyPagerAdapter mPagerAdapter;//适配器


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // getString yields null and getInt yields 0 when the extra is absent, so a missing index
        // opens the first page.
        query_dynamic_biz_id = bundle.getString(RESULT_DYNAMIC_BIZ_ID);
        mInitTCLiveInfoPosition = bundle.getInt(RESULT_INDEX);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_publish_videodetail;
    }

    @Override
    protected void initDatas() {
        // Keeps up to two pages on each side alive; each one already holds its own started but
        // paused player.
        mVH.vertical_view_pager.setOffscreenPageLimit(2);
        mVH.vertical_view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                TXLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + i);
            }

            @Override
            public void onPageSelected(int position) {
                TXLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                // At this point mTXVodPlayer still refers to the page being left, because only the
                // transformer replaces it, once the new page lands.
                mCurrentPosition = position;
                TXLog.d(TAG,"滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer );
                if (mTXVodPlayer != null) {
                    // Rewinding before pausing makes the left page start from the beginning when
                    // it becomes current again.
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mVH.vertical_view_pager.setPageTransformer(false, new ViewPager.PageTransformer() {
                    @Override
                    public void transformPage(View page, float position) {
                        TXLog.d(TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition" + mCurrentPosition);
                        // transformPage runs for every visible page on each scroll frame; only an
                        // offset of exactly 0 (page fully in place) switches playback.
                        if (position != 0) {
                            return;
                        }
                        ViewGroup parentView = (ViewGroup) page;
                        // Kept so onResume, onPause and onDestroy can forward lifecycle calls to
                        // the current page's video view.
                        mTXCloudVideoView = parentView.findViewById(R.id.player_cloud_view);
                        View coverView = parentView.findViewById(R.id.iv_start);
                        // Hides a pause icon that a tap on this page may have left visible.
                        coverView.setVisibility(View.GONE);

                        // The lookup is by mCurrentPosition, not by the page argument, so it
                        // relies on onPageSelected having already updated it.
                        PlayerInfo info = mPagerAdapter.findPlayerInfo(mCurrentPosition);

                        if (info != null) {
                            // Auto-play is off, so this resume is what actually starts the video
                            // of the settled page.
                            info.vodPlayer.resume();
                            mTXVodPlayer = info.vodPlayer;
                        }
                    }


                });

        // The adapter must be set before initPlayerSDK calls setCurrentItem, or the start index
        // would have no pages to select.
        mPagerAdapter = new PublishVideoDetailActivity.MyPagerAdapter();
        mVH.vertical_view_pager.setAdapter(mPagerAdapter);
        initPlayerSDK();

        // The listener is registered before the phone listener is started so that no call-state
        // change is missed.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
    }

    @Override
    protected void initEvents() {
    }

    /**
     * 加载点播视频信息
     */
    private void loadVideoDetail(boolean show) {
        // Posts the biz id in a BaseDTO; show controls whether a loading indicator appears.
        IRequest.post(this, ApiConstants.视频详情.getUrl(), new BaseDTO(query_dynamic_biz_id)).loading(show).execute(new AbstractResponse<RSBase<RSVideoDetail>>() {
            @Override
            public void onSuccess(RSBase<RSVideoDetail> rsBase) {
                if (rsBase.isSuccess()) {
                    if (rsBase.getData() != null) {
                        // Replaces only the first entry whose biz id matches the returned detail;
                        // if none matches, the list is left as is.
                        for (int i = 0; i < UserVideoFragment.sVideoModels.size(); i++) {
                            if (UserVideoFragment.sVideoModels.get(i).getDynamicDetailVO().getDynamicBizId() == rsBase.getData().getDynamicBizId()) {
                                UserVideoFragment.sVideoModels.get(i).setDynamicDetailVO(rsBase.getData());
                                break;
                            }
                        }
                        // Tells the pager the shared list changed; getCount is re-read from it.
                        mPagerAdapter.notifyDataSetChanged();
                    }
                } else {
                    IShowToast(rsBase.getMsg());
                }
            }
        });
    }

    /**
     * 关注
     */
    private void toFollow(RSVideoDetail videoInfo) {
        // USER and SHOP apps both follow a user and the BRADN app follows a brand; any other app
        // type sends an empty type.
        String type = "";
        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.USER.type) {
            type = BaseEnumManager.AttentionType.关注用户.type;
        } else if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.BRADN.type) {
            type = BaseEnumManager.AttentionType.关注品牌商.type;
        } else if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.SHOP.type) {
            type = BaseEnumManager.AttentionType.关注用户.type;
        }

        AttentionUserDTO dto = new AttentionUserDTO(type, "" + videoInfo.getUserId());
        IRequest.post(this, ApiConstants.关注_取消关注.getUrl(), new BaseDTO(dto)).loading(true).execute(new AbstractResponse<RSBase<String>>() {
            @Override
            public void onSuccess(RSBase<String> rsBase) {
                if (rsBase.isSuccess()) {
                    // Points the reload at this video so its attention state is refreshed, without
                    // a second spinner since the follow request showed one.
                    query_dynamic_biz_id = "" + videoInfo.getDynamicBizId();
                    loadVideoDetail(false);
                } else {
                    IShowToast(rsBase.getMsg());
                }
            }

        });
    }




    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == 2009) { // 分辨率改变
            param.getInt("EVT_PARAM1");
            param.getInt("EVT_PARAM2");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) { // 播放结束
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) { // 收到首帧
            // isBegin is set for whichever player delivered its first frame, but success is
            // reported only for the on-screen player.
            PlayerInfo info = mPagerAdapter.findPlayerInfo(player);
            if (info != null) {
                info.isBegin = true;
            }
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                LogReport.getInstance().reportVodPlaySucc(event);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) { // 点播准备完成
            // Only the current page's player is resumed when prepared; neighbouring pages stay
            // paused until their page settles.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) { // 开始播放
            PlayerInfo info = mPagerAdapter.findPlayerInfo(player);
            if (info != null) {
                if (info.isBegin) {
                    TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
                }
            }
        } else if (event < 0) {
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                LogReport.getInstance().reportVodPlayFail(event);
            }
            ToastUtil.toastShortMessage("event:" + event);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * 切换到初始播放位置
     */
    private void initPlayerSDK() {
        // Runs after setAdapter in initDatas, moving the pager to the index passed in the extras.
        mVH.vertical_view_pager.setCurrentItem(mInitTCLiveInfoPosition);
    }

    /**
     * Used on PLAY_EVT_PLAY_END; does nothing while no page has become current.
     */
    private void restartPlay() {
        if (null != mTXVodPlayer) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the on-screen view and resumes only the current player;
        // offscreen players stay paused.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }

        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only the current player; neighbouring players were never resumed.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }

        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    /**
     * Passes clearLastState straight to the SDK's stopPlay for the current player.
     */
    protected void stopPlay(boolean clearLastState) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        // The adapter stops every player it created, then the current one is stopped again and
        // cleared so any later callback finds null.
        mPagerAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;
        // Unregisters the phone listener that initDatas started.
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    //来电时静音
    @Override
    public void onRinging() {
        // Incoming calls mute rather than pause, so the video keeps its position and onIdle can
        // simply unmute.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    //接电话时静音
    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    //挂电话恢复
    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }

    /**
     * Creates a page view and a player per position, tracking the players in playerInfoList so
     * events and page changes can find them.
     */
    class MyPagerAdapter extends PagerAdapter {
        ArrayList<PlayerInfo> playerInfoList = new ArrayList<>();

        /**
         * Builds a player with this activity as listener, a cache under the external files dir
         * when it exists (5 items at most) and auto-play off, then records it; callers still
         * attach a view and call startPlay.
         */
        protected PlayerInfo instantiatePlayerInfo(int pos) {
            PlayerInfo info = new PlayerInfo();
            TXVodPlayer vodPlayer = new TXVodPlayer(mContext);
            vodPlayer.setRenderRotation(0);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            vodPlayer.setVodListener(PublishVideoDetailActivity.this);

            TXVodPlayConfig config = new TXVodPlayConfig();
            File sdcardDir = PublishVideoDetailActivity.this.getExternalFilesDir(null);
            if (sdcardDir != null) {
                String cacheDir = sdcardDir.getAbsolutePath() + "/txcache";
                config.setCacheFolderPath(cacheDir);
            }
            config.setMaxCacheItems(5);

            vodPlayer.setConfig(config);
            vodPlayer.setAutoPlay(false);

            // The play URL comes from the shared list at pos, so pos must be below getCount.
            RSVideoDetail item = UserVideoFragment.sVideoModels.get(pos).getDynamicDetailVO();
            info.playURL = item.getPlayUrl();

            info.vodPlayer = vodPlayer;
            info.pos = pos;

            playerInfoList.add(info);
            return info;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Every value shown on this page is read from the shared list at this position.
            final RSVideoDetail videoInfo = UserVideoFragment.sVideoModels.get(position).getDynamicDetailVO();
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_player_content, null);
            // The page view's id is set to its position.
            view.setId(position);

            //内容
            ImageView img_userHead = view.findViewById(R.id.img_userHead);
            RelativeLayout layout = view.findViewById(R.id.rl_userMain);
            TextView tv_prise = view.findViewById(R.id.tv_prise);
            TextView tv_comment = view.findViewById(R.id.tv_comment);
            TextView tv_share = view.findViewById(R.id.tv_share);
            ImageView img_music = view.findViewById(R.id.img_music);
            SuperShapeTextView tv_live_time = view.findViewById(R.id.tv_live_time);
            TextView tv_userName = view.findViewById(R.id.tv_userName);
            TextView tv_userExplain = view.findViewById(R.id.tv_userExplain);
            ImageView iv_follow = view.findViewById(R.id.iv_follows);
            ImageView iv_goods_img = view.findViewById(R.id.iv_goods_img);
            TextView iv_goods_title = view.findViewById(R.id.iv_goods_title);
            TextView tv_goods_price = view.findViewById(R.id.tv_goods_price);
            ITextView tv_goods_buy = view.findViewById(R.id.tv_goods_buy);
            RelativeLayout rl_goods = view.findViewById(R.id.rl_goods);
            ImageView iv_start = view.findViewById(R.id.iv_start);
            // The pause icon starts hidden; the tap handler below toggles it.
            iv_start.setVisibility(View.GONE);

            tv_userName.setText("@" + videoInfo.getUserName());
            ImageLoader.loadImage(mContext, img_userHead, videoInfo.getAvatar());
            tv_userExplain.setText(videoInfo.getContent());
            tv_prise.setText(String.valueOf(videoInfo.getPraiseCount()));
            // The praise icon is chosen by whether the viewer already praised this video.
            mVH.changeBtnTop(tv_prise, videoInfo.isPraised() ? R.mipmap.icon_dz_xz : R.mipmap.icon_dz_wxz);
            tv_comment.setText(String.valueOf(videoInfo.getCommentCount()));

            if (videoInfo.isLive()) {//正在直播
                tv_live_time.setVisibility(View.VISIBLE);
            } else {
                tv_live_time.setVisibility(View.INVISIBLE);
            }

            // The goods bar is shown only when the goods list is non-empty.
            if (!Utils.isEmpty(videoInfo.getGoods()) && videoInfo.getGoods().size() > 0) {
                rl_goods.setVisibility(View.VISIBLE);
            } else {
                rl_goods.setVisibility(View.GONE);
            }
            int attentionType = videoInfo.getAttentionType();
            // Attention types 2 and 1 both hide the follow button; for any other value it is shown
            // only if a logged-in user exists and is not the author.
            if (attentionType == 2) {//己关注
                iv_follow.setVisibility(View.GONE);
            } else if (attentionType == 1) {
                iv_follow.setVisibility(View.GONE);
            } else {
                // When no user info is stored the button stays hidden, so nobody can follow
                // without being logged in.
                UserInfoBean userModel = AppContext.getInstance().getAppPref().getUserInfo1();
                if (userModel != null && !userModel.getUserId().equals("" + videoInfo.getUserId())) {
                    iv_follow.setVisibility(View.VISIBLE);
                } else {
                    iv_follow.setVisibility(View.GONE);
                }
            }

            TXCloudVideoView playView = view.findViewById(R.id.player_cloud_view);

            // The player is created, bound to this page's view and given its URL; with auto-play
            // off, startPlay loads it but playback waits for resume.
            PlayerInfo playerInfo = instantiatePlayerInfo(position);
            playerInfo.playerView = playView;
            playerInfo.vodPlayer.setPlayerView(playView);
            playerInfo.vodPlayer.startPlay(playerInfo.playURL); // 播放地址

            tv_goods_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toFollow(videoInfo);
                }
            });

            tv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the comment TextView so it can update it; on close the
                    // stored count is copied from the dialog only when it is non-zero.
                    VideoCommentDialog dialog = new VideoCommentDialog(mContext);
                    dialog.setData("" + videoInfo.getDynamicBizId(), videoInfo.getDynamicType(),
                            videoInfo.getCommentCount(), tv_comment).setCallback(new Callback<String>() {
                        @Override
                        public void ok(String o) {

                        }

                        @Override
                        public void close() {
                            super.close();
                            // A zero count from the dialog leaves the previous count and text
                            // untouched.
                            if (dialog.mCommentCount != 0) {
                                videoInfo.setCommentCount(dialog.mCommentCount);
                                tv_comment.setText(String.valueOf(videoInfo.getCommentCount()));
                            }

                        }
                    });
                }
            });

            iv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toFollow(videoInfo);
                }
            });
            //点击
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap acts on mTXVodPlayer, the current page's player, and uses the icon's
                    // visibility as the play/pause state.
                    if (iv_start.getVisibility() == View.VISIBLE) {
                        iv_start.setVisibility(View.GONE);
                        mTXVodPlayer.resume();
                    } else {
                        iv_start.setVisibility(View.VISIBLE);
                        mTXVodPlayer.pause();
                    }
                }
            });


            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        protected void destroyPlayerInfo(int position) {
            PlayerInfo playerInfo;
            // Loops until no entry is left, because a position can be instantiated again and so
            // hold more than one PlayerInfo.
            while (null != (playerInfo = findPlayerInfo(position))) {
                playerInfo.vodPlayer.stopPlay(true);
                playerInfoList.remove(playerInfo);
            }
        }

        /**
         * Linear search that returns the first PlayerInfo with this position, or null.
         */
        public PlayerInfo findPlayerInfo(int position) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo temp = playerInfoList.get(i);
                if (temp.pos == position) {
                    return temp;
                }
            }
            return null;
        }

        /**
         * Matches by player identity; used by onPlayEvent to map an SDK callback back to its page.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); i++) {
                PlayerInfo temp = playerInfoList.get(i);
                if (temp.vodPlayer == player) {
                    return temp;
                }
            }
            return null;
        }

        /**
         * Stops all tracked players and empties the list; called from the activity's onDestroy.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        @Override
        public int getCount() {
            // The page count follows the shared static list, so changes to it must be followed by
            // notifyDataSetChanged.
            return UserVideoFragment.sVideoModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object.
            return view == object;
        }


    }
}
