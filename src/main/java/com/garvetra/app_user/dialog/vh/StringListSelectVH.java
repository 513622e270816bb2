/*
 * View holder for a dialog window with a title, confirm and cancel buttons, and a single wheel of
 * strings. The constructor hands the Window to the base class and then looks up the four views by
 * id, so the fields are set only once construction finishes. setSetting styles the wheel through
 * layout_text, so it must be called after construction.
 */
package com.garvetra.app_user.dialog.vh;

import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

import function.widget.pickerview.view.WheelView;

public class StringListSelectVH extends BasicViewHolder {
    /**
     * 标题: 名字 或者 空
     */
    public TextView tv_title;
    /**
     * 确认按钮
     */
    public TextView tv_sure;
    /**
     * 取消
     */
    public TextView tv_cancel;
    /**
     * WheelView
     */
    public WheelView layout_text;

    public StringListSelectVH(Window rootView) {
        super(rootView);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_sure = rootView.findViewById(R.id.tv_sure);
        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        layout_text = rootView.findViewById(R.id.layout_text);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.base_dialog_string_list_select;
    }

    /**
     * Only styles the wheel. It sets no items and no listener, so data must be given to
     * layout_text separately.
     */
    public void setSetting() {
        layout_text.setCyclic(false);//是否可循环滚动
        layout_text.setDividerColor(0xFFD5D5D5);//分割线颜色
        //设置分割线的类型
        layout_text.setDividerType(WheelView.DividerType.FILL);
        //设置分割线之间的文字的间距
        layout_text.setLineSpacingMultiplier(1.6f);
        //设置没有被选中项的颜色
        layout_text.setTextColorOut(0xFFA8A8A8);
        //设置选中项的颜色
        layout_text.setTextColorCenter(0xFF2A2A2A);
        //设置是否只在选中项显示标签
        layout_text.isCenterLabel(false);
        //设置字体对齐方式
        layout_text.setGravity(Gravity.CENTER);
        layout_text.setTextSize(18);
    }
}
