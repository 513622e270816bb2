/*
 * Shows one music track and a paged three-column grid of videos that use it, and lets the user
 * preview the track, toggle its favourite state and carry it to PublishVideoActiviy. onCreate
 * reads the track id and sends two requests through TakenInSameApi. getDynamicPraise fills mList
 * page by page, while getVideoBGM stores the track in musicData and paints the header through
 * setMusicData. musicData stays null until that reply arrives, so each click branch that needs it
 * checks for null first. The MediaPlayer is built on the first play tap, paused in onPause and
 * released in onDestroy. Before PublishVideoActiviy opens, the audio is saved in a cache folder
 * under the MD5 of its URL, and a file already there is reused.
 */
package com.garvetra.app_user.ui.dynamic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_user.ui.dynamic.api.TakenInSameApi;
import com.garvetra.app_user.ui.video.bean.result.RSVideoMusicList;
import com.garvetra.app_user.util.FastBlurUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.constant.Constants;
import com.wb.base.network.NetDialogImpl;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.sytelio.basic.util.FileUtils;
import com.sytelio.network.request.IRequest;

import function.utils.JSONUtils;
import function.utils.Md5Util;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridLayoutItemDecoration;
import function.widget.load.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 *   拍同款界面
 */
public class TakenInSameActivity extends AppCompatActivity {

    /**
     * Wraps the grid. Pull-to-refresh is switched off in onCreate, so load-more is the only
     * gesture that pages, although initListener also registers a refresh handler.
     */
    @BindView(R.id.smallLabel)
    SmartRefreshLayout smallLabel;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.bg_img)
    ImageView bg_img;
    @BindView(R.id.cover_img)
    ImageView cover_img;

    /**
     * Play/pause icon. icon_zt_music is shown from the moment preparation starts and while
     * playing; icon_bf_music is shown when paused or when no player exists.
     */
    @BindView(R.id.bf_img)
    ImageView bf_img;
    @BindView(R.id.bf_rl)
    RelativeLayout bf_rl;

    @BindView(R.id.music_name)
    TextView music_name;
    @BindView(R.id.number_users_tv)
    TextView number_users_tv;

    /**
     * Mirrors musicData.isCollect(): icon_sc_xz_paitongkaun when collected, icon_sc_bgm otherwise.
     */
    @BindView(R.id.collect_img)
    ImageView collect_img;

    //加载提示框
    private LoadingDialog loadingDialog;

    //视频列表适配器
    private BaseQuickAdapter<VideoModel, BaseViewHolder> mAdapter;
    //音频播放器
    private MediaPlayer mMediaPlayer;
    /**
     * Passed to mAdapter when it is built; getDynamicPraise clears it or appends to it, then
     * notifies the adapter.
     */
    private List<VideoModel> mList = new ArrayList<>();
    //音频文件Id
    private String musicId;
    //音频的所有数据
    private RSVideoMusicList musicData;
    /**
     * One-based page of the video list. It is raised before a load-more request and lowered again
     * when that request fails, so a failed page is asked for again on the next load-more.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taken_in_same);

        // Must follow setContentView: the generated binding looks each view up in the window's
        // decor view and throws when a required one is missing.
        ButterKnife.bind(this);

        ImmersionBar.with(this).statusBarView(R.id.ll_top_view).navigationBarColor(R.color.base_common_bg).statusBarDarkFont(true,0.2f).init();

        // Every request on this screen uses the id the launching intent carries under "musicId",
        // this one when it carries none. backToEditActivity sends musicData.getId() instead.
        musicId = getIntent().hasExtra("musicId") ? getIntent().getStringExtra("musicId") : "1369651655552987137";

        // Shown only while the audio prepares on the first play tap; onPrepared or the play
        // branch's catch dismisses it.
        loadingDialog = new LoadingDialog(this,"");

        smallLabel.setEnableRefresh(false);

        initAdapter();

        initListener();

        // page is still 1 here, so this fetches the first page. The isClean flags are passed
        // unchanged to TakenInSameApi.
        getDynamicPraise(musicId,true);

        // Until this reply succeeds, musicData is null: play shows an error toast, and collect and
        // the hand-off to PublishVideoActiviy do nothing.
        getVideoBGM(musicId,false);
    }

    /**
     * Activity 暂停
     */
    @Override
    protected void onPause() {
        // Pauses without releasing, so the next tap on bf_rl finds an existing, non-playing player
        // and resumes it with start().
        super.onPause();
        if (mMediaPlayer != null ){
            mMediaPlayer.pause();
        }
        // Reset even when no player exists, which keeps the icon in the paused state after
        // returning to the screen.
        bf_img.setImageResource(R.mipmap.icon_bf_music);
    }

    /**
     * Activity 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        //释放播放器的资源
        if (mMediaPlayer != null ){
            // Released and nulled so the native player's resources are freed. Any later code must
            // treat a null player as "not created".
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @OnClick({R.id.bf_rl, R.id.collect_rl, R.id.ll_back, R.id.taken_same_rl})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bf_rl:  //播放音频
                // Needs a loaded track with a non-empty audio URL; otherwise it toasts and returns
                // before any player is created.
                if ( musicData == null || TextUtils.isEmpty(musicData.getAudioPath())){
                    ToastUtil.toastLongMessage("播放地址错误");
                    return;
                }
                // The first tap builds and prepares the player. Every later tap only toggles
                // between pause and start.
                if (mMediaPlayer == null){
                    //创建播放器
                    mMediaPlayer = new MediaPlayer();
                    loadingDialog.showLoading();
                    Uri uri1 = Uri.parse(musicData.getAudioPath());
                    //播放之前初始化资源，后才能设定资源路径
                    try {
                        //设置播放地址
                        mMediaPlayer.setDataSource(this,uri1);
                        //设置播放模式 一般的媒体文件
                        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // Returns at once. Playback begins in the prepared listener set below,
                        // which also dismisses the loading dialog.
                        mMediaPlayer.prepareAsync();
                        //循环播放
                        mMediaPlayer.setLooping(true);
                        //设置准备监听，准备好了就自动播放
                        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                Log.e("MediaPlayer ", "开始播放");
                                loadingDialog.dismiss();
                                mediaPlayer.start();
                            }
                        });
                        bf_img.setImageResource(R.mipmap.icon_zt_music);
                    } catch (Exception e) {
                        // Any failure while configuring releases the half-built player and clears
                        // the field, so the next tap starts over with a fresh MediaPlayer.
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                        bf_img.setImageResource(R.mipmap.icon_bf_music);
                    }
                } else {
                    if (mMediaPlayer.isPlaying()){
                        mMediaPlayer.pause();
                        bf_img.setImageResource(R.mipmap.icon_bf_music);
                    } else {
                        mMediaPlayer.start();
                        bf_img.setImageResource(R.mipmap.icon_zt_music);
                    }
                }
                break;
            case R.id.collect_rl:   //收藏和取消收藏
                if (musicData == null) {
                    break;
                }
                // The local flag and icon flip before the request is sent. The reply handler only
                // shows a toast when the code is not 200; it does not change them back.
                if (musicData.isCollect()){  //已经收藏
                    musicData.setCollect(false);
                    collect_img.setImageResource(R.mipmap.icon_sc_bgm);
                } else { //以前没有收藏
                    musicData.setCollect(true);
                    collect_img.setImageResource(R.mipmap.icon_sc_xz_paitongkaun);
                }
                // The same call is made for both directions, and the new local flag is not part of
                // it; only the track id and isClean are sent.
                collectOrCancel(musicId,true);
                break;

            case R.id.ll_back:   //返回
                finish();
                break;

            case R.id.taken_same_rl:  //点击拍同款
                //暂停播放音频
                if (mMediaPlayer != null && mMediaPlayer.isPlaying()){
                    mMediaPlayer.pause();
                    bf_img.setImageResource(R.mipmap.icon_bf_music);
                }
                if (musicData == null) {
                    break;
                }
                //判断是否下载过了
                if ( new File(FileUtils.getCachePath(this, Constants.MUSIC_PATH)+ Md5Util.getMD5Str(musicData.getAudioPath())).exists() ){ //已经下载过了
                    MusicInfo musicPhta = new MusicInfo();
                    File file = new File(FileUtils.getCachePath(this, Constants.MUSIC_PATH)+ Md5Util.getMD5Str(musicData.getAudioPath()));
                    musicPhta.path = file.getAbsolutePath();
                    musicPhta.name = musicData.getAudioName();
                    musicPhta.position = -1;
                    backToEditActivity(musicPhta);
                    return;
                } else { //没有下载过
                    // A dialog the user cannot cancel; its text shows the download percentage
                    // until the download finishes or fails.
                    NetDialogImpl netDialog = new NetDialogImpl();
                    netDialog.init(this);
                    netDialog.setCancelable(false);
                    netDialog.setMessage("0%");
                    netDialog.show();
                    String url = musicData.getAudioPath();
                    // Saves under the same MD5 name in the same folder, so the exists() check
                    // above finds the file on later taps.
                    IRequest.download(this, url)
                            .fileName(Md5Util.getMD5Str(musicData.getAudioPath()))
                            .fileFolder(FileUtils.getCachePath(this, Constants.MUSIC_PATH))
                            .isDeleteOld(false)
                            .execute(new DownloadListener() {
                                @Override
                                public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                                }

                                @Override
                                public void onProgress(int what, int progress, long fileCount, long speed) {
                                    // Progress is posted to the UI thread as text, e.g. a progress
                                    // of 42 shows "42%".
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            netDialog.setMessage(progress + "%");
                                        }
                                    });
                                }

                                @Override
                                public void onFinish(int what, String filePath) {
                                    Log.e("@@@@@@@",filePath);
                                    netDialog.dismiss();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.toastLongMessage("下载成功");
                                            // Checks the expected cache path again instead of
                                            // using filePath, so the publish screen gets the same
                                            // path as in the cached branch. If the file is not
                                            // there, only the success toast is shown.
                                            if ( new File(FileUtils.getCachePath(TakenInSameActivity.this, Constants.MUSIC_PATH)+ Md5Util.getMD5Str(musicData.getAudioPath())).exists() ){ //已经下载过了
                                                MusicInfo musicPhta = new MusicInfo();
                                                File file = new File(FileUtils.getCachePath(TakenInSameActivity.this, Constants.MUSIC_PATH)+ Md5Util.getMD5Str(musicData.getAudioPath()));
                                                musicPhta.path = file.getAbsolutePath();
                                                musicPhta.name = musicData.getAudioName();
                                                musicPhta.position = -1;
                                                backToEditActivity(musicPhta);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onCancel(int what) {

                                }

                                @Override
                                public void onDownloadError(int what, Exception exception) {
                                    // Closes the dialog and shows a failure toast; no screen is
                                    // opened.
                                    netDialog.dismiss();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.toastLongMessage("下载失败");
                                        }
                                    });
                                }
                            });
                }
                break;
        }
    }


    /**
     * 返回编辑界面
     */
    private void backToEditActivity(MusicInfo musicPhta) {
        // Called only after musicData has been null-checked. It sends the track's own id from
        // musicData rather than the id this screen received.
        Intent intent = new Intent(this, PublishVideoActiviy.class);
        intent.putExtra("musicPhta",musicPhta);
        intent.putExtra("musicId",musicData.getId());
        startActivity(intent);
    }


    /**
     * 初始化监听
     */
    private void initListener() {

        smallLabel.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to the first page so the reply handler clears mList before adding the new
                // items.
                page = 1;
                getDynamicPraise(musicId,false);
            }
        });
        smallLabel.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request because getDynamicPraise reads page at call time.
                page++;
                getDynamicPraise(musicId,false);
            }
        });
    }

    private void initAdapter() {
        // Three columns; the item animator is removed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new GridLayoutItemDecoration(5, 3));

        mAdapter = new BaseQuickAdapter<VideoModel, BaseViewHolder>(R.layout.adapter_item_takeninsame, mList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, VideoModel videoModel) {
                // This local view is the item's own cover, not the activity's cover_img field,
                // which it hides inside this method.
                ImageView cover_img = (ImageView) baseViewHolder.getView(R.id.cover_img);
                ImageLoader.loadImage(TakenInSameActivity.this,cover_img,videoModel.getCover());
            }
        };
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * 获取BGM参与的视频列表
     */
    private void getDynamicPraise(String musicId, boolean isClean) {
        // On success, page 1 replaces mList and later pages append to it. For example, 12 items
        // plus a 10-item page 2 gives 22. If a load-more to page 3 fails, page drops back to 2, so
        // the next load-more asks for 3 again.
        TakenInSameApi nearbyApi = new TakenInSameApi(this, (BaseRestApi baseRestApi) -> {
            if (ApiHelper.filterError(baseRestApi)) {
                Log.e("推荐数据",baseRestApi.responseData.toString());
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                // A reply without a "data" array leaves mList unchanged, and page keeps its new
                // value.
                if (jsonArray != null) {
                    ArrayList<VideoModel> nearbyModes = JSONUtils.getObjectList(jsonArray, VideoModel.class);
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(nearbyModes);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (page > 1) {
                page--;
            }
            // Both are called so that whichever indicator is active stops, on success and on
            // failure alike.
            smallLabel.finishRefresh();
            smallLabel.finishLoadMore();
        });
        nearbyApi.listMusicVideo(musicId, page, isClean);
    }


    /**
     * Built with the looper of the constructing thread, which for an activity field is the main
     * thread, so the blurred bitmap is set on the UI thread. Message what 1 is the only kind it
     * handles.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                Bitmap blurBitmap1 = (Bitmap) msg.obj;
                bg_img.setImageBitmap(blurBitmap1);
            }

        }
    };

    /**
     * Called only from getVideoBGM's success handler, right after musicData is assigned.
     */
    private void setMusicData() {
        if (!TextUtils.isEmpty(musicData.getImagePath())){ //模糊处理
            // The image is loaded and blurred on a new background thread, and the result is sent
            // back through handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap blurBitmap = FastBlurUtil.GetUrlBitmap(musicData.getImagePath(), 4);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = blurBitmap;
                    handler.sendMessage(msg);
                }
            }).start();
        }

        //图片
        ImageLoader.loadImage(this,cover_img,musicData.getImagePath());
        //音乐名字
        music_name.setText(musicData.getAudioName());
        //使用人数
        number_users_tv.setText("0人使用");
        // Sets the starting icon from the server's collected state; the collect_rl click flips it
        // afterwards.
        if (musicData.isCollect()){
            collect_img.setImageResource(R.mipmap.icon_sc_xz_paitongkaun);
        } else {
            collect_img.setImageResource(R.mipmap.icon_sc_bgm);
        }
    }

    /**
     * 获取音频的所有数据
     */
    private void getVideoBGM(String musicId, boolean isClean) {
        // On success, the whole response is parsed into RSVideoMusicList. On failure, musicData is
        // left as it was.
        TakenInSameApi nearbyApi = new TakenInSameApi(this, (BaseRestApi baseRestApi) -> {
            if (ApiHelper.filterError(baseRestApi)) {
                musicData = JSONUtils.getObject(baseRestApi.responseData, RSVideoMusicList.class);
                setMusicData();
            }
        });
        nearbyApi.getVideoBGM(musicId, isClean);
    }

    /**
     * 收藏和取消收藏
     */
    private void collectOrCancel(String musicId, boolean isClean) {
        TakenInSameApi nearbyApi = new TakenInSameApi(this, (BaseRestApi baseRestApi) -> {
            if (ApiHelper.filterError(baseRestApi)) {
                // Only a code other than 200 produces feedback: a toast with the server's msg.
                int code = JSONUtils.getInt(baseRestApi.responseData, "code", null);
                String msg = JSONUtils.getString(baseRestApi.responseData, "msg", null);
                if (code != 200){
                    ToastUtil.toastLongMessage(msg);
                }
            }
            // Stops the list's refresh and load-more indicators as well, even though this request
            // does not load list data.
            smallLabel.finishLoadMore();
            smallLabel.finishRefresh();
        });
        nearbyApi.collectOrCancel(musicId, isClean);
    }


}
