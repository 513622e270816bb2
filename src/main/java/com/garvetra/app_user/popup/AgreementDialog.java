/*
 * A non-cancelable consent dialog. onCreate builds a welcome text from the app name and a string
 * resource, then turns the bracketed user-agreement and privacy-policy titles into red clickable
 * spans. Each span fetches content by key through CommonApiHelper and opens WebViewActivity with
 * it. Cancel exits the app; OK saves the first-start flag and closes the dialog.
 */
package com.garvetra.app_user.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.view.web.WebViewActivity;

import function.help.ActivityManager;
import function.utils.AppUtils;

public class AgreementDialog extends Dialog {
    public TextView tvContent;
    /**
     * Used for the string resource, the span color and as the context that starts WebViewActivity.
     */
    private Activity activity;

    public AgreementDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement_choose);
        // Back presses and outside taps do not close the dialog, so only the two buttons can
        // dismiss it.
        setCancelable(false);
        tvContent = findViewById(R.id.tv_content);

        // The spans below attach only if the resource text contains the bracketed titles.
        String agreeMeant = "欢迎您使用"+AppUtils.getAppName(getContext()) + activity.getString(R.string.agreement_tips);
        SpannableString spannableString = new SpannableString(agreeMeant);
        //设置文字的单击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The page opens only in the callback, after the content for the key has been
                // loaded; its descriptions become the page body.
                CommonApiHelper.getInstance().getWebContent(activity, "user_agreement", (appConfigModel) -> {
                    WebViewActivity.start(activity, "用户协议", appConfigModel.getDescriptions());
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Red with no underline, so the links differ from the body text by color only.
                ds.setColor(ContextCompat.getColor(activity, R.color.color_red));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonApiHelper.getInstance().getWebContent(activity, "user_rivacy_policy", (appConfigModel) -> {
                    WebViewActivity.start(activity, "隐私政策", appConfigModel.getDescriptions());
                });
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(activity, R.color.color_red));
                ds.setUnderlineText(false);
            }
        };
        String keyWord = "《用户协议》";
        // The contains check guards against indexOf returning -1; only the first occurrence gets a
        // span.
        if (!TextUtils.isEmpty(agreeMeant) && agreeMeant.contains(keyWord)){
            int index = agreeMeant.indexOf(keyWord);
            int len = keyWord.length();
            // The span covers exactly the keyword; for example, if the title starts at index 20,
            // its 6 characters give a span from 20 to 26.
            spannableString.setSpan(clickableSpan1, index, len + index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        String keyWord1 = "《隐私政策》";
        if (!TextUtils.isEmpty(agreeMeant) && agreeMeant.contains(keyWord1)){
            int index = agreeMeant.indexOf(keyWord1);
            int len = keyWord1.length();
            spannableString.setSpan(clickableSpan2, index, len + index, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tvContent.setText(spannableString);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Declining exits the whole app through ActivityManager before the dialog closes.
            ActivityManager.getInstance().AppExit(getContext());
            dismiss();
        });

        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Storing true records that the user accepted.
            AppContext.getInstance().getAppPref().saveFirstStart(true);
            dismiss();
        });
    }

    private void setUpWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        lp.horizontalMargin = 0; //水平间距
    }
}
