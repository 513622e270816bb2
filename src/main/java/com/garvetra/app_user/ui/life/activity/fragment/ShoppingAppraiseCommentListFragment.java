/*
 * Shows the comments on one appraisal as a paged list, on top of a list fragment base that drives
 * paging and the status layout. loadListData and reload both end in getCommentList, which requests
 * page kPage for appraiseId. Its callback parses the comments, reports the total through
 * CommentCountCallBack, hands the rows to setListData and updates the status only on the initial
 * load. BrandViewHolder fills each row and shows the more button only on comments whose isAuthor
 * is 1. An event bus subscription, held from onCreate to onDestroy, lets other code remove a row
 * or force a full reload.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.ShoppingAppraiseApi;
import com.garvetra.app_user.ui.life.event.AppraiseCommentEvent;
import com.garvetra.app_user.ui.life.model.AppraiseCommentList;
import com.garvetra.app_user.ui.life.view.ShoppingAppraiseCommentMoreBtn;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.NumberUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.CacheViewListFragment;
import function.data.Bindable;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.status.OnRetryListener;
import function.utils.DensityUtil;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.ListRefreshState;
import function.widget.recyclerview.ListDivider;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 用户评价列表
 */
public class ShoppingAppraiseCommentListFragment extends CacheViewListFragment {
    /**
     * 评论总数回调
     */
    public interface CommentCountCallBack {
        /**
         * Receives the parsed totals field as an int whenever a response with status 2 parses to a
         * non-null body, including when its list is empty.
         */
        void onCallCommentCount(int commentCount);
    }

    /**
     * Read when each request is sent, so a change affects only later requests.
     */
    public String appraiseId;
    /**
     * 评论总数回调
     */
    private CommentCountCallBack commentCountCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件
        EventBus.getDefault().register(this);
        // Retry from the status layout starts over from an empty list instead of refetching only
        // the failed page.
        setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                reload();
            }
        });
    }

    /**
     * Clears the adapter's rows first, so the next result is not appended to stale data. It then
     * shows the loading state and fetches again.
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
        // Both the 12dp side padding and the 1dp divider in colour 0xffe4e6f2 are applied only
        // when the base has created mEmptyLayout.
        if (mEmptyLayout != null) {
            int paddingLR = DensityUtil.dip2px(getContext(), 12);
            mEmptyLayout.setPadding(paddingLR, 0, paddingLR, 0);
            mRecyclerView.addItemDecoration(new ListDivider(getContext(), RecyclerView.VERTICAL, DensityUtil.dip2px(getContext(), 1), 0xffe4e6f2));
            mEmptyLayout.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean showDivider() {
        // Turns off the base's divider; this list uses the ListDivider added in initContentView.
        return false;
    }


    /**
     * 评论总数回调
     */
    public void setCommentCountCallBack(CommentCountCallBack commentCountCallBack) {
        this.commentCountCallBack = commentCountCallBack;
    }

    @Override
    public void loadListData() {
        getCommentList();
    }

    private void getCommentList() {
        ShoppingAppraiseApi api = new ShoppingAppraiseApi(getActivity(), (response) -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(response);
            ArrayList<AppraiseCommentList.Comment> commentList = new ArrayList<>();
            // The body is parsed only for status 2. For any other status an empty list is passed
            // on, together with the unchanged status.
            if (dataStatus.getStatus() == 2) {
                AppraiseCommentList BrandInfos = JSONUtils.getObject(response.responseData, AppraiseCommentList.class);
                // A null body or an empty list turns the status into 1, while commentList stays
                // the new empty list. As a result, setListData is never given null.
                if (BrandInfos == null || ListUtil.isEmpty(BrandInfos.list)) {
                    dataStatus.setStatus(1);
                } else {
                    commentList = BrandInfos.list;
                }
                if (commentCountCallBack != null && BrandInfos != null) {
                    commentCountCallBack.onCallCommentCount(NumberUtil.parseInt(BrandInfos.totals));
                }
            }
            setListData(commentList);
            // Only the first load (LS_INIT) changes the status layout, so a failed or empty later
            // page leaves it as it is.
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                updateLoadingStatus(dataStatus);
            }

        });
        // kPage is the base's current page number; the base advances it between loadListData
        // calls.
        api.getAppraiseComment(appraiseId, kPage);
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    public void setAppraiseId(String appraiseId) {
        this.appraiseId = appraiseId;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored, and every row uses the same holder and layout.
        return ShoppingAppraiseCommentListFragment.BrandViewHolder.create(mRecyclerView);
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        // Rows whose holder is not a BrandViewHolder are left unbound.
        if (holder instanceof BrandViewHolder) {
            ((BrandViewHolder) holder).bind((AppraiseCommentList.Comment) data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateAppraiseByAppraiseEvent(AppraiseCommentEvent event) {
        // For type 2, event.comment is removed with ArrayList.remove, which matches by equals. The
        // adapter is refreshed only if something was actually removed.
        if (event.type == 2) {
            ArrayList _dataSet = getList();
            BaseRecyclerViewAdapter _adapter = getAdapter();
            if (ListUtil.isNotEmpty(_dataSet) && _adapter != null) {
                boolean isRefresh = false;
                if (event.type == 2) {
                    isRefresh = _dataSet.remove(event.comment);
                    if (ListUtil.isEmpty(_dataSet)) {
                        // Removing the last row switches the status layout to empty, since no new
                        // response will do so.
                        updateLoadingStatus(DataStatusHelper.getEmptyDataStatus());
                    }
                }
                if (isRefresh) {
                    _adapter.notifyDataSetChanged();
                }
            }
        } else if (event.type == 1) {
            // Type 1 discards all rows and loads again from the start. Other types are ignored.
            reload();
        }

    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in onCreate, so the destroyed fragment no
        // longer receives events.
        super.onDestroy();
        // 销毁事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holder for one comment row, created through create and filled by bind from an
     * AppraiseCommentList.Comment.
     */
    public static class BrandViewHolder extends SimpleViewHolder implements Bindable<AppraiseCommentList.Comment> {
        public static BrandViewHolder create(ViewGroup parent) {
            // Inflated against the RecyclerView for its layout params but not attached, because
            // RecyclerView attaches rows itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.life_shopping_appraise_comment_item, parent, false);
            return new BrandViewHolder(itemView);
        }

        @BindView(R.id.reply_user_icon)
        public ImageView userIcon;
        @BindView(R.id.reply_user_name)
        public TextView userName;
        @BindView(R.id.reply_date)
        public TextView replyDate;
        @BindView(R.id.reply_content)
        public TextView replyContent;
        @BindView(R.id.shoppingAppraiseCommentMoreBtn)
        public ShoppingAppraiseCommentMoreBtn shoppingAppraiseCommentMoreBtn;
        private Context context;

        public BrandViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(AppraiseCommentList.Comment data) {
            ImageLoader.loadCircleImage(context, userIcon, data.avatar);
            userName.setText(data.nickName);
            replyDate.setText(data.createTime);
            replyContent.setText(data.content);
            // setComment is called only when the button is shown. INVISIBLE instead of GONE keeps
            // the button's space in the row when it is hidden.
            if (data.isAuthor == 1) {
                shoppingAppraiseCommentMoreBtn.setComment(data);
                shoppingAppraiseCommentMoreBtn.setVisibility(View.VISIBLE);
            } else {
                shoppingAppraiseCommentMoreBtn.setVisibility(View.INVISIBLE);
            }


        }
    }
}
