/*
 * Provides the network layer's loading dialog as a centered, undimmed `Dialog` with a message line
 * and a clickable root view. `init` has to run first: it inflates the layout and caches the views
 * that the other methods act on. When `init` skips its work, `mDialog` stays null and `show`,
 * `dismiss` and `isShowing` do nothing. `setCancelable(false)` blocks ordinary cancellation but
 * lets the search key close the dialog.
 */
package com.wb.base.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wb.base.R;
import com.sytelio.network.INetDialog;

public class NetDialogImpl implements INetDialog {

    //渲染本地布局文件
    private LayoutInflater inflater;
    //全局 Dialog
    private Dialog mDialog;
    //改变 dialog 位置
    private WindowManager.LayoutParams lp;
    //加载提示文本
    private TextView progress_msg;
    //加载布局根节点
    private LinearLayout ll_root_loading;

    @Override
    public void init(Context context) {
        // A null context or a finishing Activity leaves every field null, because a dialog cannot
        // be attached to a window that is going away.
        if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
            return;
        }
        mDialog = new Dialog(context, R.style.base_progress_dialog);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.base_dialog_loading, null);
        progress_msg = root.findViewById(R.id.progress_msg);
        ll_root_loading = root.findViewById(R.id.ll_root_loading);
        mDialog.setContentView(root);
        lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;//设置dialog居中
        // A dim amount of zero leaves the screen behind the dialog fully visible.
        lp.dimAmount = 0f;//去背景遮盖,全透明
        mDialog.getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        // Checking `isShowing` first avoids showing twice. Exceptions from the window are
        // swallowed, so a failed show is silent.
        if (mDialog != null && !isShowing()) {
            try {
                mDialog.show();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void dismiss() {
        if (mDialog != null && isShowing()) {
            try {
                // `cancel` runs any cancel listener on the dialog and then dismisses it.
                mDialog.cancel();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    @Override
    public void setCancelable(boolean flag) {
        // Passing true changes nothing; only false configures the dialog.
        if(!flag){
            if(mDialog != null){
                mDialog.setCancelable(false);
                mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // The search key closes the dialog. Returning false for other keys leaves
                        // them to the default handling, which `setCancelable(false)` stops from
                        // closing it.
                        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                            dismiss();
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void setMessage(String... message) {
        if(progress_msg != null){
            // Only the first argument is shown, and appending "" turns a null value into the text
            // "null".
            progress_msg.setText(message[0]+"");
            progress_msg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 配置加载监听
     * @param listener 点击加载布局时的回调
     */
    public void configRootListener(View.OnClickListener listener){
        // This needs a successful `init`, because `ll_root_loading` is assigned only there.
        ll_root_loading.setOnClickListener(listener);
    }
}
