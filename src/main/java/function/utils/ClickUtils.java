package function.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;

/**
 * Click state is shared by all views, so a click on a different view starts a new window for that
 * view.
 */
public class ClickUtils {
    private static long sLastClickTime;
    private static String sLastClickViewId;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Determine if a button is clicked quickly and repeatedly
     * It returns true when the two clicks are set to the same ID and the time is less than 1000ms,
     */
    public static boolean isFastDoubleClick(View v) {
        long currentTime = System.currentTimeMillis();
        String viewId = getViewId(v);
        // A null or empty id never counts as a repeat, so views whose id cannot be resolved are
        // always accepted.
        if (currentTime - sLastClickTime < MIN_CLICK_DELAY_TIME && !TextUtils.isEmpty(viewId)
                && viewId.equals(sLastClickViewId)) {
            Logger.e("isFastDoubleClick");
            return true;
        }
        // Only accepted clicks move the window, so taps rejected within 1000 ms do not extend it.
        sLastClickTime = currentTime;
        sLastClickViewId = viewId;
        return false;
    }

    /**
     * The button can be clicked
     *
     * @return If you can click (that is, not fast and consecutive), return true, otherwise return false
     */
    public static boolean isValidClick(View view) {

        return !isFastDoubleClick(view);
    }

    /**
     * Get the current View resource ID
     */
    private static String getViewId(View view) {
        if (view == null) {
            return null;
        }
        try {
            // An id of -1 (View.NO_ID) is keyed by the ancestor path instead; a lookup that throws
            // yields null through the catch.
            return view.getId() != View.NO_ID ? view.getContext().getResources().getResourceEntryName(view.getId()) :
                    getHierarchy(new StringBuilder(), view);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parent view path
     */
    private static String getParents(StringBuilder builder, View view) {
        try {
            if (builder == null) {
                builder = new StringBuilder();
            }
            // The walk stops at the first parent that is not a View, or right after a
            // ContentFrameLayout.
            if (view.getParent() instanceof View) {
                String viewType = view.getParent().getClass().getSimpleName();
                // Appending the pager page or adapter position keeps the same view in different
                // pages or rows apart, e.g. "RecyclerView3".
                if (view.getParent() instanceof ViewPager) {
                    viewType += ((ViewPager) view.getParent()).getCurrentItem();
                }
                if (view.getParent() instanceof RecyclerView) {
                    viewType += ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
                }
                if ("ContentFrameLayout".equals(viewType)) {
                    builder.append(viewType);
                    return builder.toString();

                } else {
                    builder.append(viewType);
                    builder.append("#");
                    getParents(builder, (View) view.getParent());
                }
            }

        } catch (Exception e) {

        }
        // If an exception interrupts the walk, the partial path built so far is returned.
        return builder.toString();
    }

    /**
     * Assemble the full path of the parent views, dropping lowercase letters
     */
    private static String getHierarchy(StringBuilder builder, View view) {
        StringBuilder buffer = new StringBuilder();
        try {
            String hierarchy = getParents(builder, view);
            char[] charArray = hierarchy.toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                // Lowercase letters are dropped, so "LinearLayout#ContentFrameLayout" becomes
                // "LL#CFL"; digits and '#' stay.
                if (charArray[i] >= 'a' && charArray[i] <= 'z') {
                } else {
                    buffer.append(charArray[i]);
                }
            }
            return buffer.toString();

        } catch (Exception e) {
            return buffer.toString();
        }
    }
}
