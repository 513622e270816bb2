/*
 * Holds one row of a live-history list: initView looks up the row's image, three text views and
 * two buttons by resource id, and updateUI receives the LiveHistoryModel for that row.
 */
package com.garvetra.app_user.ui.live.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.model.LiveHistoryModel;

import function.adapter.viewholder.CommonViewHolder;

public class LiveHistoryHolder extends CommonViewHolder<LiveHistoryModel> {

    private ImageView mImg;
    private TextView mTitleTV;
    private TextView mTotalTimeTV;
    private TextView mPlayTimeTV;
    /**
     * The two buttons are public, unlike the other views, so code outside the holder, such as an
     * adapter, can reach them directly, for example to attach click listeners.
     */
    public Button mPlaybackBtn;
    public Button mViewDataBtn;

    public LiveHistoryHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View convertView) {
        mImg = findViewById(R.id.iv_user_head);
        mTitleTV = findViewById(R.id.txt_title);
        mTotalTimeTV = findViewById(R.id.total_time_tv);
        mPlayTimeTV = findViewById(R.id.play_time_tv);
        mPlaybackBtn = findViewById(R.id.playback_btn);
        mViewDataBtn = findViewById(R.id.view_data_btn);

    }

    @Override
    public void updateUI(Context context, LiveHistoryModel historyModel) {
        System.out.println("========>"  +  historyModel);

    }

}
