/*
 * Shows a store's published dynamics as a two-column staggered grid, loading pages through
 * BrandApi for the store set by setShoppingId. loadListData and reload both feed getBrandList,
 * whose callback hands the parsed list to the base list fragment and, on the initial load only,
 * updates the loading or empty state. Tapping an item opens either the short video detail screen
 * or the dynamic detail screen, depending on its type. Like changes arrive two ways: a tap on a
 * card's like count updates that card at once and calls the like API, while EventBus posts tagged
 * "detail_prise_data" update the matching item in the list.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.brand.api.BrandApi;
import com.garvetra.app_user.ui.brand.model.BrandDynamic;
import com.garvetra.app_user.ui.brand.model.BrandDynamicListModel;
import com.garvetra.app_user.ui.dynamic.ShortVideoDetailsActivity;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.user.DynamicDetailEditActivityV3;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.garvetra.app_user.util.ListUtil;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.CacheViewListFragment;
import function.data.Bindable;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.DensityUtil;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.ListRefreshState;
import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider;
import function.widget.recyclerview.GridDivider;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ShoppingDynamicListFragment extends CacheViewListFragment {

    /**
     * Must be set before the first load, because getBrandList sends it with every page request.
     */
    public String shoppingId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnRetryListener(() -> reload());
        // Registered here and unregistered in onDestroy, so updatePriseStatus receives events for
        // this fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getEmptyLayoutResId() {
        return R.layout.brand_center_empty_layout;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    /**
     * Holds isInitView as it was before super.initView runs, so the one-time grid setup depends on
     * the state before the base call.
     */
    private boolean temIsInitView;

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        temIsInitView = isInitView;
        super.initView();
        if (temIsInitView) {
            int spaceSize = DensityUtil.dip2px(getContext(), 10);
            GridDivider decoration = new GridDivider(2, spaceSize, true);
            // A 10dp gap on a two-column grid.
            mRecyclerView.addItemDecoration(decoration);
            if (mEmptyLayout != null) {
                mEmptyLayout.setPadding(0, 0, 0, 0);
            }
            _adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<BrandDynamic>() {
                @Override
                public void onItemClick(View covertView, int position, BrandDynamic data) {
                    // Items without a type or id cannot be opened, so the tap is ignored.
                    if (data == null || TextUtils.isEmpty(data.dynamicType) || TextUtils.isEmpty(data.dynamicId)) {
                        return;
                    }
                    // This type is routed to the short video screen; every other type goes to the
                    // dynamic detail screen with its comment count.
                    if (TextUtils.equals("FH0018.02", data.dynamicType)) {
                        ShortVideoDetailsActivity.showShortVideoDetailsActivity(getContext(), data.dynamicId, data.userId, 1);
                    } else {
                        DynamicDetailEditActivityV3.showDynamicDetailActivity(getContext(),
                                data.dynamicId, data.dynamicType, data.commentCount, data.userId);
                    }
                }
            });
        }
    }

    @Override
    public void loadListData() {
        getBrandList();
    }

    private void getBrandList() {
        BrandApi api = new BrandApi(this.getActivity(), (BaseRestApi baseRestApi) -> {
            // ApiHelper turns the response into a status; this code treats 2 as success and 1 as
            // empty.
            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);
            ArrayList<BrandDynamic> temp = new ArrayList<>();
            // 2: success, 1: empty
            if (dataStatus.getStatus() == 2) {
                BrandDynamicListModel model = JSONUtils.getObject(baseRestApi.responseData, BrandDynamicListModel.class);
                if (model != null && !ListUtil.isEmpty(model.list)) {
                    temp = model.list;
                } else {
                    // A successful response with a missing or empty list is downgraded to empty;
                    // for example, status 2 with zero items becomes 1 and, on the initial load,
                    // shows the store's no-dynamics message.
                    dataStatus.setStatus(1);
                }
            }
            // Always called, even with an empty list, so the base fragment can finish the current
            // page load.
            setListData(temp);
            // The loading or empty layout is updated only on the initial load state; later pages
            // only append data.
            if (this.getRefreshState() == ListRefreshState.LS_INIT) {
                if (dataStatus.getStatus() == 1) {
                    dataStatus.setUpdateEmptyData(true);
                    dataStatus.setMsg(getString(R.string.shop_not_publish_dynamic));
                }
                this.updateLoadingStatus(dataStatus);
            }
        });
        // kPage comes from the base list fragment and selects which page is requested.
        api.getBrandDynamic(kPage, this.shoppingId);
    }

    public void reload() {
        BaseRecyclerViewAdapter adapter = getAdapter();
        if (adapter != null) {
            // Old items are removed before the loading state is shown so stale cards do not stay
            // visible during the refetch.
            adapter.clearDatas();
        }
        this.updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        this.getBrandList();
    }

    @Override
    public void recyclerViewDividerBuilder(RecyclerViewDivider.Builder builder) {
        if (builder != null) {
            builder.showFirstRowTopDivider();
        }
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    public void setShoppingId(String shoppingId) {
        this.shoppingId = shoppingId;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return BrandViewHolder.create(getContext());
    }

    @Override
    protected boolean getStaggeredGrid() {
        return true;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        // Holders of other types are left unbound.
        if (holder instanceof BrandViewHolder) {
            ((BrandViewHolder) holder).bind((BrandDynamic) data);
        }
    }

    @Subscriber(tag = "detail_prise_data")
    public void updatePriseStatus(Bundle data) {
        // Events that arrive before the view exists, or with no payload, are ignored.
        if (data == null || this.mRecyclerView == null) {
            return;
        }
        String id = data.getString("home_data_id");
        boolean isPrise = data.getBoolean("home_data_prise");
        ArrayList<BrandDynamic> list = getList();
        // Only the first item whose dynamicId matches is updated; the method returns right after
        // it.
        for (int i = 0; i < ListUtil.sizeOf(list); i++) {
            BrandDynamic bean = list.get(i);
            if (bean != null && TextUtils.equals(bean.dynamicId, id)) {
                bean.praised = isPrise;
                int newPriseCount = bean.praiseCount;
                if (isPrise) {
                    newPriseCount = newPriseCount + 1;
                } else {
                    newPriseCount = newPriseCount - 1;
                }
                bean.praiseCount = newPriseCount;
                // The count is kept at zero or above; for example, un-liking an item with count 0
                // gives -1, which is stored as 0.
                bean.praiseCount = bean.praiseCount < 0 ? 0 : bean.praiseCount;
                if (_adapter != null) {
                    // Passing the bean as the payload refreshes only this item.
                    _adapter.notifyItemChanged(i, bean);
                }
                return;
            }
        }
    }

    /**
     * Grid card for one dynamic; it keeps the bound item so its click handlers can act on it and
     * redraw it.
     */
    public static class BrandViewHolder extends SimpleViewHolder implements Bindable<BrandDynamic> {

        public static BrandViewHolder create(Context context) {
            return new BrandViewHolder(View.inflate(context, R.layout.brand_center_dynamic_item, null));
        }

        private Context context;

        public BrandViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // Fills the @BindView fields through the generated ViewBinding and connects the two
            // click handlers.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.img_video_type)
        public ImageView img_video_type;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.user_icon)
        public ImageView userIcon;
        @BindView(R.id.username)
        public TextView username;
        @BindView(R.id.zan_count)
        public TextView zanCount;

        /**
         * Set by bind and read by both click handlers, so a click before the first bind would have
         * no item to act on.
         */
        private BrandDynamic dynamic;

        @Override
        public void bind(BrandDynamic data) {
            dynamic = data;
            ImageLoader.loadImage(context, image, data.cover);
            ImageLoader.loadCircleImage(context, userIcon, data.avatar);
            title.setText(data.content);
            username.setText(data.userName);
            // Counts of 10000 or more are passed as a string to NumUtils.div with "10000" and 1,
            // and the result gets a "w" suffix; counts of zero or less show a fixed label instead
            // of a number.
            if (dynamic.praiseCount >= 10000) {
                zanCount.setText(String.format("%sw", NumUtils.div(dynamic.praiseCount + "", "10000", 1)));
            } else if (dynamic.praiseCount <= 0) {
                zanCount.setText("赞");
            } else {
                zanCount.setText(String.valueOf(dynamic.praiseCount));
            }
            img_video_type.setVisibility(TextUtils.equals("FH0018.02", dynamic.dynamicType)
                    ? View.VISIBLE : View.GONE);
            Drawable drawable = data.praised ? context.getResources().getDrawable(R.mipmap.icon_dz_xz)
                    : context.getResources().getDrawable(R.mipmap.icon_dz_wxz);
            // The like icon needs explicit 15dp bounds because setCompoundDrawables draws with the
            // drawable's existing bounds.
            drawable.setBounds(0, 0, DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15));
            zanCount.setCompoundDrawables(drawable, null, null, null);
        }

        @OnClick(R.id.username)
        public void toUserCenter() {
            if (!TextUtils.isEmpty(dynamic.userId)) {
                String type = "1";
                // The user type falls back to "1" when the item has none.
                if (!TextUtils.isEmpty(dynamic.userType)) {
                    type = dynamic.userType;
                }
                UserHomeActivity.showUserInfoActivity(context, dynamic.userId, type);
            }
        }

        @OnClick(R.id.zan_count)
        public void praise() {
            // The item is changed locally and redrawn before the request is sent, so the UI
            // updates without waiting for the server; un-liking at count 0 leaves the count at 0.
            if (this.dynamic.praised) {
                this.dynamic.praiseCount = this.dynamic.praiseCount > 0 ? this.dynamic.praiseCount - 1 : 0;
                this.dynamic.praised = false;
            } else {
                this.dynamic.praiseCount += 1;
                this.dynamic.praised = true;
            }
            bind(this.dynamic);
            getDynamicPraise(context, this.dynamic.dynamicId, this.dynamic.dynamicType);
        }

        /**
         * 点赞、取消点赞
         */
        private void getDynamicPraise(Context context, String dynamicBizId, String dynamicType) {
            // The callback only passes the response to ApiHelper.filterError; the local like state
            // is not rolled back here.
            ShortVideoDetailsApi shortVideoDetailApi = new ShortVideoDetailsApi(context, baseRestApi -> {
                ApiHelper.filterError(baseRestApi);
            });
            shortVideoDetailApi.dynamicPraise(dynamicBizId, dynamicType);
        }
    }
}
