/*
 * Reads a list of NineGridItem and a start index from the intent, builds a black full-screen
 * ViewPager2 with a page counter below it in code, and keeps the counter in step through a
 * page-change callback. The activity and its PreviewAdapter share the same list object, and the
 * adapter loads each page through the static loader of NineGridView. Here the adapter's click
 * listener is set to finish(), so a tap on any page closes the preview.
 */
package function.widget.ninegridview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览: pages through the images passed as extra MEDIA_INFO (ArrayList of NineGridItem),
 * starting at CURRENT_ITEM, with "n/total" at the bottom. Images are the full-size URLs, loaded by
 * the NineGridView image loader. A tap calls the adapter's click listener, or closes the preview
 * when none is set.
 */
public class NineGridPreviewActivity extends AppCompatActivity {
    /**
     * The key string differs from the constant name; callers must put the list under this key.
     */
    public static final String IMAGE_INFO = "MEDIA_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    protected ViewPager2 viewPager;
    protected TextView tvPager;
    protected PreviewAdapter viewPager2Adapter;
    /**
     * Starts empty, so a missing or non-list extra gives zero pages and an empty counter.
     */
    protected List<NineGridItem> imageInfo = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra(IMAGE_INFO);
        // The instanceof check accepts any List; its elements are cast to NineGridItem only when
        // the adapter binds them.
        if (extra instanceof List) {
            imageInfo = (List<NineGridItem>) extra;
        }
        int current = getIntent().getIntExtra(CURRENT_ITEM, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager2(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvPager = new TextView(this);
        tvPager.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = Math.round(30 * getResources().getDisplayMetrics().density);
        root.addView(tvPager, lp);
        setContentView(root);

        viewPager2Adapter = new PreviewAdapter(imageInfo);
        viewPager2Adapter.setClickImageListener(item -> finish());
        viewPager.setAdapter(viewPager2Adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Zero needs no move, and a negative index or one at or past the list size leaves the
        // pager on the first page.
        if (current > 0 && current < imageInfo.size()) {
            viewPager.setCurrentItem(current, false);
        }
        // Sets the counter once directly, so it is correct even when no page change is reported,
        // for example when the pager stays on the first page.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Positions are zero-based, so page 0 of 5 reads "1/5"; an empty list shows no text.
        tvPager.setText(imageInfo.isEmpty() ? "" : (position + 1) + "/" + imageInfo.size());
    }

    /**
     * One full-screen image per page.
     */
    public static class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<NineGridItem> items;
        private OnClickImageListener clickImageListener;

        public PreviewAdapter(List<NineGridItem> items) {
            this.items = items;
        }

        public void setClickImageListener(OnClickImageListener clickImageListener) {
            this.clickImageListener = clickImageListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            // ViewPager2 requires its pages to fill the pager, hence MATCH_PARENT in both
            // directions.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // ImageView.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final NineGridItem item = items.get(position);
            ImageView imageView = (ImageView) holder.itemView;
            if (NineGridView.getImageLoader() != null) {
                // The full image URL is preferred, and only a null one falls back to the
                // thumbnail. Without a loader the page stays blank.
                String url = item.getBigImageUrl() != null ? item.getBigImageUrl() : item.getThumbnailUrl();
                NineGridView.getImageLoader().onDisplayImage(imageView.getContext(), imageView, url);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still takes
                    // effect.
                    if (clickImageListener != null) {
                        clickImageListener.onClick(item);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public interface OnClickImageListener {
        void onClick(NineGridItem item);
    }
}
