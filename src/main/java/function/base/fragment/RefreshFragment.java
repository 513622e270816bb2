/*
 * Provides a base fragment for paged lists built on a SmartRefreshLayout and a
 * RecyclerViewEmptySupport. initView picks a staggered, linear or grid layout manager from
 * overridable flags, installs an inner adapter that forwards to the subclass's view-holder
 * methods, then calls loadData. loadData, onRefresh, refresh and onLoadMore set _RefreshState and
 * kPage, then call the abstract loadListData. The subclass fetches page kPage and hands the result
 * to setListData, which replaces or appends the adapter's items and stops the refresh or load-more
 * animation. mLoadingMore stops a second load-more page from being requested while one is still
 * pending.
 */
package function.base.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selmevia.foundation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.EmptyMessage;
import function.utils.EmptyUtil;
import function.widget.ListRefreshState;
import function.widget.RecyclerViewEmptySupport;
import function.widget.decortion.FixLinearLayoutManager;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.decortion.StaggeredDividerItemDecoration2;
import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider;

import java.util.ArrayList;

/**
 *  <pre>
 *     desc   : 列表类通用类
 * </pre>
 */
public abstract class RefreshFragment<T> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * The one-argument setListData compares each page's size against this value to decide that no
     * more data exists.
     */
    protected final int kPageSize = 10;
    protected ArrayList<T> _dataSource;
    public BaseRecyclerViewAdapter _adapter;
    private int VIEWPAGE = 1;
    private int NORMAL_PAGER = 0;
    public RecyclerViewEmptySupport mRecyclerView;
    protected ListRefreshState _RefreshState;
    public SmartRefreshLayout refreshLayout;
    protected LinearLayout mEmptyLayout;
    /**
     * One-based page number: loadData, onRefresh and refresh reset it to 1, and each accepted
     * onLoadMore adds one.
     */
    public int kPage = 1;
    /**
     * Set while a load-more page is pending. setListData clears it; a subclass whose reply can end
     * without setListData clears it itself.
     */
    protected boolean mLoadingMore;
    protected int spacingInPixels;
    protected int spanCount = 2;
    protected int orientation = RecyclerView.VERTICAL;
    private int preScrollState;

    /**
     * The list is created here, before initView, so the adapter built there always wraps a
     * non-null list.
     */
    public RefreshFragment() {
        _dataSource = new ArrayList<>();
    }

    public int getPageType() {
        return NORMAL_PAGER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout;
    }

    @Override
    protected void initData() {

    }

    /**
     * refreshLayout is assigned only in initView, so this must not be called before initView.
     */
    protected void setRefreshEnabled(boolean enabled) {
        refreshLayout.setEnabled(enabled);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initView() {
        // Relies on getView() already returning the inflated base_refresh_layout.
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        mRecyclerView = getView().findViewById(R.id.base_recycle_view);
        mEmptyLayout = getView().findViewById(R.id.layout_content);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Keeps the footer directly under the last item once no more data is flagged, and never
        // triggers load-more while the items do not fill the screen.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // This is a static field of the library, so the text changes for every ClassicsFooter in
        // the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing);
        // Read once from the overridable getters before any decoration or layout manager is built;
        // the orientation is used only by the grid branch.
        spacingInPixels = getSpacingInPixels();
        orientation = getOrientation();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration makes item-change updates redraw at once instead of cross-fading.
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        // The staggered flag is checked first, so it wins even when getGrid also returns true.
        if (getStaggeredGrid()) {
            final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL);
            // With GAP_HANDLING_NONE, items are not moved between spans to close gaps, so cells
            // keep their columns while scrolling.
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            mRecyclerView.setLayoutManager(manager);
            if (showDivider()) {
                mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration2(getContext(), spacingInPixels, getSpanCount()));
            }
            refreshLayout.setEnableScrollContentWhenLoaded(true);
        } else if (!getGrid()) {
            if (showDivider()) {
                final RecyclerViewDivider.Builder builder = new RecyclerViewDivider.Builder(getActivity()).size(spacingInPixels);
                if (hideLastDivider()) {
                    builder.hideLastDivider();
                }
                // Hook that lets a subclass adjust the divider builder before it is built.
                recyclerViewDividerBuilder(builder);
                mRecyclerView.addItemDecoration(builder.build());
            }
            FixLinearLayoutManager linearLayoutManager = new FixLinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(linearLayoutManager);
        } else {
            if (showDivider()) {
                mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(getSpanCount(), spacingInPixels, false));
            }
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount(), orientation, false));
        }
        // The same empty view is added to the container and registered with the recycler view. It
        // starts hidden so it does not show before the first load returns.
        View view = emptyView();
        mEmptyLayout.addView(view);
        // The adapter wraps _dataSource itself, so at first they are the same list object.
        _adapter = new ListViewAdapter(getActivity(), _dataSource);
        mRecyclerView.setAdapter(_adapter);
        mRecyclerView.setEmptyView(view);
        view.setVisibility(View.GONE);
        loadData();
    }

    protected String getEmptyText() {
        return "暂无数据";
    }

    protected int getEmptyIcon() {
        return R.mipmap.base_empty;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    protected int pageSize() {
        return 10;
    }

    protected boolean isPaged() {
        return true;
    }

    protected boolean getGrid() {
        return false;
    }

    protected boolean getStaggeredGrid() {
        return false;
    }

    protected boolean hideLastDivider() {
        return true;
    }

    public void recyclerViewDividerBuilder(RecyclerViewDivider.Builder builder) {
    }

    protected int getSpanCount() {
        return spanCount;
    }

    protected int getOrientation() {
        return orientation;
    }

    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }


    /**
     * Single route into the subclass fetch used by every load path.
     */
    private void updateData() {
        loadListData();
    }

    /**
     * On first load or refresh, the page replaces the data. For example, 7 items is fewer than 10,
     * so no more data is flagged, while 10 items enables load-more. On load-more, the page is
     * appended, and an empty page flags no more data. A null list clears the adapter.
     */
    private void reloadData(ArrayList<T> list) {
        if (list != null) {
            if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
                _dataSource = list;
                // Returning here also skips the footer calls at the end.
                if (_adapter == null) {
                    return;
                }
                _adapter.setDatas(list);
                refreshLayout.finishRefresh(true);
                if (list.size() < kPageSize) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
            } else {
                refreshLayout.finishLoadMore(true);
                if (list.size() == 0) {
                    refreshLayout.setNoMoreData(true);//设置为没有加载更多
                } else {
                    _adapter.addItems(list);
                }
            }
            // Re-read from the adapter so getList, getItem and getCount see exactly what is
            // displayed.
            _dataSource = _adapter.getData();
        } else {
            _adapter.setDatas(new ArrayList<>());
        }
        // Applies after either branch: a null list or a short page ends loading with no more data.
        // For example, a 4-item load-more page is appended and then closes paging.
        if (list == null || list.size() < kPageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        refreshLayout.finishLoadMore(true);
    }

    /**
     * On load-more, a non-empty page replaces the adapter's data instead of appending to it, so
     * the caller must pass every item to show. Load-more is re-enabled afterwards with no
     * short-page check.
     */
    private void reloadData(ArrayList<T> list, boolean IsLoadMoreEnabled) {
        if (list != null) {
            if (_RefreshState == ListRefreshState.LS_INIT || _RefreshState == ListRefreshState.LS_Refresh) {
                _dataSource = list;
                _adapter.setDatas(list);
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(true);
            } else if (_RefreshState == ListRefreshState.LS_LoadMore) {
                if (list.size() == 0) {
                    refreshLayout.setNoMoreData(true);//设置为没有加载更多
                } else {
                    _dataSource = list;
                    _adapter.setDatas(list);
                }
                refreshLayout.finishLoadMore(true);
                refreshLayout.setEnableLoadMore(true);
            }
            _dataSource = _adapter.getData();
        } else {
            _adapter.setDatas(new ArrayList<>());
        }
        refreshLayout.finishLoadMore();
    }

    public void setListData(ArrayList<T> list, boolean IsLoadMoreEnabled) {
        mLoadingMore = false;
        reloadData(list, IsLoadMoreEnabled);
    }

    /**
     * Resets to page 1 for an initial load; initView calls this once.
     */
    public void loadData() {
        _RefreshState = ListRefreshState.LS_INIT;
        kPage = 1;
        mLoadingMore = false;
        updateData();
    }

    protected boolean showDivider() {
        return true;
    }

    /**
     * Stops both animations before applying the page.
     */
    public void setListData(ArrayList<T> list) {
        mLoadingMore = false;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        reloadData(list);
    }


    /**
     * A non-null getEmptyView from a subclass is used unchanged. Otherwise empty_layout is
     * inflated and filled from getEmptyMessage: the sub-message appears only when it is non-empty,
     * and the background changes only when the colour resource is non-zero.
     */
    protected View emptyView() {
        View view = getEmptyView();
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.empty_layout, null);
            EmptyMessage message = getEmptyMessage();
            ImageView mIvImage = view.findViewById(R.id.iv_empty);
            TextView mTxtInfo = view.findViewById(R.id.tv_message);
            TextView mTxtSubInfo = view.findViewById(R.id.tv_sub_message);
            if (EmptyUtil.isNotEmpty(message.getSubMsg())) {
                mTxtSubInfo.setVisibility(View.VISIBLE);
                mTxtSubInfo.setText(message.getSubMsg());
            }
            if (message.getBgColorRes() != 0) {
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), message.getBgColorRes()));
            }
            mIvImage.setImageResource(message.getImage());
            mTxtInfo.setText(message.getMessage());
        }
        return view;
    }

    protected EmptyMessage getEmptyMessage() {
        EmptyMessage message = new EmptyMessage();
        message.setImage(R.mipmap.icon_zwfs);
        message.setMessage("暂无数据");
        return message;
    }

    protected int getItemCount() {
        return pageSize();
    }

    /**
     * The page is advanced before loadListData, so the subclass fetches kPage, which is the
     * previous page plus one. The footer animation is finished immediately; setListData stops it
     * again when the data arrives. No new page is requested while the previous one is pending.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        if (mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        _RefreshState = ListRefreshState.LS_LoadMore;
        kPage += 1;
        updateData();
    }

    /**
     * Clearing mLoadingMore lets a pull-to-refresh go ahead even while a load-more is pending.
     * Unlike refresh, this does not re-enable load-more.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        _RefreshState = ListRefreshState.LS_Refresh;
        kPage = 1;
        mLoadingMore = false;
        updateData();
    }

    /**
     * Refresh started from code; it also re-enables load-more, which a short page may have turned
     * off.
     */
    protected void refresh() {
        _RefreshState = ListRefreshState.LS_Refresh;
        kPage = 1;
        mLoadingMore = false;
        refreshLayout.setEnableLoadMore(true);
        updateData();
    }

    protected View getEmptyView() {
        return null;
    }

    /**
     * The subclass must fetch page kPage for the current _RefreshState and finish with
     * setListData, which also clears mLoadingMore.
     */
    public abstract void loadListData();

    protected BaseRecyclerViewAdapter getAdapter() {
        return _adapter;
    }

    protected int getCount() {
        return _dataSource.size();
    }

    protected ArrayList<T> getList() {
        return _dataSource;
    }

    protected T getItem(int index) {
        return _dataSource.get(index);
    }

    public int getListItemViewType(int position) {
        return 0;
    }

    public abstract void BindViewHolder(RecyclerView.ViewHolder holder, int itemType, int position, Object data);

    public abstract RecyclerView.ViewHolder getViewHolder(int viewType);

    /**
     * Only the field changes; the recycler view keeps the adapter set in initView.
     */
    public void setListAdapter(BaseRecyclerViewAdapter adapter) {
        _adapter = adapter;
    }

    public ListRefreshState getRefreshState() {
        return _RefreshState;
    }


    /**
     * Forwards holder creation, view types and binding to the fragment's methods. setUpData's
     * position and type arguments are passed to BindViewHolder in swapped order.
     */
    protected class ListViewAdapter extends BaseRecyclerViewAdapter {


        public ListViewAdapter(Context context, ArrayList datas) {
            super(context, datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return RefreshFragment.this.getViewHolder(viewType);
        }

        @Override
        public int getItemViewType(int position) {
            return RefreshFragment.this.getListItemViewType(position);
        }


        @Override
        public void setUpData(RecyclerView.ViewHolder holder, int position, int itemType, Object data) {
            RefreshFragment.this.BindViewHolder(holder, itemType, position, data);
        }
    }
}
