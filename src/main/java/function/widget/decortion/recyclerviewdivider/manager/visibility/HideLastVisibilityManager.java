/*
 * The last item gets only its item divider and no group divider; every other item gets SHOW_ALL.
 */
package function.widget.decortion.recyclerviewdivider.manager.visibility;

public class HideLastVisibilityManager implements VisibilityManager {
    @Override
    public @Show
    long itemVisibility(boolean isLastItem) {
        return isLastItem ? VisibilityManager.SHOW_ITEMS_ONLY : VisibilityManager.SHOW_ALL;
    }
}
