package function.status;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The root view a StateLayoutManager builds: the screen's content view plus the state views
 * (loading, empty, error, network error) stacked over it; one of them shows at a time.
 */
public class StateFrameLayout extends FrameLayout {
    private View mContentView;

    public StateFrameLayout(Context context) {
        super(context);
    }

    void setContentView(View contentView) {
        mContentView = contentView;
        addView(contentView, 0);
    }

    public View getContentView() {
        return mContentView;
    }
}
