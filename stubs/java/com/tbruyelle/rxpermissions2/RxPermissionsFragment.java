// Part of the RxPermissions stand-in (library not served): a fragment without a view that asks the
// Android permission API for permissions and hands the answer back.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {
    interface Answer {
        void onAnswer(boolean allGranted);
    }

    private final Map<Integer, Answer> pending = new HashMap<>();
    private int nextRequestCode = 42;

    @SuppressWarnings("deprecation")
    void request(String[] permissions, Answer answer) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, answer);
        requestPermissions(permissions, requestCode);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Answer answer = pending.remove(requestCode);
        if (answer == null) return;
        boolean all = permissions.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) all = false;
        }
        answer.onAnswer(all);
    }
}
