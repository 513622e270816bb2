/*
 * Shows a two-button prompt with an optional title, a message and confirm and cancel buttons,
 * built through the nested Builder. The Builder collects texts, button colors, message gravity,
 * cancelability and a Callback, and build() hands that Builder to the dialog, which keeps it as
 * its only configuration. The BaseDialog hooks then read it: initDatas copies the values onto the
 * HintTwoBtnVH views, initEvents makes each button report to the Callback and then dismiss, and
 * initConfig posts the step that shows the dialog.
 */
package com.wb.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.wb.base.R;
import com.wb.base.dialog.vh.HintTwoBtnVH;
import com.sytelio.basic.base.BaseDialog;
import com.sytelio.basic.call.Callback;
import com.sytelio.basic.util.Utils;

/**
 * Description: 提示框two btn
 */
public class HintTwoBtnDialog extends BaseDialog<HintTwoBtnVH, Object> {

    /**
     * Assigned in the constructor after super() returns, and read by initDatas and by both click
     * listeners.
     */
    private HintTwoBtnDialog.Builder mBuilder;

    public static final class Builder {
        /**
         * Starts with a preset title; passing null or an empty string to setTitle hides the title
         * view instead.
         */
        private String title = "提示";
        private CharSequence content;
        private String okContent;
        private String cancleContent;
        private String okBtnColor;
        private String cancleBtnColor;
        private Callback callback;
        /**
         * One flag drives both back-key cancel and touch-outside cancel; it defaults to true.
         */
        private boolean cancelable = true;
        private Context context;
        /**
         * Boxed so that null means the message keeps the gravity set in the layout; only a value
         * passed to gravity() is applied.
         */
        private Integer gravity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder gravity(int pGravity) {
            gravity = pGravity;
            return this;
        }

        public Builder okBtnColor(String pColor) {
            okBtnColor = pColor;
            return this;
        }

        public Builder cancleBtnColor(String pColor) {
            cancleBtnColor = pColor;
            return this;
        }

        public Builder okContent(String content) {
            this.okContent = content;
            return this;
        }

        public Builder cancleContent(String content) {
            this.cancleContent = content;
            return this;
        }

        public Builder setTitle(String content) {
            this.title = content;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public HintTwoBtnDialog build() {
            return new HintTwoBtnDialog(this);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_hint_two_btn;
    }

    @Override
    protected void initDatas() {
        if (!TextUtils.isEmpty(mBuilder.title))
            mVH.txt_hint_title.setText(mBuilder.title);
        else
            mVH.txt_hint_title.setVisibility(View.GONE);
        // A null or empty message leaves the layout's text unchanged. Scrolling is turned on only
        // above 150 characters: a 151-character message scrolls inside its view, while a
        // 150-character one does not.
        if (!TextUtils.isEmpty(mBuilder.content)) {
            mVH.txt_hint_message.setText(mBuilder.content);
            if (mBuilder.content.length() > 150)
                mVH.txt_hint_message.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        if (mBuilder.gravity != null)
            mVH.txt_hint_message.setGravity(mBuilder.gravity);
        if (!TextUtils.isEmpty(mBuilder.okContent))
            mVH.bt_submit.setText(mBuilder.okContent);
        if (!TextUtils.isEmpty(mBuilder.cancleContent))
            mVH.bt_cancle.setText(mBuilder.cancleContent);
        // Colors go through Color.parseColor, so a string such as "#FF3366" works, while an
        // unparseable one throws IllegalArgumentException during setup.
        if (!Utils.isEmpty(mBuilder.cancleBtnColor))
            mVH.bt_cancle.setTextColor(Color.parseColor(mBuilder.cancleBtnColor));
        if (!Utils.isEmpty(mBuilder.okBtnColor))
            mVH.bt_submit.setTextColor(Color.parseColor(mBuilder.okBtnColor));
        setCanceledOnTouchOutside(mBuilder.cancelable);
        setCancelable(mBuilder.cancelable);
    }

    @Override
    protected void initEvents() {
        mVH.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional and always receives an empty string; it runs before
                // dismiss() on both buttons.
                if (mBuilder.callback != null)
                    mBuilder.callback.ok("");
                dismiss();
            }
        });
        mVH.bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.callback != null)
                    mBuilder.callback.cancel("");
                dismiss();
            }
        });
    }

    public HintTwoBtnDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
    }

    @Override
    protected void initConfig() {
        // The Handler is built on the calling thread's Looper, so that thread must have one or the
        // constructor throws; delayInitConfig() and show() then run on a later pass of that
        // message queue, which means this hook shows the dialog itself.
        new Handler().post(new Runnable() {
            public void run() {
                delayInitConfig();
                show();
            }
        });
    }

    @Override
    protected int getAnimations() {
        return R.style.BaseHintDialog;
    }

    @Override
    protected int getWidth() {
        // The dialog is only as wide as its content.
        return (ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
