/*
 * The layout inflates the input field and the send button into this horizontal bar. setParams must
 * run before a send, otherwise bizId and appraiseId go to the server as null. send trims the text
 * and rejects an empty reply, waits for login through AppContext, then publishes. Only a
 * successful response clears the field, hides the keyboard and posts the event.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.ShoppingAppraiseApi;
import com.garvetra.app_user.ui.life.event.AppraiseCommentEvent;
import com.garvetra.app_user.util.StringUtil;

import function.utils.ToastUtils;
import function.utils.system.KeyBoardUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The reply bar under an appraise: the text field and "发送". Sending (after login) publishes the
 * reply to the appraise and posts an AppraiseCommentEvent of type 1 so the reply list reloads.
 */
public class ShoppingAppraiseDetailSendView extends LinearLayout {
    /**
     * Looked up once in the constructor. Both send and performClick rely on it.
     */
    private EditText input;
    private String bizId;
    private String appraiseId;

    public ShoppingAppraiseDetailSendView(Context context) {
        this(context, null);
    }

    public ShoppingAppraiseDetailSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The layout is inflated with this bar as its parent, so R.id.editText and R.id.send are
        // children of the bar.
        inflate(context, R.layout.life_shopping_appraise_send_view, this);
        input = findViewById(R.id.editText);
        findViewById(R.id.send).setOnClickListener(v -> send());
    }

    public void setParams(String bizId, String appraiseId) {
        this.bizId = bizId;
        this.appraiseId = appraiseId;
    }

    /**
     * A tap on the bar (or on the current-user box) puts the cursor in the field.
     */
    @Override
    public boolean performClick() {
        // super still runs, so any click listener set on the bar and the accessibility click event
        // keep working; returning true marks the click as handled.
        super.performClick();
        input.requestFocus();
        KeyBoardUtils.showInput(input, getContext());
        return true;
    }

    private void send() {
        // Whitespace-only input trims to empty and gets the prompt instead of a request.
        String content = input.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            ToastUtils.show("请输入回复内容");
            return;
        }
        // The publish runs only after login succeeds, and it reads bizId and appraiseId at that
        // point, not when the button was tapped.
        AppContext.getInstance().executeAfterLogin(getContext(), () -> {
            ShoppingAppraiseApi api = new ShoppingAppraiseApi(getContext(), response -> {
                if (ApiHelper.filterError(response)) {
                    input.setText("");
                    KeyBoardUtils.hideSoftKeyBoard(getContext(), input.getWindowToken());
                    // A null payload with type 1 is enough, because listeners reload the reply
                    // list instead of inserting this reply.
                    EventBus.getDefault().post(new AppraiseCommentEvent(1, null));
                } else {
                    ToastUtils.show(response.msg);
                }
            });
            api.publishedComment(bizId, appraiseId, content, 0);
        });
    }
}
