/*
 * Shows the store coupons passed at construction in a bottom sheet. onCreate wires the close image
 * to dismiss, attaches a vertical list and hands the coupon list to the adapter once.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.CouponAdapter;
import com.garvetra.app_user.ui.goods.bean.result.RSStoreCouponList;

import java.util.ArrayList;

/**
 * 优惠券
 */
public class CouponPopup extends BottomPopupView {
    private CouponAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Stays empty when the context-only constructor is used, so the sheet then shows no rows.
     */
    private ArrayList<RSStoreCouponList> datas =new ArrayList<>();

    public CouponPopup( Context context, ArrayList<RSStoreCouponList> datas) {
        super(context);
        this.datas=datas;
    }

    public CouponPopup( Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView=findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new CouponAdapter();
        recyclerView.setAdapter(adapter);
        // The data is supplied only here, after the layout manager and adapter are attached, so
        // later edits to datas are not pushed to the adapter by this class.
        adapter.setNewData(datas);
    }
}
