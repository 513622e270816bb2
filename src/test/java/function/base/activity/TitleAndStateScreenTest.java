/*
 * Defines a minimal BaseActivity subclass that opts into the state layout, sets a title and a
 * right-hand text button through NavigationBar, and counts save clicks and retries in two fields.
 * The test starts it with Robolectric and clicks the bar's buttons. It then feeds DataStatus
 * values into updateLoadingStatus and uses a helper that finds the single visible child of the
 * state layout to see which view each status brings up. The retry count can only reach 1 because
 * main, run during setup, registers the retry listener.
 */
package function.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.R;

import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.status.StateFrameLayout;
import function.utils.navigationbar.NavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A screen on BaseActivity with a title bar and a state layout: the bar shows the title and its
 * buttons work, and the data status switches between loading, empty, error (with retry) and
 * content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TitleAndStateScreenTest {

    /**
     * Public and static so Robolectric can create it as an activity class.
     */
    public static class StateScreen extends BaseActivity<ViewDataBinding> {
        /**
         * Counts clicks on the bar's right text.
         */
        int saves;
        /**
         * Counts calls to the retry listener set in main.
         */
        int retries;

        @Override
        protected void main() {
            setOnRetryListener(() -> retries++);
        }

        @Override
        protected int getLayoutId() {
            // An empty layout is enough; the content view only has to exist inside the state
            // layout.
            return R.layout.empty_layout;
        }

        @Override
        public boolean isWithStateLayout() {
            // Opts into the state layout, whose manager and root the test reads below.
            return true;
        }

        @Override
        protected void setTitleBar() {
            NavigationBar.getInstance(this).setTitle("收货地址").setRightText("保存")
                    .setRightClickListener(v -> saves++).builder();
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    /**
     * The one child of the state layout that is showing.
     */
    private static View showing(StateFrameLayout root) {
        View visible = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Fails on a second visible child, so each check below also proves that only one
                // view is up at a time.
                assertNull(visible);
                visible = root.getChildAt(i);
            }
        }
        // Null when no child is visible.
        return visible;
    }

    @Test
    public void titleBarAndDataStates() {
        StateScreen screen = Robolectric.buildActivity(StateScreen.class).setup().get();
        TextView title = screen.findViewById(R.id.nav_title);
        assertEquals("收货地址", title.getText().toString());
        // One click on the right text raises saves to 1 through the listener set in setTitleBar.
        screen.findViewById(R.id.nav_right_text).performClick();
        assertEquals(1, screen.saves);

        // The screen's own layout sits under the bar, in the state layout, and shows as content.
        StateFrameLayout root = screen.statusLayoutManager.getRootLayout();
        View content = root.getContentView();
        assertTrue(root.isShown());
        assertSame(content, showing(root));

        screen.updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        assertTrue(screen.statusLayoutManager.isShowLoading());
        assertNotSame(content, showing(root));

        // Status code 1 with empty text brings up the empty-data view.
        screen.updateLoadingStatus(new DataStatus(1, ""));
        assertSame(screen.statusLayoutManager.getEmptyDataView(), showing(root));

        // Status code 3 brings up a view that is neither the content nor the empty-data view.
        screen.updateLoadingStatus(new DataStatus(3, "error"));
        View error = showing(root);
        assertNotSame(screen.statusLayoutManager.getEmptyDataView(), error);
        // The error view itself takes the click and calls the retry listener once.
        error.performClick();
        assertEquals(1, screen.retries);

        // The success status puts the original content view back, the same instance as before.
        screen.updateLoadingStatus(DataStatusHelper.getSuccessDataStatus());
        assertSame(content, showing(root));

        // The left bar button finishes the activity.
        screen.findViewById(R.id.nav_left).performClick();
        assertTrue(screen.isFinishing());
    }
}
