/*
 * Animator evaluator that places a point on a cubic Bezier curve. The two control points are fixed
 * at construction, while start, end and fraction come from the animator on each call, and each
 * call returns a new PointF.
 */
package com.wb.base.view.likeview.like.evaluator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 三阶贝塞尔曲线估值器
 */

public class ThreeCurveEvaluator implements TypeEvaluator<PointF> {
    private final PointF mControlP1;
    private final PointF mControlP2;

    public ThreeCurveEvaluator(PointF controlP1, PointF controlP2) {
        mControlP1 = controlP1;
        mControlP2 = controlP2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float leftTime = 1 - fraction;

        PointF pointCur = new PointF();
        // The weights (1-t)^3, 3(1-t)^2·t, 3(1-t)·t^2 and t^3 sum to 1. At fraction 0 the result
        // is the start point, and at 1 it is the end point. At fraction 0.5 the weights are 0.125,
        // 0.375, 0.375 and 0.125, so with start (0,0), controls (0,100) and (100,100), and end
        // (100,0), x = 37.5+12.5 = 50 and y = 37.5+37.5 = 75.
        pointCur.x = (float) Math.pow(leftTime, 3) * startValue.x
                + (float) Math.pow(leftTime, 2) * 3 * fraction * mControlP1.x
                + leftTime * 3 * (float) Math.pow(fraction, 2) * mControlP2.x
                + (float) Math.pow(fraction, 3) * endValue.x;
        pointCur.y = (float) Math.pow(leftTime, 3) * startValue.y
                + (float) Math.pow(leftTime, 2) * 3 * fraction * mControlP1.y
                + 3 * leftTime * fraction * fraction * mControlP2.y
                + (float) Math.pow(fraction, 3) * endValue.y;

        return pointCur;
    }
}
