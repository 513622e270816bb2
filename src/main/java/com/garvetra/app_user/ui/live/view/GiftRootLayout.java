/*
 * Container that queues ordinary gifts and shows them in two item slots, firstItemLayout and
 * lastItemLayout. loadNormalGift adds the count to a showing slot when the gift id and user id
 * match. Otherwise it queues the gift, merging it into a queued entry with the same ids, and
 * starts display when the queue was empty. showNormalGift moves the queue head into the first idle
 * slot and plays that slot's in-animation and item animation. When a slot's timer ends,
 * giftAnimEnd plays its out-animation, whose end calls showNormalGift again, so the queue drains
 * one gift per finished slot. The slots are found in onLayout, so a layout pass must happen before
 * gifts are loaded.
 */
package com.garvetra.app_user.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;

import function.utils.EmptyUtil;

import java.util.LinkedList;

/**
 * <p> 礼物动效容器
 * <p> 只处理普通礼物，豪华礼物不在此处处理
 *
 */
public class GiftRootLayout extends LinearLayout implements GiftAnimListener, Animation.AnimationListener {
    /** 第一个动效的入 */
    private Animation mFirstGiftItemInAnim;
    /**
     * 第一个动效的出
     */
    private Animation mFirstGiftItemOutAnim;
    /**
     * 第二个动效的入
     */
    private Animation mLastGiftItemInAnim;
    /**
     * 第二个动效的出
     */
    private Animation mLastGiftItemOutAnim;
    /**
     * 存储普通礼物
     */
    private final LinkedList<GiftListEntity> mNormalGiftList = new LinkedList<>();


    public GiftRootLayout(Context context) {
        super(context);
        init(context);
    }

    public GiftRootLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftRootLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * ****************************************************************************************
     * Initialize
     */
    /** 第一个动画Item布局 */
    private GiftItemLayout mFirstItemLayout;
    /** 第二个动画Item布局 */
    private GiftItemLayout mLastItemLayout;

    /**
     * 初始化动画
     * @param context
     */
    private void init(Context context) {
        // Each slot gets its own animation instances, so the two slots can be at different points
        // of their animations at the same time.
        mFirstGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
        mFirstGiftItemInAnim.setFillAfter(true);
        mFirstGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        mFirstGiftItemOutAnim.setFillAfter(true);
        mLastGiftItemInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
        mLastGiftItemInAnim.setFillAfter(true);
        mLastGiftItemOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        mLastGiftItemOutAnim.setFillAfter(true);

        // Only the out-animations report back; the end of an in-animation does not trigger
        // showNormalGift.
        mFirstGiftItemOutAnim.setAnimationListener(this);
        mLastGiftItemOutAnim.setAnimationListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Slot lookups repeat on every changed layout that has children, which also reattaches
        // this container as each slot's listener.
        if (changed && getChildCount() != 0){
            mFirstItemLayout = findViewById(R.id.firstItemLayout);
            mFirstItemLayout.setAnimListener(this);
            mLastItemLayout = findViewById(R.id.lastItemLayout);
            mLastItemLayout.setAnimListener(this);
        }
    }


    /**
     * ****************************************************************************************
     * Action
     */
    /**
     * 加载普通礼物
     * @param data
     */
    public void loadNormalGift(GiftListEntity data) {
        if (EmptyUtil.isEmpty(data)) {
            return;
        }

        // Merges only into a slot that is showing and holds a gift with the same id and user id,
        // for example a user sending the same gift twice while it is on screen.
        if (mFirstItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_SHOW
                && EmptyUtil.isNotEmpty(mFirstItemLayout.getCurrentGiftModel())
                && data.getId().equals(mFirstItemLayout.getCurrentGiftModel().getId())
                && data.getUserId().equals(mFirstItemLayout.getCurrentGiftModel().getUserId())) {
            // 第一个条目正在显示同一用户的同一礼物，累加数量
            mFirstItemLayout.updateCount(data.getGiftCount());
        } else if (mLastItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_SHOW
                && EmptyUtil.isNotEmpty(mLastItemLayout.getCurrentGiftModel())
                && data.getId().equals(mLastItemLayout.getCurrentGiftModel().getId())
                && data.getUserId().equals(mLastItemLayout.getCurrentGiftModel().getUserId())) {
            // 第二个条目正在显示同一用户的同一礼物，累加数量
            mLastItemLayout.updateCount(data.getGiftCount());
        } else {
            // 添加数据
            addGift(data);
        }

    }

    /**
     * 添加普通礼物
     * @param giftModel
     */
    private void addGift(GiftListEntity giftModel) {
        // An empty queue means nothing else is waiting, so the gift is shown at once if a slot is
        // idle; otherwise queued gifts wait until an out-animation ends.
        if (mNormalGiftList.size() == 0) {
            mNormalGiftList.add(giftModel);
            // 开启动画
            showNormalGift();
            return;
        }

        // 遍历
        for (GiftListEntity entity : mNormalGiftList) {
            // A queued entry with the same gift and user absorbs the count instead of adding a new
            // entry, for example a queued count of 2 plus 3 incoming gives 5.
            if (entity.getId().equals(giftModel.getId())
                    && entity.getUserId().equals(giftModel.getUserId())) {
                entity.setGiftCount(entity.getGiftCount() + giftModel.getGiftCount());
                return;
            }
        }
        // 添加
        mNormalGiftList.add(giftModel);
    }

    /**
     * 控制普通礼物的显示
     */
    public void showNormalGift() {

        // The container hides only when nothing is queued and both slots are idle.
        if (isNormalGiftEmpty() && mFirstItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_DEFAULT && mLastItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_DEFAULT) {
            // 如果没有数据则消失
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        // 控制第一个礼物显示
        if (mFirstItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_DEFAULT) {
            GiftListEntity data = getNormalGift();
            if (EmptyUtil.isEmpty(data)) {
                return;
            }

            mFirstItemLayout.setData(data);

            mFirstItemLayout.setVisibility(View.VISIBLE);
            // The container's in-animation moves the whole slot while startItemAnimation scales
            // its count and starts the hide timer.
            mFirstItemLayout.startAnimation(mFirstGiftItemInAnim);
            mFirstItemLayout.startItemAnimation();
        } else if (mLastItemLayout.getShowState() == GiftItemLayout.GIFT_ITEM_DEFAULT) {
            GiftListEntity data = getNormalGift();
            if (EmptyUtil.isEmpty(data)) {
                return;
            }

            mLastItemLayout.setData(data);

            mLastItemLayout.setVisibility(View.VISIBLE);
            mLastItemLayout.startAnimation(mLastGiftItemInAnim);
            mLastItemLayout.startItemAnimation();
        }

    }

    /**
     * 获取顶部的普通礼物数据
     * @return
     */
    public GiftListEntity getNormalGift() {
        // Removes and returns the queue head, or returns null when the queue is empty, so
        // showNormalGift stops without filling a slot.
        GiftListEntity data = null;
        if (mNormalGiftList.size() != 0) {
            data = mNormalGiftList.getFirst();
            mNormalGiftList.removeFirst();
        }

        return data;
    }

    /**
     * 是否空
     * @return
     */
    public boolean isNormalGiftEmpty() {
        if (mNormalGiftList == null || mNormalGiftList.size() == 0) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Fires only for the out-animations; by then the slot's handler has already reset it to
        // default, so it can take the next queued gift.
        showNormalGift();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * 当前礼物的动效结束，处理下一个礼物动效的显示和消失
     * @param postion
     */
    @Override
    public void giftAnimEnd(int postion) {
        // The position is the slot's mIndex from its layout attribute; any value other than 0 or 1
        // plays no out-animation.
        if (postion == 0) { // 标识第一个结束
            mFirstItemLayout.startAnimation(mFirstGiftItemOutAnim);
        } else if (postion == 1) { // 标识第二个结束
            mLastItemLayout.startAnimation(mLastGiftItemOutAnim);
        }
    }


}
