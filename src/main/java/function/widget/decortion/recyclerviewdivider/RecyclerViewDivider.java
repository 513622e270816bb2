/*
 * Combines three managers set through Builder: DrawableManager gives the drawable for a position,
 * SizeManager its thickness, and VisibilityManager decides whether the trailing divider shows.
 * itemOffsets alone turns these into per-item offsets. getItemOffsets returns those offsets to
 * reserve space. onDraw recomputes them for each attached child and paints into that same space
 * around it, so reserved and painted areas agree.
 */
package function.widget.decortion.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import function.widget.decortion.recyclerviewdivider.extension.LayoutManagerExtensions;
import function.widget.decortion.recyclerviewdivider.manager.drawable.DefaultDrawableManager;
import function.widget.decortion.recyclerviewdivider.manager.drawable.DrawableManager;
import function.widget.decortion.recyclerviewdivider.manager.size.DefaultSizeManager;
import function.widget.decortion.recyclerviewdivider.manager.size.SizeManager;
import function.widget.decortion.recyclerviewdivider.manager.visibility.DefaultVisibilityManager;
import function.widget.decortion.recyclerviewdivider.manager.visibility.HideLastVisibilityManager;
import function.widget.decortion.recyclerviewdivider.manager.visibility.VisibilityManager;

/**
 * Divider for linear and grid lists. Each item gets a divider after it along the orientation
 * (below it in a vertical list) and, in a grid, one between it and the next column. The divider
 * after the last line is the "group" divider of {@link VisibilityManager}; hideLastDivider()
 * drops it. showFirstRowTopDivider() adds one before the first line.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final DrawableManager drawableManager;
    private final SizeManager sizeManager;
    private final VisibilityManager visibilityManager;
    private final boolean showFirstRowTopDivider;

    private RecyclerViewDivider(Builder builder) {
        drawableManager = builder.drawableManager;
        sizeManager = builder.sizeManager;
        visibilityManager = builder.visibilityManager;
        showFirstRowTopDivider = builder.showFirstRowTopDivider;
    }

    /**
     * Offsets of one item: left/top/right/bottom in px, following the rules above.
     */
    private void itemOffsets(Rect out, RecyclerView.LayoutManager lm, int position) {
        out.setEmpty();
        int orientation = LayoutManagerExtensions.getOrientation(lm);
        int spanCount = LayoutManagerExtensions.getSpanCount(lm);
        int spanSize = LayoutManagerExtensions.getSpanSize(lm, position);
        int groupIndex = LayoutManagerExtensions.getGroupIndex(lm, position);
        // The size manager gets the item's drawable, the orientation and the position, so
        // thickness may differ per item.
        int size = sizeManager.itemSize(drawableManager.itemDrawable(position), orientation, position);

        boolean last = LayoutManagerExtensions.showLastDivider(lm, position);
        long visibility = visibilityManager.itemVisibility(last);
        // Bitmask test: the last item needs the SHOW_GROUP_ONLY bit in the visibility value and
        // every other item the SHOW_ITEMS_ONLY bit, so a manager can switch the two kinds on or
        // off separately.
        long needed = last ? VisibilityManager.SHOW_GROUP_ONLY : VisibilityManager.SHOW_ITEMS_ONLY;
        int after = (visibility & needed) != 0 ? size : 0;
        // The leading divider goes only to items with group index 0, and only when the builder
        // asked for it.
        int before = showFirstRowTopDivider && groupIndex == 0 ? size : 0;
        int accumulated = LayoutManagerExtensions.getAccumulatedSpanInLine(lm, spanSize, position, groupIndex);
        // In a grid an item gets a divider across the line while its accumulated span is below
        // spanCount. Example: spanCount 3 with accumulated 1, 2, 3 gives size, size, 0.
        int across = spanCount > 1 && accumulated < spanCount ? size : 0;

        // In a vertical list after is the bottom and across the right side. In a horizontal list
        // the axes swap, with before on the left and across at the bottom.
        if (orientation == RecyclerView.VERTICAL) {
            out.set(0, before, across, after);
        } else {
            out.set(before, 0, after, across);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, and every view when there is no layout manager, get
        // no space.
        if (position == RecyclerView.NO_POSITION || parent.getLayoutManager() == null) {
            outRect.setEmpty();
            return;
        }
        itemOffsets(outRect, parent.getLayoutManager(), position);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            itemOffsets(offsets, lm, position);
            Drawable drawable = drawableManager.itemDrawable(position);
            // The cast holds for RecyclerView children, whose RecyclerView.LayoutParams extends
            // MarginLayoutParams.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // The item's rectangle outside its margins, shifted by any running translation so
            // dividers move with animated items.
            int left = child.getLeft() - lp.leftMargin + Math.round(child.getTranslationX());
            int top = child.getTop() - lp.topMargin + Math.round(child.getTranslationY());
            int right = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
            int bottom = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            // Left, top, right and bottom strips, each covering the offset reserved on that side.
            // The top and bottom strips reach into the right-hand gap, so the corners where grid
            // dividers cross are filled.
            draw(c, drawable, left - offsets.left, top - offsets.top, left, bottom + offsets.bottom, offsets.left);
            draw(c, drawable, left, top - offsets.top, right + offsets.right, top, offsets.top);
            draw(c, drawable, right, top - offsets.top, right + offsets.right, bottom + offsets.bottom, offsets.right);
            draw(c, drawable, left, bottom, right + offsets.right, bottom + offsets.bottom, offsets.bottom);
        }
    }

    private static void draw(Canvas c, Drawable drawable, int l, int t, int r, int b, int size) {
        // Strips with zero size or empty bounds are skipped, so a side without an offset draws
        // nothing.
        if (size > 0 && r > l && b > t) {
            drawable.setBounds(l, t, r, b);
            drawable.draw(c);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults: DefaultDrawableManager and DefaultVisibilityManager built without arguments.
         * DefaultSizeManager is chosen in build() only if size() was never called.
         */
        private DrawableManager drawableManager = new DefaultDrawableManager();
        private SizeManager sizeManager;
        private VisibilityManager visibilityManager = new DefaultVisibilityManager();
        private boolean showFirstRowTopDivider;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 分割线颜色（颜色资源）
         */
        public Builder color(@ColorRes int colorRes) {
            drawableManager = new DefaultDrawableManager(new ColorDrawable(ContextCompat.getColor(context, colorRes)));
            return this;
        }

        public Builder drawable(Drawable drawable) {
            drawableManager = new DefaultDrawableManager(drawable);
            return this;
        }

        /**
         * 分割线粗细（px）
         */
        public Builder size(@Px int size) {
            sizeManager = new DefaultSizeManager(size);
            return this;
        }

        /**
         * 不显示最后一行之后的分割线
         */
        public Builder hideLastDivider() {
            // Replaces the visibility manager outright; whichever setter runs last decides.
            visibilityManager = new HideLastVisibilityManager();
            return this;
        }

        /**
         * 第一行之前也显示分割线
         */
        public Builder showFirstRowTopDivider() {
            showFirstRowTopDivider = true;
            return this;
        }

        public RecyclerViewDivider build() {
            // Created here only when size() was not called, so size() may come before or after the
            // other setters.
            if (sizeManager == null) {
                sizeManager = new DefaultSizeManager();
            }
            return new RecyclerViewDivider(this);
        }
    }
}
