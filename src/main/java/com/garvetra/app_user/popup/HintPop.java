/*
 * Shows a centred one-button notice. Each title, message or button label passed in replaces the
 * layout's text only when it is non-empty. Pressing the button runs the optional callback and then
 * dismisses.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.R;

import function.callback.ICallback;
import function.utils.StringUtil;

public class HintPop extends CenterPopupView {
    private TextView txtHintTitle;//标题
    private TextView txtHintMessage;//内容
    private Button btSubmit;//提交

    private String title;
    private String message;
    private String text;
    private ICallback callback;
    public HintPop(Context context) {
        super(context);
    }
    public HintPop(Context context,String title,String message,String text,ICallback callback) {
        super(context);
        this.title=title;
        this.message=message;
        this.text=text;
        this.callback=callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_hint;
    }
    private void initView()
    {
        txtHintTitle=findViewById(R.id.txt_hint_title);
        txtHintMessage=findViewById(R.id.txt_hint_message);
        btSubmit=findViewById(R.id.btn_confirm);
        // The context-only constructor leaves every field null, so the layout's own texts stay and
        // the button only dismisses.
        if(StringUtil.isNotEmpty(title)){
            txtHintTitle.setText(title);
        }
        if(StringUtil.isNotEmpty(message)){
            txtHintMessage.setText(message);
        }
        if(StringUtil.isNotEmpty(text)){
            btSubmit.setText(text);
        }
        // The callback runs before dismiss, so it fires while the popup is still showing.
        btSubmit.setOnClickListener(v -> {
            if(callback!=null){
                callback.callback();
            }
            dismiss();
        });
    }
}
