/*
 * Builds a GradientDrawable background with a solid or gradient fill, an optional border and
 * rounded corners, mostly through two static factories that read a RoundButton or RoundImageView
 * attribute set. Each factory reads every attribute first, then chooses between a solid fill and a
 * two- or three-stop gradient, applies the stroke and corner radii, and decides whether corners
 * should follow the bounds. On API 21 and above, color state lists are handed straight to
 * GradientDrawable. Below that, the lists are kept in fields and onStateChange resolves a plain
 * color for each new state. onBoundsChange turns the corners into a pill shape while bounds
 * adjustment stays enabled.
 */
package function.widget.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.selmevia.foundation.R;

/**
 * 自定义背景（backgroundColor空心颜色 | borderColor边框颜色）
 * 
 */

public class RoundButtonDrawable extends GradientDrawable {
    
    /**
     * Set only on the pre-Lollipop path of setBgData and setStrokeData, so these stay null on API
     * 21 and above and onStateChange leaves those devices to the superclass.
     */
    private ColorStateList mFillColors;
    private ColorStateList mStrokeColors;
    
	// 圆角半径是否随边界调整为短边的一半，默认是
	private boolean mRadiusAdjustBounds = true;
	/**
	 * Reused by onStateChange when it re-applies the stroke with a color resolved for the new
	 * state; written only on the pre-Lollipop path.
	 */
	private int mStrokeWidth = 0;
	
	// 设置背景颜色
	public void setBgData(@Nullable ColorStateList colors) {
		if (hasNativeStateListAPI()) {
			super.setColor(colors);
		} else {
			mFillColors = colors;
			int currentColor;
	        if (colors == null) {
	            currentColor = 0;
	        } else {
	            // Resolves the color for the current state right away, falling back to 0
	            // (transparent) when no state matches, so the first draw is correct before any
	            // state change arrives.
	            currentColor = colors.getColorForState(getState(), 0);
	        }
			setColor(currentColor);
		}
	}

	// 设置渐变色
	public void setGradientColor(int[] gradientColors, int angel) {
		// Angle codes 1 to 4 pick the direction; 0 or any other value keeps the left-to-right
		// default.
		setColors(gradientColors);
		Orientation oritation = Orientation.LEFT_RIGHT;
		switch (angel) {
		case 1:// 左到右
			oritation = Orientation.LEFT_RIGHT;
			break;
		case 2:// 右到左
			oritation = Orientation.RIGHT_LEFT;
			break;
		case 3:// 上到下
			oritation = Orientation.TOP_BOTTOM;
			break;
		case 4:// 下到上
			oritation = Orientation.BOTTOM_TOP;
			break;

		default:
			break;
		}
		setOrientation(oritation);
	}

	// 设置边框
	public void setStrokeData(int width, @Nullable ColorStateList colors) {
		if (hasNativeStateListAPI()) {
			super.setStroke(width, colors);
		} else {
		    mStrokeWidth = width;
		    mStrokeColors = colors;
			int currentColor;
	        if (colors == null) {
	            currentColor = 0;
	        } else {
	            currentColor = colors.getColorForState(getState(), 0);
	        }
			setStroke(width, currentColor);
		}
	}
	/**
	 * GradientDrawable accepts a ColorStateList for fill and stroke from API 21 (Lollipop) onward.
	 */
	private boolean hasNativeStateListAPI() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	// 设置尺寸变化时是否将圆角半径设为短边的一半
	public void setIsRadiusAdjustBounds(boolean isRadiusAdjustBounds) {
		mRadiusAdjustBounds = isRadiusAdjustBounds;
	}

	@Override
	protected boolean onStateChange(final int[] stateSet) {
		boolean superRet = super.onStateChange(stateSet);
		// 由于只能确定android5.0以上才有原生ColorStateList支持，以下的都是先主动检测是否有设置背景色变化列表。5.0以上则使用原生default的逻辑
		if (mFillColors != null) {
            // Re-resolves each kept list against the new state set and reports true so the
            // drawable is redrawn, even when the resolved color is unchanged.
            int color = mFillColors.getColorForState(stateSet, 0);
            setColor(color);
            superRet = true;
        }
        if (mStrokeColors != null) {
            int color = mStrokeColors.getColorForState(stateSet, 0);
            setStroke(mStrokeWidth, color);
            superRet = true;
        }
		return superRet;
	}

	@Override
	public boolean isStateful() {
		// Reports stateful when either kept list varies by state, so the framework keeps
		// delivering state changes to onStateChange.
		return ((mFillColors != null && mFillColors.isStateful())
                || (mStrokeColors != null && mStrokeColors.isStateful())
                || super.isStateful());
	}

	@Override
	protected void onBoundsChange(final Rect r) {
		super.onBoundsChange(r);
		// 圆角半径取短边的一半
		if (mRadiusAdjustBounds) {
			// Halves the short side with integer division: bounds of 200x81 give min 81 and radius
			// 40, which makes a pill shape.
			setCornerRadius(Math.min(r.width(), r.height()) / 2);
		}
	}
	
	
    public static RoundButtonDrawable fromAttributeSet(Context context, AttributeSet attrs,
			int defStyle) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundButton, defStyle, 0);

		// 处理背景、边框
		ColorStateList colorBg = typedArray.getColorStateList(R.styleable.RoundButton_ui_backgroundColor);
		ColorStateList colorBorder = typedArray.getColorStateList(R.styleable.RoundButton_ui_borderColor);
		final int borderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundButton_ui_borderWidth, 0);
		// Defaults to false here, unlike the field default of true, so corners follow the bounds
		// only when the attribute asks for it and no fixed radius is set.
		boolean isRadiusAdjustBounds = typedArray.getBoolean(R.styleable.RoundButton_ui_isRadiusAdjustBounds, false);
		// 圆角属性
		final int radius = typedArray.getDimensionPixelSize(R.styleable.RoundButton_ui_radius, 0);
		final int radiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.RoundButton_ui_radiusTopLeft, 0);
		final int radiusTopRight = typedArray.getDimensionPixelSize(R.styleable.RoundButton_ui_radiusTopRight, 0);
		final int radiusBottomLeft = typedArray.getDimensionPixelSize(R.styleable.RoundButton_ui_radiusBottomLeft, 0);
		final int radiusBottomRight = typedArray.getDimensionPixelSize(R.styleable.RoundButton_ui_radiusBottomRight, 0);

		// gradient
		final int start = typedArray.getColor(R.styleable.RoundButton_ui_startColor, 0);
		// The middle gradient stop is read from the same attribute as the solid fill list.
		final int center = typedArray.getColor(R.styleable.RoundButton_ui_backgroundColor, 0);
		final int end = typedArray.getColor(R.styleable.RoundButton_ui_endColor, 0);
		final int angel = typedArray.getInteger(R.styleable.RoundButton_ui_gradient_angel, 0);

		// Every value is read before recycling, because the TypedArray must not be used after this
		// call.
		typedArray.recycle();
		
		// 创建
		final RoundButtonDrawable bg = new RoundButtonDrawable();
		
		// 开始、结束渐变色都设置时使用渐变色，否则使用背景色
		if (start == 0 || end == 0) {
		    // A color of 0 counts as unset, so if start or end is 0 the solid fill list is used
		    // instead of a gradient.
		    bg.setBgData(colorBg);
		} else if (center == 0) {
			// If start and end are set but backgroundColor is not, the gradient has two stops; if
			// backgroundColor is also set, it becomes the middle of three stops.
			final int[] colors = { start, end };
			bg.setGradientColor(colors, angel);
		} else {
			final int[] colors = { start, center, end };
			bg.setGradientColor(colors, angel);
		}
		bg.setStrokeData(borderWidth, colorBorder);
		
		// Any per-corner radius above 0 takes precedence over ui_radius and turns off bounds
		// adjustment; corners left at 0 stay square.
		if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0
				|| radiusBottomRight > 0) {
			// GradientDrawable expects eight values as x/y pairs in the order top-left, top-right,
			// bottom-right, bottom-left.
			float[] radius_arr = { radiusTopLeft, radiusTopLeft,
					radiusTopRight, radiusTopRight, radiusBottomRight,
					radiusBottomRight, radiusBottomLeft, radiusBottomLeft };
			bg.setCornerRadii(radius_arr);
			isRadiusAdjustBounds = false;
		} else {
			// A uniform radius of 0 leaves square corners and lets the attribute alone decide
			// bounds adjustment.
			bg.setCornerRadius(radius);
			
			// 指定了圆角半径时不再随边界调整
			if (radius > 0) {
				isRadiusAdjustBounds = false;
			}
		}
		bg.setIsRadiusAdjustBounds(isRadiusAdjustBounds);
		
		return bg;
	}
	
	/**
	 * Same construction as fromAttributeSet, but it reads the RoundImageView styleable, so the
	 * same attribute names resolve against that declaration.
	 */
	public static RoundButtonDrawable fromAttributeSets(Context context, AttributeSet attrs,
			int defStyle) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundImageView, defStyle, 0);

		// 处理背景、边框
		ColorStateList colorBg = typedArray.getColorStateList(R.styleable.RoundImageView_ui_backgroundColor);
		ColorStateList colorBorder = typedArray.getColorStateList(R.styleable.RoundImageView_ui_borderColor);
		final int borderWidth = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_ui_borderWidth, 0);
		boolean isRadiusAdjustBounds = typedArray.getBoolean(R.styleable.RoundImageView_ui_isRadiusAdjustBounds, false);
		// 圆角属性
		final int radius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_ui_radius, 0);
		final int radiusTopLeft = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_ui_radiusTopLeft, 0);
		final int radiusTopRight = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_ui_radiusTopRight, 0);
		final int radiusBottomLeft = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_ui_radiusBottomLeft, 0);
		final int radiusBottomRight = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_ui_radiusBottomRight, 0);

		// gradient
		final int start = typedArray.getColor(R.styleable.RoundImageView_ui_startColor, 0);
		final int center = typedArray.getColor(R.styleable.RoundImageView_ui_backgroundColor, 0);
		final int end = typedArray.getColor(R.styleable.RoundImageView_ui_endColor, 0);
		final int angel = typedArray.getInteger(R.styleable.RoundImageView_ui_gradient_angel, 0);

		typedArray.recycle();
		
		// 创建
		final RoundButtonDrawable bg = new RoundButtonDrawable();
		
		// 开始、结束渐变色都设置时使用渐变色，否则使用背景色
		if (start == 0 || end == 0) {
		    bg.setBgData(colorBg);
		} else if (center == 0) {
			final int[] colors = { start, end };
			bg.setGradientColor(colors, angel);
		} else {
			final int[] colors = { start, center, end };
			bg.setGradientColor(colors, angel);
		}
		bg.setStrokeData(borderWidth, colorBorder);
		
		if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomLeft > 0
				|| radiusBottomRight > 0) {
			float[] radius_arr = { radiusTopLeft, radiusTopLeft,
					radiusTopRight, radiusTopRight, radiusBottomRight,
					radiusBottomRight, radiusBottomLeft, radiusBottomLeft };
			bg.setCornerRadii(radius_arr);
			isRadiusAdjustBounds = false;
		} else {
			bg.setCornerRadius(radius);
			
			// 指定了圆角半径时不再随边界调整
			if (radius > 0) {
				isRadiusAdjustBounds = false;
			}
		}
		bg.setIsRadiusAdjustBounds(isRadiusAdjustBounds);
		
		return bg;
	}
}
