/*
 * Returns the same tint color, fixed at construction, for every divider.
 */
package function.widget.decortion.recyclerviewdivider.manager.tint;

public class DefaultTintManager implements TintManager {
    private int mTint;

    public DefaultTintManager(int tint) {
        mTint = tint;
    }

    @Override
    public int itemTint() {
        return mTint;
    }
}
