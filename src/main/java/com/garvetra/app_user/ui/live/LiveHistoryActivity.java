/*
 * Shows a refreshable list of past live sessions. Each time the screen resumes, loadListData
 * refills the shared model list and passes it to the base class, which calls getViewHolder to
 * build each row and BindViewHolder to fill it. Every row's button opens LiveDataReviewActivity
 * with no extras, so each row leads to the same screen without saying which entry was tapped.
 */
package com.garvetra.app_user.ui.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.live.model.LiveHistoryModel;
import com.garvetra.app_user.ui.live.viewholder.LiveHistoryHolder;

import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * Each loadListData call clears this list and refills it, so it holds ten entries after each call.
 */
public class LiveHistoryActivity extends RefreshActivity {
    private ArrayList<LiveHistoryModel>  mLiveHistoryModelList = new ArrayList<LiveHistoryModel>();



    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("历史直播数据").builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens here rather than in initData, which is empty, so the list is rebuilt
        // every time the screen comes back to the foreground.
        loadListData();
    }
    /**
     * Runs on every onResume, so returning to this screen rebuilds ten default-constructed
     * models before the full list is handed to setListData.
     */
    @Override
    public void loadListData() {
        // 设置默认加载数据
        mLiveHistoryModelList.clear();
        for (int i = 0; i < 10; i++) {
            mLiveHistoryModelList.add(new LiveHistoryModel());
        }

        setListData(mLiveHistoryModelList);
    }

    @Override
    protected int getSpacingInPixels() {
        // Returns zero, so the base list puts no spacing between items.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new LiveHistoryHolder(inflateContentView(R.layout.item_live_history));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        // Both casts assume that getViewHolder returns a LiveHistoryHolder and that the list holds
        // only LiveHistoryModel objects; anything else throws ClassCastException here.
        LiveHistoryHolder holder = (LiveHistoryHolder)viewHolder;
        LiveHistoryModel model = (LiveHistoryModel) data;
        holder.updateUI(this,model);

        // A new listener is set on every bind, which replaces the one left by the row this holder
        // showed before; neither the position nor the model is passed on.
        holder.mViewDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.startActivity(com.garvetra.app_user.ui.live.LiveHistoryActivity.this, LiveDataReviewActivity.class);
            }
        });

    }
}
