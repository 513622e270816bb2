package function.widget.pickerview.model;

/**
 * An item that tells the wheel what text to show for it. Items that do not implement it show
 * String.valueOf(item).
 */
public interface IPickerViewData {
    String getPickerViewText();
}
