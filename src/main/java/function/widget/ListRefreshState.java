/*
 * Plain enum with no fields; callers compare against its three constants.
 */
package function.widget;

/**
 * 列表刷新状态：首次加载、下拉刷新、加载更多
 */
public enum ListRefreshState {
    LS_INIT,
    LS_Refresh,
    LS_LoadMore
}
