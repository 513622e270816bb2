/*
 * Shows gift notices as rows in a vertical LinearLayout, one row per gift name. The name is stored
 * as the row view's tag, so a repeat of the same gift is found with findViewWithTag and its count
 * is bumped instead of a row being added. Each row keeps its state in view tags: the gift
 * ImageView holds the last update time in milliseconds, and the count view holds the count.
 * showGift adds and updates rows, clearTiming periodically fades rows idle for 3 s, and
 * removeGiftView does the fade and deferred removal for both. initAnim must run before showGift,
 * and context must be an Activity.
 */
package com.garvetra.app_user.ui.live.common.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garvetra.app_user.R;
import com.garvetra.app_user.view.MagicTextView;

import function.widget.imageview.CircleImageView;

import java.util.Timer;
import java.util.TimerTask;

public class LiveGift {
    private Context context;
    private LinearLayout ll_gift_group;
    private TranslateAnimation inAnim, outAnim;
    private NumberAnim giftNumberAnim;
    private String type="0";
    private Timer clearTimer;

    public LiveGift(Context context,LinearLayout ll_gift_group,String type) {
        this.context=context;
        this.ll_gift_group=ll_gift_group;
        this.type=type;
    }

    /**
     * Must run before showGift, which uses giftNumberAnim.
     */
    public void initAnim() {
        giftNumberAnim  = new NumberAnim();
        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_in);//礼物进入动画
        outAnim = (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.gift_out);//礼物出去动画
    }
    /**
     * Starts a Timer thread, in place of the one an earlier call started, that checks at once and
     * then every 3000 ms, and ends once the activity is finishing. Rows idle for 3 s or more are
     * faded out.
     */
    public void clearTiming(){
        if (clearTimer != null) {
            clearTimer.cancel();
        }
        Timer timer = new Timer();
        clearTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (((Activity)context).isFinishing()) {
                    timer.cancel();
                    return;
                }
                ((Activity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int childCount = ll_gift_group.getChildCount();
                        long nowTime = System.currentTimeMillis();
                        for (int i = 0; i < childCount; i++) {
                            ImageView iv_gift = ll_gift_group.getChildAt(i).findViewById(R.id.iv_gift);
                            // Every child is expected to hold a Long timestamp tag on iv_gift,
                            // which getNewGiftView sets.
                            long lastUpdateTime = (Long)iv_gift .getTag();
                            if (nowTime - lastUpdateTime >= 3000){//大于3秒没变化过数字，就干掉
                                // A row last updated at 10000 ms is faded by any check at 13000 ms
                                // or later. Removal waits for the fade to end, so the child
                                // indexes used by this loop do not shift while it runs.
                                removeGiftView(i);
                            }
                        }
                    }
                });
            }
        },0,3000);
    }


    /**
     * context must be an Activity. Each call loads its own fade animation. The row view is
     * captured now and removed once the animation ends.
     */
    public void removeGiftView(final int index) {
        // The view is looked up now rather than in the listener, so the right row is removed even
        // if rows are added or removed before the fade ends.
        final View removeGiftView = ll_gift_group.getChildAt(index);
        final Animation rowOutAnim = AnimationUtils.loadAnimation(context, R.anim.gift_out);
        rowOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ll_gift_group.removeView(removeGiftView);
            }
        });
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeGiftView.startAnimation(rowOutAnim);
            }
        });
    }

    public void showGift(String giftname,String icon,String nickname,String usericon,String mPusherNickname) {

        View newGiftView = ll_gift_group.findViewWithTag(giftname);
        if (newGiftView == null) {
            // With three or more rows already present, one of the first two is faded out before
            // the new row is added; removal is deferred, so the group can briefly hold more rows.
            // Whichever of rows 0 and 1 was updated earlier goes: times 5000 and 4000 fade row 1,
            // and a tie fades row 0.
            if(ll_gift_group.getChildCount() >= 3) {
                View giftView01 = ll_gift_group.getChildAt(0);
                ImageView iv_gift01 = (ImageView) giftView01.findViewById(R.id.iv_gift);
                long lastTime1 = (Long) iv_gift01.getTag();

                View giftView02 = ll_gift_group.getChildAt(1);
                ImageView iv_gift02 = (ImageView) giftView02.findViewById(R.id.iv_gift);
                long lastTime2 = (Long) iv_gift02.getTag();
                if (lastTime1 > lastTime2) {
                    removeGiftView(1);
                } else {
                    removeGiftView(0);
                }
            }

            newGiftView = getNewGiftView(giftname,icon,nickname,usericon,mPusherNickname);

            ll_gift_group.addView(newGiftView);
            // A fresh animation is loaded for each row, and the count pop starts only once the row
            // has slid in.
            Animation rowInAnim = AnimationUtils.loadAnimation(context, R.anim.gift_in);
            newGiftView.startAnimation(rowInAnim);//礼物进入
            final MagicTextView mtv_giftNum = (MagicTextView) newGiftView.findViewById(R.id.mtv_giftNum);//礼物数量,表演动画

            rowInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    giftNumberAnim.showAnimator(mtv_giftNum);
                }
            });
        } else {
            ImageView iv_gift = newGiftView.findViewById(R.id.iv_gift);
            // Refreshing the timestamp keeps this row from being faded by clearTiming.
            iv_gift.setTag(System.currentTimeMillis());
            MagicTextView mtv_giftNum = (MagicTextView) newGiftView.findViewById(R.id.mtv_giftNum);
            // The count tag holds an Integer that getNewGiftView sets to 1; a tag of 2 becomes 3
            // and the text "x3".
            int giftCount = Integer.valueOf((int) mtv_giftNum.getTag());
            giftCount ++;
            mtv_giftNum.setText("x" + giftCount);
            mtv_giftNum.setTag(giftCount);
            giftNumberAnim .showAnimator(mtv_giftNum);
        }
    }

    public View getNewGiftView(String giftname,String icon,String nickname,String usericon,String mPusherNickname) {
        // 由 xml 文档创建一个 View 对象
        View giftView = LayoutInflater.from(context).inflate(R.layout.item_gift, null);
        // This tag is the key showGift searches with, so each gift name maps to at most one row it
        // can find.
        giftView.setTag(giftname);
        final CircleImageView  cv_send_gift_userIcon = giftView.findViewById(R.id.cv_send_gift_userIcon);
        TextView username = (TextView) giftView.findViewById(R.id.username);
        TextView giftsname = (TextView) giftView.findViewById(R.id.giftsname);
        giftsname.setText("送给 "+mPusherNickname);
        final ImageView iv_gift = (ImageView) giftView.findViewById(R.id.iv_gift);
        iv_gift.setTag(System.currentTimeMillis());//标记最后一次更新时间
        final MagicTextView mtv_giftNum = (MagicTextView) giftView.findViewById(R.id.mtv_giftNum);//礼物数量,表演动画
        mtv_giftNum.setTag(1);
        mtv_giftNum.setText("x1");
        username.setText(nickname);
        // Both images load asynchronously, and each view stays empty until Glide delivers its
        // bitmap.
        Glide.with(context).asBitmap().load(usericon).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                cv_send_gift_userIcon .setImageBitmap(resource);

            }
        });

        Glide.with(context).asBitmap().load(icon).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                iv_gift.setImageBitmap(resource);

            }
        });
        // The row is inflated with no parent, so its layout params are set here; the top margin is
        // 10 pixels.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin=10;

        giftView.setLayoutParams(lp);
        return giftView;
    }


    /**
     * One NumberAnim is shared by all rows, so starting a pop on any row stops the previous row's
     * pop.
     */
    public class NumberAnim {//赠送礼物的动画效果，缩小或者放大

        private Animator lastAnimator;//最近一次数量动画

        public void showAnimator(View v) {

            if (lastAnimator != null) {//如果上次动画还未执行完毕，则立刻停止
                // Listeners are removed first so that stopping the previous animation fires none
                // of its callbacks.
                lastAnimator.removeAllListeners();
                lastAnimator.cancel();
                lastAnimator.end();//动画直接执行最终状态
            }

            // Each pop scales the view from 1.3 times down to normal size in both directions over
            // 200 ms.
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(v, "scaleX", new float[]{1.30f, 1.0f});
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(v, "scaleY", new float[]{1.30f, 1.0f});

            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(anim1, anim2);
            animSet.setDuration(200);
            lastAnimator = animSet;

            animSet.start();
        }
    }
}
