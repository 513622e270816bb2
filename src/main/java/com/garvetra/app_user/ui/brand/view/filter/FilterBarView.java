/*
 * Abstract text-view header that opens a drop-down popup below itself when tapped. The popup holds
 * whatever view a subclass returns from createContentView. The trailing arrow icon points up while
 * the popup is open and goes back to down through the dismiss listener. Each show builds a new
 * popup and stores it so that hide can dismiss it.
 */
package com.garvetra.app_user.ui.brand.view.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvetra.app_user.R;

import function.utils.DensityUtil;
import function.widget.dialog.BqPopupWindow;

public abstract class FilterBarView extends AppCompatTextView implements View.OnClickListener {

    /**
     * Holds the most recently shown popup and stays null until the first show, which is why hide
     * checks for null.
     */
    BqPopupWindow popupWindow;
    private Drawable upDrawable;
    private Drawable downDrawable;

    public FilterBarView(Context context) {
        this(context, null);
    }

    /**
     * Sets up centered 15-size text with a down arrow and registers itself as its own click
     * listener, so a tap opens the popup.
     */
    public FilterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        upDrawable = getResources().getDrawable(R.mipmap.icon_up_arrows);
        downDrawable = getResources().getDrawable(R.mipmap.icon_down_arrows);

        setGravity(Gravity.CENTER);
        setCompoundDrawablePadding(DensityUtil.dip2px(context, 5));
        setTextSize(15);
        showUpAndDownArrows(false);
        setOnClickListener(this);
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void show() {
        View contentView = createContentView();

        // Subclasses may return the same cached view on every show. A view can have only one
        // parent, so it must be detached from the previous popup before it is placed in a new one.
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        popupWindow = new BqPopupWindow(getContext(), contentView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showUpAndDownArrows(false);
            }
        });
        showUpAndDownArrows(true);
        popupWindow.showBqAsDropDown(this, 0);
    }

    public void hide() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public abstract View createContentView();


    /**
     * The arrow sits at the end position, and its intrinsic bounds are used so no manual setBounds
     * is needed.
     */
    private void showUpAndDownArrows(boolean isUP) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, isUP ? upDrawable : downDrawable, null);
    }

    @Override
    public void onClick(View v) {
        if (v == this) {
            show();
        }
    }
}
