/*
 * A bottom-anchored text input dialog. The send button and the keyboard's send or Enter key both
 * run send, which trims the text, hands it to the listener, clears the field and dismisses the
 * dialog. Any dismissal hides the keyboard and calls the listener's dismiss. Showing the dialog
 * requests focus on the field, so the soft input, which the window asks to be visible, opens on
 * it.
 */
package com.garvetra.app_user.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;

import com.garvetra.app_user.R;

import function.utils.ToastUtils;

/**
 * 底部评论输入框：发送时把文字交给 OnTextSendListener，清空并关闭；关闭时通知 dismiss
 */
public class InputTextMsgDialog extends AppCompatDialog {

    private final EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {

        void onTextSend(String msg);

        void dismiss();
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = findViewById(R.id.et_input_message);
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
        // Accepts either the IME send action or a hardware Enter key-down. Returning true consumes
        // the event, and any other action falls through to the default handling.
        messageTextView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                send();
                return true;
            }
            return false;
        });
        // Runs on every dismissal, including the one that send triggers. After a successful send,
        // the listener therefore gets onTextSend first and then dismiss.
        setOnDismissListener(dialog -> {
            hideKeyboard();
            if (mOnTextSendListener != null) {
                mOnTextSendListener.dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height at the bottom edge. The resize mode lets the keyboard
            // shrink the window instead of covering the input.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public void setHint(String hint) {
        messageTextView.setHint(hint);
    }

    /**
     * Blank text is not sent; the dialog stays open with a hint.
     */
    private void send() {
        // The listener receives the trimmed text, so " hi " is sent as "hi". Input of only spaces
        // trims to empty and is rejected below.
        String msg = messageTextView.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.show("请输入内容");
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        // Clearing before the dismiss leaves the field empty if the same dialog is shown again.
        messageTextView.setText("");
        dismiss();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        }
    }

    @Override
    public void show() {
        super.show();
        // The focus request comes after super.show, once the window exists, so the soft input can
        // attach to the field.
        messageTextView.requestFocus();
    }
}
