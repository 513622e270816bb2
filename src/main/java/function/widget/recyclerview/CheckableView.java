/*
 * Contract for views that track checked and disabled state and can show a check box.
 */
package function.widget.recyclerview;

public interface CheckableView {
    boolean isChecked();
    void setChecked(boolean check);
    boolean isItemNoClickble();
    void showCheckBox(boolean show);
    void setDisabled(boolean disabled);
}
