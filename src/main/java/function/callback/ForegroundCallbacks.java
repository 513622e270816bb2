package function.callback;

/**
 * Holds the log tag shared by the video screens.
 */
public class ForegroundCallbacks {
    public static final String TAG = ForegroundCallbacks.class.getSimpleName();
}
