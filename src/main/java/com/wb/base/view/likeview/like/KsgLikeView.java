/*
 * A frame that floats like images. Images are registered first. Each addFavor call adds one
 * randomly chosen image anchored at the bottom centre and animates it to a random point on the top
 * edge, along a path shaped by two random control points. The image fades out over three seconds
 * and is removed at the end. Several images can be in flight at once, each with its own view and
 * animator.
 */
package com.wb.base.view.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wb.base.view.likeview.like.evaluator.ThreeCurveEvaluator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 点赞飘心：每次 addFavor() 从底部中间放出一张随机的点赞图，沿三阶贝塞尔曲线飘到顶部并淡出
 */
public class KsgLikeView extends FrameLayout implements IAnimationLayout {

    private static final long DURATION = 3000;
    private final List<Integer> mLikeRes = new ArrayList<>();
    private final Random mRandom = new Random();

    public KsgLikeView(Context context) {
        this(context, null);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addLikeImage(int resId) {
        mLikeRes.add(resId);
    }

    @Override
    public void addLikeImages(List<Integer> resIds) {
        mLikeRes.addAll(resIds);
    }

    @Override
    public void addLikeImages(Integer... resIds) {
        addLikeImages(Arrays.asList(resIds));
    }

    @Override
    public void addFavor() {
        // Nothing is added before an image is registered or before the view has a size. The size
        // check also keeps the nextInt calls below from receiving 0.
        if (mLikeRes.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        final ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(mLikeRes.get(mRandom.nextInt(mLikeRes.size())));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(imageView, params);

        int width = getWidth();
        int height = getHeight();
        // Points are in view coordinates: the start is the bottom centre, the end is somewhere on
        // the top edge, and the control points have random x at three quarters and one quarter of
        // the height.
        PointF start = new PointF(width / 2f, height);
        PointF end = new PointF(mRandom.nextInt(width), 0);
        PointF control1 = new PointF(mRandom.nextInt(width), height * 3 / 4f);
        PointF control2 = new PointF(mRandom.nextInt(width), height / 4f);
        ValueAnimator animator = ValueAnimator.ofObject(new ThreeCurveEvaluator(control1, control2), start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            PointF point = (PointF) animation.getAnimatedValue();
            // Translations are measured from the bottom-centre anchor, so at the start point both
            // are 0, and at y = 0 the image has moved up by the whole height.
            imageView.setTranslationX(point.x - width / 2f);
            imageView.setTranslationY(point.y - height);
            // Alpha falls linearly with the animation's fraction, from 1 to 0.
            imageView.setAlpha(1 - animation.getAnimatedFraction());
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view at the end keeps finished images from piling up in the layout.
                removeView(imageView);
            }
        });
        animator.start();
    }
}
