/*
 * Shows stored search history as a list and starts searches from it. Rows come from
 * SearchHistoryManager, are loaded through loadListData and are redrawn after each deletion. The
 * search button stores the typed keyword with the current time and opens AllSearchActivity in
 * tabbed mode, and tapping a history row opens the same screen.
 */
package com.garvetra.app_user.ui.client.home.search;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.garvetra.app_user.R;
import com.wb.base.database.SearchHistory;
import com.wb.base.database.SearchHistoryManager;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;

import java.util.ArrayList;

public class SearchActivity extends RefreshActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.search_search)
    TextView searchSearch;
    /**
     * Snapshot of the manager's list from the last load; deletions reset the adapter straight from
     * the manager instead of from this field.
     */
    private ArrayList<SearchHistory> searchHistories;

    private String getKeyword() {
        return etSearch.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    //搜索历史的总管理
    @Override
    public void loadListData() {
        searchHistories = SearchHistoryManager.getInstance().getSearchHistories();
        setListData(searchHistories);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume, not only on creation, picks up keywords saved just before
        // AllSearchActivity was opened.
        refresh();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_0_5);
    }

    @Override
    protected boolean getEnableLoadMore() {
        // History comes back in one call, so there are no further pages to request.
        return false;
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_search));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        TextView searchTv = (TextView) baseViewHolder.findViewById(R.id.txt_search_text);
        SearchHistory history = (SearchHistory) data;
        searchTv.setText(history.getKeyword());
        // Each row's delete icon removes only its own entry, while a tap on the row reruns that
        // keyword.
        baseViewHolder.findViewById(R.id.search_delete).setOnClickListener(v -> onClickClear(history));
        baseViewHolder.itemView.setOnClickListener(view -> onClickItem(history));
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.search_search})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Clearing everything waits for the positive button; the negative button just
                // closes the dialog.
                new AlertDialog.Builder(this).setMessage("是否删除全部")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onClickClear(null);
                            }
                        }).create().show();
                break;
            case R.id.search_search:
                // An empty box does nothing: nothing is stored and no results page opens.
                if (!StringUtils.isEmpty(getKeyword())) {
                    SearchHistory searchHistory = new SearchHistory(System.currentTimeMillis(), getKeyword());
                    SearchHistoryManager.getInstance().insertOrReplace(searchHistory);
                    // An empty showOnlyFrag opens all five result tabs.
                    AllSearchActivity.start(this, getKeyword(),"");
                }
                break;
        }
    }

    /**
     * null means clear everything, which is how the dialog calls it; a given entry deletes just
     * that one.
     */
    public void onClickClear(SearchHistory searchHistory) {
        if (searchHistory == null) {
            SearchHistoryManager.getInstance().deleteAll();
        } else {
            SearchHistoryManager.getInstance().deleteItem(searchHistory);
        }
        // The adapter is reset from a fresh read of the manager and redrawn at once, without a
        // full list refresh.
        _adapter.setDatas(SearchHistoryManager.getInstance().getSearchHistories());
        _adapter.notifyDataSetChanged();
    }

    /**
     * Unlike the search button, this does not store the keyword again.
     */
    public void onClickItem(SearchHistory searchHistory) {
        String keyword = searchHistory.getKeyword();
        AllSearchActivity.start(this,keyword,"");
    }
}
