/*
 * An XPopup version of the consent prompt with a built-in text. onCreate joins fixed text pieces
 * around the app name, places clickable spans over the two bracketed titles at computed offsets
 * and shows the result. Each span opens WebViewActivity with a title only and closes the popup.
 * Cancel exits the app; the sure button saves the first-start flag.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.view.web.WebViewActivity;

import function.help.ActivityManager;
import function.utils.AppUtils;

public class AgreementPopup extends CenterPopupView {

   /**
    * Field initializers run after super(context), so getContext() already returns the popup's
    * context here.
    */
   private String contentText= "欢迎您使用"+ AppUtils.getAppName(getContext())+"，为了更好地为您提供产品服务，我们会根据您使用的具体功能需要，收集必要地用户信息，您可通过阅读";
   private String yonghuxieyi="《用户协议》";
   private String and="和";
   private String yinsizhengce="《隐私政策》";
   private String contentText2= "了解我们收集、使用、存储、分享个人信息地情况，以及对您个人隐私的保护措施。如您同意，请点击“同意”开始接受我们的服务。";

    public AgreementPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agreement;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        TextView content=findViewById(R.id.agreement_content);

        content.setText(contentText+yonghuxieyi+and+yinsizhengce+contentText2);
        // A transparent highlight stops a tapped span from keeping a colored background.
        content.setHighlightColor(getResources().getColor(android.R.color.transparent));  //设置点击后的颜色为透明

        SpannableStringBuilder spannable=new SpannableStringBuilder(contentText+yonghuxieyi+and+yinsizhengce+contentText2);
        // The start is the app name length plus a fixed 52, and the end adds the 6-character
        // title; with a 4-character name the span runs from 56 to 62.
        spannable.setSpan(new firstClick(), AppUtils.getAppName(getContext()).length()+52,
                AppUtils.getAppName(getContext()).length()+52+yonghuxieyi.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Starts after the first title and the one-character "和"; with a 4-character name,
        // 4+52+6+1 gives 63 and the end is 69.
        spannable.setSpan(new secondClick(), AppUtils.getAppName(getContext()).length()+52+yonghuxieyi.length()+and.length(),
                AppUtils.getAppName(getContext()).length()+52+yonghuxieyi.length()+and.length()+yinsizhengce.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Needed for the ClickableSpans to receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(spannable);

        findViewById(R.id.agreement_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining exits the app through ActivityManager before the popup closes.
                ActivityManager.getInstance().AppExit(getContext());
                dismiss();
            }
        });

        findViewById(R.id.agreement_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing true records that the user accepted.
                AppContext.getInstance().getAppPref().saveFirstStart(true);
                dismiss();
            }
        });


    }

    private  class  firstClick extends ClickableSpan{

        @Override
        public void onClick( View widget) {
            WebViewActivity.start(getContext(),"用户协议");
            // Opening the page also closes the consent popup.
            dismiss();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Sets only the color; super is not called, so ClickableSpan's default underline is
            // not applied.
            ds.setColor(Color.RED);
        }
    }

    private class  secondClick extends ClickableSpan{
        @Override
        public void onClick( View widget) {
            WebViewActivity.start(getContext(),"隐私政策");
            dismiss();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.RED);
        }

    }
}
