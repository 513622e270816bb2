/*
 * Configures a RecyclerView as a list, grid or staggered grid, either vertical or horizontal. The
 * public overloads fill in defaults: vertical orientation, a newly built GridLayoutManager, or a
 * ListDivider made from a non-zero color. They then delegate to worker methods. On a
 * BqRecyclerView each worker first removes old decorations. It then installs the layout manager,
 * enables the scroll bar for the chosen orientation, sets a DefaultItemAnimator, and adds the
 * decoration if one is given.
 */
package function.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewUtil {

    /**
     * 显示样式ListView,线条样式为ListDivider
     */
    public static void asList(RecyclerView recyclerView, int dividerColor) {
        asList(recyclerView, dividerColor, LinearLayoutManager.VERTICAL);
    }

    /**
     * 显示样式横向ListView,线条颜色由dividerColor参数指定
     */
    public static void asHorizontalList(RecyclerView recyclerView, int dividerColor) {
        asList(recyclerView, dividerColor, LinearLayoutManager.HORIZONTAL);
    }

    /**
     * 显示样式横向ListView,线条颜色与宽度由dividerColor、dividerWidth参数指定
     */
    public static void asHorizontalList(RecyclerView recyclerView, int dividerColor, int dividerWidth) {
        RecyclerView.ItemDecoration itemDecoration = null;
        // A zero color builds no divider, so dividerWidth is then ignored.
        if (dividerColor != 0) {
            Context context = recyclerView.getContext();
            itemDecoration = new ListDivider(context, LinearLayoutManager.HORIZONTAL, dividerWidth, dividerColor);
        }
        asList(recyclerView, LinearLayoutManager.HORIZONTAL, itemDecoration);
    }

    /**
     * 显示样式Grid（网格列表）
     */
    public static void asGrid(RecyclerView recyclerView, GridLayoutManager gridLayoutManager, int spanCount, RecyclerView.ItemDecoration itemDecoration) {
        asGrid(recyclerView, gridLayoutManager, LinearLayoutManager.VERTICAL, spanCount, itemDecoration);
    }

    /**
     * 显示样式Grid（网格列表）
     */
    public static void asGrid(RecyclerView recyclerView, GridLayoutManager gridLayoutManager, int spanCount) {
        asGrid(recyclerView, gridLayoutManager, LinearLayoutManager.VERTICAL, spanCount);
    }

    /**
     * 显示样式Grid（网格列表）
     */
    public static void asHorizontalGrid(RecyclerView recyclerView, GridLayoutManager gridLayoutManager, int spanCount, RecyclerView.ItemDecoration itemDecoration) {
        asGrid(recyclerView, gridLayoutManager, LinearLayoutManager.HORIZONTAL, spanCount, itemDecoration);
    }

    /**
     * 显示样式Grid（网格列表）
     */
    public static void asHorizontalGrid(RecyclerView recyclerView, GridLayoutManager gridLayoutManager, int spanCount) {
        asGrid(recyclerView, gridLayoutManager, LinearLayoutManager.HORIZONTAL, spanCount);
    }

    /**
     * 显示样式Grid（网格列表）
     */
    public static void asGrid(RecyclerView recyclerView, int spanCount) {
        // Passing null makes the worker build a new GridLayoutManager with spanCount.
        asGrid(recyclerView, null, LinearLayoutManager.VERTICAL, spanCount);
    }

    /**
     * 显示样式Grid（网格列表）
     */
    public static void asHorizontalGrid(RecyclerView recyclerView, int spanCount) {
        asGrid(recyclerView, null, LinearLayoutManager.HORIZONTAL, spanCount);
    }

    /**
     * 显示样式StaggeredGrid（交叉网格列表）
     */
    public static void asStaggered(RecyclerView recyclerView, int spanCount) {
        asStaggered(recyclerView, LinearLayoutManager.VERTICAL, spanCount);
    }

    /**
     * 显示样式StaggeredGrid（交叉网格列表）
     */
    public static void asHorizontalStaggered(RecyclerView recyclerView, int spanCount) {
        asStaggered(recyclerView, LinearLayoutManager.HORIZONTAL, spanCount);
    }

    /**
     * 显示样式ListView(普通列表)
     */
    private static void asList(RecyclerView recyclerView, int dividerColor, int orientation) {
        // A zero dividerColor means no decoration, but the public overload still clears old
        // decorations on a BqRecyclerView.
        RecyclerView.ItemDecoration itemDecoration = null;
        if (dividerColor != 0) {
            Context context = recyclerView.getContext();
            itemDecoration = new ListDivider(context, orientation, dividerColor);
        }
        asList(recyclerView, orientation, itemDecoration);
    }

    /**
     * 显示样式ListView(普通列表)
     */
    public static void asList(RecyclerView recyclerView, int orientation, RecyclerView.ItemDecoration itemDecoration) {
        //清除以前的分隔符，防止重复添加
        if (recyclerView instanceof BqRecyclerView) {
            ((BqRecyclerView) recyclerView).removeAllItemDecoration();
        }
        //设置管理器
        Context context = recyclerView.getContext();
        // Each call installs a new manager and replaces whatever manager the view had before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置滚动条样式
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            recyclerView.setHorizontalScrollBarEnabled(true);
        } else {
            recyclerView.setVerticalScrollBarEnabled(true);
        }
        // A new DefaultItemAnimator replaces any animator set earlier.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置分隔线
        if (itemDecoration != null) {
            // Only a BqRecyclerView is cleared above, so on a plain RecyclerView repeated calls
            // add dividers on top of earlier ones.
            recyclerView.addItemDecoration(itemDecoration);
        }
    }
    /**
     * 显示样式Grid（网格列表）
     */
    private static void asGrid(RecyclerView recyclerView,GridLayoutManager gridLayoutManager,int orientation,int spanCount) {
        asGrid(recyclerView,gridLayoutManager,orientation, spanCount,null);
    }
    /**
     * 显示样式Grid（网格列表）
     */
    private static void asGrid(RecyclerView recyclerView,GridLayoutManager gridLayoutManager,int orientation, int spanCount,RecyclerView.ItemDecoration itemDecoration) {
        //清除以前的分隔符，防止重复添加
        if (recyclerView instanceof BqRecyclerView) {
            ((BqRecyclerView) recyclerView).removeAllItemDecoration();
        }
        //设置管理器
        if(gridLayoutManager==null){
            // A supplied manager keeps its own span count; spanCount is used only when the manager
            // is null.
            gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        }
        // The orientation is applied even to a supplied manager and overrides its previous
        // setting.
        gridLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(gridLayoutManager);
        //设置滚动条样式
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            recyclerView.setHorizontalScrollBarEnabled(true);
        } else {
            recyclerView.setVerticalScrollBarEnabled(true);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (itemDecoration!=null){
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * 显示样式StaggeredGrid（交叉网格列表）
     */
    private static void asStaggered(RecyclerView recyclerView,int orientation, int spanCount) {
        //清除以前的分隔符，防止重复添加
        if (recyclerView instanceof BqRecyclerView) {
            ((BqRecyclerView) recyclerView).removeAllItemDecoration();
        }
        //设置管理器
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount,orientation);
        // The LinearLayoutManager orientation constants passed in have the same values as
        // StaggeredGridLayoutManager's, so the value can be used directly.
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        //设置滚动条样式
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            recyclerView.setHorizontalScrollBarEnabled(true);
        } else {
            recyclerView.setVerticalScrollBarEnabled(true);
        }
        // No decoration is added here, so a BqRecyclerView is left with none after the clearing
        // above.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

}
