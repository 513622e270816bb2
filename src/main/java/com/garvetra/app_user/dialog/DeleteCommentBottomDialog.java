/*
 * Shows a bottom sheet asking whether to delete a comment. A Builder carries an optional callback
 * and two id strings, and its show() constructs and displays the dialog. The constructor inflates
 * the delete layout, clears the sheet background and routes the delete and cancel labels to
 * onClick. Delete runs the callback if one is set and then dismisses; cancel only dismisses.
 */
package com.garvetra.app_user.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvetra.app_user.R;

public class DeleteCommentBottomDialog extends BottomSheetDialog implements View.OnClickListener {


    private final Builder mBuilder;
    private final Activity mActivity;

    protected DeleteCommentBottomDialog(@NonNull Context context, Builder builder) {
        super(context);
        // Casting requires the Builder's context to be an Activity.
        this.mActivity = (Activity) context;
        this.mBuilder = builder;
        init(context);
    }

    private void init(@NonNull Context context) {

        View view = View.inflate(context, R.layout.dialog_delete, null);

        setContentView(view);

        // The Material sheet container exists only after setContentView, so this lookup has to
        // follow it.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        initViews();
    }


    private void initViews() {

        // Neither lookup is null-checked, so dialog_delete must contain both tv_delete and
        // tv_cancel.
        findViewById(R.id.tv_delete).setOnClickListener(this);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {

        int deleteId = v.getId();
        // The callback runs before dismiss, so the caller's delete work starts while the sheet is
        // still attached. With no callback set, the delete label just closes the sheet.
        if (deleteId == R.id.tv_delete) {
            if (mBuilder.mCallBack != null) {
                mBuilder.mCallBack.deleteComment();
            }
            dismiss();
        }

        // Reads the same id again; only one of the two branches can match a given view.
        int cancelId = v.getId();
        if (cancelId == R.id.tv_cancel) {
            dismiss();
        }
    }

    public static class Builder {

        private String mDynamicBizId = "";
        private String mDynamicType = "";
        /**
         * Public and read directly by the dialog's onClick; it stays null unless setDeleteCallBack
         * is called.
         */
        public deleteCallBack mCallBack;
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public interface deleteCallBack {
            void deleteComment();
        }

        public DeleteCommentBottomDialog.Builder setDeleteCallBack(deleteCallBack callBack) {
            this.mCallBack = callBack;
            return this;
        }

        public String getDynamicBizId() {
            return mDynamicBizId;
        }

        public DeleteCommentBottomDialog.Builder setDynamicBizId(String dynamicBizId) {
            mDynamicBizId = dynamicBizId;
            return this;
        }

        public String getDynamicType() {
            return mDynamicType;
        }

        public DeleteCommentBottomDialog.Builder setDynamicType(String dynamicType) {
            mDynamicType = dynamicType;
            return this;
        }

        /**
         * Constructs and shows the dialog immediately and returns it so the caller can dismiss it
         * later.
         */
        public DeleteCommentBottomDialog show() {
            DeleteCommentBottomDialog shareBottomDialog = new DeleteCommentBottomDialog(mContext, this);
            shareBottomDialog.show();
            return shareBottomDialog;
        }
    }
}
