package function.callback;

/**
 * A callback with no result, run when an action has finished.
 */
public interface ICallback {
    void callback();
}
