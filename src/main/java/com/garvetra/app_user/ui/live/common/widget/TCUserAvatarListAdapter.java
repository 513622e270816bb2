/*
 * Keeps an ordered list of viewers for an avatar strip, newest first and capped at 50. addItem
 * filters out the pusher, empty ids and duplicates before inserting at the head. removeItem drops
 * a viewer by id, and set_new_data swaps the whole list in without that filtering. Each change
 * calls notifyDataSetChanged, and each row is a round image view built in code.
 */
package com.garvetra.app_user.ui.live.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.common.msg.TCSimpleUserInfo;

import java.util.LinkedList;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.CircleImageView;

/**
 * 直播间顶部的观众头像列表，新进的观众排在最前，主播本人不在其中
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarViewHolder> {
    /**
     * 最多显示的头像数
     */
    private static final int MAX_MEMBERS = 50;
    private final Context mContext;
    private final String mPusherId;
    /**
     * Held by reference: after set_new_data this is the caller's list, so addItem and removeItem
     * change it too.
     */
    private LinkedList<TCSimpleUserInfo> mUserAvatarList = new LinkedList<>();

    public TCUserAvatarListAdapter(Context context, String pusherId) {
        mContext = context;
        mPusherId = pusherId;
    }

    /**
     * 加入一个观众；已在列表中或是主播本人时不加，返回 false
     */
    public boolean addItem(TCSimpleUserInfo userInfo) {
        if (userInfo == null || TextUtils.isEmpty(userInfo.userid) || userInfo.userid.equals(mPusherId)) {
            return false;
        }
        for (TCSimpleUserInfo item : mUserAvatarList) {
            if (userInfo.userid.equals(item.userid)) {
                return false;
            }
        }
        mUserAvatarList.addFirst(userInfo);
        // With 50 viewers shown, a 51st goes to the head and the oldest, at the tail, is dropped,
        // keeping the size at 50.
        if (mUserAvatarList.size() > MAX_MEMBERS) {
            mUserAvatarList.removeLast();
        }
        notifyDataSetChanged();
        return true;
    }

    /**
     * 移除一个离开的观众，他再进来时可以重新加入
     */
    public void removeItem(String userId) {
        for (TCSimpleUserInfo item : mUserAvatarList) {
            if (TextUtils.equals(userId, item.userid)) {
                mUserAvatarList.remove(item);
                notifyDataSetChanged();
                // Returning right after the removal matters, because stepping the for-each
                // iterator again after remove would throw ConcurrentModificationException. Only
                // the first match is removed; addItem never adds a duplicate id.
                return;
            }
        }
    }

    public void set_new_data(LinkedList<TCSimpleUserInfo> userInfos) {
        mUserAvatarList = userInfos == null ? new LinkedList<>() : userInfos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CircleImageView avatar = new CircleImageView(mContext);
        int size = mContext.getResources().getDimensionPixelSize(R.dimen.live_avatar_size);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // Avatars are square, with a right gap of one eighth of the size by integer division: 36
        // px gives a 4 px gap.
        params.rightMargin = size / 8;
        avatar.setLayoutParams(params);
        return new AvatarViewHolder(avatar);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        ImageLoader.loadImage(mContext, holder.avatar, mUserAvatarList.get(position).avatar, R.mipmap.default_nor_avatar);
    }

    @Override
    public int getItemCount() {
        return mUserAvatarList.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView avatar;

        AvatarViewHolder(CircleImageView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }
}
