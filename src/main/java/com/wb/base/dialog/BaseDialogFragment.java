/*
 * Subclasses supply a layout id and an initialize hook; onCreateView inflates the layout and
 * onViewCreated then calls initialize, so the view tree exists when it runs.
 */
package com.wb.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * DialogFragment 基类：子类给出布局，视图建好后在 initialize() 里取控件、填数据
 */
public abstract class BaseDialogFragment extends DialogFragment {

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initialize();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    /**
     * 在状态已保存后也能显示（不会抛出 IllegalStateException）
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // Uses add with commitAllowingStateLoss rather than show; if the activity state is later
        // restored, this transaction can be lost.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
