/*
 * Bottom sheet that shows four share targets in one four-column grid and acts on the tapped one.
 * Three targets pass the same ShareInfo fields (image url, link url, title, content) to
 * ShareHelper for WeChat friend, WeChat moments or QZone, and show a toast when the listener's
 * onResult is called. The fourth opens VideoPromotionActivity instead. The sheet dismisses itself
 * before dispatching, and the ShareHelper built in the constructor from the hosting activity is
 * reused for every tap.
 */
package com.garvetra.app_user.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.helper.share.ShareBean;
import com.garvetra.app_user.helper.share.ShareHelper;
import com.garvetra.app_user.helper.share.ShareInfo;
import com.garvetra.app_user.helper.share.ShareListener;
import com.garvetra.app_user.ui.dynamic.video.VideoPromotionActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 分享弹框
 */
public class SharePop extends BottomPopupView {

    private RecyclerView recyclerView;

    private BaseRecyclerViewAdapter adapter;

    //分享内容
    private ShareInfo shareInfo;
    /**
     * Built once per popup from the activity context; all three share branches go through it.
     */
    private ShareHelper shareHelper;
    private Context context;

    /**
     * The context must be an Activity, because ShareHelper is built from a cast to Activity; any
     * other context throws ClassCastException here.
     */
    public SharePop(Context context, ShareInfo shareInfo) {
        super(context);
        this.context = context;

        this.shareInfo = shareInfo;
        shareHelper = new ShareHelper((Activity) context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();


        recyclerView = (RecyclerView) findViewById(R.id.share_view);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //变更动画时长设为0 防止条目闪烁
        recyclerView.getItemAnimator().setChangeDuration(0L);

        // Four columns match the four items, so they fit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        initShareItem();

    }


    /**
     * Builds the fixed item list in display order. The adapter position decides which action runs,
     * not the label or the third constructor argument, so reordering these adds changes what each
     * tile does.
     */
    private void initShareItem() {
        ShareBean weixin = new ShareBean("微信好友", R.drawable.umeng_socialize_wechat, 0);
        ShareBean pengyouquan = new ShareBean("朋友圈", R.drawable.umeng_socialize_wxcircle, 1);
        ShareBean qq = new ShareBean("QQ好友", R.drawable.umeng_socialize_qzone, 2);
        ShareBean tuiguang = new ShareBean("推广", R.drawable.umeng_socialize_sina, 3);

        ArrayList<ShareBean> shareBeanArrayList = new ArrayList<>();
        shareBeanArrayList.add(weixin);
        shareBeanArrayList.add(pengyouquan);
        shareBeanArrayList.add(qq);
        shareBeanArrayList.add(tuiguang);

        adapter = new BaseRecyclerViewAdapter(context, shareBeanArrayList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {

                ShareBean model = (ShareBean) data;
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

                ImageView mIvIcon = baseViewHolder.findViewById(R.id.iv_icon);
                TextView mTxtShareName = baseViewHolder.findViewById(R.id.txt_share_name);

                mIvIcon.setImageResource(model.shareImage);
                mTxtShareName.setText(model.shareName);

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                return new BaseViewHolder(inflateItemView(R.layout.item_share,null));
            }
        };

        recyclerView.setAdapter(adapter);

        // Dispatch is by position: 0 WeChat friend, 1 WeChat moments, 2 QZone, 3 promotion screen;
        // any other position only dismisses.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View covertView, int position, Object model) {
                SharePop.this.dismiss();

                if (position == 0) {

                    shareHelper.shareUrl(SHARE_MEDIA.WEIXIN, shareInfo.getImageUrl(), shareInfo.getUrl(),
                            shareInfo.getTitle(), shareInfo.getContent(), new ShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    super.onResult(share_media);
                                    ToastUtils.show("分享成功");
                                }
                            });

                } else if (position == 1) {

                    shareHelper.shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo.getImageUrl(), shareInfo.getUrl(),
                            shareInfo.getTitle(), shareInfo.getContent(), new ShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    super.onResult(share_media);
                                    ToastUtils.show("分享成功");
                                }
                            });
                } else if (position == 2) {
                    shareHelper.shareUrl(SHARE_MEDIA.QZONE, shareInfo.getImageUrl(), shareInfo.getUrl(),
                            shareInfo.getTitle(), shareInfo.getContent(), new ShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    super.onResult(share_media);
                                    ToastUtils.show("分享成功");
                                }
                            });
                } else if (position == 3) {
                    // Uses the stored context, the same Activity the ShareHelper was built from,
                    // and does not read shareInfo.
                    IntentHelper.startActivity(context, VideoPromotionActivity.class);

                }

            }
        });


    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_share;
    }
}
