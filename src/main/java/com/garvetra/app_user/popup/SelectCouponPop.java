/*
 * Shows a bottom sheet listing the coupons it was given, with each row drawn by
 * SelectCouponViewHolder and a checkbox that flips that coupon's own selection state. Everything
 * is wired in onCreate: an optional title replaces the heading, the close icon dismisses, and an
 * adapter is built over the caller's list. Selection is kept in the CouponModel objects
 * themselves, not returned through a callback.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CouponModel;
import com.garvetra.app_user.ui.client.shop.viewholder.SelectCouponViewHolder;

import function.adapter.BaseRecyclerViewAdapter;
import function.utils.StringUtil;

import java.util.ArrayList;

public class SelectCouponPop extends BottomPopupView {

    private RecyclerView recyclerviewList;
    private TextView txtTitle;
    private ImageView ivClose;
    /**
     * Assigned inside initCoupon so row click handlers can reach it to refresh a row; stays null
     * when no list was passed.
     */
    BaseRecyclerViewAdapter adapter;

    private String title;
    private ArrayList<CouponModel> couponModels;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_coupon;
    }

    /**
     * Without a title the heading keeps whatever text the layout defines.
     */
    public SelectCouponPop(Context context, ArrayList<CouponModel> couponModels) {
        super(context);
        this.couponModels = couponModels;
    }

    public SelectCouponPop(Context context, String title, ArrayList<CouponModel> couponModels) {
        super(context);
        this.couponModels = couponModels;
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        recyclerviewList = findViewById(R.id.recyclerview_list);
        recyclerviewList.setLayoutManager(new LinearLayoutManager(getContext()));

        txtTitle = findViewById(R.id.txt_title);
        if (StringUtil.isNotEmpty(title)) {
            txtTitle.setText(title);
        }

        ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());

        initCoupon(couponModels);
    }

    private void initCoupon(ArrayList<CouponModel> couponModels) {
        // A null list leaves the RecyclerView without an adapter, so the sheet opens empty.
        if (couponModels != null) {
            (adapter = new BaseRecyclerViewAdapter(getContext(), couponModels) {
                @Override
                public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object dataObject) {
                    SelectCouponViewHolder holder = (SelectCouponViewHolder) viewHolder;
                    final CouponModel model = (CouponModel) dataObject;

                    holder.updateUI(SelectCouponPop.this.getContext(), model);

                    // Toggling changes the model, then notifyItemChanged rebinds only this row so
                    // updateUI redraws it; position is the one captured at bind time.
                    holder.findViewById(R.id.iv_checkbox).setOnClickListener(v -> {
                        model.toggle();
                        adapter.notifyItemChanged(position);
                    });
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new SelectCouponViewHolder(inflateItemView(R.layout.dialog_goods_pay_select_coupon_list_item, parent));
                }
            }).setChoiceMode(1);

            recyclerviewList.setAdapter(adapter);
        }
    }
}
