package function.widget.pickerview.adapter;

import java.util.ArrayList;
import java.util.List;

import function.widget.pickerview.model.IPickerViewData;

/**
 * Items of a WheelView taken from a list. The text of an item is its getPickerViewText() when it is
 * an {@link IPickerViewData}, else String.valueOf(item).
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    public int indexOf(T item) {
        return items.indexOf(item);
    }

    public String getItemText(int index) {
        T item = getItem(index);
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : String.valueOf(item);
    }
}
