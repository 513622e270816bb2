/*
 * A vertical scroll list whose height is fixed at three rows, with the selected item in the middle
 * row. setItems rebuilds the rows with a blank row before and after, so item k sits in the middle
 * when the scroll offset is k row heights. setSelection jumps to an item without notifying anyone.
 * Releasing a drag starts polling that waits for scrolling to stop, snaps to the nearest item and
 * reports it to the listener. The selected row's text is dark and all other rows are light.
 */
package com.wb.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮：一次显示三项，中间为选中项；停止滑动后对齐到最近一项并回调
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private static final int VISIBLE_COUNT = 3;
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFFBBBBBB;
    private final LinearLayout mContainer;
    private final List<String> mItems = new ArrayList<>();
    private final int mItemHeight;
    private int mSelectedIndex;
    private int mLastScrollY;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // Row height is 40dp, and every conversion between scroll offset and index uses it.
        mItemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mContainer.removeAllViews();
        // 首尾各垫一个空项，使第一项和最后一项也能滚到中间
        mContainer.addView(createItemView(""));
        for (String item : mItems) {
            mContainer.addView(createItemView(item));
        }
        mContainer.addView(createItemView(""));
        // With an empty list, setSelection returns at once, leaving only the two blank rows and
        // the old index.
        setSelection(0);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    public void setSelection(int index) {
        if (mItems.isEmpty()) {
            return;
        }
        mSelectedIndex = Math.max(0, Math.min(index, mItems.size() - 1));
        // Posted, so the scroll runs later on the UI thread rather than during this call, when the
        // new rows may not be laid out yet.
        post(() -> scrollTo(0, mSelectedIndex * mItemHeight));
        refreshItemColors();
    }

    private TextView createItemView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * VISIBLE_COUNT, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            // The view may still be flinging after release, so settling waits 100 ms before
            // checking.
            postDelayed(this::settle, 100);
        }
        return handled;
    }

    private void settle() {
        if (mItems.isEmpty()) {
            return;
        }
        // If the offset has changed since the last check, record it and check again in 100 ms.
        // Snapping happens only after two equal readings in a row.
        if (getScrollY() != mLastScrollY) {
            mLastScrollY = getScrollY();
            postDelayed(this::settle, 100);
            return;
        }
        // Picks the nearest row: with 120 px rows, offset 250 gives 2.08, which rounds to 2, and
        // the wheel glides to 240.
        int index = Math.round(getScrollY() / (float) mItemHeight);
        mSelectedIndex = Math.max(0, Math.min(index, mItems.size() - 1));
        smoothScrollTo(0, mSelectedIndex * mItemHeight);
        refreshItemColors();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
        }
    }

    private void refreshItemColors() {
        // Container child i shows item i - 1 because of the leading blank row, hence the + 1.
        // Every child is a TextView made by createItemView.
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            ((TextView) mContainer.getChildAt(i)).setTextColor(i == mSelectedIndex + 1 ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
