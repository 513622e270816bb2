/*
 * Supplies the generic empty-state view from `base_empty`, with an icon, a message and a clickable
 * area. The message passed to the constructor is applied when the framework calls `onViewCreated`,
 * and that call must precede any `showEmpty`, because the views are looked up there. Clicks are
 * forwarded to the `OnEmptyListener` when one was given. Each constructor sets either the message
 * or the listener, not both.
 */
package com.wb.base.state;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wb.base.R;
import com.sytelio.basic.state.EmptyState;
import com.sytelio.basic.state.OnEmptyListener;
import com.sytelio.basic.util.Utils;

public class DefaultEmptyState extends EmptyState {

    private ImageView iv_empty;
    private LinearLayout ll_empty;
    private TextView tv_message;
    private OnEmptyListener emptyListener;
    private String msg;

    public DefaultEmptyState() {
    }

    public DefaultEmptyState(OnEmptyListener listener) {
        this.emptyListener = listener;
    }

    public DefaultEmptyState(String msg) {
        this.msg = msg;
    }

    @Override
    public int onCreateView() {
        return R.layout.base_empty;
    }

    @Override
    public void onViewCreated(Context context, LinearLayout containerLayout) {
        super.onViewCreated(context, containerLayout);
        ll_empty = containerLayout.findViewById(R.id.ll_empty);
        iv_empty = containerLayout.findViewById(R.id.iv_empty);
        tv_message = containerLayout.findViewById(R.id.tv_message);

        // Without a constructor message, the layout's own text is kept.
        if (!Utils.isEmpty(msg)) {
            tv_message.setText(msg);
        }

        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyListener != null) {
                    emptyListener.onEmptyClick();
                }
            }
        });
    }

    @Override
    public void showEmpty(int iconRes, String... msg) {
        // The text changes only when a non-empty first message exists.
        if (msg.length != 0 && !Utils.isEmpty(msg[0])) {
            tv_message.setText(msg[0]);
        }
        // The icon is replaced every time, even when the message is missing or empty.
        iv_empty.setImageResource(iconRes);
    }

    @Override
    public void showEmpty(int iconRes) {

    }

    @Override
    public void showEmpty(CharSequence... msg) {
        if (msg.length == 0) {
            return;
        }
        // Only null is rejected here, so an empty `CharSequence` clears the message.
        if (msg[0] != null) {
            tv_message.setText(msg[0]);
        }
    }
}
