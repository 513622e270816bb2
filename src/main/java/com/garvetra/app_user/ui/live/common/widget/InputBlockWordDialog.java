/*
 * A bottom input dialog for adding one block word. The button trims the text. An empty word gets a
 * toast and the dialog stays open. Otherwise the word goes to the listener, the field is cleared
 * and the dialog is dismissed.
 */
package com.garvetra.app_user.ui.live.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_user.R;

import function.utils.ToastUtils;

/**
 * 输入一个屏蔽词
 */
public class InputBlockWordDialog extends Dialog {
    private final OnBlockWordAddListener mListener;
    private EditText mWordText;

    public interface OnBlockWordAddListener {
        void onBlockWordAdd(String blockWord);

        void dismiss();
    }

    public InputBlockWordDialog(Context context, OnBlockWordAddListener listener) {
        super(context, R.style.InputDialog);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_msg);
        getWindow().setGravity(Gravity.BOTTOM);
        mWordText = findViewById(R.id.et_input_message);
        mWordText.setHint(R.string.input_block_word_hint);
        ((TextView) findViewById(R.id.btn_send)).setText(R.string.add);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String word = mWordText.getText().toString().trim();
            if (TextUtils.isEmpty(word)) {
                ToastUtils.show(R.string.input_block_word_hint);
                return;
            }
            // onBlockWordAdd runs before dismiss, so the listener's dismiss callback comes after
            // it receives the word.
            mListener.onBlockWordAdd(word);
            mWordText.setText("");
            dismiss();
        });
        // Set in onCreate, so it fires for every dismissal after the first show, whether it comes
        // from the button or from any other way of closing.
        setOnDismissListener(dialog -> mListener.dismiss());
    }
}
