// Stand-in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions (library not
// served): what the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Only a no-argument constructor exists here. The library's constructor takes the builder's picker
 * type, which sets the default layout to use.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;
    public ViewGroup decorView;
    public boolean cancelable = true;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFd5d5d5;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = 0xFFf5f5f5;
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = 0xFF057dff;
    public int textColorConfirm = 0xFF057dff;
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean isCenterLabel = true;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
