/*
 * Shows two kinds of popup over an Activity. The date picker is an in-layout wheel view whose own
 * confirm and cancel buttons end it, and it hands the chosen Date to a selectDateCallBack. The
 * message popup is a Dialog whose window fills the screen and is dimmed, with a content box sized
 * from the screen width. The two callback interfaces at the end let callers receive a selection
 * without holding a reference to the picker.
 */
package com.wb.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wb.base.R;

import function.utils.UiUtil;
import function.widget.pickerview.builder.TimePickerBuilder;
import function.widget.pickerview.listener.CustomListener;
import function.widget.pickerview.listener.OnTimeSelectListener;
import function.widget.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Dialog弹窗统一管理类
 */

public class DialogUtils {

    /**
     * 选择日期dialog
     */
    private static TimePickerView  sPvTime;
    /**
     * 选择单个字符串的dialog
     *
     * @param context        activity
     * @param pList          选择数据的列表
     * @param pStrCallBack   选择回调
     */
    public static void showSingleDialog(Context context, List<String> pList, final selectStrCallBack pStrCallBack) {

    }


    /**
     *
     * 日期选择dialog
     *
     *
     */
    public static void showDateDialog(Context context, final selectDateCallBack pDateCallBack) {
        // Calendar.set(year, month, day) leaves the current hour and minute in place, so the
        // selectable range starts at this moment rather than at midnight.
        Calendar startDate = Calendar.getInstance();
        int       year      = startDate.get(Calendar.YEAR);
        int       month     = startDate.get(Calendar.MONTH);
        int       day       = startDate.get(Calendar.DAY_OF_MONTH);
        startDate.set(year, month, day);
        Calendar endDate = Calendar.getInstance();
        // The end keeps the current time of day as well, so the range closes on that day at the
        // hour the dialog was opened.
        endDate.set(2100, Calendar.DECEMBER, 31);
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A null callback is allowed; the picked date is then dropped.
                if (pDateCallBack != null) pDateCallBack.selectDate(date);
            }
        });
        // The result is kept in a local holder so the button listeners below can reach the picker
        // built here. Each call builds its own picker. context must be an Activity, because
        // the decor view is taken from its window; any other Context throws ClassCastException.
        final TimePickerView[] pvTime = new TimePickerView[1];
        // The flags show year, month, day, hour and minute wheels and hide seconds, which is why
        // only the sixth label below is non-empty.
        pvTime[0] = builder.setType(new boolean[]{true, true, true, true, true, false})
                .setContentTextSize(17)//滚轮文字大小
                .setTextColorCenter(Color.parseColor("#222222"))
                .setTextColorOut(Color.parseColor("#555555"))
                .setOutSideCancelable(true)//点击外部dismiss default true
                .isCyclic(false)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(Color.TRANSPARENT)
                .setBgColor(Color.TRANSPARENT)
                .setRangDateHM(startDate, endDate)
                .setDate(startDate)//默认为当前的时间
                .isLimitHm(true)
                .setLayoutRes(R.layout.dialog_pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.txt_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View pView) {
                                // returnData runs before dismiss, so the wheel selection is passed
                                // on to the OnTimeSelectListener above while the picker is still
                                // showing.
                                pvTime[0].returnData();
                                pvTime[0].dismiss();
                            }
                        });

                        v.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View pView) {
                                // Cancel only closes the picker, so the callback never fires.
                                pvTime[0].dismiss();
                            }
                        });
                    }
                })
                .setLabel("", "", "", "", "", "秒") //设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)
                .setDecorView((ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // With isDialog(false) the picker is added to the Activity content view set as decor view,
        // not to a separate dialog window.
        pvTime[0].show();
    }

    /**
     * 抢红包dialog
     *
     * @param context    activity
     * @param content    弹窗内容
     */
    public static void seePriseNum(final Activity context, String content){
        LayoutInflater inflater = LayoutInflater.from(context);
        final Dialog dialog = new Dialog(context, R.style.redpackage);
        // The layout is inflated without a parent, so it carries no layout params of its own; the
        // next lines supply wrap-content ones.
        View view = inflater.inflate(R.layout.dialog_see_prise_num, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // A null or empty message leaves whatever text the layout already defines.
        if (!TextUtils.isEmpty(content)){
            tv_content.setText(content);
        }
        RelativeLayout layout_root = (RelativeLayout) view.findViewById(R.id.layout_root);
        ImageView img = (ImageView)view.findViewById(R.id.img);
        // The image is 94dp narrower than the screen and keeps a 281:140 width-to-height ratio,
        // e.g. a 1080px screen at density 3 gives 1080 − 282 = 798px wide and 798 × 140 / 281 =
        // 397px high after truncation.
        int imgHeight = (int) ((UiUtil.getScreenWidth() - UiUtil.dip2px(94f))*140f/281f);
        RelativeLayout.LayoutParams mImgParams = new RelativeLayout.LayoutParams((UiUtil.getScreenWidth() - UiUtil.dip2px(94f)),imgHeight);
        img.setLayoutParams(mImgParams);
        // The root box gets the same width as the image, so the text and button line up under it,
        // and it is centred in its parent.
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams((UiUtil.getScreenWidth() - UiUtil.dip2px(94f)),ViewGroup.LayoutParams.WRAP_CONTENT);
        mParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout_root.setLayoutParams(mParams);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button only dismisses; there is no result callback for this popup.
                dialog.dismiss();
            }
        });


        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Sizing the window to the whole display makes the full screen the outside area for
        // dimming and outside-touch cancel.
        p.height = d.getHeight(); // 高度设置为屏幕
        p.width = d.getWidth(); // 宽度设置为屏幕
        // FLAG_DIM_BEHIND, added below, is what makes this 0.4 dim level take effect.
        p.dimAmount = 0.4f;
        p.gravity = Gravity.CENTER;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(p);
        dialogWindow.addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCanceledOnTouchOutside(true);
        // Back press and touches outside the content both close the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public interface selectStrCallBack {
        void selectStr(String str);
    }

    public interface selectDateCallBack{
        void selectDate(Date date);
    }
}
