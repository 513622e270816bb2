/*
 * Centered picker for a booking's party size and time slot, each chosen on a scroll wheel inside a
 * collapsible panel. onCreate binds the views, fills both wheels with fixed five-entry lists and
 * wires the arrow icons. Tapping an icon toggles its own panel and collapses the other, so after
 * any icon tap at most one panel is open. A wheel selection writes the chosen string into the
 * matching text view. Nothing is returned to the caller; the choices live only in the two text
 * views.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.R;

import function.utils.LogUtil;
import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.view.WheelView;
import function.widget.pickerview.wheelview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约人数和时间选择
 */

public class YuyuePopup extends CenterPopupView {

    /**
     * Used to load the arrow drawables; Context.getDrawable(int) needs API level 21 or higher.
     */
    private Context mContext;

    /**
     * 人数选择控件
     */
    private LinearLayout choose_num_wheelview;

    /**
     * 时间选择控件
     */
    private LinearLayout choose_time_wheelview;

    /**
     * 人数的选择滚轮
     */
    private WheelView layout_num_wheelview;

    /**
     * 时间的选择滚轮
     */
    private WheelView layout_time_wheelview;

    /**
     * 显示选择的人数
     */
    private TextView choose_num_tv;

    /**
     * 显示选择的时间
     */
    private TextView choose_time_tv;

    /**
     * Both icons act as the toggles: they show the up arrow while their panel is open and the down
     * arrow while it is closed.
     */
    private ImageView choose_num_icon;
    private ImageView choose_time_icon;




    /**
     * 构造方法
     *
     * @param context
     */
    public YuyuePopup(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_yuyue;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        choose_num_wheelview= (LinearLayout) findViewById(R.id.choose_num_wheelview);
        choose_time_wheelview= (LinearLayout) findViewById(R.id.choose_time_wheelview);

        layout_num_wheelview= (WheelView) findViewById(R.id.layout_num_wheelview);
        layout_time_wheelview= (WheelView) findViewById(R.id.layout_time_wheelview);

        choose_num_tv = (TextView) findViewById(R.id.choose_num_tv);
        choose_time_tv = (TextView) findViewById(R.id.choose_time_tv);

        // Both icons get listeners below, so popup_yuyue must contain these ids or onCreate
        // throws.
        choose_num_icon= (ImageView) findViewById(R.id.choose_num_icon);
        choose_time_icon= (ImageView) findViewById(R.id.choose_time_icon);


        initNumWheel();
        initTimeWheel();




        // Toggles this panel, then collapses the other one. The two calls touch different panels,
        // so their order does not change the result.
        choose_num_icon.setOnClickListener(v -> {
            clickGoneOrShow(choose_num_wheelview,choose_num_icon);
            closeOtherWheel(choose_time_wheelview,choose_time_icon);
        });

        choose_time_icon.setOnClickListener(v -> {
            clickGoneOrShow(choose_time_wheelview,choose_time_icon);
            closeOtherWheel(choose_num_wheelview,choose_num_icon);
        });



        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }


    private void initNumWheel() {
        //设置滚轮的一些基本属性
        setWheelSetting(layout_num_wheelview);

        final List<String> stringList = new ArrayList<>();
        stringList.add("1人");
        stringList.add("2人");
        stringList.add("3人");
        stringList.add("4人");
        stringList.add("5人");

        layout_num_wheelview.setAdapter(new ArrayWheelAdapter(stringList));
        // Starts on index 1, "2人"; the text view is written only from the listener below.
        layout_num_wheelview.setCurrentItem(1);
        layout_num_wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Logs the choice, then shows it; for example, stopping on index 3 writes "4人".
                String info = stringList.get(index);
                LogUtil.d(YuyuePopup.class.toString(), info);
                refreshSelectText(choose_num_tv, info);
            }
        });

    }

    private void initTimeWheel() {
        //设置滚轮的一些基本属性
        setWheelSetting(layout_time_wheelview);

        //时间数据
        final List<String> stringListTime = new ArrayList<>();

        stringListTime.add("11:00~12:00");
        stringListTime.add("12:00~13:00");
        stringListTime.add("13:00~14:00");
        stringListTime.add("14:00~15:00");
        stringListTime.add("15:00~16:00");


        layout_time_wheelview.setAdapter(new ArrayWheelAdapter(stringListTime));
        // Starts on index 2, "13:00~14:00".
        layout_time_wheelview.setCurrentItem(2);
        layout_time_wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                String info = stringListTime.get(index);
                LogUtil.d(YuyuePopup.class.toString(), info);
                refreshSelectText(choose_time_tv, info);
            }
        });

    }


    /**
     * 设置滚轮的显示的内容
     *
     * @param textView
     * @param selectInfo
     */
    private void refreshSelectText(TextView textView, String selectInfo) {
        // A null view or null text is ignored instead of throwing.
        if (textView == null || selectInfo == null) {

        } else {
            textView.setText(selectInfo);
        }
    }

    /**
     * 【时间选择器】和【人数选择器】的属性设置
     *
     * @param wheelView
     */
    public void setWheelSetting(WheelView wheelView) {//WheelView的样式设置
        // With cyclic scrolling the five entries wrap, so scrolling past "5人" comes back to "1人".
        wheelView.setCyclic(true);//循环滚动
        wheelView.setDividerColor(0xffD5D5D5);//分隔线
        wheelView.setDividerType(WheelView.DividerType.FILL);//分隔线类型
        wheelView.setLineSpacingMultiplier(1.8f);//设置间距倍数
        wheelView.setTextColorOut(0xffA8A8A8);//设置非选中项的颜色
        wheelView.setTextColorCenter(0xff2A2A2A);//设置选中项的颜色
        wheelView.isCenterLabel(false);//是否只显示中间选中项的label文字的值
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setTextSize(18);//设置字号
    }

    /**
     * Flips the panel between GONE and VISIBLE and swaps the arrow to match. A panel that is
     * INVISIBLE counts as shown and is set to GONE.
     */
    private void clickGoneOrShow(View lay, ImageView imageView) {
        if (lay == null || imageView == null) {

        } else {
            if (lay.getVisibility() == View.GONE) {
                lay.setVisibility(View.VISIBLE);
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_arrow_up));
            } else {
                lay.setVisibility(View.GONE);
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_arrow_down));
            }
        }
    }

    /**
     * Only collapses: a panel already GONE is left alone, so this never opens the other wheel.
     */
    private void closeOtherWheel(View lay, ImageView imageView) {
        if (lay == null || imageView == null) {

        } else {
            if (lay.getVisibility() == View.VISIBLE) {
                lay.setVisibility(View.GONE);
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_arrow_down));
            }
        }
    }

}
