package function.help;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button-like TextView: while running the view is disabled and shows the prefix
 * and the seconds left (e.g. "剩余59s"); at the end it is enabled again, shows the default text and
 * the finish listener runs. stop() cancels without calling the listener.
 */
public class CountDownHelper {
    private final TextView mView;
    private final String mDefaultText;
    private final String mPrefix;
    private final CountDownTimer mTimer;
    private OnFinishListener mListener;

    /**
     * @param max      length of the count-down in seconds
     * @param interval seconds between updates
     */
    public CountDownHelper(TextView view, String defaultText, String prefix, int max, int interval) {
        mView = view;
        mDefaultText = defaultText;
        mPrefix = prefix;
        mTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds left are rounded up, so 59.4 s left shows as 60.
                mView.setText(mPrefix + ((millisUntilFinished + 999) / 1000) + "s");
            }

            @Override
            public void onFinish() {
                mView.setEnabled(true);
                mView.setText(mDefaultText);
                if (mListener != null) {
                    mListener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    public void start() {
        mView.setEnabled(false);
        mTimer.start();
    }

    public void stop() {
        mTimer.cancel();
    }

    public interface OnFinishListener {
        void finish();
    }
}
