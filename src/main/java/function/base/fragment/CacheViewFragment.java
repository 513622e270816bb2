package function.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * A fragment that builds its view once and keeps it: when the fragment comes back (for example
 * in a pager), the same root view is returned, initView(View) does not run again, and startLoad
 * runs only the first time the fragment resumes.
 */
public abstract class CacheViewFragment extends BaseFragment {

    private View rootView;
    private boolean isInitView;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
            isInitView = true;
        } else if (rootView.getParent() != null) {
            // A cached view must leave its old parent before it can be added again.
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void initView() {
        if (isInitView) {
            isInitView = false;
            initView(rootView);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            startLoad();
        }
    }

    /**
     * Builds the cached view; rootView is the fragment's root (the state layout when
     * isWithStateLayout is true).
     */
    public abstract void initView(View rootView);

    /**
     * Loads the fragment's data, once.
     */
    public abstract void startLoad();
}
