/*
 * Shows one page of the gift grid. Each instance views a window of up to eight gifts in the shared
 * full list, and a position maps to a full-list index as page times eight plus position.
 */
package com.garvetra.app_user.ui.live.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;

import java.util.List;

import function.utils.imageloader.ImageLoader;

/**
 * 礼物面板的一页：整份礼物列表中第 page 页的 PAGE_SIZE 个；getItemId 是礼物在整份列表中的下标
 */
public class GridViewAdapter extends BaseAdapter {
    private static final int PAGE_SIZE = 8;
    private final Activity mActivity;
    private final List<GiftListEntity> mGifts;
    private final int mPage;

    public GridViewAdapter(Activity activity, List<GiftListEntity> gifts, int page) {
        mActivity = activity;
        mGifts = gifts;
        mPage = page;
    }

    @Override
    public int getCount() {
        // With 19 gifts, pages 0 and 1 hold 8 each and page 2 holds 3. Page 3 gets 19 - 24 = -5,
        // which is clamped to 0.
        return Math.max(0, Math.min(PAGE_SIZE, mGifts.size() - mPage * PAGE_SIZE));
    }

    @Override
    public GiftListEntity getItem(int position) {
        return mGifts.get(mPage * PAGE_SIZE + position);
    }

    @Override
    public long getItemId(int position) {
        // Page 1, position 2 gives id 10, which is the gift's index in the whole list.
        return mPage * PAGE_SIZE + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a new view only when none is handed back for reuse.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_live_gift_grid, parent, false);
        }
        GiftListEntity gift = getItem(position);
        ImageLoader.loadImage(mActivity, (ImageView) convertView.findViewById(R.id.iv_gift), gift.getImage());
        ((TextView) convertView.findViewById(R.id.tv_gift_name)).setText(gift.getGiftName());
        ((TextView) convertView.findViewById(R.id.tv_gift_price)).setText(String.valueOf(gift.getCoinAmount()));
        // Set on every bind, so a reused cell does not keep the last gift's selected look.
        convertView.setSelected(gift.isSelect());
        return convertView;
    }
}
