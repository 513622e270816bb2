/*
 * A quantity stepper that ButterKnife binds to minus, count and add child views. It holds a count
 * that the buttons keep between min 1 and max 99. Every change, and also setting the listener,
 * goes through updateView, which writes the number and notifies the listener.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

public class CountView extends LinearLayout {

    @BindView(R.id.minus)
    View btnMinus;

    @BindView(R.id.count)
    TextView tvCount;

    @BindView(R.id.add)
    View btnAdd;

    /**
     * Starts at 1; setCount stores whatever value it is given.
     */
    int count = 1;
    OnCountChangedListener onCountChangedListener;

    int min = 1;
    int max = 99;

    /**
     * Only the XML constructor exists; the child views come from the layout and are bound in
     * onFinishInflate.
     */
    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come before updateView, which dereferences tvCount.
        ButterKnife.bind(this);
        updateView();
    }

    public void setOnCountChangedListener(OnCountChangedListener onCountChangedListener) {
        this.onCountChangedListener = onCountChangedListener;
        updateView();
    }

    @OnClick(R.id.minus)
    public void btnMinus() {
        // Example: a count of 2 drops to 1, and a further press at 1 shows a toast and leaves the
        // count unchanged.
        if (count == min) {
            ToastUtil.toastShortMessage("数量不能小于" + min);
            return;
        }
        count -= 1;
        count = Math.max(min, count);
        updateView();
    }

    @OnClick(R.id.add)
    public void add() {
        // Example: a count of 98 rises to 99, and a further press at 99 shows a toast instead.
        if (count == max) {
            ToastUtil.toastShortMessage("数量不能大于" + max);
            return;
        }
        count += 1;
        count = Math.min(max, count);
        updateView();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        updateView();
    }

    protected void updateView() {
        tvCount.setText(Integer.toString(count));
        // When the count view is an EditText, the cursor moves to the end after the text is
        // replaced.
        if (tvCount instanceof EditText) {
            EditText editText = (EditText) tvCount;
            editText.setSelection(editText.getText().length());
        }
        // Fires on every update, including setOnCountChangedListener itself, so a new listener
        // receives the current count at once.
        if (onCountChangedListener != null) {
            onCountChangedListener.onCountChanged(count);
        }
    }

    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }
}
