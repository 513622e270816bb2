/*
 * Both children are built in code: a single-line EditText with the search IME action, and a clear
 * button after it. A text watcher ties the button's visibility to the text. Every change, whether
 * typed or made through setKeyWord or clearText, shows or hides the button. Callers reach both
 * children through the getters to add their own listeners.
 */
package com.garvetra.app_user.view.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 搜索框：输入框加清空按钮，按钮只在有内容时显示
 */
public class SearchView extends LinearLayout {

    private final EditText editText;
    private final ImageView closeBtn;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setBackground(null);
        // Width 0 with weight 1 gives the text box all the row width the button does not take.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        closeBtn = new ImageView(context);
        closeBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Starts hidden because the box starts empty; the watcher takes over from the first
        // change.
        closeBtn.setVisibility(GONE);
        closeBtn.setOnClickListener(v -> clearText());
        addView(closeBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the raw length, so text that is only spaces shows the button even though
                // getKeyword would return an empty string.
                closeBtn.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public ImageView getCloseBtn() {
        return closeBtn;
    }

    public void clearText() {
        // The text watcher runs on this change and hides the close button.
        editText.setText("");
    }

    /**
     * 去掉首尾空白的关键字
     */
    public String getKeyword() {
        return editText.getText().toString().trim();
    }

    public void setKeyWord(String keyWord) {
        editText.setText(keyWord);
        if (keyWord != null) {
            // Moves the cursor past the new text. With null the box is cleared and the selection
            // is not touched.
            editText.setSelection(keyWord.length());
        }
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }
}
