/*
 * Shows a bottom-anchored wheel picker over a list of strings. The Builder collects the title,
 * button labels, cancelability, list and Callback. build() creates the dialog through the Builder
 * constructor, which applies these settings in setDatas. mResult tracks the wheel's current item
 * and starts at the first element. The sure button passes mResult to callback.ok and the cancel
 * button passes an empty string to callback.cancel; both then dismiss.
 */
package com.garvetra.app_user.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.vh.StringListSelectVH;
import com.sytelio.basic.base.BaseDialog;
import com.sytelio.basic.call.Callback;

import function.widget.pickerview.adapter.ArrayWheelAdapter;
import function.widget.pickerview.wheelview.listener.OnItemSelectedListener;

import java.util.List;

public class StringListSelectDialog extends BaseDialog<StringListSelectVH, String> {

    private Builder mBuilder;

    /**
     * Leaves mBuilder unset and skips setDatas; only the Builder constructor applies a title,
     * labels and list.
     */
    public StringListSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.base_dialog_string_list_select;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initViews(Window win) {

    }

    /**
     * Called from the Builder constructor right after super(), and reads mVH, so the view holder
     * must already exist by then.
     */
    private void setDatas() {
        mVH.setSetting();
        mVH.tv_title.setText(mBuilder.title);
        mVH.tv_sure.setText(mBuilder.okContent);
        mVH.tv_cancel.setText(mBuilder.cancleContent);
        // The single flag controls both cancelling on an outside touch and cancelling with the
        // back key.
        setCanceledOnTouchOutside(mBuilder.cancelable);
        setCancelable(mBuilder.cancelable);

        mVH.layout_text.setAdapter(new ArrayWheelAdapter<String>(mBuilder.mLists));

        // Preselects the first item so pressing sure without scrolling still returns a value; for
        // ["A","B"] it returns "A". A null or empty list leaves mResult null, and ok then receives
        // null.
        if (mBuilder.mLists != null && mBuilder.mLists.size() > 0) {
            mResult = mBuilder.mLists.get(0);
        }
    }

    /**
     * Holds the string last selected on the wheel; it is read only when the sure button is
     * pressed.
     */
    private String mResult;


    @Override
    protected void initEvents() {
        mVH.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.callback != null) {
                    // Cancel reports an empty string instead of the current selection.
                    mBuilder.callback.cancel("");
                }
                dismiss();
            }
        });

        mVH.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.callback != null) {
                    mBuilder.callback.ok(mResult);
                }
                dismiss();
            }
        });

        mVH.layout_text.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Indexes beyond the list are ignored and the previous value is kept. For
                // ["A","B"], index 1 gives "B" while index 2 changes nothing.
                if (mBuilder.mLists.size() > index) {
                    mResult = mBuilder.mLists.get(index);
                }

            }
        });

    }

    /**
     * Stores the builder before setDatas, because setDatas reads every setting from it.
     */
    public StringListSelectDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        setDatas();
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public Builder getBuilder() {
        return mBuilder;
    }

    public final static class Builder {
        private Context context;
        /**
         * These defaults apply unless the matching setter is called; mLists has none and stays
         * null until setData.
         */
        private String title = "请选择时间";
        private boolean cancelable = true;
        /**
         * Stored as a raw Callback; setCallback accepts Callback<String>, and ok receives the
         * selected string.
         */
        private Callback callback;
        private String okContent = "确定";
        private String cancleContent = "取消";
        private List<String> mLists;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOkContent(String okContent) {
            this.okContent = okContent;
            return this;
        }

        public Builder setCancleContent(String cancleContent) {
            this.cancleContent = cancleContent;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setData(List<String> lists) {
            mLists = lists;
            return this;
        }

        public Builder setCallback(Callback<String> callback) {
            this.callback = callback;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Only constructs the dialog; the caller still has to call show().
         */
        public StringListSelectDialog build() {
            return new StringListSelectDialog(this);
        }
    }

}
