/*
 * Links in the text stay clickable while other touches are left unhandled. Each down or up is
 * mapped to a character offset and checked for a ClickableSpan there. A down on a span claims the
 * gesture and the up fires the click; any other touch returns false.
 */
package com.garvetra.app_user.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只处理点在可点击文字上的触摸，其余触摸交给外层（如列表项的点击）
 */
public class TextMovementMethods extends LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Only down and up are looked at; move, cancel and every other action return false at
        // once.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Converts the touch point to layout coordinates: a tap at x 50 with 16 left padding and
        // no scroll reads as x 34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // No span at that offset, so the touch is declined and left to the outer view.
        if (spans.length == 0) {
            return false;
        }
        // The down only claims the gesture; the click fires on the up, and only for the first span
        // found at the offset.
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
        }
        return true;
    }
}
