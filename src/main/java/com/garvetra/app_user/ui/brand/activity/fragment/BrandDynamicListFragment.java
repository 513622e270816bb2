/*
 * Shows one brand's posts as a two-column staggered grid of cards, loaded page by page from
 * BrandApi.getBrandDynamic with the current page number and brandId. Each response is parsed into
 * BrandDynamicListModel and passed to setListData. An empty result turns into an empty state with
 * its own message, but only while the list is in its initial refresh state. Tapping a card opens
 * either the short-video detail or the general detail screen, depending on its dynamicType. Praise
 * state changes in two ways: the card's own toggle, and EventBus events tagged
 * "detail_prise_data", which update the matching item in place.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.content.Context;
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
import function.status.OnRetryListener;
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

/**
 * brandId must be set through setBrandId before the first load, because every request passes it as
 * it stands.
 */
public class BrandDynamicListFragment extends CacheViewListFragment {
    public String brandId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retry action on the state layout clears the list and refetches through reload().
        setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                BrandDynamicListFragment.this.reload();
            }
        });
        // The fragment is registered for its whole created lifetime so updatePriseStatus hears
        // praise changes made on detail screens; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    /**
     * Holds the value of isInitView from before super.initView() ran, so any change that call
     * makes to the flag does not affect the setup below.
     */
    private boolean temIsInitView;

    @Override
    public void initView() {
        temIsInitView = isInitView;
        super.initView();
        // The grid spacing, padding reset and item click listener are only added when isInitView
        // was true on entry. Otherwise a repeated initView could add another GridDivider and stack
        // the spacing.
        if (temIsInitView) {
            // 10dp is converted to pixels for the current density, so a 3.0 density screen gets
            // 30px gaps between the two grid columns.
            int spacing = DensityUtil.dip2px(getContext(), 10);
            GridDivider gridDivider = new GridDivider(2, spacing, true);
            mRecyclerView.addItemDecoration(gridDivider);

            if (mEmptyLayout != null) {
                mEmptyLayout.setPadding(0, 0, 0, 0);
            }

            _adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener<BrandDynamic>() {
                @Override
                public void onItemClick(View covertView, int position, BrandDynamic t) {
                    // Both the type and the id are needed to pick and open a detail screen, so
                    // items missing either do nothing on tap.
                    if (t == null || TextUtils.isEmpty(t.dynamicType) || TextUtils.isEmpty(t.dynamicId)) {
                        return;
                    }

                    // The type code checked here is the same one that shows the video badge in
                    // BrandViewHolder.bind, so cards that show the badge open the short-video
                    // screen.
                    if (TextUtils.equals("FH0018.02", t.dynamicType)) { // 视频
                        ShortVideoDetailsActivity.showShortVideoDetailsActivity(getContext(), t.dynamicId,
                                t.userId, 1);
                    } else {
                        // Every other type opens the general detail screen, which also receives
                        // the comment count and author id.
                        DynamicDetailEditActivityV3.showDynamicDetailActivity(getContext(), t.dynamicId, t.dynamicType,
                                t.commentCount, t.userId);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // Paging in the base class calls this; the page number comes from kPage at the time of the
        // request.
        getBrandList();
    }

    private void getBrandList() {
        // The callback runs when the response arrives. It always calls setListData, with an empty
        // list when the request failed or returned nothing.
        BrandApi api = new BrandApi(getActivity(), api1 -> {
            DataStatus dataStatus = ApiHelper.getDataStatus(api1);
            ArrayList<BrandDynamic> list = new ArrayList<>();
            // Status 2 is the only case that gets parsed. A null model or empty list downgrades it
            // to 1, which the branch below treats as empty.
            if (dataStatus.getStatus() == 2) {
                BrandDynamicListModel subjectListModel = JSONUtils.getObject(api1.responseData,
                        BrandDynamicListModel.class);
                if (subjectListModel == null || ListUtil.isEmpty(subjectListModel.list)) {
                    dataStatus.setStatus(1);
                } else {
                    list = subjectListModel.list;
                }
            }

            setListData(list);
            // The loading or empty state is only updated on the initial load, so an empty later
            // page just adds no rows and leaves the status view alone.
            if (getRefreshState() == ListRefreshState.LS_INIT) {
                if (dataStatus.getStatus() == 1) {
                    // For an empty first page the empty layout is refreshed with the
                    // brand-specific "not published" message.
                    dataStatus.setUpdateEmptyData(true);
                    dataStatus.setMsg(getString(R.string.shop_not_publish_dynamic));
                }

                updateLoadingStatus(dataStatus);
            }
        });
        api.getBrandDynamic(kPage, brandId);
    }

    /**
     * Clears the shown items and switches to the loading state before fetching, so stale cards are
     * not shown under the loading view.
     */
    public void reload() {
        BaseRecyclerViewAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.clearDatas();
        }

        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        getBrandList();
    }

    @Override
    public void recyclerViewDividerBuilder(RecyclerViewDivider.Builder dividerBuilder) {
        // Ignored when the builder is null; otherwise a top divider is also drawn above the first
        // row.
        if (dividerBuilder != null) {
            dividerBuilder.showFirstRowTopDivider();
        }
    }

    @Override
    public int getEmptyLayoutResId() {
        return R.layout.brand_center_empty_layout;
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // There is a single card layout, so viewType is not used.
        return BrandViewHolder.create(getContext());
    }

    @Override
    protected boolean getStaggeredGrid() {
        // Returning true gives the staggered grid, which lets cards of different heights share two
        // columns.
        return true;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object t) {
        // Only BrandViewHolder instances are bound; the item is cast to BrandDynamic with no
        // further check.
        if (holder instanceof BrandViewHolder) {
            ((BrandViewHolder) holder).bind((BrandDynamic) t);
        }
    }

    /**
     * Expects a Bundle with "home_data_id" and "home_data_prise". Nothing happens if the bundle is
     * null or the view has not been created yet.
     */
    @Subscriber(tag = "detail_prise_data")
    public void updatePriseStatus(Bundle bundle) {
        if (bundle == null || mRecyclerView == null) {
            return;
        }

        String dynamicId = bundle.getString("home_data_id");
        boolean isPrise = bundle.getBoolean("home_data_prise");
        ArrayList<BrandDynamic> list = getList();
        // Stops at the first item whose dynamicId matches, so a duplicate id later in the list is
        // left unchanged.
        for (int i = 0; i < ListUtil.sizeOf(list); i++) {
            BrandDynamic homeData = list.get(i);
            if (homeData != null && TextUtils.equals(homeData.dynamicId, dynamicId)) {
                homeData.praised = isPrise;
                // The count moves by one in the direction of the event, whatever the item's
                // current praised flag is.
                int priseCount = homeData.praiseCount;
                if (isPrise) {
                    priseCount++;
                } else {
                    priseCount--;
                }
                homeData.praiseCount = priseCount;
                // The count is clamped at zero: an un-praise event on an item showing 0 gives -1
                // and is stored as 0.
                homeData.praiseCount = homeData.praiseCount < 0 ? 0 : homeData.praiseCount;
                if (_adapter != null) {
                    // The item is passed as the change payload, so only that card is rebound
                    // instead of the whole list.
                    _adapter.notifyItemChanged(i, homeData);
                }
                return;
            }
        }
    }

    /**
     * A single grid card. The dynamic field is set by bind(), so the click handlers only work on a
     * card that has been bound.
     */
    public static class BrandViewHolder extends SimpleViewHolder implements Bindable<BrandDynamic> {
        private Context context;

        public static BrandViewHolder create(Context context) {
            // The view is inflated with no parent, so the layout's root params are not applied
            // until the RecyclerView attaches it.
            return new BrandViewHolder(View.inflate(context, R.layout.brand_center_dynamic_item, null));
        }

        public BrandViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // ButterKnife.bind fills the @BindView fields below and wires the @OnClick methods
            // through the generated binding.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.user_icon)
        public ImageView userIcon;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.username)
        public TextView username;
        @BindView(R.id.zan_count)
        public TextView zanCount;
        @BindView(R.id.img_video_type)
        public ImageView img_video_type;

        private BrandDynamic dynamic;

        @Override
        public void bind(BrandDynamic data) {
            dynamic = data;
            ImageLoader.loadImage(context, image, data.cover);
            ImageLoader.loadCircleImage(context, userIcon, data.avatar);
            title.setText(data.content);
            username.setText(data.userName);
            // Counts of 10000 or more are shown as NumUtils.div of the count and 10000 with the
            // "w" suffix. Zero or below shows the "赞" label instead of a number. Anything else is
            // printed as is, e.g. 37 shows "37".
            if (dynamic.praiseCount >= 10000) {
                zanCount.setText(String.format("%sw", NumUtils.div(dynamic.praiseCount + "", 10000 + "", 1)));
            } else if (dynamic.praiseCount <= 0) {
                zanCount.setText("赞");
            } else {
                zanCount.setText(dynamic.praiseCount + "");
            }

            // Uses the same type code as the click handler to show the video badge.
            img_video_type.setVisibility(TextUtils.equals("FH0018.02", dynamic.dynamicType) ? View.VISIBLE : View.GONE);

            Drawable drawable;
            if (data.praised) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_dz_xz);
            } else {
                drawable = context.getResources().getDrawable(R.mipmap.icon_dz_wxz);
            }

            // setCompoundDrawables uses the drawable's own bounds, so without this 15dp square the
            // icon would not appear next to the count.
            drawable.setBounds(0, 0, DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15));
            zanCount.setCompoundDrawables(drawable, null, null, null);
        }

        @OnClick(R.id.username)
        public void toUserCenter() {
            // Nothing opens when the post has no userId. An empty userType is sent as "1".
            if (!TextUtils.isEmpty(dynamic.userId)) {
                UserHomeActivity.showUserInfoActivity(context, dynamic.userId,
                        TextUtils.isEmpty(dynamic.userType) ? "1" : dynamic.userType);
            }
        }


        @OnClick(R.id.zan_count)
        public void praise() {
            // The toggle happens locally and right away. For example, a praised card showing 3
            // becomes unpraised with 2, and an unpraised card showing 0 becomes praised with 1.
            if (dynamic.praised) {
                dynamic.praiseCount = dynamic.praiseCount > 0 ? dynamic.praiseCount - 1 : 0;
                dynamic.praised = false;
            } else {
                dynamic.praiseCount++;
                dynamic.praised = true;
            }
            // The card is rebound before the request is sent, so the new count and icon appear
            // without waiting for the server.
            bind(dynamic);
            getDynamicPraise(context, dynamic.dynamicId, dynamic.dynamicType);
        }

        private void getDynamicPraise(Context context, String dynamicBizId, String dynamicType) {
            // The response only goes through ApiHelper.filterError, so a failed request leaves the
            // local toggle in place.
            ShortVideoDetailsApi api = new ShortVideoDetailsApi(context, api1 -> ApiHelper.filterError(api1));
            api.dynamicPraise(dynamicBizId, dynamicType);
        }
    }
}
