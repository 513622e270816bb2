/*
 * A vertical strip of index letters for a list driven by a LinearLayoutManager. Setting the source
 * data sorts that list in place and tags each item through the data helper. The strip shows either
 * the fixed A-Z and # or only the tags found in the data. Touching the strip maps the finger's
 * height to a letter, shows it in the optional hint view and scrolls the list to the first item
 * with that tag, offset by the header count. Releasing hides the hint and clears the pressed
 * background.
 */
package com.wb.base.view.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧字母索引条：按下/滑动时在提示框显示当前字母，并把列表滚到该字母的第一项
 */
public class IndexBar extends View {

    private static final String[] DEFAULT_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static final int TEXT_COLOR = 0xFF666666;
    private static final int PRESSED_BACKGROUND = 0x33000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final IIndexBarDataHelper mDataHelper = new IndexBarDataHelperImpl();
    /**
     * The letters currently drawn, which evenly divide the padded height; it starts as the fixed
     * set.
     */
    private final List<String> mIndexDatas = new ArrayList<>(Arrays.asList(DEFAULT_INDEX));
    private List<? extends BaseIndexPinyinEntity> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private boolean isNeedRealIndex;
    private int mHeaderViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(TEXT_COLOR);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
    }

    /**
     * 按下时显示当前字母的提示框
     */
    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * true：只显示数据里出现的字母；false：显示 A-Z 和 #
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        // Rebuilds the letters right away. If real indexes are requested but no data has been set,
        // the current letters stay until data arrives.
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * 列表头部的 HeaderView 数量，滚动位置需加上
     */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /**
     * 设置数据：按拼音排序（原列表内排序）并填好每项的索引字母
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinEntity> sourceDatas) {
        mSourceDatas = sourceDatas;
        // The caller's own list is reordered, so an adapter showing that list reflects the new
        // order only after it is notified of the change.
        mDataHelper.sortSourceDatas(mSourceDatas);
        initIndexDatas();
        return this;
    }

    private void initIndexDatas() {
        if (!isNeedRealIndex) {
            mIndexDatas.clear();
            mIndexDatas.addAll(Arrays.asList(DEFAULT_INDEX));
        } else if (mSourceDatas != null) {
            mIndexDatas.clear();
            mDataHelper.getSortedIndexDatas(mSourceDatas, mIndexDatas);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeight();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the text in its cell. fm.top is negative, so with a 40 px cell, top -30 and
        // bottom 8, the baseline sits 31 px down and the glyphs span 1 to 39.
        float baselineOffset = (itemHeight - fm.bottom - fm.top) / 2;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, getPaddingTop() + itemHeight * i + baselineOffset, mPaint);
        }
    }

    private float getItemHeight() {
        // Divides by at least 1, so an empty letter list cannot cause a division by zero.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Math.max(1, mIndexDatas.size());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(PRESSED_BACKGROUND);
                if (!mIndexDatas.isEmpty()) {
                    // Finds the cell under the finger: with top padding 10 and 20 px cells, y =
                    // 100 gives 4, the fifth letter. Drags above or below the strip are clamped to
                    // the first or last letter.
                    int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                    index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                    onIndexPressed(mIndexDatas.get(index));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Any other action ends the press: the background is cleared and the hint is
                // hidden.
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        // Because the data is sorted, the first item with the tag starts that letter's group. If
        // no item has the letter, which can happen with the fixed set, the list does not move.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i + mHeaderViewCount, 0);
                return;
            }
        }
    }
}
