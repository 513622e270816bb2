/*
 * A centered XPopup dialog with a title, a message and two buttons. The constructor only stores
 * the texts, because the views exist only after onCreate binds them. Empty labels fall back to
 * default Chinese texts. A tap on either button reports 1 for ignore or 2 for submit to the
 * optional listener, then dismisses the popup.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.R;

public class ActivityManageAlertPopup extends CenterPopupView implements View.OnClickListener {

    private TextView mTitleTV, mMsgTV;
    private Button mIgnoreBtn, mSubmitBtn;
    /**
     * Held until onCreate, when the views are available; null or empty values select the default
     * labels there.
     */
    private String mTitleStr, mMsgStr, mCancleStr, mOkStr;
    private BtnClickListener btnClickListener;

    public ActivityManageAlertPopup(Context context, String title, String msg, String cancel, String ok) {
        super(context);
        mTitleStr = title;
        mMsgStr = msg;
        mCancleStr = cancel;
        mOkStr = ok;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_manage_alert_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTitleTV = findViewById(R.id.txt_title);
        mMsgTV = findViewById(R.id.msg_tv);
        mIgnoreBtn = findViewById(R.id.ignore_btn);
        mSubmitBtn = findViewById(R.id.submit_btn);
        // TextUtils.isEmpty is true for null as well as for "", so a missing title also gets the
        // default.
        if (TextUtils.isEmpty(mTitleStr)) mTitleTV.setText("提示");
        else mTitleTV.setText(mTitleStr);
        mMsgTV.setText(mMsgStr);
        if (TextUtils.isEmpty(mCancleStr)) mIgnoreBtn.setText("取消");
        else mIgnoreBtn.setText(mCancleStr);
        if (TextUtils.isEmpty(mOkStr)) mSubmitBtn.setText("确定");
        else mSubmitBtn.setText(mOkStr);

        mIgnoreBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ignore_btn:
                // Index 1 means the ignore button; the listener is optional, so the popup works
                // without one.
                if (btnClickListener != null) btnClickListener.onSelect(1);
                break;
            case R.id.submit_btn:
                if (btnClickListener != null) btnClickListener.onSelect(2);
                break;
        }
        // Runs after either button, so the popup always closes, whether or not a listener is set.
        dismiss();
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    /**
     * Receives 1 for the ignore button and 2 for the submit button.
     */
    public interface BtnClickListener {
        void onSelect(int index);
    }
}
