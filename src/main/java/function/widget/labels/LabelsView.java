/*
 * Keeps each label's data in mLabels at the same index as its TextView child, and keeps the
 * selected positions in mSelects in the order they were chosen. setLabels rebuilds both lists and
 * the children, and setSelects replaces the selection without notifying. onClick toggles one
 * label, updates mSelects and then calls the listener. Selection is shown through each label's
 * selected state, which the colour lists built in createLabel turn into a blue or a grey look.
 */
package function.widget.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import function.widget.FlowLayout;

/**
 * 标签列表: one TextView per label, laid out as a flow. Labels are multi-select: a click flips the
 * label's selected state (shown by its colours) and reports it to the OnLabelSelectChangeListener.
 */
public class LabelsView extends FlowLayout implements View.OnClickListener {
    /**
     * Raw label objects, index-aligned with the children; getLabels hands out copies.
     */
    private final ArrayList<Object> mLabels = new ArrayList<>();
    private final ArrayList<Integer> mSelects = new ArrayList<>();
    private OnLabelSelectChangeListener mSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置标签，文字由 provider 给出。之前的选中状态被清空。
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabels.clear();
        mSelects.clear();
        if (labels == null) {
            return;
        }
        mLabels.addAll(labels);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = createLabel();
            // Without a provider the text is String.valueOf of the item, so a null item shows
            // "null".
            label.setText(provider == null ? String.valueOf(labels.get(i)) : provider.getLabelText(label, i, labels.get(i)));
            label.setOnClickListener(this);
            addView(label);
        }
    }

    /**
     * 设置选中的标签（位置）。Positions outside the labels are ignored; the listener is not called.
     */
    public void setSelects(List<Integer> positions) {
        mSelects.clear();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        if (positions == null) {
            return;
        }
        for (Integer position : positions) {
            // Nulls, positions outside the children and repeats are skipped, so [2, 2, 9] with
            // five labels selects position 2 once.
            if (position != null && position >= 0 && position < getChildCount() && !mSelects.contains(position)) {
                mSelects.add(position);
                getChildAt(position).setSelected(true);
            }
        }
    }

    /**
     * 选中标签的位置，按选中的先后
     */
    public List<Integer> getSelectLabels() {
        // Returns a copy, so callers cannot change the internal selection order.
        return new ArrayList<>(mSelects);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        // The cast is unchecked: T is whatever the caller asks for, and a wrong choice fails only
        // when an element is used.
        return (List<T>) new ArrayList<>(mLabels);
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mSelectChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = indexOfChild(label);
        boolean select = !label.isSelected();
        label.setSelected(select);
        if (select) {
            mSelects.add(position);
        } else {
            // Boxing the position makes remove delete that value; remove(int) would instead drop
            // the entry at that index of mSelects.
            mSelects.remove(Integer.valueOf(position));
        }
        if (mSelectChangeListener != null) {
            mSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), select, position);
        }
    }

    private TextView createLabel() {
        float density = getResources().getDisplayMetrics().density;
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // With density 2 this gives 24px horizontal and 12px vertical padding.
        int h = Math.round(12 * density);
        int v = Math.round(6 * density);
        label.setPadding(h, v, h, v);
        // The first matching state set wins and the empty set matches everything, so the selected
        // entry must come before the default one; the background below uses the same order.
        label.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFFFFFF, 0xFF333333}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, shape(0xFF4DA4F5, density));
        background.addState(new int[]{}, shape(0xFFF2F2F2, density));
        label.setBackground(background);
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = Math.round(5 * density);
        lp.setMargins(margin, margin, margin, margin);
        label.setLayoutParams(lp);
        return label;
    }

    private static GradientDrawable shape(int color, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(4 * density);
        return drawable;
    }

    /**
     * 给出标签的显示文字
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
