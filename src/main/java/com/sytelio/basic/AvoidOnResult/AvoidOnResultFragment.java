package com.sytelio.basic.AvoidOnResult;

import android.app.Fragment;
import android.content.Intent;
import android.util.SparseArray;

import java.util.Random;

/**
 * The view-less fragment AvoidOnResult starts activities from; it keeps each request's callback
 * until its result arrives.
 */
public class AvoidOnResultFragment extends Fragment {

    private final SparseArray<AvoidOnResult.Callback> mCallbacks = new SparseArray<>();
    private final Random mRandom = new Random();

    public AvoidOnResultFragment() {
    }

    void startForResult(Intent intent, int requestCode, AvoidOnResult.Callback callback) {
        mCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    /**
     * A request code not in use by a pending request.
     */
    int newRequestCode() {
        int requestCode;
        do {
            requestCode = mRandom.nextInt(0xFFFF);
        } while (mCallbacks.indexOfKey(requestCode) >= 0);
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AvoidOnResult.Callback callback = mCallbacks.get(requestCode);
        mCallbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }
}
