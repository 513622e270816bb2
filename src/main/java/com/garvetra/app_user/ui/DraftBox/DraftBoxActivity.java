/*
 * Lists the current user's locally cached drafts in a two-column staggered grid, showing either
 * video or image-text drafts, and deletes one after a confirmation. Drafts of both kinds live in
 * one Reservoir list under a key built from the user id. onResume reads that list, splits it by
 * bean.isVideo into two lists, and shows the kind chosen by the isVideo extra. A delete removes
 * the item from the adapter's data and writes back the rest of the shown kind plus the other kind
 * as split at the last load, so drafts of the other kind survive. The empty layout and the
 * RecyclerView always switch visibility opposite to each other.
 */
package com.garvetra.app_user.ui.DraftBox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.anupcowkur.reservoir.Reservoir;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.DraftBoxAdapter;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.tencent.qcloud.ugckit.dialog.PromptDialog;
import com.wb.base.util.json.JsonUtil;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.StaggeredDividerItemDecoration2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱
 */

public class DraftBoxActivity extends BaseActivity {

    /**
     * Pass true to list video drafts and false for image-text drafts; the flag is read once in
     * onCreate.
     */
    public static void start(Context context, boolean isVideo) {
        Intent intent = new Intent(context, DraftBoxActivity.class);
        intent.putExtra("isVideo", isVideo);
        context.startActivity(intent);
    }

    private boolean mIsVideo;

    @Override protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("isVideo")) {
                // The flag is set before super.onCreate so it is already in place when the base
                // class's creation steps run. Without the extra it stays false, and image-text
                // drafts are shown.
                mIsVideo = intent.getBooleanExtra("isVideo", false);
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 返回该Activity的布局资源id
     */
    @Override protected int getLayoutId() {
        return R.layout.activity_draft_box;
    }

    @Override protected void setTitleBar() {
        NavigationBar.getInstance(this)
            .setTitle("本地草稿")
            .builder();
    }

    /**
     * mDraftBoxData feeds the adapter. The image and video lists keep the split from the last
     * onResume, and deletion uses them to rewrite the other kind into the cache.
     */
    private List<ImageTextDetailBean> mDraftBoxData = new ArrayList<>();
    private List<ImageTextDetailBean> mDraftBoxImgData = new ArrayList<>();
    private List<ImageTextDetailBean> mDraftBoxVideoData = new ArrayList<>();
    private RelativeLayout mLayoutEmpty;
    public RecyclerView mRecyclerView;
    private DraftBoxAdapter mDraftBoxAdapter;
    /**
     * Carries the generic List<ImageTextDetailBean> type, so Reservoir.get can rebuild the
     * elements as that bean.
     */
    Type cacheType = new JsonUtil.TypeToken<List<ImageTextDetailBean>>() {
    }.getType();

    /**
     * 布局控件初始化
     */
    @Override protected void initView() {
        mLayoutEmpty = findViewById(R.id.layout_empty_);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        //StaggeredGridLayoutManager:GapStrategy_GAP_HANDLING_NONE
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not shift items between the two columns to fill
        // gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setItemAnimator(null);// 屏蔽item动画绘制
        if (mRecyclerView.getItemDecorationCount() == 0) {//防止在某些情况一个RecyclerView出现多个分割线
            mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration2(this, 8, 2));
        }
        mDraftBoxAdapter = new DraftBoxAdapter(this);
        // setHasStableIds must come before setAdapter, because RecyclerView rejects the change
        // once the adapter has observers.
        mDraftBoxAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mDraftBoxAdapter);

        // The child click listener fires only for view ids registered here. position is the item's
        // position at the time of the click.
        mDraftBoxAdapter.addChildClickViewIds(R.id.img_delete);
        mDraftBoxAdapter.setOnItemChildClickListener(
            (adapter, view, position) -> {
                if (view.getId() == R.id.img_delete) {
                    showDeleteDraftBoxTipDialog(position);
                }
            });

    }

    /**
     * 数据初始化
     */
    @Override protected void initData() {
    }

    /**
     * The button labelled "取消" is wired as the positive button and only dismisses. "删除" is the
     * negative button; it dismisses and then deletes.
     */
    private void showDeleteDraftBoxTipDialog(int position) {
        // 删除提示框
        PromptDialog.builder(this)
            .setAutoDismiss(true)
            .setNoTitle(false)
            .setTitle("提示")
            .setDimAmountAlpha(0.4f)
            .setMessage("确认删除草稿吗？", R.color.color_999999)
            .setPositiveBtnStyle(R.dimen.sp_18, R.color.color_black, R.color.white)
            .setNegativeBtnStyle(R.dimen.sp_18, R.color.color_ff6582, R.color.white)
            .setPositiveButton("取消",
                (v, input) -> v.dismiss())
            .setNegativeButton("删除", (v, input) -> {
                v.dismiss();
                showDeleteDraftBoxData(position);
            })
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .create().show();
    }

    //删除本地草稿箱某条数据
    private void showDeleteDraftBoxData(int position) {
        // An empty list or an out-of-range position removes nothing, leaves the cache unchanged
        // and shows the empty state.
        if (mDraftBoxAdapter == null || mDraftBoxAdapter.getData().size() <= 0 || mDraftBoxAdapter.getData().size() <= position) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        List<ImageTextDetailBean> newList = mDraftBoxAdapter.getData();
        // Removes the item in place from the list the adapter returns; setList then redraws the
        // grid.
        newList.remove(position);
        mDraftBoxAdapter.setList(newList);
        if (newList.size() > 0) {
            mLayoutEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

        //修改本地草稿箱缓存数据，保留另一类型的草稿
        List<ImageTextDetailBean> cacheList = new ArrayList<>(newList);
        cacheList.addAll(mIsVideo ? mDraftBoxImgData : mDraftBoxVideoData);
        // Must build the same key as onResume, or the write and the later read would use different
        // entries.
        String key = "draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId;
        try {
            Reservoir.put(key, cacheList);
        } catch (IOException e) {
            // If the write fails, the grid already shows the removal but the cache still has the
            // item, so it reappears on the next onResume.
            e.printStackTrace();
        }
    }

    @Override protected void onResume() {
        // Reloads every time the screen comes to the front, so drafts saved elsewhere show up.
        super.onResume();
        try {
            String key = "draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId;
            if (Reservoir.contains(key)) {
                List<ImageTextDetailBean> list = Reservoir.get(key, cacheType);
                if (list != null && list.size() > 0) {
                    //按类型拆分草稿箱数据
                    mDraftBoxData.clear();
                    // The three lists are cleared only when the cache has entries; in the other
                    // branches they keep their previous contents.
                    mDraftBoxVideoData.clear();
                    mDraftBoxImgData.clear();
                    for (ImageTextDetailBean bean : list) {
                        // Each draft goes into exactly one list according to its isVideo flag.
                        if (bean.isVideo) {
                            mDraftBoxVideoData.add(bean);
                        } else {
                            mDraftBoxImgData.add(bean);
                        }
                    }
                    if (mIsVideo) {//视频
                        mDraftBoxData.addAll(mDraftBoxVideoData);
                    } else {
                        mDraftBoxData.addAll(mDraftBoxImgData);
                    }
                    if (mDraftBoxData.size() > 0) {
                        mLayoutEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mDraftBoxAdapter.setList(mDraftBoxData);
                    } else {
                        // Reached when the cache holds only the other kind of draft; a null list
                        // clears the grid.
                        mDraftBoxAdapter.setList(null);
                        mLayoutEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    mDraftBoxAdapter.setList(null);
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            } else {
                // With no cache entry, the adapter keeps whatever list it had, and only the
                // visibility changes.
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure, including a read error or a null user info while building the key, is
            // only printed, and the previous display stays.
            e.printStackTrace();
        }
    }
}
