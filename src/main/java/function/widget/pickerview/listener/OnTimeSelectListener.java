package function.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the date and time picked on a TimePickerView.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
