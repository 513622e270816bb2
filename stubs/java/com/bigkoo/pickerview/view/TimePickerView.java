// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (library not
// served): wheels for the fields the type array turns on (year, month, day, hours, minutes,
// seconds), each labelled, starting at the date given (or now) and kept within the range given;
// returnData reports the date they show (fields without a wheel keep the start date's values).
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
        current = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        clampToRange();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            final int index = i;
            final String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker wheel = addWheel();
            wheel.setFormatter(value -> String.format(index < 3 ? "%d%s" : "%02d%s", value, label));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                current.set(FIELDS[index], index == 1 ? newVal - 1 : newVal);
                clampToRange();
                refresh();
            });
            pickers[i] = wheel;
        }
        refresh();
    }

    private void clampToRange() {
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    /** Sets each wheel's range (the range's ends narrow the fields below the year) and value. */
    private void refresh() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int offset = i == 1 ? 1 : 0;
            int min = current.getActualMinimum(field) + offset;
            int max = current.getActualMaximum(field) + offset;
            if (i == 0) {
                min = start != null ? start.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100;
                max = end != null ? end.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100;
            } else {
                if (atStart) min = Math.max(min, start.get(field) + offset);
                if (atEnd) max = Math.min(max, end.get(field) + offset);
            }
            int value = current.get(field) + offset;
            atStart = atStart && value == (i == 0 ? start.get(field) : start.get(field) + offset);
            atEnd = atEnd && value == (i == 0 ? end.get(field) : end.get(field) + offset);
            NumberPicker wheel = pickers[i];
            if (wheel == null) continue;
            wheel.setMinValue(Math.min(min, max));
            wheel.setMaxValue(max);
            wheel.setValue(value);
        }
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), null);
        }
    }
}
