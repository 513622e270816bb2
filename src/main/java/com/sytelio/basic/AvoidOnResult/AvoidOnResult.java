package com.sytelio.basic.AvoidOnResult;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

/**
 * Starts an activity for a result and delivers the result to a callback instead of the caller's
 * onActivityResult. The request runs through a view-less fragment added to the activity.
 */
public class AvoidOnResult {

    private static final String TAG = "AvoidOnResult";

    private final Activity mActivity;
    private final AvoidOnResultFragment mFragment;

    public AvoidOnResult(Activity activity) {
        mActivity = activity;
        mFragment = findFragment(activity);
    }

    private static AvoidOnResultFragment findFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        AvoidOnResultFragment fragment = (AvoidOnResultFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new AvoidOnResultFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    public void startForResult(Intent intent, int requestCode, Callback callback) {
        mFragment.startForResult(intent, requestCode, callback);
    }

    public void startForResult(Intent intent, Callback callback) {
        mFragment.startForResult(intent, mFragment.newRequestCode(), callback);
    }

    public void startForResult(Class<?> clazz, Callback callback) {
        startForResult(new Intent(mActivity, clazz), callback);
    }

    /**
     * Receives the result. The three-argument form is called; by default it passes the result
     * code and data on to the two-argument form.
     */
    public abstract static class Callback {

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            onActivityResult(resultCode, data);
        }

        public void onActivityResult(int resultCode, Intent data) {
        }
    }
}
