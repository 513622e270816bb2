/*
 * Shows, updates and closes a single loading dialog for an activity. showLoading waits 100 ms
 * before building the dialog, so a hideLoading call inside that window sets _hideLoading and the
 * dialog never appears. The handler keeps only one dialog reference, _loadingDialog. A user
 * cancel, hideLoading or onDestory clears it, so the next showLoading can create a new dialog. The
 * cancelable and key-listener settings are stored, so they reach a dialog created later as well as
 * the current one.
 */
package function.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.selmevia.foundation.R;

import function.widget.load.LoadingDialog;

public class LoadingHandler {

    /**
     * This must be a FragmentActivity, because the delayed task casts it to one.
     */
    private Activity _context;
    /**
     * 加载窗
     */
    private LoadingDialog _loadingDialog;

    //是否取消了加载
    private boolean _hideLoading;

    private boolean isCancelable = true;
    private DialogInterface.OnKeyListener onKeyListener;

    public LoadingHandler(Activity context) {
        _context = context;
    }

    /**
     * 显示加载窗
     */
    public void showLoading() {
        showLoading(_context.getString(R.string.loading), true);
    }

    public void showLoading(  boolean isCancle) {
        showLoading(_context.getString(R.string.loading), isCancle);
    }


    public void showLoading(final String message, final boolean isCancle) {
        // A call made while a dialog exists is ignored. If two calls come within the 100 ms delay,
        // both post tasks, but the later task finds the first dialog and returns.
        if (_loadingDialog != null) return;
        _hideLoading = false;

       // new Handler() binds to the calling thread's Looper, so this must run on a thread that has
       // one, normally the main thread.
       new Handler().postDelayed(new  Runnable() {

           public void run() {
               if (_hideLoading || _loadingDialog != null) return;
               _loadingDialog = new LoadingDialog(_context, message);
               _loadingDialog.setMessage(message);
               _loadingDialog.setCanceledOnTouchOutside(isCancle);
               _loadingDialog.setCancelable(isCancelable);
               _loadingDialog.setOnKeyListener(onKeyListener);
               FragmentActivity activity = (FragmentActivity) _context;
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                   // Skips showing once the activity's fragment manager has been destroyed.
                   if (activity.getFragmentManager().isDestroyed()) return;
               } else {
                   if (activity.isFinishing()) return;
               }
               if (_loadingDialog != null) {
                   _loadingDialog.show();
                   // A user cancel, by the back key or an outside touch, resets the state the same
                   // way hideLoading does.
                   _loadingDialog.setOnCancelListener(dialog -> {
                       _hideLoading = true;
                       _loadingDialog = null;
                   });
               }
           }
        }, 100);
    }

    public void setCancelable(boolean cancelable) {
        // Kept so that a dialog built later by the delayed task also picks it up.
        isCancelable = cancelable;
        if (_loadingDialog != null) {
            _loadingDialog.setCancelable(isCancelable);
        }
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
        if (_loadingDialog != null) {
            _loadingDialog.setOnKeyListener(onKeyListener);
        }
    }

    public void onDestory(){
   if (_loadingDialog != null) {
       _loadingDialog.dismiss();
       _loadingDialog = null;
   }
    }

    /**
     * 更新加载信息
     */
    public void updateLoading(final String message) {
        LoadingDialog loadingDialog = _loadingDialog;
        // Calls made during the 100 ms delay, before any dialog exists, are dropped.
        if (loadingDialog == null) return;
        loadingDialog.setMessage(message);
    }

    /**
     * 关闭加载窗
     */

    public void hideLoading() {
        // Set first, so a still-pending delayed task also gives up.
        _hideLoading = true;
        Log.d("Loading", "hideLoading 关闭-------------------------------------");
        if (_loadingDialog == null)  return;
        if (_loadingDialog.isShowing()) {
            _loadingDialog.cancel();
        }
        _loadingDialog = null;
        Log.d("Loading", "hideLoading 关闭-------------------------------------");
    }

}
