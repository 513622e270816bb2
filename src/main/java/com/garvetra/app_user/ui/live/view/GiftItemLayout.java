/*
 * Custom view for one gift entry, showing bound gift data with a count label that pops in by
 * scaling. setData stores and binds an entity, then startItemAnimation marks the item as showing
 * and scales the count up from half size. When that scale ends, a delayed handler message is
 * posted, and after SHOW_TIME it clears the model, resets the state to default and reports mIndex
 * to the listener. updateCount cancels the pending message and replays the scale, so each merged
 * gift restarts the display timer.
 */
package com.garvetra.app_user.ui.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.orhanobut.logger.Logger;
import com.garvetra.app_user.R;
import com.garvetra.app_user.databinding.GoodsItemGiftHintBinding;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;

import function.utils.EmptyUtil;

/**
 * <p> 直播间
 * <p> 礼物小条目布局
 *
 */
public class GiftItemLayout extends LinearLayout implements Animation.AnimationListener {

    /** 普通礼物默认 */
    public static final int GIFT_ITEM_DEFAULT = 0;
    /** 普通礼物展示 */
    public static final int GIFT_ITEM_SHOW = 1;

    /** 普通礼物默认显示多长时间 */
    public static final int SHOW_TIME = 1800;
    /** 标记发出的消息标识 */
    public static final int MESSAGE_WHAT = 0;
    /** 动画时长 */
    public static final int ANIMATION_DURATION = 200;

    /** Item 在容器中的位置，由布局属性指定 */
    public int mIndex;
    /** 当前item在屏幕上的显示状态 */
    public int showState = GIFT_ITEM_DEFAULT;

    /**
     * Every constructor ends in init, so the binding, the scale animation and mIndex are set up
     * however the view is created.
     */
    public GiftItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GiftItemLayout(Context context, @Nullable AttributeSet attrs, int theme) {
        super(context, attrs, theme);
        init(context, attrs);
    }

    public GiftItemLayout(Context context) {
        super(context);
        init(context, null);
    }


    /**
     * View
     */
    private GoodsItemGiftHintBinding mBinding;



    /**
     * Data
     */
    /** 当前的礼物数据 */
    private GiftListEntity mCurrentGiftModel;
    /**
     * 礼物Item缩放动画
     */
    private Animation mScaleAnim;
    /** 动画监听对象 */
    private GiftAnimListener mAnimListener;


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view, so
     * handleMessage runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_WHAT) {
                // Drops any other queued messages so a single hide cycle produces exactly one end
                // callback.
                mHandler.removeCallbacksAndMessages(null);
                // Clearing the model and returning to GIFT_ITEM_DEFAULT frees this slot, so the
                // container can refill it and will no longer merge matching gifts into it.
                mCurrentGiftModel = null;
                showState = GIFT_ITEM_DEFAULT;
                if (mAnimListener != null) {
                    // The listener tells the slots apart by mIndex; GiftRootLayout acts only on 0
                    // and 1.
                    mAnimListener.giftAnimEnd(mIndex);
                }
            }
        }
    };




    /**
     * 初始化
     * @param context
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        // Inflated with no parent, and then added explicitly below, so the bound root becomes this
        // layout's only child.
        View root = inflate(context, R.layout.goods_item_gift_hint, null);

        mBinding = DataBindingUtil.bind(root);
        // 添加Item的根布局
        addView(mBinding.getRoot());

        // 设置缩放动画
        initScaleAnim();

        // Without attributes mIndex keeps its default of 0.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GiftItemLayout, 0, 0);
        if (typedArray == null) {
            return;
        }

        // Reads index 0 of the GiftItemLayout styleable array, meaning the first attribute
        // declared there, and falls back to 0 when it is not set.
        mIndex = typedArray.getInteger(0, 0);

        // TypedArray must be recycled after use.
        typedArray.recycle();
    }

    /**
     * 初始化缩放动画
     */
    private void initScaleAnim() {
        // 以自身中心为轴，从0.5倍放大到原大小
        mScaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each run lasts 200 ms and is followed by the 1800 ms show time, so an item stays up for
        // about 2 seconds after its last animation starts.
        mScaleAnim.setDuration(ANIMATION_DURATION);
        // Keeps the label at full size after the scale ends instead of snapping back to half size.
        mScaleAnim.setFillAfter(true);
        // Because this view is the listener, every completed scale, whether from the first show or
        // from an update, re-arms the hide timer.
        mScaleAnim.setAnimationListener(this);
    }

    /**
     * 更新礼物的显示数字
     * @param giftCount
     */
    public void updateCount(int giftCount) {
        // With no current gift there is nothing to add the count to, and the hide cycle is left as
        // it is.
        if (EmptyUtil.isEmpty(mCurrentGiftModel)) {
            return;
        }
        // 移除message
        mHandler.removeMessages(MESSAGE_WHAT);

        Logger.e("mCurrentGiftModel==>" + mCurrentGiftModel.toString());
        Logger.e("mCurrentGiftModel.num==>" + giftCount);
        Logger.e("mCurrentGiftModel.getGiftCount font==>" + mCurrentGiftModel.getGiftCount());
        // The incoming count is added in place on the shared entity, for example a shown count of
        // 3 plus 2 incoming gives 5.
        mCurrentGiftModel.setGiftCount(mCurrentGiftModel.getGiftCount() + giftCount);
        Logger.e("mCurrentGiftModel.getGiftCount last==>" + mCurrentGiftModel.getGiftCount());

        // 设置数字
        mBinding.giftNum.setText(mCurrentGiftModel.getSendGiftCount());
        mBinding.giftNum.startAnimation(mScaleAnim);
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(GiftListEntity data) {
        mCurrentGiftModel = data;
        mBinding.setModel(data);
        // Applies the bound values now rather than on the next frame, so the text is correct
        // before the animations start.
        mBinding.executePendingBindings();
    }

    public GiftListEntity getCurrentGiftModel() {
        return mCurrentGiftModel;
    }

    /**
     * 启动动画
     */
    public void startItemAnimation() {
        // 设置状态
        showState = GIFT_ITEM_SHOW;
        // Cancels any running scale so the new one starts again from 0.5.
        mBinding.giftNum.clearAnimation();
        mBinding.giftNum.startAnimation(mScaleAnim);
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Starts the SHOW_TIME countdown; if updateCount removes this message first, the item does
        // not hide yet.
        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, SHOW_TIME);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * 获取当前ItemLayout的状态
     * @return
     */
    public int getShowState() {
        return showState;
    }

    /**
     * 设置动画监听对象
     * @param listener
     */
    public void setAnimListener(GiftAnimListener listener) {
        mAnimListener = listener;
    }



}
