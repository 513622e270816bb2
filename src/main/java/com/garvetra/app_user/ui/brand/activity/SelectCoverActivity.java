/*
 * Lets the user pick a cover frame from a video and uploads it as an image, returning the uploaded
 * URL to the caller. On startup a single worker thread decodes seven evenly spaced thumbnails into
 * a list shared with the strip adapter, while a TXVodPlayer loads the same source paused. Dragging
 * the ChoiceCover edges maps their positions onto the video duration and seeks the player. "Next
 * step" snapshots the player's current frame and uploads it through an OssService, built from a
 * token that is fetched at startup or, if that fails, read back from preferences.
 */
package com.garvetra.app_user.ui.brand.activity;

import com.tencent.rtmp.TXLiveConstants;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.bumptech.glide.Glide;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.SelectCoverAdapter;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.upload.OssService;
import com.garvetra.app_user.http.upload.UploadImageApi;
import com.garvetra.app_user.util.BitmapUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.base.custom.bigimg.SystemBarTintManager;
import com.wb.base.view.ChoiceCover;

import function.bean.ImageOssBean;
import function.utils.EmptyUtil;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.UiUtil;
import function.widget.load.LoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 选择视频封面
 */
public class SelectCoverActivity extends AppCompatActivity implements ITXVodPlayListener {

    @BindView(R.id.videoPlayer)
    TXCloudVideoView mVideoPlayer;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.choiceCover)
    ChoiceCover choiceCover;
    @BindView(R.id.img)
    ImageView img;
    private String mVideoUrl = "";
    /**
     * When non-empty this local copy wins over mVideoUrl for frame decoding, the preview image and
     * playback; start() never sets it, so only a launcher that adds "cacheVideoUrl" itself will
     * supply one.
     */
    private String cacheVideoUrl = "";
    private String startDurationTime = "0";

    private SelectCoverAdapter mCoverAdapter;
    /**
     * Video length in milliseconds, from the "duration" extra; it stays 0 when the extra is
     * missing.
     */
    private long mPlayDuration;

    /**
     * Gap in milliseconds between the seven thumbnails, set to mPlayDuration / 7 just before the
     * frame task is queued.
     */
    private long mDiffTime;
    /**
     * The adapter holds this same list, so adding to it and calling notifyDataSetChanged is enough
     * to show a new thumbnail; it is only changed on the UI thread.
     */
    private List<Bitmap> mBitmapList = new ArrayList<>();
    private MediaMetadataRetriever mMediaMetadataRetriever;
    private TXVodPlayer mTXVodPlayer;
    private int mCursor;//开始时间
    private int mCursorEnd;//结束时间
    private LoadingDialog loadingDialog;
    private String mVideoId = "";
    /**
     * One worker thread with a queue of 1024; AbortPolicy throws RejectedExecutionException for a
     * task offered when the queue is full or after shutdown.
     */
    private ExecutorService mPool;
    /**
     * Stays null until a token is obtained; while it is null the snapshot callback skips the
     * upload and closes the loading dialog.
     */
    private OssService mService;

    /**
     * The duration must be in milliseconds, and the video id must be non-empty or no thumbnails
     * are decoded.
     */
    public static void start(Context context, String videoPlayUrl, String videoId, long duration) {
        Intent starter = new Intent(context, SelectCoverActivity.class);
        starter.putExtra("videoUrl", videoPlayUrl);
        starter.putExtra("videoId", videoId);
        starter.putExtra("duration", duration);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cover);
        // Binding needs the inflated layout, so it runs after setContentView; initView then uses
        // the bound views.
        ButterKnife.bind(this);
        setTranslucentStatus();
        //再次使用本类对沉浸式透明状态栏进行设置
        SystemBarTintManager mTintManager = new SystemBarTintManager(this);
        //激活状态栏设置
        mTintManager.setStatusBarTintEnabled(true);
        //激活导航栏设置
        mTintManager.setNavigationBarTintEnabled(true);
        //设置状态栏的颜色为透明
        mTintManager.setStatusBarTintResource(Color.parseColor("#00000000"));
        initView();
        initData();
    }





    private void setTranslucentStatus() {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        winParams.flags |= bits;
        win.setAttributes(winParams);
    }

    /**
     * Reads the intent, starts thumbnail decoding, prepares the player and wires the cover bar;
     * the extras have to be read before the retriever and the player are given a source.
     */
    private void initView() {
        //单线程后台解码
        mPool = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(1024),
                Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            /**
             * 禁止横向滑动
             */
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        mRecyclerview.setLayoutManager(layoutManager);
        //设置适配器
        mCoverAdapter = new SelectCoverAdapter(this, mBitmapList);
        mRecyclerview.setAdapter(mCoverAdapter);
        mMediaMetadataRetriever = new MediaMetadataRetriever();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("videoUrl")) {
                mVideoUrl = intent.getStringExtra("videoUrl");
            }
            if (intent.hasExtra("cacheVideoUrl")) {
                cacheVideoUrl = intent.getStringExtra("cacheVideoUrl");
            }
            if (intent.hasExtra("duration")) {
                mPlayDuration = intent.getLongExtra("duration", 0);
            }
            if (intent.hasExtra("videoId")) {
                mVideoId = intent.getStringExtra("videoId");
                if (!TextUtils.isEmpty(mVideoId)) {
                    try {
                        // Both the retriever and the player use the same source choice: the cached
                        // file if present, otherwise the play URL.
                        if (!TextUtils.isEmpty(cacheVideoUrl)) {
                            mMediaMetadataRetriever.setDataSource(cacheVideoUrl);
                        } else {
                            if (!TextUtils.isEmpty(mVideoUrl)) {
                                mMediaMetadataRetriever.setDataSource(mVideoUrl);
                            }
                        }
                        //选取7张显示
                        mDiffTime = mPlayDuration / 7;// ms
                        // Example: a duration of 70000 ms gives a 10000 ms gap, so frames are
                        // taken at 0, 10, ... 60 s. A duration of 0 requests every frame at time
                        // 0. If setDataSource throws, the catch below means the task is never
                        // queued.
                        mPool.execute(new MyTask());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        }
        mVideoPlayer = (TXCloudVideoView)findViewById(R.id.videoPlayer);
        mTXVodPlayer = new TXVodPlayer(this);
        mTXVodPlayer.setPlayerView(mVideoPlayer);
        mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mTXVodPlayer.setVodListener(this);


        // Playback cache of at most ten items, kept in a folder on external storage.
        TXVodPlayConfig mConfig = new TXVodPlayConfig();
        mConfig.setCacheFolderPath(Environment.getExternalStorageDirectory().getPath() + "/tx_video_cache");   //播放器缓存文件的目录
        mConfig.setMaxCacheItems(10);  //设置缓存文件个数
        mTXVodPlayer.setConfig(mConfig); //将config配置赋予player对象

        // With auto-play off, startPlay only prepares the video; the later seeks move the paused
        // frame that snapshot captures.
        mTXVodPlayer.setAutoPlay(false);
        if (!TextUtils.isEmpty(cacheVideoUrl)) {
            mTXVodPlayer.startPlay(cacheVideoUrl);
        } else {
            mTXVodPlayer.startPlay(mVideoUrl);
        }
        // Minimum gap between the two borders is one seventh of the screen width less 30 dp, one
        // thumbnail slot. Example: 1080 px wide at density 3 gives (1080 - 90) / 7 = 141 px.
        choiceCover.setMinInterval((UiUtil.getScreenWidth() - UiUtil.dip2px(30)) / 7);
        choiceCover.setOnScrollBorderListener(new ChoiceCover.OnScrollBorderListener() {
            @Override
            public void onScrollStateChange() {

            }

            @Override
            public void OnScrollBorder(float x, float right) {

                // Hides the Glide preview laid over the player so the seeked frame shows through.
                img.setVisibility(View.GONE);
                // Border positions become fractions of the bar width, then milliseconds. Example:
                // on a 70000 ms video, x at half the width gives mCursor 35000, and seek(35000 /
                // 1000) seeks to second 35.
                float result = x / choiceCover.getWidth();
                float resultEnd = right / choiceCover.getWidth();
                mCursor = (int) (mPlayDuration * result);
                mCursorEnd = (int) (mPlayDuration * resultEnd);
                startDurationTime = String.valueOf(x);
                if (mTXVodPlayer != null) {
                    // Seeks to the end only when the right border maps exactly onto the full
                    // duration, in practice when right equals the bar width; otherwise it shows
                    // the left border's frame.
                    if (mCursorEnd - mPlayDuration == 0) {
                        mTXVodPlayer.seek(mCursorEnd / 1000);
                    } else {
                        mTXVodPlayer.seek(mCursor / 1000);
                    }
                    Log.d("====>", mCursor + "==========mCursorEnd======" + mCursorEnd);
                }
            }
        });
        loadingDialog = new LoadingDialog(this, "");
    }

    /**
     * Shows the first frame through Glide as a placeholder, using the same source priority as the
     * player, then starts the token fetch that makes uploading possible.
     */
    private void initData() {
        if (!TextUtils.isEmpty(cacheVideoUrl)) {
            Glide.with(this).load(cacheVideoUrl).dontAnimate().into(img);
        } else {
            if (!TextUtils.isEmpty(mVideoUrl)) {
                Glide.with(this).load(mVideoUrl).dontAnimate().into(img);
            }
        }

        getOssToken();

    }

    @OnClick({R.id.img_close, R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_next_step:
                if (!isFinishing()&&loadingDialog!=null){
                    loadingDialog.showLoading();
                }
                // snapshot captures whatever frame the player is showing now, that is the last
                // seek position, so no separate frame decode is needed here.
                mTXVodPlayer.snapshot(bitmap -> {
                    if (bitmap!=null && mService != null) {
                        uploadOssImage(BitmapUtils.bitmap2Bytes(bitmap));
                    } else if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
                        loadingDialog.cancel();
                    }
                });
                break;
        }
    }



    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        if (param.containsKey("EVT_PLAY_DURATION_MS")) {
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     * Decodes the seven thumbnails one after another on the pool thread and hands each to the UI
     * thread, so the list and the adapter are touched only there.
     */
    class MyTask implements Runnable {

        @Override
        public void run() {
            for (int i = 0; i < 7; i++) {
                // getFrameAtTime takes microseconds, so the millisecond offset is multiplied by
                // 1000; OPTION_CLOSEST decodes the exact frame rather than the nearest key frame.
                final Bitmap frame = mMediaMetadataRetriever.getFrameAtTime(i * mDiffTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
                runOnUiThread(() -> {
                    mBitmapList.add(frame);
                    mCoverAdapter.notifyDataSetChanged();
                });
            }
        }
    }





    /**
     * Pauses both the player and its view so nothing keeps playing while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
        if (mVideoPlayer != null) {
            mVideoPlayer.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放视频播放资源
        if (mVideoPlayer != null) {
            mVideoPlayer.onDestroy();
            mVideoPlayer = null;
        }
        // stopPlay(true) also clears the last frame; the fields are nulled so later null checks in
        // this class skip the player.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true); // true代表清除最后一帧画面
            mTXVodPlayer = null;
        }

        // Release is queued behind the frame task on the same single thread, so the retriever is
        // never released while frames are still being decoded. shutdown() then still lets both
        // queued tasks finish.
        if (mPool != null) {
            // Runs after any queued frame task on the single worker thread.
            final MediaMetadataRetriever retriever = mMediaMetadataRetriever;
            mPool.execute(() -> {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            mPool.shutdown();
        }
    }

    /**
     * 获取OSS TOKEN
     */
    private void getOssToken() {
        // On success the token is parsed, saved to preferences and used to build the service; on
        // any error initOssToken falls back to the last saved token.
        UploadImageApi mBaseRestApi = new UploadImageApi(this, (BaseRestApi baseRestApi) -> {
            if (ApiHelper.filterError(baseRestApi)) {
                ImageOssBean mOssTokenBean = JSONUtils.getObject(baseRestApi.responseData, ImageOssBean.class);
                AppContext.getInstance().getAppPref().saveOssTokenBean(mOssTokenBean);
                mService = initOSS("https://oss-cn-hangzhou.aliyuncs.com", mOssTokenBean.getAccessKeyId(), mOssTokenBean.getAccessKeySecret(),
                        mOssTokenBean.getSecurityToken(), mOssTokenBean.getBucketName());
            } else {
                initOssToken();

            }
        });

        mBaseRestApi.getOssToken();
    }

    /**
     * oss 初始化
     */
    public OssService initOSS(String endpoint, String accessKeyId, String accessKeySecret, String ossToken, String bucketName) {
        // STS credentials: key id, secret and security token all come from the fetched bean. Each
        // call builds a new client, 15 s timeouts, at most 5 concurrent requests and 2 retries.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, ossToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog(); //开启OSS日志
        return new OssService(oss, bucketName);
    }

    //初始化oss token
    private void initOssToken() {
        // Uses the token saved by an earlier successful fetch; when none was saved, mService is
        // left as it is and only a log line is written.
        ImageOssBean mOssTokenBean = AppContext.getInstance().getAppPref().getOssTokenBean();
        if (mOssTokenBean != null) {
            mService = initOSS("https://oss-cn-hangzhou.aliyuncs.com", mOssTokenBean.getAccessKeyId(), mOssTokenBean.getAccessKeySecret(),
                    mOssTokenBean.getSecurityToken(), mOssTokenBean.getBucketName());
        } else {
            LogUtil.d("getOssToken", "failure");

        }
    }


    /**
     * Does nothing if mService is null; the snapshot callback already checks this before calling.
     */
    private void uploadOssImage(byte[] imageBytes) {

        if (mService != null) {
            mService.ossUploadImgByteCode(imageBytes, new OssService.UploadListener() {

                @Override
                public void onSuccess(String url) {

                    if (loadingDialog != null && loadingDialog.isShowing() && EmptyUtil.isNotEmpty(this) && !isFinishing()) {
                        loadingDialog.cancel();
                    }
                    // The uploaded image URL goes back under "cover_img_url" with RESULT_OK, and
                    // the screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("cover_img_url", url);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure() {

                    // The dialog is closed on the UI thread, and a new token is fetched so that
                    // the user can tap "next step" again with fresh credentials.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getOssToken();
                            if (loadingDialog != null && loadingDialog.isShowing() && EmptyUtil.isNotEmpty(this) && !isFinishing()) {
                                loadingDialog.cancel();
                            }
                        }
                    });
                }
            });
        }


    }




}
