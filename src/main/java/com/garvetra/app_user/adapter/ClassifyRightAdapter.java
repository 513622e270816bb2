/*
 * Lays out the right-hand category panel: each ClassifyModel row shows its name above a nested,
 * wrapping flexbox grid of its children drawn by ClassifyRightBottomAdapter. A tap in a grid
 * reaches the ClassifyListClickListener as the pair of outer row position and tapped child
 * position, which the receiver can use to look the child up in its own data.
 */
package com.garvetra.app_user.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ClassifyModel;

public class ClassifyRightAdapter extends BaseQuickAdapter<ClassifyModel, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it only holds the inner adapter of the most recently bound row;
     * click handling does not read it.
     */
    private ClassifyRightBottomAdapter adapter;

    private ClassifyListClickListener classifyListClickListener;

    public ClassifyRightAdapter(ClassifyListClickListener classifyListClickListener) {
        super(R.layout.item_classifyright);
        this.classifyListClickListener = classifyListClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyModel item) {

        helper.setText(R.id.right_title, item.getName());

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.right_recyclerview);

        // Children flow left to right and wrap onto new lines; vertical scrolling is turned off so
        // the outer list scrolls instead.
        FlexboxLayoutManager mContainerLayoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW, FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        recyclerView.setLayoutManager(mContainerLayoutManager);

        recyclerView.setAdapter(adapter = new ClassifyRightBottomAdapter());
        adapter.setNewInstance(item.getChildren());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The outer position is read when the tap happens rather than captured at bind
                // time, so it follows items that moved; e.g. a tap on the third child of the
                // second row sends (1, 2).
                int rightOnePos = helper.getAdapterPosition();
                int rightTwoPos = position;
                if(classifyListClickListener != null){
                    classifyListClickListener.rightInClick(rightOnePos,rightTwoPos);
                }
            }
        });
    }
}
