/*
 * Lists a store's transaction appraisals as a paged list whose first row carries a header with the
 * store details and whose last row carries a footer. getCommentList requests page kPage for
 * storeDetail's id. Its callback passes the parsed rows to setListData and, on the initial load,
 * updates the status layout and wires the empty view's write button when nothing came back.
 * getListItemViewType picks one of four row types by position, getViewHolder wraps the shared item
 * layout with a header and/or footer to match, and BindViewHolder gives the header storeDetail.
 * AppraiseEvent messages remove a row or reload the list.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.activity.ShoppingAppraiseDetailsActivity;
import com.garvetra.app_user.ui.life.activity.ShoppingAppraisePublishActivity;
import com.garvetra.app_user.ui.life.api.ShoppingAppraiseApi;
import com.garvetra.app_user.ui.life.event.AppraiseEvent;
import com.garvetra.app_user.ui.life.model.ShoppingAppraise;
import com.garvetra.app_user.ui.life.model.ShoppingAppraiseList;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.ui.life.view.ShoppingAppraiseHeaderView;
import com.garvetra.app_user.ui.life.view.ShoppingAppraiseHolder;
import com.garvetra.app_user.util.ListUtil;
import com.wb.base.util.AnalysisUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.CacheViewListFragment;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.DensityUtil;
import function.utils.JSONUtils;
import function.widget.ListRefreshState;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 店铺交易评论页面
 */
public class ShoppingAppraiseListFragment extends CacheViewListFragment<ShoppingAppraise> {


    /**
     * Row type codes returned by getListItemViewType and matched in getViewHolder and
     * BindViewHolder, so they must stay distinct. Only the center type has no wrapper.
     */
    private int item_type_top = 1;
    private int item_type_center = 2;
    private int item_type_bottom = 3;
    private int item_type_top_bottom = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件
        EventBus.getDefault().register(this);
        // Retry from the status layout goes through reload, which clears the rows and fetches from
        // the start.
        setOnRetryListener(this::reload);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports a page view each time the fragment becomes visible to the user, not when it is
        // created.
        if (isVisibleToUser)
            AnalysisUtil.INSTANCE.reportData("shop_appraise");
    }

    /**
     * Clears the adapter before fetching, so the new result is not appended to old rows.
     */
    private void reload() {
        BaseRecyclerViewAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.clearDatas();
        }
        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        getCommentList();
    }

    @Override
    public void initContentView() {

        // Drops any padding the base gives the empty layout, so the custom empty view fills the
        // list area.
        if (mEmptyLayout != null) {
            mEmptyLayout.setPadding(0, 0, 0, 0);
        }
        if (_adapter != null) {
            // The click gives the row's ShoppingAppraise. Its details screen is opened by
            // appraiserId and a reply event is reported; null rows are ignored.
            _adapter.setOnItemClickListener((BaseRecyclerViewAdapter.OnItemClickListener<ShoppingAppraise>) (covertView, position, shoppingComment) -> {
                if (shoppingComment != null) {
                    startActivity(ShoppingAppraiseDetailsActivity.getIntent(getActivity(), shoppingComment.appraiserId));
                    AnalysisUtil.INSTANCE.reportData("shop_reply");
                }
            });
        }
        // With clipToPadding off, rows scroll through the 10dp top and side padding instead of
        // being cut at it. Pull-to-refresh is disabled here.
        if (mRecyclerView != null) {
            int paddingLR = DensityUtil.dip2px(getContext(), 10);
            int paddingT = DensityUtil.dip2px(getContext(), 10);
            mRecyclerView.setPadding(paddingLR, paddingT, paddingLR, 0);
            mRecyclerView.setClipToPadding(false);
            setRefreshEnabled(false);
        }
    }

    @Override
    public void loadListData() {
        getCommentList();
    }

    private void getCommentList() {
        ShoppingAppraiseApi api = new ShoppingAppraiseApi(getActivity(), (response) -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(response);
            ArrayList<ShoppingAppraise> commentList = new ArrayList<>();
            if (dataStatus.getStatus() == 2) {
                ShoppingAppraiseList shoppingListModel = JSONUtils.getObject(response.responseData, ShoppingAppraiseList.class);
                ShoppingAppraiseList.AppraiseList listResponse = null;
                if (shoppingListModel != null) {
                    listResponse = shoppingListModel.listResponse;
                }
                // A null body, a null listResponse or an empty list all become status 1, with an
                // empty list passed on.
                if (listResponse == null || ListUtil.isEmpty(listResponse.list)) {
                    dataStatus.setStatus(1);
                } else {
                    commentList = listResponse.list;
                }
            }
            setListData(commentList);
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                updateLoadingStatus(dataStatus);
                // The empty view's button is wired only after an empty first load; later empty
                // pages do not touch it.
                if (dataStatus.getStatus() == 1) {
                    drawEmptyView();
                }
            }

        });
        // Without storeDetail, the request is sent with an empty store id.
        api.getAppraiseList(storeDetail != null ? storeDetail.id : "", kPage);
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    public void setStoreDetail(Store storeDetail) {
        this.storeDetail = storeDetail;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.life_shopping_comment_item, mRecyclerView, false);
        // Center rows use the bare item view. For the other types, the item view is wrapped in a
        // vertical LinearLayout: top is header plus item, bottom is item plus footer, and
        // top_bottom has all three. The holder receives the wrapper.
        if (viewType == item_type_center) {
            return new ShoppingAppraiseHolder(itemView);
        } else {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == item_type_top) {
                linearLayout.addView(getCommentHeaderView(linearLayout));
                linearLayout.addView(itemView);

            } else if (viewType == item_type_bottom) {
                linearLayout.addView(itemView);
                linearLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout.life_shopping_comment_item_bottom, mRecyclerView, false));

            } else if (viewType == item_type_top_bottom) {
                linearLayout.addView(getCommentHeaderView(linearLayout));
                linearLayout.addView(itemView);
                linearLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout.life_shopping_comment_item_bottom, mRecyclerView, false));

            }
            return new ShoppingAppraiseHolder(linearLayout);
        }
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        if (holder instanceof ShoppingAppraiseHolder) {
            // Header rows look up shoppingCommentHeaderView inside the wrapper and pass it
            // storeDetail. If the view is not found, that step is skipped.
            if (viewType == item_type_top || viewType == item_type_top_bottom) {
                ShoppingAppraiseHeaderView shoppingCommentHeaderView = (ShoppingAppraiseHeaderView) holder.itemView.findViewById(R.id.shoppingCommentHeaderView);
                if (shoppingCommentHeaderView != null) {
                    shoppingCommentHeaderView.setStoreDetail(storeDetail);
                }
            }
            ((ShoppingAppraiseHolder) holder).bind((ShoppingAppraise) data);
        }

    }

    /**
     * 首项带头部，末项带底部，仅一项时头部和底部都带
     */
    @Override
    public int getListItemViewType(int position) {
        // The single-row check comes first. With one row, the result is top_bottom; with two rows,
        // top then bottom; with three rows, positions 0, 1 and 2 get top, center and bottom.
        if (getCount() == 1) {
            return item_type_top_bottom;
        } else if (position == 0) {
            return item_type_top;
        } else if (position == getCount() - 1) {
            return item_type_bottom;
        }
        return item_type_center;
    }

    /**
     * Inflated with the wrapper as parent for its layout params but not attached; the caller adds
     * it.
     */
    private View getCommentHeaderView(ViewGroup parent) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.life_shopping_comment_item_top, parent, false);
        return itemView;
    }

    @Override
    public int getEmptyLayoutResId() {
        return R.layout.shopping_appraise_empty_layout;
    }

    /**
     * Called after an empty first load and when the last row is removed, since the empty view
     * appears in both cases. A click with no storeDetail does nothing.
     */
    private void drawEmptyView() {
        View emptyView = getEmptyDataView();
        if (emptyView != null) {
            View write_btn = emptyView.findViewById(R.id.write_btn);
            if (write_btn != null) {
                write_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (storeDetail != null) {
                            getContext().startActivity(ShoppingAppraisePublishActivity.getIntent(getContext(), storeDetail));
                        }
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateAppraiseByAppraiseEvent(AppraiseEvent event) {
        // For type 2, event.shoppingAppraise is removed by equals, and the adapter is refreshed
        // only if a row was found.
        if (event.type == 2) {
            ArrayList _dataSet = getList();
            BaseRecyclerViewAdapter _adapter = getAdapter();
            if (ListUtil.isNotEmpty(_dataSet) && _adapter != null) {
                boolean isRefresh = false;
                if (event.type == 2) {
                    isRefresh = _dataSet.remove(event.shoppingAppraise);
                    if (ListUtil.isEmpty(_dataSet)) {
                        updateLoadingStatus(DataStatusHelper.getEmptyDataStatus());
                        // The empty status is set before drawEmptyView, so the button is wired on
                        // the view that is now showing.
                        drawEmptyView();
                    }
                }
                if (isRefresh) {
                    _adapter.notifyDataSetChanged();
                }
            }
        } else if (event.type == 1) {
            // Type 1 clears all rows and reloads from the first page. Other types are ignored.
            reload();
        }

    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so events stop reaching a
        // destroyed fragment.
        super.onDestroy();
        // 销毁事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set through setStoreDetail. It is read by the request, by header binding and by the empty
     * view's write button.
     */
    private Store storeDetail;

}
