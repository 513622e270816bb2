/*
 * Indicator contract: it follows the pager's scroll and selection events and is handed a
 * PositionData list to position itself against.
 */
package function.magicindicator.buildins.commonnavigator.abs;

import function.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
