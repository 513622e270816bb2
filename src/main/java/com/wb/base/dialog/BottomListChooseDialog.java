/*
 * Bottom dialog that lists titles; tapping a row passes that model to callback.ok when a callback
 * is set, then dismisses. initAdapter creates chooseList and the adapter that shares it, and
 * setData refills that same list. setData therefore needs initAdapter to have run first, or
 * mAdapter and chooseList are null. Load-more is turned off because the list is fixed.
 */
package com.wb.base.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wb.base.R;
import com.wb.base.bean.vo.BottomListChooseModel;
import com.wb.base.dialog.vh.BottomListChooseVH;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseDialog;
import com.sytelio.basic.util.RecyclerDividerUtils;

import java.util.ArrayList;

public class BottomListChooseDialog extends BaseDialog<BottomListChooseVH, BottomListChooseModel> {

    /**
     * The same list instance backs mAdapter, so setData changes it in place instead of swapping
     * it.
     */
    private ArrayList<BottomListChooseModel> chooseList;
    protected CommonAdapter<BottomListChooseModel> mAdapter;
    public BottomListChooseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_bottom_list;
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimations() {
        return R.style.BaseBottomDialog;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        chooseList = new ArrayList<>();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mActivity));
        mVH.swipe_target.addItemDecoration(RecyclerDividerUtils.getDivider1px(mActivity));
        // Each row binds its title and sets its own click listener, which reports the clicked
        // item.
        mAdapter = new CommonAdapter<BottomListChooseModel>(R.layout.item_bottom_list_choose, chooseList) {
            @Override
            protected void convert(BaseViewHolder helper, BottomListChooseModel item) {
                helper.setText(R.id.tv_name, item.getTitle());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback is optional; the dialog dismisses either way.
                        if (BottomListChooseDialog.this.callback != null) {
                            BottomListChooseDialog.this.callback.ok(item);
                        }
                        BottomListChooseDialog.this.dismiss();
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
        // Both automatic and manual load-more are disabled.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    public void setData(ArrayList<BottomListChooseModel> chooseList) {
        // Copies the caller's items into the dialog's own list; a null argument throws at addAll.
        this.chooseList.clear();
        this.chooseList.addAll(chooseList);
        mAdapter.notifyDataSetChanged();
    }
}
