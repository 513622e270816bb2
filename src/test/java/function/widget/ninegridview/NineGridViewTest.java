/*
 * Checks that NineGridView turns an adapter's items into child image views placed in a grid, and
 * that NineGridPreviewActivity pages through the same items. The image loader is static on
 * NineGridView and receives every url that the grid or the preview shows. The tests record urls
 * through it, and tearDown clears it so one test's loader does not reach the next.
 */
package function.widget.ninegridview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout of the nine-grid: how many cells, in which rows and columns, and what each loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NineGridViewTest {

    @After
    public void tearDown() {
        NineGridView.setImageLoader(null);
    }

    /**
     * Item 0 gets only a big image url, and the others get both urls. The first item therefore
     * shows whether the grid falls back to the big image when there is no thumbnail.
     */
    private static List<NineGridItem> items(int count) {
        List<NineGridItem> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            NineGridItem item = new NineGridItem();
            item.setBigImageUrl("big" + i);
            if (i > 0) {
                item.setThumbnailUrl("thumb" + i);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * An exact width with an unspecified height lets the grid pick its own height from its number
     * of rows.
     */
    private static void layout(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void gridPlacesImagesInRowsOfThree() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> loaded = new ArrayList<>();
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                loaded.add(url);
            }

            @Override
            public Bitmap getCacheImage(String url) {
                return null;
            }
        });
        final int[] clicked = {-1};
        NineGridView grid = new NineGridView(context);
        grid.setGridSpacing(5);
        grid.setAdapter(new NineGridViewAdapter(context, items(5)) {
            @Override
            protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<NineGridItem> imageInfo) {
                clicked[0] = index;
            }
        });
        // Width 310 with spacing 5 gives cells of (310 − 2 × 5) / 3 = 100. Five items fill two
        // rows, so the height is 100 + 5 + 100 = 205. The third child starts at 2 × 105 = 210, and
        // the fifth sits at row 1, column 1, at 105 by 105.
        layout(grid, 310);
        assertEquals(5, grid.getChildCount());
        assertEquals(205, grid.getMeasuredHeight());
        assertEquals(210, grid.getChildAt(2).getLeft());
        assertEquals(105, grid.getChildAt(4).getTop());
        assertEquals(105, grid.getChildAt(4).getLeft());
        assertEquals(100, grid.getChildAt(4).getWidth());
        // The first image has no thumbnail, so its full image is shown.
        assertEquals("big0", loaded.get(0));
        assertEquals("thumb1", loaded.get(1));
        // The click reaches onImageItemClick with the child's index.
        grid.getChildAt(3).performClick();
        assertEquals(3, clicked[0]);

        // Four images form a 2 x 2 block; maxSize cuts the rest.
        grid.setAdapter(new NineGridViewAdapter(context, items(4)));
        layout(grid, 310);
        // With four items the third child opens the second row at left 0, so only two columns are
        // used.
        assertEquals(0, grid.getChildAt(2).getLeft());
        assertEquals(105, grid.getChildAt(2).getTop());
        // With maxSize 3, seven items give three children in a single row that is 100 tall.
        grid.setMaxSize(3);
        grid.setAdapter(new NineGridViewAdapter(context, items(7)));
        layout(grid, 310);
        assertEquals(3, grid.getChildCount());
        assertEquals(100, grid.getMeasuredHeight());
        // A null list hides the grid as GONE.
        grid.setAdapter(new NineGridViewAdapter(context, null));
        assertEquals(View.GONE, grid.getVisibility());
    }

    @Test
    public void previewOpensAtGivenImageAndClosesOnTap() {
        final List<String> loaded = new ArrayList<>();
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                loaded.add(url);
            }

            @Override
            public Bitmap getCacheImage(String url) {
                return null;
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGridPreviewActivity.class);
        intent.putExtra(NineGridPreviewActivity.IMAGE_INFO, new ArrayList<>(items(3)));
        // CURRENT_ITEM counts from zero while the counter reads from one, so index 1 of three
        // shows "2/3", and that page's big url is loaded.
        intent.putExtra(NineGridPreviewActivity.CURRENT_ITEM, 1);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test reads them.
        NineGridPreviewActivity activity = Robolectric.buildActivity(NineGridPreviewActivity.class, intent).setup().get();
        assertEquals("2/3", activity.tvPager.getText().toString());
        assertTrue(loaded.contains("big1"));
        // The pager's first child is the RecyclerView that holds its pages. The holder at position
        // 1 is the page that was opened, and a tap on it finishes the activity.
        RecyclerView pages = (RecyclerView) activity.viewPager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.isFinishing());
    }
}
