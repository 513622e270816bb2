package function.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that can drop all its item decorations at once, so RecyclerViewUtil can set a list
 * up again without stacking dividers.
 */
public class BqRecyclerView extends RecyclerView {

    public BqRecyclerView(Context context) {
        this(context, null);
    }

    public BqRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeAllItemDecoration() {
        while (getItemDecorationCount() > 0) {
            removeItemDecorationAt(0);
        }
    }
}
