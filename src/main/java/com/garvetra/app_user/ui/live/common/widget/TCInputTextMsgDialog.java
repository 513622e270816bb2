/*
 * A bottom-anchored dialog for typing one chat message. The send button and the keyboard's send
 * action both go through send(), which trims the text, passes it to the listener, clears the box
 * and dismisses. Every dismissal, whether from send() or from the user, then calls the listener's
 * dismiss(), so a send reaches the listener as onTextSend followed by dismiss.
 */
package com.garvetra.app_user.ui.live.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garvetra.app_user.R;

import function.utils.ToastUtils;

/**
 * 直播间文字输入框：发送后清空并关闭
 */
public class TCInputTextMsgDialog extends Dialog {
    private EditText mMessageText;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        getWindow().setGravity(Gravity.BOTTOM);
        mMessageText = findViewById(R.id.et_input_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
        // Returning true consumes the send action so the keyboard does nothing further; other
        // actions fall through to their default handling.
        mMessageText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        setOnDismissListener(dialog -> {
            if (mOnTextSendListener != null) {
                mOnTextSendListener.dismiss();
            }
        });
    }

    private void send() {
        String msg = mMessageText.getText().toString().trim();
        // Text such as "   " trims to empty, so a toast is shown and the dialog stays open with
        // its text.
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show("请输入内容");
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        mMessageText.setText("");
        dismiss();
    }
}
