/*
 * Shows a paged list of new-follower messages on top of RefreshActivity. The start helper puts a
 * flag in the Intent, and onCreate reads it into mIsHaveNewMessage. loadListData turns that flag
 * into the filter argument of each request for page kPage, parses the response into
 * MessageNewAttentionBean and hands its list to setListData. BindViewHolder then fills one row per
 * item with avatar, name, title and time, and makes the row open that user's home page.
 */
package com.garvetra.app_user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MessageNewAttentionBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.home.recommend.RecommendApi;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * Description: 新粉丝列表
 */
public class NewAttentionActivity extends RefreshActivity {
    /**
     * Filter for every list request, fixed by the launching Intent; it is false when the extra is
     * absent.
     */
    private boolean mIsHaveNewMessage;

    /**
     * Launches the screen; isHaveNewMessage true asks the server for unread items only, false for
     * all of them.
     */
    public static void start(Context context, boolean isHaveNewMessage) {
        Intent intent = new Intent(context, NewAttentionActivity.class);
        intent.putExtra("isHaveNewMessage", isHaveNewMessage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the flag is already set when the base class runs its own
        // creation steps.
        mIsHaveNewMessage = getIntent().getBooleanExtra("isHaveNewMessage", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_v1;
    }

    @Override
    protected int getSpacingInPixels() {
        // Spacing between rows in pixels, passed to the base list.
        return 1;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("新粉丝")
                .builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // The callback runs once per request, and each of its branches calls setListData exactly
        // once.
        RecommendApi recommendApi = new RecommendApi(this, api -> {
            MessageNewAttentionBean bean = null;
            // An error response or an empty body leaves bean null, which sends the flow to the
            // empty-list branch instead of failing.
            if (ApiHelper.filterError(api) && null != api.responseData) {
                bean = JSONUtils.getObject(api.responseData, MessageNewAttentionBean.class);
            }
            if (null != bean && null != bean.list) {
                setListData(bean.list);
            } else {
                // A failed call, or a body without a list, still reaches setListData, here with an
                // empty list.
                setListData(new ArrayList());
            }
        });
        // As in the comment and like lists: "0" only the unread ones, "2" all.
        recommendApi.getNewAttentionMessageList(kPage, mIsHaveNewMessage ? "0" : "2");
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_new_attention));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder1, int viewType, int position, Object data) {
        // Both casts assume the holder comes from getViewHolder and the item is a
        // MessageNewAttentionBean.ListBean; any other type throws ClassCastException.
        BaseViewHolder holder = (BaseViewHolder) holder1;
        MessageNewAttentionBean.ListBean bean = (MessageNewAttentionBean.ListBean) data;
        CircleImageView img_avatar = (CircleImageView) holder.findViewById(R.id.img_avatar);
        TextView tv_nickname = (TextView) holder.findViewById(R.id.tv_nickname);
        TextView tv_desc = (TextView) holder.findViewById(R.id.tv_desc);
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);
        tv_desc.setText(bean.title);
        tv_time.setText(bean.sendTimeStr);
        MessageNewAttentionBean.ExtendBizInfoBean user = bean.extendBizInfo;
        // extendBizInfo may be missing: the nickname is then blank and the image loader gets a
        // null URL together with the default avatar resource.
        tv_nickname.setText(null != user ? user.userName : "");
        ImageLoader.loadImage(this, img_avatar, null != user ? user.avatar : null, R.mipmap.default_nor_avatar);
        // Each bind replaces the listener, so a recycled row always opens the user of the item it
        // shows now; rows without user info ignore taps.
        holder.itemView.setOnClickListener(v -> {
            if (null != user) {
                UserHomeActivity.showUserInfoActivity(this, user.userId, user.userType);
            }
        });
    }
}
