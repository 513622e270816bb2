/*
 * Supplies the empty-comment view for the state framework using `layout_comment_empty`. Text
 * passed to the constructor is applied once the framework calls `onViewCreated`. The `showEmpty`
 * overloads replace that text afterwards and need `onViewCreated` to have run first. A tap
 * anywhere in the empty area is forwarded to the `OnEmptyListener` when one was given. Each
 * constructor sets either the listener or the message, never both.
 */
package com.wb.base.state;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wb.base.R;
import com.sytelio.basic.state.EmptyState;
import com.sytelio.basic.state.OnEmptyListener;
import com.sytelio.basic.util.Utils;

public class DefaultEmptyCommentState extends EmptyState {

    private LinearLayout ll_empty;
    private TextView tv_message;
    private OnEmptyListener emptyListener;
    private String msg;

    public DefaultEmptyCommentState() {
    }

    public DefaultEmptyCommentState(OnEmptyListener listener) {
        this.emptyListener = listener;
    }

    public DefaultEmptyCommentState(String msg) {
        this.msg = msg;
    }

    @Override
    public int onCreateView() {
        return R.layout.layout_comment_empty;
    }

    @Override
    public void onViewCreated(Context context, LinearLayout containerLayout) {
        super.onViewCreated(context, containerLayout);
        ll_empty = containerLayout.findViewById(R.id.ll_empty);
        tv_message = containerLayout.findViewById(R.id.tv_message);

        // Without a constructor message, the layout's own text stays.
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

    /**
     * The icon argument is ignored, and an empty or missing message leaves the current text.
     */
    @Override
    public void showEmpty(int iconRes, String... msg) {
        if (msg.length == 0) {
            return;
        }
        if (!Utils.isEmpty(msg[0])) {
            tv_message.setText(msg[0]);
        }
    }

    /**
     * Does nothing, since this view has no icon to change.
     */
    @Override
    public void showEmpty(int iconRes) {

    }

    @Override
    public void showEmpty(CharSequence... msg) {
        if (msg.length == 0) {
            return;
        }
        // Only null is rejected here, so an empty `CharSequence` clears the text.
        if (msg[0] != null) {
            tv_message.setText(msg[0]);
        }
    }
}
