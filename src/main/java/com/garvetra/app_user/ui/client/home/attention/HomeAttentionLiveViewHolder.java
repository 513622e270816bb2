/*
 * Binds one feed row that lists followed users as a horizontal strip. initView fixes a horizontal
 * LinearLayoutManager on the RecyclerView once, and each updateUI creates a fresh adapter over the
 * given list that shows a name, an avatar and an animated gift icon per user. Tapping a user sends
 * a request with that user's liveId through DynamicApi. When the response passes the error filter,
 * the parsed VideoModel is handed to the audience screen.
 */
package com.garvetra.app_user.ui.client.home.attention;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.UserMineBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.List;

public class HomeAttentionLiveViewHolder extends CommonViewHolder<List<UserMineBean>> {

    public RecyclerView mAttentionLive;

    public HomeAttentionLiveViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        mAttentionLive = (RecyclerView) findViewById(R.id.rv_attention_live);
        mAttentionLive.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void updateUI(Context context, List<UserMineBean> attentionLiveList) {
        // A null list leaves whatever adapter an earlier bind set in place; an empty list installs
        // an adapter with no items.
        if (attentionLiveList != null) {
            mAttentionLive.setAdapter(new BaseQuickAdapter<UserMineBean, BaseViewHolder>(R.layout.item_rv_home_attention_live_item, attentionLiveList) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, UserMineBean userMineBean) {
                    ImageView ivAvatar = (ImageView) baseViewHolder.getView(R.id.iv_avatar);
                    ImageView ivAnimation = (ImageView) baseViewHolder.getView(R.id.iv_animation);
                    baseViewHolder.setText(R.id.tv_name, userMineBean.userName);
                    ImageLoader.loadImage(context, ivAvatar, userMineBean.avatar);
                    ImageLoader.loadImage(context, ivAnimation, R.drawable.icon_home_attention_gift);

                    baseViewHolder.itemView.setOnClickListener(v -> {
                        // The request is made on each click, so the live data is fetched again
                        // every time; only a response that passes filterError with true opens the
                        // audience screen, and otherwise nothing further happens here.
                        DynamicApi dynamicApi = new DynamicApi(context, baseRestApi -> {
                            if (ApiHelper.filterError(baseRestApi, true)) {
                                VideoModel mLive = JSONUtils.getObject(baseRestApi.responseData, VideoModel.class);
                                TCAudienceActivity.showAudienceActivity(context, mLive);
                            }
                        });
                        dynamicApi.publishLive(userMineBean.liveId);
                    });
                }
            });
        }
    }
}
