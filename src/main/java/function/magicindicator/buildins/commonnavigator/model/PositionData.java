package function.magicindicator.buildins.commonnavigator.model;

/**
 * Where one pager title sits, as handed to an IPagerIndicator.
 */
public class PositionData {
}
