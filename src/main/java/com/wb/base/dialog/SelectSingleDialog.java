/*
 * Shows a full-width, bottom-anchored list from which the user picks one item, then confirms or
 * cancels. Builder.show() constructs the dialog, whose constructor inflates the layout, sets up
 * the window and binds the Builder's items to a PopSexAdapter. Tapping a row marks it as the only
 * selected one and stores its tagName in mResult. Confirm passes mResult to the Builder's
 * OnItemSelectListener and closes the dialog, while cancel just closes it.
 */
package com.wb.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wb.base.R;
import com.wb.base.adapter.PopSexAdapter;
import com.wb.base.bean.DialogItemBean;

import function.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * *单选
 */
public class SelectSingleDialog extends Dialog {

    private Builder mBuilder;
    private Activity           mActivity;
    /**
     * This is the value passed to the listener on confirm; until a row is tapped it keeps this
     * preset string rather than any item's tagName.
     */
    private String             mResult = "男";
    /**
     * Package-private, so dialogs are made through Builder.show(). The cast throws
     * ClassCastException for a Context that is not an Activity, which the Builder rules out by
     * taking only an Activity.
     */
    SelectSingleDialog(Context context, Builder builder) {
        super(context,R.style.redpackage);
        mActivity = (Activity) context;
        mBuilder = builder;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(mActivity, R.layout.dialog_bottom_select_content, null);
        setContentView(view);
        // Clears the background of the container that setContentView placed the layout in. A
        // missing or non-ViewGroup parent throws, and the catch logs the error so setup goes on.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取对话框所在的窗体
        Window dialogWindow = getWindow();   //自定义弹框样式，gravity底部，宽高等
        WindowManager m = mActivity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;   //高度自适应
        // Uses the default display's full width, while the height follows the content.
        p.width = d.getWidth();    //宽度设置为屏幕宽
        p.dimAmount = 0.4f;
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(p);     //设置生效
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true); //设置点击屏幕外部关闭dialog
        setCancelable(true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tv_sure = (TextView) findViewById(R.id.tv_sure);
        // Without a non-empty title, the layout's own title text stays.
        if (EmptyUtil.isNotEmpty(mBuilder.mTitle)) {
            tvTitle.setText(mBuilder.mTitle);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built once, here in the constructor, so setData() has to be called before
        // show().
        PopSexAdapter adapter = new PopSexAdapter(mBuilder.getData());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Clears every selected flag in the adapter's list, marks the tapped row and
                // redraws, so after a tap only that row is selected. The result is read from the
                // Builder's list at the same index, so both lists must hold the same items in the
                // same order. For example, with three items a tap on position 2 leaves the flags
                // false, false, true and sets mResult to the third item's tagName.
                List<DialogItemBean> data = (List<DialogItemBean>) adapter.getData();
                for (DialogItemBean datum : data) {
                    datum.selected = false;
                }
                data.get(position).selected = true;
                mResult = mBuilder.getData().get(position).tagName;
                adapter.notifyDataSetChanged();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports mResult even when no row was tapped. The listener is optional,
                // and the dialog closes either way.
                if (mBuilder.getSelectListener() != null) {
                    mBuilder.getSelectListener().onItemSelect(mResult);
                }
                dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the listener.
                dismiss();
            }
        });

    }

    public interface OnItemSelectListener {
        void onItemSelect(String result);
    }

    public static class Builder{
        private Activity mContext;
        private OnItemSelectListener mSelectListener;
        /**
         * Starts empty, so a dialog shown without setData() lists no rows.
         */
        private List<DialogItemBean> mListData = new ArrayList<>();
        private String mTitle ;
        public Builder(Activity context) {
            this.mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * Constructing the dialog already sets up the window and the list. The same settings
         * (bottom gravity, screen width, content height and 0.4 dim) are applied again here before
         * show().
         */
        public SelectSingleDialog show(){
            SelectSingleDialog dialog = new SelectSingleDialog(mContext,this);
            Window dialogWindow = dialog.getWindow();   //自定义弹框样式，gravity底部，宽高等
            WindowManager m = mContext.getWindowManager();
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;   //高度自适应
            p.width = d.getWidth();    //宽度设置为屏幕宽
            p.dimAmount = 0.4f;
            p.gravity = Gravity.BOTTOM;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(p);     //设置生效
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.show();
            return dialog;
        }

        public Builder setData(List<DialogItemBean> listData) {
            this.mListData = listData;
            return this;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public List<DialogItemBean> getData() {
            return mListData;
        }

        public Builder setOnSelectListener(OnItemSelectListener pSelectListener) {
            this.mSelectListener = pSelectListener;
            return this;
        }

        public OnItemSelectListener getSelectListener() {
            return mSelectListener;
        }
    }

}
