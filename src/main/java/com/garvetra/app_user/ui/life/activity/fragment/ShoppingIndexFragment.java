/*
 * Builds a store's overview page as a RecyclerView whose content is made only of header views
 * created from a ShoppingDetail. setShoppingDetail must be called before initView, which creates
 * an adapter with no data rows and then runs four helpers, for vouchers, group-purchase coupons,
 * other branches and comments. Each helper adds its header only when its data is present. After
 * the adapter is attached, the header count decides whether the page shows the empty state or the
 * content.
 */
package com.garvetra.app_user.ui.life.activity.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.activity.OtherShoppingListActivity;
import com.garvetra.app_user.ui.life.model.ShoppingDetail;
import com.garvetra.app_user.ui.life.view.GrouponExpansionListView;
import com.garvetra.app_user.ui.life.view.LessShoppingAppraiseListView;
import com.garvetra.app_user.ui.life.view.PanicBuyingExpansionListView;
import com.garvetra.app_user.util.ListUtil;

import function.base.fragment.CacheViewFragment;
import function.status.DataStatusHelper;
import function.utils.ContextUtil;
import function.utils.DensityUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.BqRecyclerView;
import function.widget.recyclerview.ListDivider;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.RecyclerViewUtil;
import function.widget.recyclerview.SimpleViewHolder;

public class ShoppingIndexFragment extends CacheViewFragment {
    @BindView(R.id.rqRecyclerView)
    public BqRecyclerView rqRecyclerView;

    /**
     * Read only during initView, so setting it after the view is built changes nothing on screen.
     */
    private ShoppingDetail shoppingDetail;
    private RecyclerViewBaseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.shopping_detail_index_layout;
    }

    @Override
    public int getEmptyLayoutResId() {
        return R.layout.brand_center_empty_layout;
    }

    /**
     * Nothing is loaded over the network; all content comes from shoppingDetail.
     */
    @Override
    public void startLoad() {
    }

    @Override
    public void initView(View contentView) {

        if (rqRecyclerView != null) {
            RecyclerViewUtil.asList(rqRecyclerView, 0);
            rqRecyclerView.addItemDecoration(new ListDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 10), 0));
            // 10dp side padding and 5dp top padding; with clipToPadding off, rows can scroll into
            // the padding area instead of being cut at its edge.
            rqRecyclerView.setPadding(DensityUtil.dip2px(getContext(), 10),
                    DensityUtil.dip2px(getContext(), 5),
                    DensityUtil.dip2px(getContext(), 10), 0);
            rqRecyclerView.setClipToPadding(false);
            rqRecyclerView.setBackgroundColor(0xfff7f7f7);
        }

        // The adapter's data type is never filled, so only the headers added below take part in
        // the list.
        adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, String data, int position) {

            }
        };

        // Headers are added in this sequence: vouchers, group purchases, other branches, comments.
        addPanicBuyingView();

        addGrouponView();

        addOtherShoppingView(rqRecyclerView);

        addShoppingAppraiseView(rqRecyclerView);

        rqRecyclerView.setAdapter(adapter);

        // If every helper returned early, for example because shoppingDetail is null, there are no
        // headers and the empty layout is shown.
        if (adapter.getHeaderCount() == 0) {
            updateLoadingStatus(DataStatusHelper.getEmptyDataStatus());
        } else {
            updateLoadingStatus(DataStatusHelper.getSuccessDataStatus());
        }
    }

    private void addGrouponView() {
        if (shoppingDetail == null || !ListUtil.isNotEmpty(shoppingDetail.groupPurchaseCoupons)) {
            return;
        }
        GrouponExpansionListView grouponExpansionListView = new GrouponExpansionListView(getContext());
        grouponExpansionListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passes 6 as the minimum show count for the group-purchase list.
        grouponExpansionListView.setMinShowCount(6);
        grouponExpansionListView.setData(shoppingDetail.groupPurchaseCoupons);
        adapter.addHeaderView(grouponExpansionListView);
    }

    private void addPanicBuyingView() {
        if (shoppingDetail == null || !ListUtil.isNotEmpty(shoppingDetail.voucherCoupons)) {
            return;
        }
        PanicBuyingExpansionListView panicBuyingExpansionListView = new PanicBuyingExpansionListView(getContext());
        panicBuyingExpansionListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passes 2 as the minimum show count for the voucher list.
        panicBuyingExpansionListView.setMinShowCount(2);
        panicBuyingExpansionListView.setData(shoppingDetail.voucherCoupons);
        adapter.addHeaderView(panicBuyingExpansionListView);
    }

    private void addOtherShoppingView(ViewGroup parent) {
        if (shoppingDetail == null
                || shoppingDetail.storeDetail == null
                || shoppingDetail.storeDetail.otherStoreNumber <= 0) {
            return;
        }
        View otherShopping = LayoutInflater.from(getContext())
                .inflate(R.layout.shopping_detail_other_shopping_view, parent, false);
        ((TextView) otherShopping.findViewById(R.id.text)).setText(String.format("其他%s家分店", shoppingDetail.storeDetail.otherStoreNumber));
        ImageLoader.loadRoundImage(getContext(),
                (ImageView) otherShopping.findViewById(R.id.image),
                shoppingDetail.storeDetail.storeLogo, 8);
        otherShopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity activity = ContextUtil.getActivity(getContext());
                // Opens the branch list for this store's id, resolving the activity from the
                // fragment's context at click time.
                activity.startActivity(OtherShoppingListActivity.getIntent(
                        activity,
                        shoppingDetail.storeDetail.id,
                        1));
            }
        });
        adapter.addHeaderView(otherShopping);
    }

    private void addShoppingAppraiseView(ViewGroup parent) {
        if (shoppingDetail == null
                || !ListUtil.isNotEmpty(shoppingDetail.comment)) {
            return;
        }
        LessShoppingAppraiseListView appraiseView = (LessShoppingAppraiseListView) LayoutInflater.from(getContext())
                .inflate(R.layout.life_shopping_detail_index_appraise_view, parent, false);
        appraiseView.setData(shoppingDetail.comment, shoppingDetail.storeDetail);
        adapter.addHeaderView(appraiseView);
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }

    public void setShoppingDetail(ShoppingDetail shoppingDetail) {
        this.shoppingDetail = shoppingDetail;
    }
}
