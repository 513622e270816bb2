/*
 * getItemOffsets reserves room after each item except the last, and onDraw paints the drawable in
 * that room. Both use the same size() and isLast(), so the painted strip fills the reserved gap.
 * VERTICAL puts the gap under an item, spanning the padded width; any other value puts it to the
 * right, spanning the padded height.
 */
package function.widget.decortion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线: a drawable between the items of a list, along {@code orientation} (HORIZONTAL 0 or
 * VERTICAL 1). Nothing is drawn after the last item. Without a drawable the theme's
 * android:listDivider is used, else a 1px light grey line.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mOrientation;
    private final Drawable mDivider;
    private final Rect mBounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Reads android:listDivider from the context's theme, and the TypedArray is recycled right
        // after the drawable is taken.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        a.recycle();
        mDivider = divider != null ? divider : new ColorDrawable(0xFFE5E5E5);
    }

    public DividerItemDecoration(Context context, int orientation, @DrawableRes int drawableId) {
        mOrientation = orientation;
        Drawable divider = ContextCompat.getDrawable(context, drawableId);
        mDivider = divider != null ? divider : new ColorDrawable(0xFFE5E5E5);
    }

    /**
     * Unlike the public constructors this one applies no fallback, so divider must be non-null for
     * size() and onDraw.
     */
    protected DividerItemDecoration(int orientation, Drawable divider) {
        mOrientation = orientation;
        mDivider = divider;
    }

    private int size() {
        // Thickness is the drawable's intrinsic size across the divider. A ColorDrawable reports
        // -1 there, which becomes 1.
        int size = mOrientation == VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Views without an adapter position, and any view when there is no adapter, also count as
        // last, so they get neither a gap nor a divider.
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.setEmpty();
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The bounds include decoration offsets and margins, so their bottom or right edge is
            // the far end of the reserved gap.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == VERTICAL) {
                // Adding the translation makes the divider follow an item while it is animated.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), bottom - size, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - size, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
