/*
 * Shows a centred dialog for entering a payment password. When submitted, the entry must be
 * non-empty and at least six characters long before it is passed to the callback and the dialog
 * closes. The close image dismisses without calling back, and clearPassword and getPassword work
 * on the same input field.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.R;

import function.callback.ICallback1;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.widget.PasswordInputView;

public class PayPasswordPop extends CenterPopupView {
    private ICallback1<String> callback;
    private ImageView imgClose;
    private PasswordInputView edtPassword;
    private Button submit;
    /**
     * Receives the entered password; it is handed in where an ICallback1 is taken.
     */
    public interface InputPasswordListenner extends ICallback1<String> {
        void inputPassword(String mPassword);

        /**
         * Forwards the generic callback to inputPassword, so an implementation needs to write only
         * inputPassword and can be passed wherever an ICallback1 is taken.
         */
        @Override
        default void callback(String password) {
            inputPassword(password);
        }
    }

    public PayPasswordPop(Context context,ICallback1<String> callback) {
        super(context);
        this.callback=callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_input_pay_password;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView(){
        imgClose=findViewById(R.id.img_close);
        edtPassword=findViewById(R.id.edt_password);
        submit=findViewById(R.id.submit);

        imgClose.setOnClickListener(view -> {
            dismiss();
        });
        // With no callback, submit does nothing, not even dismiss. A rejected entry shows a toast
        // and keeps the dialog open: "12345" is too short, while "123456" passes.
        submit.setOnClickListener(view -> {
            if (callback!=null){
                if (StringUtil.isEmpty(getPassword())){
                    ToastUtils.show("请输入支付密码");
                    return;
                }
                if (getPassword().length()<6){
                    ToastUtils.show("请输入正确的支付密码");
                    return;
                }
                callback.callback(getPassword());
                dismiss();
            }
        });
    }

    /**
     * 清空password
     */
    public void clearPassword(){
        // edtPassword is assigned only in initView, so this works only after onCreate has run.
        edtPassword.setText("");
    }

    public String getPassword(){
        // Reads the field's current text on every call. That is why submit rereads the text for
        // each check and again for the callback.
        return edtPassword.getText().toString();
    }
}
