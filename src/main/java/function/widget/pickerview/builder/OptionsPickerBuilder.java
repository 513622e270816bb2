package function.widget.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import function.widget.pickerview.configure.PickerOptions;
import function.widget.pickerview.listener.CustomListener;
import function.widget.pickerview.listener.OnOptionsSelectListener;
import function.widget.pickerview.view.OptionsPickerView;

/**
 * Builds an {@link OptionsPickerView}.
 */
public class OptionsPickerBuilder {
    private final PickerOptions mOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions = new PickerOptions(context);
        mOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        mOptions.layoutRes = layoutRes;
        mOptions.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        mOptions.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSize) {
        mOptions.textSizeContent = textSize;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mOptions.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        mOptions.option1 = option1;
        mOptions.option2 = option2;
        return this;
    }

    /**
     * 切换上级选项时，下级选项是否回到第一项
     */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        mOptions.restoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        mOptions.centerLabel = isCenterLabel;
        return this;
    }

    /**
     * 选项单位；只有两个滚轮，第三个不显示
     */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        mOptions.optionLabels = new String[]{label1, label2};
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int color) {
        mOptions.outSideColor = color;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        mOptions.decorView = decorView;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mOptions);
    }
}
