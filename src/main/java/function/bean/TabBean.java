/*
 * Holds a tab's label and whether that tab is currently selected.
 */
package function.bean;

public class TabBean {
    public String tabName;
    public boolean isSelected;

    public TabBean( String pTabName, boolean pIsSelected) {
        tabName = pTabName;
        isSelected = pIsSelected;
    }
}
