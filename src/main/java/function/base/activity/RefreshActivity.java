/*
 * Base activity for a paged, pull-to-refresh list. A SmartRefreshLayout wraps a
 * RecyclerViewEmptySupport whose ListViewAdapter hands view creation and binding to the subclass.
 * Pull-to-refresh and refresh() set the state to Refresh with kPage at 1; load-more sets the state
 * to LoadMore and increments kPage. Each of these calls loadListData, and the subclass answers
 * through setListData, which replaces or appends data according to that state. After each load
 * that is not null and goes through the adapter, _dataSource mirrors the adapter's data.
 */
package function.base.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevia.foundation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.EmptyMessage;
import function.widget.ListRefreshState;
import function.widget.RecyclerViewEmptySupport;
import function.widget.decortion.FixLinearLayoutManager;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider;

import java.util.ArrayList;

public abstract class RefreshActivity<T> extends BaseActivity implements OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public RecyclerViewEmptySupport mRecyclerView;
    public LinearLayout mEmptyLayout;
    protected BaseRecyclerViewAdapter _adapter;
    /**
     * Called from ListViewAdapter.onCreateViewHolder with the type that getListItemViewType
     * returned for the position.
     */
    public abstract RecyclerView.ViewHolder getViewHolder(final int viewType);

    /**
     * Called from ListViewAdapter.setUpData with the item object at that position.
     */
    public abstract void BindViewHolder(@NonNull RecyclerView.ViewHolder holder, int viewType, int position, Object _object);

    /**
     * Runs on the first load, on refresh and on load-more. It can read kPage and getRefreshState
     * to pick the page. The refresh and load-more indicators are finished only inside reloadData,
     * so each load is closed by a setListData call.
     */
    public abstract void loadListData();

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    protected void setRefreshEnabeld(boolean refreshEnabeld) {
        this.refreshLayout.setEnabled(refreshEnabeld);
    }

    @Override
    protected void initView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.base_recycle_view);
        mEmptyLayout = findViewById(R.id.layout_content);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Spacing and orientation are read once here and used for the decorations and layout
        // manager built below.
        spacingInPixels = getSpacingInPixels();
        orientation = getOrientation();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A change duration of 0 makes updated items redraw without a change animation.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        //是否启用加载更多
        refreshLayout.setEnableLoadMore(getEnableLoadMore());
        //启动列表数据不够是否滚动列表到footer
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // REFRESH_FOOTER_NOTHING is assigned through the class name, so it is static and the text
        // applies to every ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing);

        // getSortType false means a vertical list. True means a grid with getSpanCount columns,
        // laid out in the direction set by orientation.
        if (!getSortType()) {
            //linear
            if (showDivider()) {
                RecyclerViewDivider.Builder builder = new RecyclerViewDivider.Builder(this)
                        .size(spacingInPixels);
                if (hideLastDivider()) {
                    builder.hideLastDivider();
                }
                mRecyclerView.addItemDecoration(builder.build());
            }

            FixLinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(this);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            if (showDivider())
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), spacingInPixels, false));
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, getSpanCount(), orientation, false));
        }
        View emptyView = emptyView();
        mEmptyLayout.addView(emptyView);
        // This adapter is created over _dataSource and replaces any adapter stored earlier with
        // setListAdapter.
        _adapter = new ListViewAdapter(this, _dataSource);
        mRecyclerView.setAdapter(_adapter);
        mRecyclerView.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        // State INIT with page 1 makes the first setListData replace the list rather than append
        // to it.
        _RefreshState = ListRefreshState.LS_INIT;
        kPage = 1;

        updateData();
    }

    private ListRefreshState _RefreshState;

    public ListRefreshState getRefreshState() {
        return (_RefreshState);
    }


    protected boolean hideLastDivider() {
        return true;
    }

    protected String getEmptyText() {
        return "暂无数据";
    }

    protected int getEmptyIcon() {
        return R.mipmap.base_empty;
    }


    @Override
    public void onPause() {
        super.onPause();
        // A refresh still in its RefreshFinish state is closed when the activity pauses.
        if (refreshLayout != null && refreshLayout.getState() == RefreshState.RefreshFinish) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 分页大小
     */
    protected int pageSize() {
        return kPageSize;
    }


    /**
     * 是否支持分页
     */
    protected boolean isPaged() {
        return true;
    }

    /**
     * 默认列表
     *
     * @return false 为列表 true 为网格布局
     */
    protected boolean getSortType() {
        return false;
    }

    /**
     * 加载更多启用
     */
    protected boolean getEnableLoadMore() {
        return true;
    }

    protected int getSpanCount() {
        return spanCount;
    }

    protected int getOrientation() {
        return orientation;
    }

    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_5);
    }


    private void updateData() {
        loadListData();
    }


    private void reloadData(ArrayList<T> _list) {
        if (_list != null) {
            // INIT and Refresh replace the whole list. Paging ends when a page is shorter than
            // pageSize(). For example, with the default of 5, 3 items is less than 5, so no more
            // data is set and load-more is turned off.
            if ((_RefreshState == ListRefreshState.LS_INIT) || (_RefreshState == ListRefreshState.LS_Refresh)) {
                _dataSource = _list;
                // With no adapter, the method returns after storing the list and skips every
                // finish call below.
                if (_adapter == null) return;
                _adapter.setDatas(_list);
                refreshLayout.finishRefresh(true);
                if (_list.size() < pageSize()) {
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.setEnableLoadMore(false);
                } else
                    refreshLayout.setEnableLoadMore(getEnableLoadMore());
            } else {
                refreshLayout.finishLoadMore(true);
                // Only an empty page turns on no-more-data here. A short page is still appended:
                // with the default page size of 5, 3 items are added and load-more stays on.
                if (_list.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                }
                _adapter.addItems(_list);
            }
            // Reads the list back from the adapter so it includes appended items.
            _dataSource = _adapter.getData();
        } else {
            // A null list keeps what is shown and ends the refresh.
            refreshLayout.finishRefresh(false);
        }
        // Reached on every path except the early return above, so the load-more indicator is
        // closed.
        refreshLayout.finishLoadMore(true);
    }

    /**
     * This variant sets load-more from IsLoadMoreEnabled and getEnableLoadMore() instead of judging
     * by page size, and only acts on INIT or Refresh results.
     */
    private void reloadData(ArrayList<T> _list, boolean IsLoadMoreEnabled) {
        if (_list != null) {
            if ((_RefreshState == ListRefreshState.LS_INIT) || (_RefreshState == ListRefreshState.LS_Refresh)) {
                _dataSource = _list;
                _adapter.setDatas(_list);
                refreshLayout.finishRefresh();
                // Both flags must be true. For example, IsLoadMoreEnabled true with
                // getEnableLoadMore false leaves load-more off.
                refreshLayout.setEnableLoadMore(IsLoadMoreEnabled && getEnableLoadMore());
            }
            // In LoadMore state the list is not appended; only _dataSource is re-read from the
            // adapter.
            _dataSource = _adapter.getData();
        } else {
            refreshLayout.finishRefresh(false);
        }
        refreshLayout.finishLoadMore();
    }


    /**
     * 设置List的数据源
     */
    public void setListData(ArrayList<T> _list, boolean IsLoadMoreEnabled) {

        reloadData(_list, IsLoadMoreEnabled);
    }


    protected boolean showDivider() {
        return true;
    }


    /**
     * Uses the subclass's getEmptyView when it is not null, otherwise inflates
     * R.layout.empty_layout with no parent.
     */
    protected View emptyView() {
        View view = getEmptyView();
        if (view == null) {
            view = View.inflate(this, R.layout.empty_layout, null);
        }
        return view;
    }

    protected View getEmptyView() {
        return null;
    }

    /**
     * 设置List的数据源
     */
    public void setListData(ArrayList<T> _list) {
        reloadData(_list);
    }


    /**
     * Returns the page size, not the number of loaded items.
     */
    protected int getItemCount() {
        return pageSize();
    }


    /**
     * 根据数据源的position返回需要显示的的layout
     *
     * @param position
     */
    public int getListItemViewType(int position) {

        return 0;
    }

    /**
     * Counts _dataSource, which reloadData keeps in step with the adapter.
     */
    protected int getCount() {
        return _dataSource.size();
    }

    protected T getItem(int nIndex) {
        return _dataSource.get(nIndex);
    }

    /**
     * One-based page number; onRefresh and refresh() reset it to 1 and onLoadMore increments it
     * before loading.
     */
    public int kPage = 1;
    /**
     * Fixed at 5. A subclass changes the page size by overriding pageSize().
     */
    protected final int kPageSize = 5;
    protected int spacingInPixels;
    protected int spanCount = 2;
    /**
     * A grid scrolls horizontally unless orientation is changed.
     */
    protected int orientation = RecyclerView.HORIZONTAL;

    protected BaseRecyclerViewAdapter getAdapter() {
        return null;
    }

    protected ArrayList<T> _dataSource = new ArrayList<T>();
    private int preScrollState;


    /**
     * Only the field changes; the RecyclerView keeps the adapter that initView gave it.
     */
    public void setListAdapter(BaseRecyclerViewAdapter adapter) {
        _adapter = adapter;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The state is set before loading so reloadData appends the result instead of replacing
        // the list.
        _RefreshState = ListRefreshState.LS_LoadMore;
        kPage++;
        updateData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        _RefreshState = ListRefreshState.LS_Refresh;
        kPage = 1;
        updateData();
    }

    protected void refresh() {
        // Unlike onRefresh, this re-enables load-more first, which a short page in reloadData may
        // have switched off.
        refreshLayout.setEnableLoadMore(getEnableLoadMore());
        _RefreshState = ListRefreshState.LS_Refresh;
        kPage = 1;
        updateData();
    }

    /**
     * Builds a new EmptyMessage on each call, with the same icon and text as getEmptyIcon and
     * getEmptyText return by default.
     */
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.base_empty);
        emptyMessage.setMessage("暂无数据");
        return emptyMessage;
    }


    /**
     * 列表适配器，创建和绑定ViewHolder交给子类实现
     */
    protected class ListViewAdapter extends BaseRecyclerViewAdapter {
        public ListViewAdapter(Context context, ArrayList datas) {
            super(context, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return RefreshActivity.this.getViewHolder(viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return RefreshActivity.this.getListItemViewType(position);
        }

        @Override
        public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object Data) {
            RefreshActivity.this.BindViewHolder(holder, viewType, position, Data);
        }
    }


}
