package function.magicindicator.buildins.commonnavigator.abs;

/**
 * onEnter and onLeave report partial progress while a swipe is under way, while onSelected and
 * onDeselected report the final choice. Every callback also gets totalCount, and leftToRight gives
 * the swipe direction for the progress callbacks.
 */
public interface IPagerTitleView {

    /**
     * PagerTitleView 进入的回调
     *
     * @param index        进入的 PagerTitleView 位置
     * @param totalCount   PagerTitleView 的总数量
     * @param enterPercent PagerTitleView 进入百分比
     * @param leftToRight  true : 从左到右； false : 从右到左
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    /**
     * PagerTitleView 离开的回调
     *
     * @param index       离开的 PagerTitleView 位置
     * @param totalCount  PagerTitleView 的总数量
     * @param leavePercent    PagerTitleView 离开百分比
     * @param leftToRight true : 从左到右； false : 从右到左
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * PagerTitleView 被选中的回调
     *
     * @param index      被选中的 PagerTitleView 位置
     * @param totalCount PagerTitleView 的总数量
     */
    void onSelected(int index, int totalCount);

    /**
     * PagerTitleView 取消选中的回调
     *
     * @param index      取消选中的 PagerTitleView 位置
     * @param totalCount PagerTitleView 的总数量
     */
    void onDeselected(int index, int totalCount);
}
