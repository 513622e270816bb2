package function.listener;

/**
 * Receives the lifecycle of the AppBaseActivity it is added to.
 */
public interface LifeCycleListener {
    void onCreate();

    void onStart();

    void onReStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
