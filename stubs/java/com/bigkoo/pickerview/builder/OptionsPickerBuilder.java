// Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.OptionsPickerBuilder (library
// not served): collects the options of an OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    /**
     * Built without the library's picker-type argument, so layoutRes stays 0 unless setLayoutRes
     * is called, and the view then builds its own title bar in code instead of inflating the
     * library's default layout.
     */
    private final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        options.bgColorWheel = bgColorWheel;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int bgColorTitle) {
        options.bgColorTitle = bgColorTitle;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        options.textColorTitle = textColorTitle;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorConfirm) {
        options.textColorConfirm = textColorConfirm;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
