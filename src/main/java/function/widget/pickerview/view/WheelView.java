/*
 * A wheel holds a raw selectedItem and a pixel scrollOffset. Drags, flings and taps change only
 * scrollOffset, and settle() later folds it into whole rows. Drags go straight to scrollBy. A
 * fling runs the OverScroller in MODE_FLING, and computeScroll passes its position changes to
 * scrollBy on each frame. When the fling ends, snap starts a short MODE_SNAP scroll to the nearest
 * row; when that ends, settle updates selectedItem, clears the offset and calls the listener.
 * onDraw renders the rows around getCurrentItem shifted by the offset, and setAdapter or
 * setCurrentItem cancel any running motion without calling the listener.
 */
package function.widget.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.wheelview.listener.OnItemSelectedListener;

/**
 * 滚轮: shows the items of an {@link ArrayWheelAdapter} as a vertical wheel, five rows high, with
 * the selected item in the middle between two divider lines. Dragging or flinging turns it; when it
 * comes to rest it snaps to the nearest item, which becomes the current item and is reported to
 * the OnItemSelectedListener. A tap on a row above or below the middle turns the wheel to it. A
 * cyclic wheel (the default) wraps around at both ends; otherwise it stops at the first and last
 * item.
 */
public class WheelView extends View {
    /**
     * FILL draws the dividers from padding to padding; WRAP narrows them to the widest item text
     * plus a quarter row on each side, within the padding.
     */
    public enum DividerType {
        FILL, WRAP
    }

    /**
     * Sets both the measured height (five rows) and how far onDraw looks: two rows on each side of
     * the middle, plus one more for a row scrolled partly into view.
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * MODE_FLING means the scroller is running a fling, MODE_SNAP a short scroll onto a row;
     * computeScroll uses it to decide what to do when the scroller stops.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_SNAP = 2;

    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private String label;
    private int gravity = Gravity.CENTER;

    /**
     * Raw index, which can lie outside 0..count-1 after setCurrentItem; getCurrentItem maps it
     * through normalize before use.
     */
    private int selectedItem;
    /**
     * Distance the wheel has been turned away from selectedItem, in px; positive moves towards
     * later items.
     */
    private float scrollOffset;
    /**
     * Height of one row in px, kept at least 1 by measureItemHeight so the divisions by it in
     * scrolling and drawing never divide by zero.
     */
    private float itemHeight;
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private int mode = MODE_NONE;
    /**
     * Scroller position already applied to scrollOffset; fling and snap both start the scroller at
     * 0, so this is reset to 0 with each start.
     */
    private int lastScrollerY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density / 2f));
        setTextSizePx(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to deliver onScroll, onFling and
                // onSingleTapUp for the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous minus the current finger position, so dragging up
                // turns the wheel towards later items.
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mode = MODE_FLING;
                lastScrollerY = 0;
                // Velocity is negated to match onScroll's sign; the bounds are effectively open,
                // since scrollBy enforces the ends of a non-cyclic wheel on each frame.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Rows between the tap and the middle: with a view 400 px high and rows 80 px, a
                // tap at y 290 gives round(1.125) = 1; a tap on the middle row gives 0 and does
                // nothing here.
                int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                if (steps != 0) {
                    // Target is the row boundary nearest the tapped point, counted from the
                    // current offset, so a tap during a partial turn still lands on a whole row;
                    // with offset 0 the example above scrolls 80 px, one item later.
                    float target = Math.round((e.getY() - getHeight() / 2f + scrollOffset) / itemHeight) * itemHeight;
                    smoothScrollBy(target - scrollOffset);
                }
                return true;
            }
        });
    }

    // ---- data ----

    /**
     * Keeps the current item when it exists in the new adapter, else goes back to the first.
     */
    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Stopping the scroller and clearing the mode keeps computeScroll from snapping or
        // settling the old motion against the new items, which would call the listener.
        scroller.forceFinished(true);
        mode = MODE_NONE;
        scrollOffset = 0;
        // Only an index past the new end is reset; a smaller index carries over unchanged.
        if (selectedItem >= getItemsCount()) {
            selectedItem = 0;
        }
        requestLayout();
        invalidate();
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Selects the item without calling the listener. An index past the items is kept until an
     * adapter that has it is set.
     */
    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        mode = MODE_NONE;
        scrollOffset = 0;
        // Negative indexes become 0; an index past the end is wrapped or clamped later by
        // getCurrentItem.
        selectedItem = Math.max(0, currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        // An empty wheel reports 0, which also keeps normalize from taking a remainder by zero.
        if (count == 0) {
            return 0;
        }
        return normalize(selectedItem, count, cyclic);
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    // ---- look ----

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * @param size 文字大小（dp）
     */
    public void setTextSize(float size) {
        // Sizes of zero or below are ignored; dp are converted to px with the screen density.
        if (size > 0) {
            setTextSizePx(size * getResources().getDisplayMetrics().density);
        }
    }

    private void setTextSizePx(float px) {
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        measureItemHeight();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) {
            lineSpacingMultiplier = multiplier;
            measureItemHeight();
        }
    }

    private void measureItemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // A font that reports no metrics still gets rows as tall as the text size.
        float textHeight = Math.max(fm.descent - fm.ascent, paintCenter.getTextSize());
        // The default row is 1.6 times the text height; a new height changes the measured size,
        // hence requestLayout.
        itemHeight = Math.max(1f, textHeight * lineSpacingMultiplier);
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /**
     * true: the label is shown once, after the middle item; false: after every item.
     */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Horizontal alignment of the text: Gravity.CENTER, LEFT or RIGHT.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    // ---- scrolling ----

    /**
     * Index shown for {@code index} on a wheel of {@code count} items: wrapped around when
     * cyclic, else clamped to 0..count-1.
     */
    static int normalize(int index, int count, boolean cyclic) {
        if (cyclic) {
            // Adding count makes negative remainders positive, e.g. index -1 on 12 items gives (-1
            // + 12) % 12 = 11.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private void scrollBy(float dy) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollOffset += dy;
        if (!cyclic) {
            int current = getCurrentItem();
            // The limits keep the middle row on an existing item: with 10 items, current 2 and
            // rows 50 px, the offset stays within -100..350.
            float min = -current * itemHeight;
            float max = (count - 1 - current) * itemHeight;
            scrollOffset = Math.max(min, Math.min(max, scrollOffset));
        }
        invalidate();
    }

    private void smoothScrollBy(float dy) {
        // A distance under a pixel is added directly and settled at once, since startScroll takes
        // a whole-pixel distance and would round it away.
        if (Math.abs(dy) < 1f) {
            scrollOffset += dy;
            settle();
            return;
        }
        mode = MODE_SNAP;
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, Math.round(dy), 250);
        postInvalidateOnAnimation();
    }

    private void snap() {
        // Nearest whole row: offset 130 with rows 50 px gives round(2.6) = 3, so the wheel moves
        // 20 px more, to 150.
        float target = Math.round(scrollOffset / itemHeight) * itemHeight;
        smoothScrollBy(target - scrollOffset);
    }

    private void settle() {
        int count = getItemsCount();
        mode = MODE_NONE;
        if (count == 0) {
            scrollOffset = 0;
            return;
        }
        // Steps count from the normalized current item, so a cyclic wheel wraps past either end
        // and a non-cyclic one stops at it.
        int steps = Math.round(scrollOffset / itemHeight);
        selectedItem = normalize(getCurrentItem() + steps, count, cyclic);
        scrollOffset = 0;
        invalidate();
        // The listener is called on each settle, also when the wheel comes back to the same item,
        // e.g. after a touch that did not move it.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, only the change since the last frame goes to scrollBy, so a
        // non-cyclic wheel's end limits apply to flings too.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            snap();
        } else if (mode == MODE_SNAP) {
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            // Returning false on an empty wheel lets the touch go to the views beneath.
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A touch catches a running wheel where it is; clearing the mode drops the pending
            // snap or settle of that motion.
            scroller.forceFinished(true);
            mode = MODE_NONE;
            if (getParent() != null) {
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // The detector runs first so that onFling or onSingleTapUp on the up event can set a mode;
        // only a release that started neither is snapped here.
        gestureDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mode == MODE_NONE) {
            snap();
        }
        return true;
    }

    // ---- measure / draw ----

    private float maxTextWidth() {
        float max = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            // Widths include the label, as on the middle row, so the measured width fits the
            // widest row.
            max = Math.max(max, paintCenter.measureText(itemText(i, true)));
        }
        return max;
    }

    private String itemText(int index, boolean center) {
        String text = adapter.getItemText(index);
        // The label goes on the middle row, and on every row when centerLabel is false.
        if (label != null && (center || !centerLabel)) {
            text = text + label;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(maxTextWidth()) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float half = itemHeight / 2f;
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        if (dividerType == DividerType.WRAP && count > 0) {
            float w = maxTextWidth() / 2f + itemHeight / 4f;
            left = Math.max(left, getWidth() / 2f - w);
            right = Math.min(right, getWidth() / 2f + w);
        }
        // The two dividers bound the middle row, half a row above and below the centre.
        canvas.drawLine(left, centerY - half, right, centerY - half, paintDivider);
        canvas.drawLine(left, centerY + half, right, centerY + half, paintDivider);
        if (count == 0) {
            return;
        }
        // Splits the offset into whole rows and a remainder in 0..itemHeight: offset -30 with rows
        // 50 px gives base -1 and fraction 20.
        int base = (int) Math.floor(scrollOffset / itemHeight);
        float fraction = scrollOffset - base * itemHeight;
        int current = getCurrentItem();
        int reach = VISIBLE_ITEMS / 2 + 1;
        for (int i = -reach; i <= reach; i++) {
            int index = current + base + i;
            if (!cyclic && (index < 0 || index >= count)) {
                continue;
            }
            index = normalize(index, count, cyclic);
            // In that example item current-1 is drawn 20 px above the centre and current 30 px
            // below, so current-1 gets the centre paint.
            float y = centerY + i * itemHeight - fraction;
            boolean center = Math.abs(y - centerY) < half;
            Paint paint = center ? paintCenter : paintOuter;
            float x;
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                paint.setTextAlign(Paint.Align.LEFT);
                x = getPaddingLeft();
            } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                paint.setTextAlign(Paint.Align.RIGHT);
                x = getWidth() - getPaddingRight();
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                x = getWidth() / 2f;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on y instead
            // of putting the baseline there.
            canvas.drawText(itemText(index, center), x, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }
}
