/*
 * Reads a view's start and end margins through MarginLayoutParamsCompat. Start and end resolve to
 * left or right depending on layout direction, so callers need not branch on RTL themselves.
 */
package function.widget.decortion.recyclerviewdivider.extension;

import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

public class LayoutParamsExtensions {

    /**
     * 获取开始margin（从左到右则为left，从右到左则为right）
     * @param marginParams
     * @return
     */
    public static int getStartMarginCompat(ViewGroup.MarginLayoutParams marginParams) {
        return MarginLayoutParamsCompat.getMarginStart(marginParams);
    }

    /**
     * 获取结束margin（从左到右则为right，从右到左则为Left）
     * @param marginParams
     * @return
     */
    public static int getEndMarginCompat(ViewGroup.MarginLayoutParams marginParams) {
        return MarginLayoutParamsCompat.getMarginEnd(marginParams);
    }
}
