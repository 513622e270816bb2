/*
 * Callbacks a pager navigator receives: scroll, selection and data changes, plus attaching to and
 * detaching from its MagicIndicator.
 */
package function.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void notifyDataSetChanged();

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
