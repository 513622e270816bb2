/*
 * Base activity that adds lifecycle listeners, one-shot result callbacks, a network alert and
 * keyboard dismissal on top of UiActivity. Each lifecycle override calls super first and then
 * tells the registered OnActivityLifeCycleChangeListener objects in the order they were added, so
 * listeners see the state after the parent classes have handled the step. startActivityForResult
 * with a listener stores the callback by request code, and onActivityResult looks it up, removes
 * it and calls it. The single mAlert field is shared by onNetworkDisConnected and onDestroy.
 */
package function.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.R;

import function.utils.system.KeyBoardUtils;

import java.util.ArrayList;

public abstract class BaseActivity<E extends ViewDataBinding> extends UiActivity<E> {

    /**
     * Holds the last dialog built by onNetworkDisConnected, or null before the first call.
     */
    private AlertDialog mAlert = null;
    private AlertDialog.Builder mBuilder;

    // onDestroy被调用，设置为true
    public boolean isDestroy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TAG takes the runtime subclass's simple name, so a subclass named LoginActivity logs as
        // LoginActivity rather than BaseActivity.
        TAG = this.getClass().getSimpleName();
        // Only listeners added before this point are told, so a listener added later in a
        // subclass's onCreate does not receive onActivityCreate.
        notifyActivityCreate();
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void newInit() {
        super.newInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        notifyActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        notifyActivityPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        notifyActivityStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        notifyActivityStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The alert is dismissed here so its window is not left attached to a destroyed activity.
        isDestroy = true;
        if (mAlert != null)
            mAlert.dismiss();
        // Listeners are told after super.onDestroy and after the alert is dismissed.
        notifyActivityDestroy();
    }


    /**
     * 当网络断开时提示用户检查网络
     */
    protected void onNetworkDisConnected() {
        // 提醒用户开启网络
        if (mAlert != null)
            mAlert.dismiss();
        // A fresh builder is made on every call, so no setting from an earlier dialog carries
        // over.
        mBuilder = new AlertDialog.Builder(this);
        // Each call dismisses the previous dialog before building a new one in mAlert. The dialog
        // is not cancelable, so only its two buttons close it.
        mAlert = mBuilder
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setTitle("网络提醒")
                .setMessage("网络连接失败,请检查网络")
                .setNegativeButton("取消", (dialog, which) ->
                        Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show())
                .setPositiveButton("确定", (dialog, which) -> {
                    // 跳转到设置
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    // Opens the system wireless settings screen so the user can turn the network
                    // back on.
                    startActivity(intent);
                })
                .create();
        mAlert.show();
    }


    /**
     * Converts dp to pixels with the screen density and rounds by adding 0.5 before the int cast.
     * For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is 28.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a new press (ACTION_DOWN) is checked against the focused view. The event always
        // goes on to super, so hiding the keyboard never swallows the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * The list is created on first use with room for 3 entries. The contains check uses equals, so
     * adding the same listener twice keeps one entry and it is called once per step.
     */
    public void addOnActivityLifeCycleChangeListener(OnActivityLifeCycleChangeListener lifeCycleChangeListener) {
        if (onActivityLifeCycleChangeListeners == null)
            onActivityLifeCycleChangeListeners = new ArrayList<>(3);

        if (!onActivityLifeCycleChangeListeners.contains(lifeCycleChangeListener)) {
            onActivityLifeCycleChangeListeners.add(lifeCycleChangeListener);
        }
    }

    /**
     * Removing a listener that was never added, or before any was added, changes nothing.
     */
    public void removeOnActivityLifeCycleChangeListener(OnActivityLifeCycleChangeListener lifeCycleChangeListener) {
        if (onActivityLifeCycleChangeListeners != null)
            onActivityLifeCycleChangeListeners.remove(lifeCycleChangeListener);
    }

    private ArrayList<OnActivityLifeCycleChangeListener> onActivityLifeCycleChangeListeners;

    public interface OnActivityLifeCycleChangeListener {
        /**
         * 界面创建
         */
        void onActivityCreate();

        /**
         * 界面开启
         */
        void onActivityStart();

        /**
         * 界面恢复
         */
        void onActivityResume();

        /**
         * 界面停止
         */
        void onActivityStop();

        /**
         * 界面暂停
         */
        void onActivityPause();

        /**
         * 界面销毁
         */
        void onActivityDestroy();

        /**
         * 界面返回
         */
        boolean onActivityBack();
    }

    /**
     * The size is read once before the loop, so a listener added during a callback is not called
     * in that pass.
     */
    private void notifyActivityCreate() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++)
                onActivityLifeCycleChangeListeners.get(i).onActivityCreate();
        }
    }

    private void notifyActivityDestroy() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++) {
                onActivityLifeCycleChangeListeners.get(i).onActivityDestroy();
            }
        }
    }

    private void notifyActivityResume() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++)
                onActivityLifeCycleChangeListeners.get(i).onActivityResume();
        }
    }

    private void notifyActivityPause() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++)
                onActivityLifeCycleChangeListeners.get(i).onActivityPause();
        }
    }

    private void notifyActivityStart() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++)
                onActivityLifeCycleChangeListeners.get(i).onActivityStart();
        }
    }

    private void notifyActivityStop() {
        if (onActivityLifeCycleChangeListeners != null) {
            int size = onActivityLifeCycleChangeListeners.size();
            for (int i = 0; i < size; i++)
                onActivityLifeCycleChangeListeners.get(i).onActivityStop();
        }
    }

    public interface OnActivityResultListener {
        void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
    }

    /**
     * Maps each request code to one pending callback. It is created on first use by
     * addOnActivityResultListener.
     */
    private SparseArray<OnActivityResultListener> listeners;


    /**
     * The listener is stored before the launch so it is in place when the result for this request
     * code comes back.
     */
    public void startActivityForResult(Intent intent, int requestCode, OnActivityResultListener activityResultListener) {
        addOnActivityResultListener(requestCode, activityResultListener);
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listeners != null) {
            OnActivityResultListener activityResultListener = listeners.get(requestCode);
            if (activityResultListener != null) {
                // The callback is dropped before it fires, so it fires at most once. super still
                // runs, so fragments receive their results too.
                removeOnActivityResultListener(requestCode);
                // The callback gets this activity plus the raw result values exactly as the system
                // delivered them.
                activityResultListener.onActivityResult(this, requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void addOnActivityResultListener(int requestCode, OnActivityResultListener listener) {
        if (listeners == null)
            listeners = new SparseArray<>();
        // A second listener for the same request code replaces the first, so only the latest one
        // is called.
        listeners.put(requestCode, listener);
    }


    public void removeOnActivityResultListener(int requestCode) {
        // Does nothing if no listener was ever added or none is stored for this code.
        if (listeners != null) {
            listeners.remove(requestCode);
        }
    }

}
