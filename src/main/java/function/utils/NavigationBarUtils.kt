/*
 * Reads the navigation bar height in pixels from the Android framework's resources, and returns 0
 * when the system config reports that no navigation bar is shown.
 */
package function.utils

import android.content.Context
import android.content.res.Resources

class NavigationBarUtils {



    companion object {
        //    获取虚拟按键的高度
        fun getNavigationBarHeight(context: Context): Int {
            val resources: Resources = context.resources
            // Both the presence of config_showNavigationBar and its boolean value are checked.
            val resourceId: Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            if (resourceId == 0 || !resources.getBoolean(resourceId)) {
                // 找不到虚拟按键配置时，高度按 0 处理
                return 0
            } else {
                val navHeightId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // getDimensionPixelSize turns the framework dimen into whole pixels for the
                // current display density.
                return resources.getDimensionPixelSize(navHeightId)
            }
        }

    }

}
