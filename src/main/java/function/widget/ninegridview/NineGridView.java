/*
 * Lays out ImageView cells in a grid whose shape comes from the image count. setAdapter does the
 * work up front: it trims the list to maxSize, fixes rowCount and columnCount, re-adds cached
 * ImageViews and asks the static loader to fill them. onMeasure then derives a square cell size
 * from the width, and onLayout places the children row by row. The loader must be set before
 * setAdapter, because images are requested only there.
 */
package function.widget.ninegridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片: shows up to maxSize (9 by default) images of the adapter as square cells, three per
 * row, except that exactly four images form a 2 x 2 block. The cell size is a third of the width
 * less the gaps. Images are loaded by the app-wide {@link ImageLoader}.
 */
public class NineGridView extends ViewGroup {
    /**
     * One loader is shared by every instance and by the preview pages.
     */
    private static ImageLoader sImageLoader;

    private int maxSize = 9;
    private int gridSpacing;
    private int columnCount;
    private int rowCount;
    private int cellSize;
    private NineGridViewAdapter mAdapter;
    private final ArrayList<ImageView> mImageViews = new ArrayList<>();

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridSpacing = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    /**
     * Read only in setAdapter, so it applies from the next adapter that is set.
     */
    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Read at the next measure and layout; nothing is invalidated here.
     */
    public void setGridSpacing(int spacing) {
        this.gridSpacing = spacing;
    }

    /**
     * Rows and columns for {@code count} shown images: {rows, columns}.
     */
    static int[] gridOf(int count) {
        if (count <= 0) {
            return new int[]{0, 0};
        }
        // Five images give 3 columns and (5 + 2) / 3 = 2 rows, four give 2 by 2, and two give one
        // row of 2.
        int columns = count == 4 ? 2 : Math.min(count, 3);
        return new int[]{(count + columns - 1) / columns, columns};
    }

    /**
     * Side of a square cell: three cells and two gaps fill the width.
     */
    static int cellSizeOf(int totalWidth, int spacing) {
        // A 300px width with 9px gaps gives (300 - 18) / 3 = 94px; the max keeps narrow widths
        // from going negative.
        return Math.max(0, (totalWidth - 2 * spacing) / 3);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        List<NineGridItem> images = adapter == null ? new ArrayList<NineGridItem>() : adapter.getImageInfo();
        if (images.size() > maxSize) {
            // subList is a view of the adapter's list; clicks still pass the adapter's full list.
            images = images.subList(0, maxSize);
        }
        int[] grid = gridOf(images.size());
        rowCount = grid[0];
        columnCount = grid[1];
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            // Views are cached by position across adapters, so generateImageView of the current
            // adapter runs only for positions not seen before.
            ImageView imageView = imageViewAt(i);
            addView(imageView, generateDefaultLayoutParams());
            NineGridItem item = images.get(i);
            // An empty or null thumbnail falls back to the full image URL.
            String url = TextUtils.isEmpty(item.getThumbnailUrl()) ? item.getBigImageUrl() : item.getThumbnailUrl();
            if (sImageLoader != null) {
                sImageLoader.onDisplayImage(getContext(), imageView, url);
            }
        }
        setVisibility(images.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    public NineGridViewAdapter getAdapter() {
        return mAdapter;
    }

    private ImageView imageViewAt(final int position) {
        if (position < mImageViews.size()) {
            return mImageViews.get(position);
        }
        ImageView imageView = mAdapter.generateImageView(getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the view is first created, while mAdapter is read at
                // click time, so a reused cell reports the current adapter's item at the same
                // index.
                if (mAdapter != null) {
                    mAdapter.onImageItemClick(getContext(), NineGridView.this, position, mAdapter.getImageInfo());
                }
            }
        });
        mImageViews.add(imageView);
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used whatever its mode, so the grid always takes the width it is
        // offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        cellSize = cellSizeOf(contentWidth, gridSpacing);
        int height = 0;
        if (rowCount > 0) {
            // Two rows of 94px with a 9px gap need 197px plus the vertical padding; with no images
            // the height is zero.
            height = rowCount * cellSize + (rowCount - 1) * gridSpacing + getPaddingTop() + getPaddingBottom();
        }
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // With 3 columns and 94px cells and 9px gaps, child 4 sits in row 1, column 1, at the
            // left padding plus 103px.
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + column * (cellSize + gridSpacing);
            int top = getPaddingTop() + row * (cellSize + gridSpacing);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }

    /**
     * Loads the images of every NineGridView.
     */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
