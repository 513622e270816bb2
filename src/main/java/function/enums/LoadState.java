package function.enums;

/**
 * 加载状态
 */
public enum LoadState {

    REFRESH_LOAD(0),   // 下拉刷新
    LOAD_MORE(1),   // 正在加载更多
    FIRST_LOAD(2),   // 第一次加载
    CLICK_LOAD(3),  // 点击加载
    LOAD_MORE_COMPLETE(4),  // 加载更多完成
    LOAD_MORE_END(5),  // 加载结束，没有更多数据了
    /**
     * The codes skip 6, so getState() does not equal ordinal() from here on.
     */
    CANCEL_LOAD_MORE(7), //取消上拉加载
    OPEN_LOAD_MORE(8); //打开加载更多

    private int mState;//状态

    LoadState(int state) {
        mState = state;
    }

    public int getState() {
        return mState;
    }
}
