package function.task;

import function.utils.ThreadUtils;

/**
 * Runs doInBackground on a worker thread.
 */
public abstract class SimpleAsyncTask<T> {

    protected abstract T doInBackground();

    public void execute() {
        ThreadUtils.runOnWorkThread(this::doInBackground);
    }
}
