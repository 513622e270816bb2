/*
 * Binds one live-session record into a list row: the cover image, title, time, the start–end
 * range, and a link to the live data review screen. initView finds the views once, and each
 * updateUI call reuses them for the model being bound.
 */
package com.garvetra.app_user.ui.client.mine.star.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.client.mine.model.LiveDataModel;
import com.garvetra.app_user.ui.live.LiveDataReviewActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class LiveDataViewHolder extends CommonViewHolder<LiveDataModel> {


    private RoundedImageView ivLiveCover;
    private TextView txtLiveTitle;
    private TextView txtTime;
    private TextView txtLiveTime;
    private TextView txtSeeData;

    public LiveDataViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        ivLiveCover = findViewById(R.id.iv_live_cover);
        txtLiveTitle = findViewById(R.id.txt_live_title);
        txtTime = findViewById(R.id.txt_time);
        txtLiveTime = findViewById(R.id.txt_live_time);
        txtSeeData = findViewById(R.id.txt_see_data);
    }

    @Override
    public void updateUI(Context context, LiveDataModel liveDataModel) {

        // The cover is loaded without a placeholder image.
        ImageLoader.loadImage(context, ivLiveCover, liveDataModel.getImagePath());
        txtLiveTitle.setText(StringUtil.getString(liveDataModel.getTitle()));
        txtTime.setText(StringUtil.getString(liveDataModel.getTime()));
        // Start and end each pass through StringUtil.getString before they are joined, so the text always contains "-".
        // For example, "10:00" and "12:00" give "10:00-12:00".
        txtLiveTime.setText(StringUtil.getString(liveDataModel.getStartTime()) + "-" + StringUtil.getString(liveDataModel.getEndTime()));

        // 查看数据

        txtSeeData.setOnClickListener(new View.OnClickListener() {
            // The review screen opens without any data from the bound model, so every row leads to
            // the same screen. Each bind sets a new listener, which replaces the one from the
            // row's previous use.
            @Override
            public void onClick(View view) {
                // 跳转到直播数据回顾
                IntentHelper.startActivity(context, LiveDataReviewActivity.class);
            }
        });

    }
}
