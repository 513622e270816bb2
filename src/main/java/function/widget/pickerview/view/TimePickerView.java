package function.widget.pickerview.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.configure.PickerOptions;

/**
 * 时间选择器: one wheel for each field switched on by setType (year, month, day, hour, minute,
 * second), within the range of setRangDate(HM) (1900 to 2100 by default), starting at setDate
 * (now by default). Turning a wheel narrows the wheels after it, e.g. February of a leap year
 * offers 29 days. Fields without a wheel keep the value of the start date.
 */
public class TimePickerView extends BasePickerView {
    private final WheelTime wheelTime;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        wheelTime = new WheelTime(options.startDate, options.endDate, options.limitHm);
        wheelTime.setDate(options.date);
        for (int field = WheelTime.YEAR; field <= WheelTime.SECOND; field++) {
            if (field < options.type.length && options.type[field]) {
                final int f = field;
                WheelView wheel = addWheel();
                String label = field < options.timeLabels.length ? options.timeLabels[field] : null;
                wheel.setLabel(label == null || label.isEmpty() ? null : label);
                wheel.setOnItemSelectedListener(index -> {
                    wheelTime.set(f, wheelTime.min(f) + index);
                    refreshWheels(f + 1);
                });
                wheels[field] = wheel;
            }
        }
        refreshWheels(WheelTime.YEAR);
    }

    /**
     * Rebuilds the values of the wheels from {@code fromField} on and selects the current ones.
     */
    private void refreshWheels(int fromField) {
        for (int field = fromField; field <= WheelTime.SECOND; field++) {
            WheelView wheel = wheels[field];
            if (wheel == null) {
                continue;
            }
            int min = wheelTime.min(field);
            int max = wheelTime.max(field);
            List<String> values = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                values.add(field == WheelTime.YEAR ? String.valueOf(v) : String.format("%02d", v));
            }
            wheel.setAdapter(new ArrayWheelAdapter<>(values));
            wheel.setCurrentItem(wheelTime.get(field) - min);
        }
    }

    @Override
    protected void returnData(View v) {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(wheelTime.getDate(), v);
        }
    }
}
