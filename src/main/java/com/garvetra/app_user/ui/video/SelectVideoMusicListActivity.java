/*
 * Lets the user pick background music from two server-backed lists, all tracks and the user's
 * collected tracks, and returns the picked track's local file to the calling screen. The method
 * field names the active tab and decides which list and page counter getData fills and which list
 * backToEditActivity reads. Both adapters share one MediaPlayer for previews, and each tab keeps
 * its own playing row index (mPosition, mPosition2) so the previous row's icons can be reset. A
 * track must be downloaded into the music cache folder before it can be chosen. Tab switches,
 * onPause and onDestroy stop or pause the shared player.
 */
package com.garvetra.app_user.ui.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.video.api.SelectVideoMusicListApi;
import com.garvetra.app_user.ui.video.bean.result.RSVideoMusicList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.constant.Constants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.network.NetDialogImpl;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.FileUtils;
import com.sytelio.network.request.IRequest;

import function.utils.JSONUtils;
import function.utils.Md5Util;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.load.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;

/**
 * The two SmartRefreshLayout/RecyclerView pairs belong to the all-music and collected tabs, and
 * one_rl and two_rl are shown one at a time by the radio group listener.
 */
public class SelectVideoMusicListActivity extends AppCompatActivity {
    @BindView(R.id.smallLabel)
    SmartRefreshLayout smallLabel;
    @BindView(R.id.smallLabel2)
    SmartRefreshLayout smallLabel2;
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;
    @BindView(R.id.swipe_target2)
    RecyclerView swipe_target2;
    @BindView(R.id.music_radio)
    RadioButton music_radio;
    @BindView(R.id.radi_group)
    RadioGroup radi_group;
    @BindView(R.id.one_rl)
    RelativeLayout one_rl;
    @BindView(R.id.two_rl)
    RelativeLayout two_rl;
    @BindView(R.id.ll_back)
    ImageView ll_back;
    @BindView(R.id.search_search)
    TextView search_search;
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Page counters start at 1. A value of 1 makes the response handler replace the list rather
     * than append to it.
     */
    private int mPage = 1;
    private int mPageTwo = 1;
    /**
     * Adapter positions of the row whose preview was last started in each tab, or -1 before any
     * tap. They are compared with the tapped row to choose between toggling and replacing
     * playback.
     */
    private int mPosition = -1;
    private int mPosition2 = -1;
    /**
     * Backing lists handed to the adapters by reference, so clearing or adding to them and then
     * notifying the adapter is how the lists refresh.
     */
    private List<RSVideoMusicList> mData = new ArrayList<>();
    private List<RSVideoMusicList> mDataTwo = new ArrayList<>();
    private BaseQuickAdapter<RSVideoMusicList, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<RSVideoMusicList, BaseViewHolder> mAdapterTwo;
    /**
     * One player serves both tabs. Starting another track releases it and creates a new one, so at
     * most one preview exists at a time.
     */
    private MediaPlayer mMediaPlayer;
    protected BaseActivityDelegate mDelegate;
    private LoadingDialog loadingDialog;
    private String method="0"; //0：所有音乐  1我收藏的音乐
    /**
     * Search text from the last search tap, sent with every later page request of either tab. It
     * stays null until the first search.
     */
    private String keyword;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The delegate is created before super.onCreate because onStatusBar is applied ahead of
        // the framework's own setup.
        mDelegate = new BaseActivityDelegateImpl();
        if (mDelegate != null) {
            mDelegate.onStatusBar(this);
        }
        super.onCreate(savedInstanceState);
        if (null != mDelegate) {
            mDelegate.onCreate(savedInstanceState);
        }
        setContentView(R.layout.video_activity_select_video_music_list);
        ButterKnife.bind(this);
        // Checking the all-music button up front matches the starting value of method, "0", so the
        // first load fills the first tab.
        music_radio.setChecked(true);

        RxPermissions rxPermissions = new RxPermissions(this);
        // The result only decides whether a toast is shown. Setup and the first load go ahead even
        // when permission is refused.
        rxPermissions.request(
                Manifest.permission.CAMERA, //相机权限
                Manifest.permission.READ_EXTERNAL_STORAGE, //读取设备外部存储的权限，也就是相册照片的读取权限，音频权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE           //相册中写入文件的权限
        ).subscribe((Boolean aBoolean) -> {
            if (!aBoolean) {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
        // The adapters must exist before getData runs, because its callback notifies them.
        initAdapter();
        initListener();
        getData(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void initAdapter() {
        // mMediaPlayer is non-null from here on until a tab switch, a failed load or onDestroy. The
        // first tap on any row still replaces it, because mPosition is -1 and matches no row.
        mMediaPlayer = new MediaPlayer();
        // One loading dialog is shared by every preview start. It is dismissed on prepare, on
        // error or in onDestroy.
        loadingDialog = new LoadingDialog(this, "");

        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target2.setLayoutManager(new LinearLayoutManager(this));
        // Rows of the all-music tab. Each bind wires play, download/choose and collect actions to
        // the bound track.
        mAdapter = new BaseQuickAdapter<RSVideoMusicList, BaseViewHolder>(R.layout.video_activity_select_video_music_list_item, mData) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RSVideoMusicList music) {
                baseViewHolder.setText(R.id.tv_title, music.getAudioName());
                baseViewHolder.setText(R.id.name_tv, music.getAuthorName());
                TextView tv_download = baseViewHolder.getView(R.id.tv_download);
                ImageView bg_img = baseViewHolder.getView(R.id.bg_img);
                ImageView collect_img = baseViewHolder.getView(R.id.collect_img);
                ImageView bf_img = baseViewHolder.getView(R.id.bf_img);
                ImageView bfimg2 = baseViewHolder.getView(R.id.bfimg2);
                RelativeLayout bgm_rl = baseViewHolder.getView(R.id.bgm_rl);
                // Cover art with a corner radius of 10.
                ImageLoader.loadRoundImage(SelectVideoMusicListActivity.this, bg_img, music.getImagePath(), 10);
                // The collect icon mirrors the track's local isCollect flag, which the collect
                // button flips before the server call.
                if (music.isCollect()) {
                    collect_img.setImageResource(R.mipmap.icon_sc_select_music);
                } else {
                    collect_img.setImageResource(R.mipmap.icon_sc_music);
                }


                // Row tap: on the row already playing it pauses or resumes, and on any other row
                // it starts that track and resets the old row's icons.
                bgm_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The null check matters after a tab switch or a load error. The player is
                        // null then, so even a tap on the same row takes the replace branch and
                        // builds a new player.
                        if (mPosition == baseViewHolder.getAdapterPosition() && mMediaPlayer != null) {
                            if (mMediaPlayer.isPlaying()) {
                                mMediaPlayer.pause();
                                bf_img.setImageResource(R.mipmap.icon_bf_music);
                                bfimg2.setVisibility(View.GONE);
                            } else {
                                mMediaPlayer.start();
                                bf_img.setImageResource(R.mipmap.icon_zt_music);
                                bfimg2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // The old player is stopped and released before the new one is made,
                            // so two previews never overlap.
                            if (mMediaPlayer != null) {
                                mMediaPlayer.stop();
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                            mMediaPlayer = new MediaPlayer();
                            loadingDialog.showLoading();
                            // The remote audio URL is streamed directly, so a preview does not
                            // need the downloaded file.
                            Uri uri1 = Uri.parse(music.getAudioPath());
                            try {
                                mMediaPlayer.setDataSource(SelectVideoMusicListActivity.this, uri1);
                                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                                // Preparation is asynchronous. Playback starts only in onPrepared
                                // and the loading dialog closes there or in onError, so the icons
                                // set below show "playing" before any sound.
                                mMediaPlayer.setOnErrorListener(stopOnError(bf_img, bfimg2));
                                mMediaPlayer.prepareAsync();
                                // Looping keeps the preview going until the user pauses, switches
                                // rows or leaves the screen.
                                mMediaPlayer.setLooping(true);
                                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        Log.e("MediaPlayer ", "开始播放");
                                        loadingDialog.dismiss();
                                        mp.start();
                                    }
                                });
                                bfimg2.setVisibility(View.VISIBLE);
                                bf_img.setImageResource(R.mipmap.icon_zt_music);
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                            // Only a row still laid out on screen can be found. An off-screen row
                            // gets fresh icons when it is bound again.
                            if (mPosition != -1) {
                                View view = swipe_target.getLayoutManager().findViewByPosition(mPosition);
                                if (view != null) {
                                    ImageView img = (ImageView) view.findViewById(R.id.bf_img);
                                    ImageView img2 = (ImageView) view.findViewById(R.id.bfimg2);
                                    img.setImageResource(R.mipmap.icon_bf_music);
                                    img2.setVisibility(View.GONE);
                                }
                            }
                        }
                        // The position is recorded after the reset above, which needed the
                        // previous value. For example, playing row 2 and then tapping row 5 resets
                        // row 2's icons and then stores 5.
                        mPosition = baseViewHolder.getAdapterPosition();
                    }
                });

                // Downloaded tracks are cached under the MD5 of their audio URL, so the same URL
                // always maps to the same file name. If that file exists the button reads "确定"
                // (confirm), otherwise "下载" (download).
                File file = new File(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(music.getAudioPath()));
                if (file.exists()) {
                    tv_download.setText("确定");
                } else {
                    tv_download.setText("下载");
                }
                // The file check is repeated on click because the download may have finished since
                // this row was bound.
                tv_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(music.getAudioPath()));
                        if (file.exists()) {
                            // The chosen track id is posted under the "musicId" tag before the
                            // screen closes.
                            EventBus.getDefault().post(music.getId(), "musicId");
                            backToEditActivity(baseViewHolder.getLayoutPosition(), file.getAbsolutePath());
                        } else {

                            // A progress dialog that cannot be cancelled stays open from 0% until
                            // the download finishes or fails.
                            NetDialogImpl netDialog = new NetDialogImpl();
                            netDialog.init(SelectVideoMusicListActivity.this);
                            netDialog.setCancelable(false);
                            netDialog.setMessage("0%");
                            netDialog.show();

                            // The file name and folder match the path checked above, so the next
                            // bind or click finds the finished file.
                            IRequest.download(SelectVideoMusicListActivity.this, music.getAudioPath())
                                    .fileName(Md5Util.getMD5Str(music.getAudioPath()))
                                    .fileFolder(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH))
                                    .isDeleteOld(false).execute(new DownloadListener() {
                                @Override
                                public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

                                }

                                @Override
                                public void onProgress(int what, int progress, long fileCount, long speed) {
                                    // Progress is delivered outside the main thread, so the dialog
                                    // text is updated through runOnUiThread.
                                    SelectVideoMusicListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            netDialog.setMessage(progress + "%");
                                        }
                                    });
                                }

                                @Override
                                public void onFinish(int what, String filePath) {
                                    Log.e("@@@@@@@", filePath);
                                    // Rebinding the row re-runs the file check, which turns the
                                    // button from download into confirm. The user must tap again
                                    // to choose the track.
                                    netDialog.dismiss();
                                    SelectVideoMusicListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyItemChanged(baseViewHolder.getLayoutPosition());
                                        }
                                    });

                                }

                                @Override
                                public void onDownloadError(int what, Exception exception) {
                                    // The row is rebound on failure as well, so its button
                                    // reflects whatever file is on disk.
                                    netDialog.dismiss();
                                    SelectVideoMusicListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.toastLongMessage("下载失败");
                                            notifyItemChanged(baseViewHolder.getLayoutPosition());
                                        }
                                    });
                                }

                                @Override
                                public void onCancel(int what) {

                                }
                            });

                        }
                    }
                });
                // The icon and local flag flip right away. The server call follows and only
                // reports failures through a toast.
                collect_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (music.isCollect()) {
                            collect_img.setImageResource(R.mipmap.icon_sc_music);
                            music.setCollect(false);
                        } else {
                            collect_img.setImageResource(R.mipmap.icon_sc_select_music);
                            music.setCollect(true);
                        }
                        collectOrCancel(music.getId(), true);
                    }
                });

            }
        };
        // Rows of the collected tab. Play and download work as in the first tab but use mPosition2
        // and swipe_target2, and the collect button here only removes a track.
        mAdapterTwo = new BaseQuickAdapter<RSVideoMusicList, BaseViewHolder>(R.layout.video_activity_select_video_music_list_item, mDataTwo) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RSVideoMusicList music) {
                baseViewHolder.setText(R.id.tv_title, music.getAudioName());
                baseViewHolder.setText(R.id.name_tv, music.getAuthorName());
                TextView tv_download = baseViewHolder.getView(R.id.tv_download);
                ImageView bg_img = baseViewHolder.getView(R.id.bg_img);
                ImageView collect_img = baseViewHolder.getView(R.id.collect_img);
                ImageView bf_img = baseViewHolder.getView(R.id.bf_img);
                ImageView bfimg2 = baseViewHolder.getView(R.id.bfimg2);
                RelativeLayout bgm_rl = baseViewHolder.getView(R.id.bgm_rl);
                ImageLoader.loadRoundImage(SelectVideoMusicListActivity.this, bg_img, music.getImagePath(), 10);
                if (music.isCollect()) {
                    collect_img.setImageResource(R.mipmap.icon_sc_select_music);
                } else {
                    collect_img.setImageResource(R.mipmap.icon_sc_music);
                }
                bgm_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle-or-replace rule as the first tab, keyed on mPosition2, and
                        // it shares the same player.
                        if (mPosition2 == baseViewHolder.getAdapterPosition() && mMediaPlayer != null) {
                            if (mMediaPlayer.isPlaying()) {
                                mMediaPlayer.pause();
                                bf_img.setImageResource(R.mipmap.icon_bf_music);
                                bfimg2.setVisibility(View.GONE);
                            } else {
                                mMediaPlayer.start();
                                bf_img.setImageResource(R.mipmap.icon_zt_music);
                                bfimg2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mMediaPlayer != null) {
                                mMediaPlayer.stop();
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                            mMediaPlayer = new MediaPlayer();
                            loadingDialog.showLoading();
                            Uri uri1 = Uri.parse(music.getAudioPath());
                            try {
                                mMediaPlayer.setDataSource(SelectVideoMusicListActivity.this, uri1);
                                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                                mMediaPlayer.setOnErrorListener(stopOnError(bf_img, bfimg2));
                                mMediaPlayer.prepareAsync();
                                mMediaPlayer.setLooping(true);
                                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        Log.e("MediaPlayer ", "开始播放");
                                        loadingDialog.dismiss();
                                        mp.start();
                                    }
                                });
                                bfimg2.setVisibility(View.VISIBLE);
                                bf_img.setImageResource(R.mipmap.icon_zt_music);
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadingDialog.dismiss();
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                            }
                            if (mPosition2 != -1) {
                                View view = swipe_target2.getLayoutManager().findViewByPosition(mPosition2);
                                if (view != null) {
                                    ImageView img = (ImageView) view.findViewById(R.id.bf_img);
                                    ImageView img2 = (ImageView) view.findViewById(R.id.bfimg2);
                                    img.setImageResource(R.mipmap.icon_bf_music);
                                    img2.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Recorded after the old row's icons are reset, as in the first tab.
                        mPosition2 = baseViewHolder.getAdapterPosition();
                    }
                });
                // Same cache lookup and download flow as the first tab, so a track downloaded in
                // either tab counts as downloaded in both.
                tv_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH) + Md5Util.getMD5Str(music.getAudioPath()));
                        if (file.exists()) {
                            EventBus.getDefault().post(music.getId(), "musicId");
                            backToEditActivity(baseViewHolder.getLayoutPosition(), file.getAbsolutePath());
                        } else {
                            NetDialogImpl netDialog = new NetDialogImpl();
                            netDialog.init(SelectVideoMusicListActivity.this);
                            netDialog.setCancelable(false);
                            netDialog.setMessage("0%");
                            netDialog.show();

                            IRequest.download(SelectVideoMusicListActivity.this, music.getAudioPath())
                                    .fileName(Md5Util.getMD5Str(music.getAudioPath()))
                                    .fileFolder(FileUtils.getCachePath(SelectVideoMusicListActivity.this, Constants.MUSIC_PATH))
                                    .isDeleteOld(false).execute(new DownloadListener() {
                                @Override
                                public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

                                }

                                @Override
                                public void onProgress(int what, int progress, long fileCount, long speed) {
                                    SelectVideoMusicListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            netDialog.setMessage(progress + "%");
                                        }
                                    });
                                }

                                @Override
                                public void onFinish(int what, String filePath) {
                                    Log.e("@@@@@@@", filePath);
                                    netDialog.dismiss();
                                    SelectVideoMusicListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            notifyItemChanged(baseViewHolder.getLayoutPosition());
                                        }
                                    });

                                }

                                @Override
                                public void onDownloadError(int what, Exception exception) {
                                    netDialog.dismiss();
                                    SelectVideoMusicListActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.toastLongMessage("下载失败");
                                            notifyItemChanged(baseViewHolder.getLayoutPosition());
                                        }
                                    });
                                }

                                @Override
                                public void onCancel(int what) {

                                }
                            });

                        }
                    }
                });
                // Tapping a collected track's icon uncollects it on the server and drops it from
                // this list straight away, without a reload.
                collect_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (music.isCollect()) {
                            collectOrCancel(music.getId(), true);
                            // The index is read before removal so the playing row index can be
                            // kept in step with the shortened list.
                            int removed = mDataTwo.indexOf(music);
                            mDataTwo.remove(music);
                            // Rows after the removed one move up by one. For example, removing
                            // index 1 while index 3 plays makes mPosition2 2, and removing the
                            // playing row itself sets it to -1 so the next tap starts a new track.
                            if (removed != -1 && removed < mPosition2) {
                                mPosition2--;
                            } else if (removed != -1 && removed == mPosition2) {
                                mPosition2 = -1;
                            }
                            // A full rebind is needed because every later row's position has
                            // changed.
                            notifyDataSetChanged();
                        }
                    }
                });

            }
        };

        // Attached after both adapters are fully built so the first bind uses the listeners above.
        swipe_target.setAdapter(mAdapter);
        swipe_target2.setAdapter(mAdapterTwo);
    }

    /**
     * 返回编辑界面
     *
     * @param position 选择的音乐的position
     * @param path     选择的音乐的本地path
     */
    /**
     * A track that fails to load closes the loading dialog, releases its player and shows the
     * row's play icon again.
     */
    private MediaPlayer.OnErrorListener stopOnError(ImageView bf_img, ImageView bfimg2) {
        // Each player gets its own listener, bound to the row icons of the tap that created it.
        return (mp, what, extra) -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // The identity check lets an error from a player that was already replaced leave the
            // current player and its row alone.
            if (mp == mMediaPlayer) {
                mMediaPlayer.release();
                mMediaPlayer = null;
                bf_img.setImageResource(R.mipmap.icon_bf_music);
                bfimg2.setVisibility(View.GONE);
            }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call a
            // completion listener.
            return true;
        };
    }

    /**
     * Sends the chosen track back with result code 1 and closes the screen. The position must be
     * valid in the list of the active tab.
     */
    private void backToEditActivity(int position, String path) {
        // The list is chosen by the current tab, because the position came from that tab's
        // adapter.
        List<RSVideoMusicList> list = TextUtils.equals("0", method) ? mData : mDataTwo;
        Intent intent = new Intent();
        intent.putExtra("bgm_position", position);
        intent.putExtra("bgm_path", path);
        intent.putExtra("bgm_name", list.get(position).getAudioName());
        setResult(1, intent);
        finish();
    }

    /**
     * Refresh and load-more set a page counter and call getData, which picks the counter and list
     * from method rather than from the layout that fired.
     */
    private void initListener() {
        // Pull-to-refresh goes back to page 1, so the response replaces the list.
        smallLabel.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getData(false);
            }
        });
        // Load-more asks for the next page, and the response is appended because the page is no
        // longer 1.
        smallLabel.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                getData(false);
            }
        });

        smallLabel2.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageTwo = 1;
                getData(false);
            }
        });
        smallLabel2.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPageTwo++;
                getData(false);
            }
        });

        // Switching tabs shows the other container, stops the shared player and resets the icons
        // of the row that was playing in the tab being left.
        radi_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.collect_radio:
                        if (two_rl.getVisibility() == View.GONE) {
                            two_rl.setVisibility(View.VISIBLE);
                            one_rl.setVisibility(View.GONE);
                        }

                        // The target tab starts again from page 1, so its list is reloaded rather
                        // than extended.
                        mPageTwo = 1;
                        method = "1";
                        // Stopping here leaves mMediaPlayer null, so the next row tap in either
                        // tab builds a new player.
                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        }
                        if (mPosition != -1) {
                            View view = swipe_target.getLayoutManager().findViewByPosition(mPosition);
                            if (view != null) {
                                ImageView img = (ImageView) view.findViewById(R.id.bf_img);
                                ImageView img2 = (ImageView) view.findViewById(R.id.bfimg2);
                                img.setImageResource(R.mipmap.icon_bf_music);
                                img2.setVisibility(View.GONE);
                            }
                        }

                        // Loads the tab named by method, which was set just above.
                        getData(true);
                        break;

                    case R.id.music_radio:
                        if (one_rl.getVisibility() == View.GONE) {
                            one_rl.setVisibility(View.VISIBLE);
                            two_rl.setVisibility(View.GONE);
                        }
                        mPage = 1;
                        method = "0";

                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        }
                        if (mPosition2 != -1) {
                            View view = swipe_target2.getLayoutManager().findViewByPosition(mPosition2);
                            if (view != null) {
                                ImageView img = (ImageView) view.findViewById(R.id.bf_img);
                                ImageView img2 = (ImageView) view.findViewById(R.id.bfimg2);
                                img.setImageResource(R.mipmap.icon_bf_music);
                                img2.setVisibility(View.GONE);
                            }
                        }

                        getData(true);
                        break;
                }
            }
        });
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A search applies the keyword to both tabs and reloads the active one from page 1.
        search_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = et_search.getText().toString();
                // An empty field shows a toast but still runs the search with the empty keyword.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.toastLongMessage("");
                }
                // Both counters are reset so the tab not shown also starts from page 1 on its next
                // load.
                mPage = 1;
                mPageTwo = 1;
                getData(true);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void getData(boolean isShowLoading) {
        // One callback serves both tabs. It reads "data" as a list of RSVideoMusicList and routes
        // it by the value of method when the request was sent.
        String requestMethod = method;
        // Routing uses requestMethod, captured when the request was built, so a response that
        // arrives after a tab switch still goes to the list that asked for it. The page check
        // inside reads the counter's value when the response arrives.
        SelectVideoMusicListApi nearbyApi = new SelectVideoMusicListApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                Log.e("推荐数据",api.responseData.toString());
                JSONArray array = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (array != null) {
                    List<RSVideoMusicList> nearbyModes = JSONUtils.getObjectList(array, RSVideoMusicList.class);
                    if (TextUtils.equals("0", requestMethod)) {
                        // Page 1 replaces the list and any later page appends. For example, after
                        // a refresh sets mPage to 1 the old rows are cleared, while load-more with
                        // mPage 2 adds to them.
                        if (mPage == 1) {
                            mData.clear();
                        }
                        mData.addAll(nearbyModes);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (mPageTwo == 1) {
                            mDataTwo.clear();
                        }
                        mDataTwo.addAll(nearbyModes);
                        mAdapterTwo.notifyDataSetChanged();
                    }

                }
            }

            // Both layouts are finished whether the call succeeded or not, so neither spinner is
            // left running after a response.
            smallLabel.finishLoadMore();
            smallLabel.finishRefresh();
            smallLabel2.finishLoadMore();
            smallLabel2.finishRefresh();
        });
        // The page sent is the counter of the active tab, and method goes with the request as the
        // list selector.
        if (TextUtils.equals("0", method)) {
            nearbyApi.getMusicList(mPage, keyword, method, isShowLoading);
        } else {
            nearbyApi.getMusicList(mPageTwo, keyword, method, isShowLoading);
        }
    }

    /**
     * Sends the collect request for the given track id. The same call is made for collecting and
     * uncollecting, and the icon state is decided by the caller.
     */
    private void collectOrCancel(String likeId, boolean isShowLoading) {
        SelectVideoMusicListApi nearbyApi = new SelectVideoMusicListApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                Log.e("推荐数据",api.responseData.toString());
                int code = JSONUtils.getInt(api.responseData, "code", null);
                String msg = JSONUtils.getString(api.responseData, "msg", null);
                // A response whose code is not 200 shows the server's msg as a toast. Local icon
                // and list changes already made are kept.
                if (code != 200) {
                    ToastUtil.toastLongMessage(msg);
                }
            }
            // Only the first tab's layout is finished here.
            smallLabel.finishLoadMore();
            smallLabel.finishRefresh();
        });
        nearbyApi.collectOrCancel(likeId, isShowLoading);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses the preview but keeps the player, so a tap on the same row
        // after returning resumes it.
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        // Only the active tab's playing row has its icons reset, since the other tab's player was
        // stopped when the tabs switched.
        if (TextUtils.equals("0", method)) {
            if (mPosition != -1) {
                View view = swipe_target.getLayoutManager().findViewByPosition(mPosition);
                if (view != null) {
                    ImageView img = (ImageView) view.findViewById(R.id.bf_img);
                    ImageView img2 = (ImageView) view.findViewById(R.id.bfimg2);
                    img.setImageResource(R.mipmap.icon_bf_music);
                    img2.setVisibility(View.GONE);
                }
            }
        } else {
            if (mPosition2 != -1) {
                View view = swipe_target2.getLayoutManager().findViewByPosition(mPosition2);
                if (view != null) {
                    ImageView img = (ImageView) view.findViewById(R.id.bf_img);
                    ImageView img2 = (ImageView) view.findViewById(R.id.bfimg2);
                    img.setImageResource(R.mipmap.icon_bf_music);
                    img2.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The shared dialog is dismissed and cleared, and the player is stopped and released, so
        // neither outlives the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

    }
}
