/*
 * Bottom-sheet list of coupons that opens a centered LiveCouponConfirmPopup when a row is tapped.
 * onCreate makes the close icon dismiss the sheet and sets up a vertical RecyclerView with a
 * LiveTodayAllowCouponAdapter. It fills the adapter with five default-constructed models and
 * registers the row click listener. The confirm dialog appears over this sheet, which stays open.
 */
package com.garvetra.app_user.ui.live.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.adapter.LiveTodayAllowCouponAdapter;
import com.garvetra.app_user.ui.live.model.LiveTodayAllowCouponModel;

import java.util.ArrayList;

/**
 * 今日可领优惠券弹窗
 */
public class LiveTodayAllowCouponPopup extends BottomPopupView {

    private RecyclerView recyclerView;
    private LiveTodayAllowCouponAdapter adapter;
    private ArrayList<LiveTodayAllowCouponModel> datas = new ArrayList<>();

    public LiveTodayAllowCouponPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_today_allow_coupon_popup;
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
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveTodayAllowCouponAdapter();
        recyclerView.setAdapter(adapter);

        // Five fresh LiveTodayAllowCouponModel instances are added, so the list always starts with
        // five rows.
        for (int i = 0; i < 5; i++) {
            datas.add(new LiveTodayAllowCouponModel());
        }
        adapter.setNewInstance(datas);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A new confirm popup is built on every tap, and isDestroyOnDismiss(true) releases
                // it when it is dismissed. It receives only the context, not the tapped row or its
                // position.
                new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .asCustom(new LiveCouponConfirmPopup(getContext()))
                        .show();
            }
        });
    }
}
