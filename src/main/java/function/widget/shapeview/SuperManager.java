package function.widget.shapeview;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * Shape background of the SuperShape views: a rounded rectangle with a solid colour and a border.
 * Defaults are 4dp corners, a 1dp border and transparent colours. Every setter redraws the view's
 * background; at construction the shape is only installed when the layout gave no background.
 */
public class SuperManager {
    private final View mView;
    private final GradientDrawable mDrawable = new GradientDrawable();
    private int mSolidColor = Color.TRANSPARENT;
    private int mStrokeColor = Color.TRANSPARENT;
    private int mStrokeWidth;
    private float mCornerRadius;

    public SuperManager(View view) {
        mView = view;
        float density = view.getResources().getDisplayMetrics().density;
        mStrokeWidth = Math.round(density);
        mCornerRadius = 4 * density;
        update();
        if (view.getBackground() == null) {
            view.setBackground(mDrawable);
        }
    }

    public SuperManager setSolidColor(@ColorInt int color) {
        mSolidColor = color;
        return apply();
    }

    public SuperManager setStrokeColor(@ColorInt int color) {
        mStrokeColor = color;
        return apply();
    }

    public SuperManager setStrokeWidth(int width) {
        mStrokeWidth = width;
        return apply();
    }

    public SuperManager setCornerRadius(float radius) {
        mCornerRadius = radius;
        return apply();
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public int getSolidColor() {
        return mSolidColor;
    }

    private SuperManager apply() {
        update();
        if (mView.getBackground() != mDrawable) {
            mView.setBackground(mDrawable);
        }
        mView.invalidate();
        return this;
    }

    private void update() {
        mDrawable.setShape(GradientDrawable.RECTANGLE);
        mDrawable.setColor(mSolidColor);
        mDrawable.setStroke(mStrokeWidth, mStrokeColor);
        mDrawable.setCornerRadius(mCornerRadius);
    }
}
