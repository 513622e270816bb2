/*
 * Part-shadow dropdown listing sort option titles, capped at MAX_HEIGHT dp. Tapping a row reports
 * its index and text to the callback, marks that row checked, refreshes the adapter and closes. On
 * creation the row at mSortType, the constructor's initial index, is marked checked.
 */
package com.garvetra.app_user.ui.brand.store.popup;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garvetra.app_user.R;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.ListviewViewHolder;
import function.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsSortPopup extends PartShadowPopupView {
    private SelectSortResultCallback selectSortResultCallback;
    private ListView mListView;
    /**
     * Index into mData of the checked row; starts from the constructor value, 0 by default.
     */
    private int mSortType;
    private List<String> mData;
    public static final int MAX_HEIGHT = 286;

    public StoreGoodsSortPopup(Context context) {
        // Default: sort index 0 and an empty list, so the popup shows no rows.
        this(context,0,new ArrayList<>());
    }

    public StoreGoodsSortPopup(Context context,int sort,List<String> datas) {
        super(context);
        mSortType=sort;
        mData=datas;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_store_goods_sort;
    }

    @Override
    protected int getMaxHeight() {
        return UiUtil.dip2px(MAX_HEIGHT);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mListView = findViewById(R.id.recycleView);
        CommonListAdapter commonListAdapter = new CommonListAdapter<String>(getContext(),R.layout.item_store_goods_sort,mData) {
            @Override
            public void convert(ListviewViewHolder holder, String s, int position) {
                TextView checkedTextView = (TextView) holder.findViewById(R.id.txt_title);
                checkedTextView.setText(s);
            }
        };
        mListView.setAdapter(commonListAdapter);

        // The callback runs before mSortType and the check state are updated and before dismiss,
        // so during it mSortType still holds the previous index.
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            String title= (String) adapterView.getItemAtPosition(i);
            if(selectSortResultCallback!=null){
                selectSortResultCallback.sortResult(i,title);
            }
            mSortType=i;
            mListView.setItemChecked(i,true);
            commonListAdapter.notifyDataSetChanged();
            dismiss();
        });
        mListView.setItemChecked(mSortType,true);
    }

    /**
     * Touches mListView directly, so it may only be called after onCreate has run; before that
     * mListView is null and this throws NullPointerException. The parameter shadows the field and
     * does not update mSortType.
     */
    public void setItemChecked(int mSortType) {
        mListView.setItemChecked(mSortType,true);
    }

    public void setSelectSortResultCallback(SelectSortResultCallback selectSortResultCallback) {
        this.selectSortResultCallback = selectSortResultCallback;
    }

    public interface SelectSortResultCallback{
        void sortResult(int sortType,String title);
    }
}
