/*
 * Plays a single video URL in a SuperPlayer view and keeps the player in step with the activity
 * lifecycle and with screen orientation. The URL arrives as an extra under RESULT_MP4_URL;
 * initIntentExtras reads it and initDatas hands it to the player, so extras must be read before
 * data setup. onResume, onPause and onDestroy resume, pause and release the player, skipping steps
 * when it is in float mode. onConfigurationChanged switches window flags and system bars between
 * landscape full screen and portrait.
 */
package com.garvetra.app_user.ui.video;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.video.vh.SuperPlayerVH;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;

public class SuperPlayerActivity extends BaseActivity<SuperPlayerVH> {
    /**
     * The extra key a caller must use for the video URL it passes in.
     */
    public static final String RESULT_MP4_URL = "mp4_url";
    private String query_mp4_url;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    @Override
    protected void initIntentExtras(Bundle intent) {
        super.initIntentExtras(intent);
        query_mp4_url = intent.getString(RESULT_MP4_URL);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.video_activity_super_player;
    }

    @Override
    protected void initDatas() {
        // Hides the danmuku control in the full-screen controller before playback begins.
        mVH.superVodPlayerView.mFullScreenPlayer.ll_superplayer_iv_danmuku.setVisibility(View.GONE);
        SuperPlayerModel model = new SuperPlayerModel();
        // A missing extra leaves the url null, and it is passed to the player unchecked.
        model.url = query_mp4_url;
        mVH.superVodPlayerView.playWithModel(model);
    }

    @Override
    protected void initEvents() {
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Only a paused player is resumed; a player that was floating is brought back into the
        // page as WINDOW mode.
        if (mVH.superVodPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            mVH.superVodPlayerView.onResume();
            if (mVH.superVodPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                mVH.superVodPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
        // Full-screen system UI flags are set again on return, since they can be cleared while the
        // activity is away.
        if (mVH.superVodPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            final View decorView = getWindow().getDecorView();
            if (decorView == null) return;
            // Between Honeycomb and KitKat only hide and fullscreen are set; from KitKat,
            // IMMERSIVE_STICKY lets the bars show briefly after a swipe and then hide again.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A floating player keeps playing outside this page, so it is not paused.
        if (mVH.superVodPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mVH.superVodPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release always runs; reset is skipped in float mode so the floating player keeps its
        // state.
        mVH.superVodPlayerView.release();
        if (mVH.superVodPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mVH.superVodPlayerView.resetPlayer();
        }
    }



    // 当设置 Activity 的 android:configChanges="orientation|keyboardHidden|screenSize" 时，切屏不会重新调用各个生命周期，只会执行 onConfigurationChanged 方法
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape enters full screen: window flag, hidden navigation bar when one exists, locked
        // orientation, and the status bar spaced through ll_top_view.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //全屏模式
            // 在Window上动态设置全屏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if(ImmersionBar.hasNavigationBar(this)){
                ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
            }
            // Fixing landscape means the device's own rotation no longer switches back; leaving
            // needs an explicit portrait request.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            ImmersionBar.with(this)
                    .statusBarView(R.id.ll_top_view)
                    .navigationBarColor(com.garvetra.app_user.R.color.base_common_bg)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } else {//退出全屏模式
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if(ImmersionBar.hasNavigationBar(this)){
                ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
            }
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
