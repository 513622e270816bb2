// Stand-in for flowlayout-lib's com.zhy.view.flowlayout.TagFlowLayout (library not served): a
// FlowLayout of the adapter's tag views. Each tag sits in a checkable frame; tapping it toggles its
// selection (any number may be selected), which checks the frame (views inside with
// duplicateParentState show it) and calls the adapter's onSelected / unSelected. Selections are
// cleared when the adapter's data changes.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    /**
     * Attributes such as max_select, which flowlayout-lib reads to cap how many tags can be
     * selected, are ignored here, so a tap is never refused.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        rebuild();
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    void rebuild() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = viewFor(this, adapter, i);
            TagFrame frame = new TagFrame(getContext());
            ViewGroup.LayoutParams childParams = tagView.getLayoutParams();
            MarginLayoutParams frameParams = childParams instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) childParams)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (childParams != null) {
                frameParams.width = childParams.width;
                frameParams.height = childParams.height;
            }
            tagView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // duplicateParentState is not turned on for the tag view in this stub, unlike
            // flowlayout-lib, which turns it on so that the tag shows its frame's checked state.
            frame.addView(tagView);
            final int position = i;
            frame.setOnClickListener(v -> toggle(position, frame, tagView));
            addView(frame, frameParams);
        }
    }

    private static <T> View viewFor(FlowLayout parent, TagAdapter<T> adapter, int position) {
        return adapter.getView(parent, position, adapter.getItem(position));
    }

    private void toggle(int position, TagFrame frame, View tagView) {
        if (selected.remove(position)) {
            frame.setChecked(false);
            adapter.unSelected(position, tagView);
        } else {
            selected.add(position);
            frame.setChecked(true);
            adapter.onSelected(position, tagView);
        }
    }

    private static class TagFrame extends FrameLayout implements Checkable {
        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagFrame(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(state, CHECKED_STATE);
            return state;
        }
    }
}
