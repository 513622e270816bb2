/*
 * Shows a bottom sheet that offers to call one phone number. The nested Builder holds the number
 * and the context, and its show() builds the dialog and displays it. The constructor inflates the
 * layout, makes the sheet container transparent and wires the number and cancel labels to onClick.
 * onClick either places the call through Utils.callPhone and then dismisses, or only dismisses.
 */
package com.garvetra.app_user.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvetra.app_user.R;
import com.sytelio.basic.util.Utils;

public class CallPhoneBottomDialog extends BottomSheetDialog implements View.OnClickListener {


    private final Builder mBuilder;
    private final Activity mActivity;

    protected CallPhoneBottomDialog(@NonNull Context context, Builder builder) {
        super(context);
        // The cast means the context passed in must be an Activity, or this line throws
        // ClassCastException.
        mActivity = (Activity) context;
        this.mBuilder = builder;
        init(context);
    }

    private void init(@NonNull Context context) {

        View view = View.inflate(context, R.layout.dialog_call_phone, null);

        setContentView(view);

        // design_bottom_sheet is the Material container that wraps the content. It is looked up
        // after setContentView, which is what places the layout inside it, so the layout's own
        // background shows through.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        initViews();
    }

    private void initViews() {

        TextView tvPhoneNum = ((TextView) findViewById(R.id.tv_phoneNum));
        TextView tvCancel = ((TextView) findViewById(R.id.tv_cancel));

        if (tvPhoneNum != null) {
            // Matches exactly four characters at a time and adds a space after each match. For
            // example, "13800138000" becomes "1380 0138 000" because the last three characters are
            // not a full group. This only changes the label; the call still uses the raw number.
            String regex = "(.{4})";

            tvPhoneNum.setText(String.format("呼叫 %s", mBuilder.mPhoneNum.replaceAll(regex, "$1 ")));
            tvPhoneNum.setOnClickListener(this);
        }

        if (tvCancel != null) {
            tvCancel.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_phoneNum) {
            // Dials the unformatted number stored in the builder, not the spaced text shown in the
            // label.
            Utils.callPhone(mActivity, mBuilder.mPhoneNum);
            dismiss();
        }

        if (id == R.id.tv_cancel) {
            dismiss();
        }
    }


    public static class Builder {

        /**
         * Starts empty so that replaceAll in initViews has a string to work on even when
         * setPhoneNum is never called.
         */
        private String mPhoneNum = "";

        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }


        public String getPhoneNum() {
            return mPhoneNum;
        }

        public CallPhoneBottomDialog.Builder setPhoneNum(String phoneNum) {
            mPhoneNum = phoneNum;
            return this;
        }

        /**
         * Builds and shows the dialog in one step. The builder's context must be an Activity
         * because the constructor casts it.
         */
        public CallPhoneBottomDialog show() {
            CallPhoneBottomDialog shareBottomDialog = new CallPhoneBottomDialog(mContext, this);
            shareBottomDialog.show();
            return shareBottomDialog;
        }
    }
}
