/*
 * Picks one random adapter position among the items a RecyclerView shows completely. A
 * StaggeredGridLayoutManager has its per-span first and last positions merged into one range. A
 * LinearLayoutManager, which GridLayoutManager extends, gives the range directly. The result is -1
 * for a null or empty manager, for any other manager type, or when no item is fully visible.
 */
package com.wb.base.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import function.utils.EmptyUtil;

import org.apache.commons.lang3.RandomUtils;

/**
 * recyclerView的布局管理器工具类
 */
public class LayoutManagerUtils {

    /**
     * 获取当前完全可见的item中的随机position
     *
     * @param layoutManager
     * @return
     */
    public static int getRandomVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        int currentRandomCover = -1;
        if (EmptyUtil.isEmpty(layoutManager))
            return currentRandomCover;

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager   = (StaggeredGridLayoutManager) layoutManager;
            int                        staggeredGridLayoutManagerNum = staggeredGridLayoutManager.getSpanCount();//列数
            // These arrays need one slot per span, since the find methods fill one position per
            // span and reject a shorter array.
            int[]                      firstPositions                = new int[staggeredGridLayoutManagerNum];//每一列的第一个可见的item角标
            int[]                      lastPositions                 = new int[staggeredGridLayoutManagerNum];//每一列的最后一个可见的item角标
            staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);//获取每一列完全可见的第一个item的position
            staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);//获取每一列完全可见的最后一个可见的item的position

            int firstVisibleItemPosition = firstPositions[0];
            for (int position : firstPositions) {
                // The smallest first position across spans, skipping spans that report -1.
                firstVisibleItemPosition = firstVisibleItemPosition < 0 ? position : (position < 0 ? firstVisibleItemPosition : Math.min(firstVisibleItemPosition, position));//获取第一个完全可见的item的position
            }

            int lastVisibleItemPosition = lastPositions[0];
            for (int position : lastPositions) {
                // Spans with no fully visible item report -1, which max ignores unless every span
                // reports -1.
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, position);//获取最后一个完全可见的item的position
            }

            // RandomUtils.nextInt excludes its upper bound, so adding 1 makes the last position
            // selectable, e.g. first 3 and last 7 yield any of 3 to 7.
            if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0)
                currentRandomCover = RandomUtils.nextInt(firstVisibleItemPosition, lastVisibleItemPosition + 1);
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            //获取可见的第一个view
            int firstItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            //获取可见的最后一个view
            int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Each finder returns -1 when no item is fully visible, e.g. a single item taller than
            // the screen; the guard then keeps the -1 result.
            if (firstItemPosition >= 0 && lastItemPosition >= 0)
                currentRandomCover = RandomUtils.nextInt(firstItemPosition, lastItemPosition + 1);
        }

        // Callers must treat -1 as no position, never as an index into the adapter.
        return currentRandomCover;
    }
}
