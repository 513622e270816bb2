/*
 * Popup that wraps the caller's content in a shared root layout whose cover view dismisses the
 * popup when tapped. The popup is full width, focusable, unclipped and has a transparent
 * background. Every show goes through the showAsDropDown override. It does nothing when the host
 * activity is missing or finishing. On API 24 and above it resizes the popup to fill from the
 * anchor's bottom edge to the screen bottom, so the cover spans the rest of the screen.
 */
package function.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selmevia.foundation.R;

import function.utils.ContextUtil;

public class BqPopupWindow extends PopupWindow {
    private Context mContext;

    public static final int TOP_TO_BOTTOM = 0;

    public static final int LEFT_TO_RIGHT = 1;

    public static final int BOTTOM_TO_TOP = 2;

    public BqPopupWindow(Context context, View contentView) {
        super(context);
        mContext = context;
        initView(context, contentView);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context, View contentView) {
        // Inflated with no parent, so the root's own layout params come from setContentView rather
        // than a container.
        ViewGroup rootView = (ViewGroup) View.inflate(context, R.layout.popwindow_content_view, null);
        View coverView = rootView.findViewById(R.id.cover_view);
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The content is appended as the last child of the root, after the inflated cover view.
        rootView.addView(contentView);
        setContentView(rootView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setTouchable(true);
        // Without clipping disabled, the window would be kept within the screen bounds.
        setClippingEnabled(false);

        ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(transparentDrawable);
    }

    public void showBqAsDropDown(View anchor) {
        // Defaults content gravity to start/top of the anchor.
        showBqAsDropDown(anchor, Gravity.START | Gravity.TOP);
    }

    public void showBqAsDropDown(View anchor, int contentGravity) {
        showBqAsDropDown(anchor, 0, 0, contentGravity);
    }

    private void showBqAsDropDown(View anchor, int xoff, int yoff, int contentGravity) {
        showAsDropDown(anchor, xoff, yoff, contentGravity);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Showing a window for a finishing or absent activity can throw BadTokenException, so the
        // call returns silently instead.
        Activity activity = ContextUtil.getActivity(mContext);
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Any failure while measuring is swallowed, so the popup still shows with its existing
            // height (WRAP_CONTENT from initView, or an earlier computed height).
            try {
                // 高度设为锚点下方到屏幕底部的距离
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);
                    // On a 2000px-tall display with the anchor's visible bottom at 300, the height
                    // becomes 1700.
                    int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;

                    setHeight(h);
                }

            } catch (Exception e) {
            }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

}
