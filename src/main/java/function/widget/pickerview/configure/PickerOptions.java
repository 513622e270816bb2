package function.widget.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Calendar;

import function.widget.pickerview.listener.CustomListener;
import function.widget.pickerview.listener.OnOptionsSelectListener;
import function.widget.pickerview.listener.OnTimeSelectListener;

/**
 * Settings collected by the picker builders and read by the picker views.
 */
public class PickerOptions {
    public final Context context;

    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    // 时间：年 月 日 时 分 秒
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean limitHm;
    public String[] timeLabels = {"年", "月", "日", "时", "分", "秒"};

    // 选项
    public String[] optionLabels = new String[2];
    public int option1;
    public int option2;
    public boolean restoreItem;

    // 外观
    public int layoutRes;
    public CustomListener customListener;
    public String titleText;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cyclic;
    public boolean centerLabel = true;
    public int bgColor = 0xFFFFFFFF;
    public int outSideColor = 0x60000000;

    // 显示方式
    public boolean isDialog;
    public ViewGroup decorView;
    public boolean outSideCancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
