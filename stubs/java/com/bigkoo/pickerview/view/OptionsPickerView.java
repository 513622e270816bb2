// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (library not
// served): one wheel of the items given to setPicker (their text); returnData reports the position
// under it.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
    }

    public void setPicker(List<T> optionsItems) {
        String[] texts = new String[optionsItems == null ? 0 : optionsItems.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(optionsItems.get(i));
        wheel1.setDisplayedValues(null);
        wheel1.setMinValue(0);
        wheel1.setMaxValue(Math.max(0, texts.length - 1));
        wheel1.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel1.setValue(0);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), 0, 0, null);
        }
    }
}
