package function.widget.pickerview.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.configure.PickerOptions;

/**
 * 条件选择器 with two linked wheels: the second wheel shows options2.get(index of the first).
 * Turning the first wheel resets the second to its first item when restoreItem is set, else keeps
 * its index as far as the new list allows. The listener gets 0 for the third option.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<T> options1 = new ArrayList<>();
    private List<? extends List<?>> options2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setLabel(options.optionLabels[0]);
        wheel2.setLabel(options.optionLabels[1]);
        wheel1.setOnItemSelectedListener(index -> reload2(mOptions.restoreItem ? 0 : wheel2.getCurrentItem()));
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        options1 = options1Items == null ? new ArrayList<T>() : options1Items;
        options2 = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1));
        wheel1.setCurrentItem(mOptions.option1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        reload2(mOptions.option2);
    }

    private void reload2(int select) {
        if (options2 == null) {
            return;
        }
        int firstIndex = wheel1.getCurrentItem();
        List<?> items = firstIndex < options2.size() && options2.get(firstIndex) != null ? options2.get(firstIndex) : new ArrayList<>();
        wheel2.setAdapter(new ArrayWheelAdapter<>(items));
        wheel2.setCurrentItem(Math.min(select, Math.max(0, items.size() - 1)));
    }

    /**
     * {first index, second index (0 without a second wheel)}
     */
    public int[] getCurrentItems() {
        return new int[]{wheel1.getCurrentItem(), options2 == null ? 0 : wheel2.getCurrentItem()};
    }

    @Override
    protected void returnData(View v) {
        if (mOptions.optionsSelectListener != null) {
            int[] items = getCurrentItems();
            mOptions.optionsSelectListener.onOptionsSelect(items[0], items[1], 0, v);
        }
    }
}
