package function.status;

/**
 * Called when the user taps the error view of a state layout to load again.
 */
public interface OnRetryListener {
    void onRetry();
}
