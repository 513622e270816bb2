/*
 * Reports SHOW_ALL for every item, so both item and group dividers are drawn everywhere.
 */
package function.widget.decortion.recyclerviewdivider.manager.visibility;

public class DefaultVisibilityManager implements VisibilityManager {
    @Override
    public @Show
    long itemVisibility(boolean isLastItem) {
        return SHOW_ALL;
    }
}
