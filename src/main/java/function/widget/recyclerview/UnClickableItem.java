/*
 * Empty marker interface that declares no methods.
 */
package function.widget.recyclerview;

public interface UnClickableItem {
}
