package function.utils.navigationbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmevia.foundation.R;

/**
 * The title bar of a screen: a back button on the left (it finishes the screen unless another
 * click listener is set), a centred title, and optionally a text or an icon button on the right.
 * Configure it with the setters, then builder() puts it above the screen's layout; call it once
 * the content view is set.
 */
public class NavigationBar {
    private final Activity mActivity;
    private String mTitle;
    private String mRightText;
    private Integer mRightTextColor;
    private Drawable mRightTextBg;
    private int mRightIcon;
    private Integer mBackgroundColor;
    private boolean mHideLeft;
    private View.OnClickListener mLeftClickListener;
    private View.OnClickListener mRightClickListener;
    private TextView mTitleView;

    private NavigationBar(Activity activity) {
        mActivity = activity;
    }

    public static NavigationBar getInstance(Activity activity) {
        return new NavigationBar(activity);
    }

    public NavigationBar setTitle(String title) {
        mTitle = title;
        return this;
    }

    public NavigationBar setRightText(String rightText) {
        mRightText = rightText;
        return this;
    }

    /**
     * A colour value (not a resource id).
     */
    public NavigationBar setRightTextColor(int color) {
        mRightTextColor = color;
        return this;
    }

    public NavigationBar setRightTextBg(Drawable background) {
        mRightTextBg = background;
        return this;
    }

    /**
     * An icon shown on the right instead of the right text.
     */
    public NavigationBar setRightIcon(int iconRes) {
        mRightIcon = iconRes;
        return this;
    }

    /**
     * The listener of the right text or icon.
     */
    public NavigationBar setRightClickListener(View.OnClickListener listener) {
        mRightClickListener = listener;
        return this;
    }

    public NavigationBar setLeftClickListener(View.OnClickListener listener) {
        mLeftClickListener = listener;
        return this;
    }

    public NavigationBar hideLeftContent() {
        mHideLeft = true;
        return this;
    }

    public NavigationBar setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    /**
     * Changes the title of a bar already built.
     */
    public void setCenterTitle(String title) {
        mTitle = title;
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * Builds the bar and places it above the activity's layout, which keeps the rest of the
     * height.
     */
    public NavigationBar builder() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        View bar = LayoutInflater.from(mActivity).inflate(R.layout.navigation_bar, content, false);
        bindViews(bar);

        View screen = content.getChildAt(0);
        LinearLayout wrapper = new LinearLayout(mActivity);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(bar);
        if (screen != null) {
            content.removeView(screen);
            wrapper.addView(screen, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        content.addView(wrapper, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    private void bindViews(View bar) {
        if (mBackgroundColor != null) {
            bar.setBackgroundColor(mBackgroundColor);
        }
        TextView left = bar.findViewById(R.id.nav_left);
        if (mHideLeft) {
            left.setVisibility(View.GONE);
        } else {
            left.setOnClickListener(mLeftClickListener != null ? mLeftClickListener : v -> mActivity.finish());
        }

        mTitleView = bar.findViewById(R.id.nav_title);
        mTitleView.setText(mTitle);

        ImageView rightIcon = bar.findViewById(R.id.nav_right_icon);
        TextView rightText = bar.findViewById(R.id.nav_right_text);
        if (mRightIcon != 0) {
            rightIcon.setImageResource(mRightIcon);
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setOnClickListener(mRightClickListener);
        } else if (mRightText != null) {
            rightText.setText(mRightText);
            if (mRightTextColor != null) {
                rightText.setTextColor(mRightTextColor);
            }
            if (mRightTextBg != null) {
                rightText.setBackground(mRightTextBg);
            }
            rightText.setVisibility(View.VISIBLE);
            rightText.setOnClickListener(mRightClickListener);
        }
    }
}
