/*
 * Part of the UGCKit short-video kit's prompt dialogs stand-in (com.tencent.qcloud.ugckit.dialog):
 * a plain dialog built in code from a PromptBuilder: title, message and two buttons.
 */
package com.tencent.qcloud.ugckit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lays the builder's settings out as a white vertical panel: an optional bold title, the centred
 * message, then one row with the positive and then the negative button, each of equal width and
 * left out when its text is null. A click runs that button's listener and then dismisses only if
 * autoDismiss is set. A negative dimAmount keeps the window's own dim.
 */
abstract class BasePromptDialog extends Dialog {

    BasePromptDialog(PromptBuilder<?> builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Resources res = builder.context.getResources();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics());

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        if (!builder.noTitle && builder.title != null) {
            TextView title = new TextView(builder.context);
            title.setText(builder.title);
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }
        TextView message = new TextView(builder.context);
        message.setText(builder.message);
        message.setTextColor(builder.messageColorRes != 0 ? res.getColor(builder.messageColorRes, null) : Color.DKGRAY);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, pad, 0, pad);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, builder, builder.positiveText, builder.positiveListener, builder.positiveStyle,
                DialogInterface.BUTTON_POSITIVE);
        addButton(buttons, builder, builder.negativeText, builder.negativeListener, builder.negativeStyle,
                DialogInterface.BUTTON_NEGATIVE);
        root.addView(buttons);
        setContentView(root);

        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.dimAmount >= 0 && getWindow() != null) {
            getWindow().setDimAmount(builder.dimAmount);
        }
    }

    private void addButton(LinearLayout row, PromptBuilder<?> builder, String text,
                           DialogInterface.OnClickListener listener, int[] style, int which) {
        if (text == null) {
            return;
        }
        Button button = new Button(builder.context);
        button.setText(text);
        if (style != null) {
            Resources res = builder.context.getResources();
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(style[0]));
            button.setTextColor(res.getColor(style[1], null));
            button.setBackgroundColor(res.getColor(style[2], null));
        }
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            if (builder.autoDismiss) {
                dismiss();
            }
        });
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
