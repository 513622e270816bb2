/*
 * Bottom-sheet popup that lists goods rows in a vertical RecyclerView and has a button that opens
 * SelectGoodsActivity. onCreate sets up the list with a LiveManageGoodsAdapter and fills it with
 * five strings. It then registers this popup as the click listener for both the close icon and the
 * button. onClick routes by view id.
 */
package com.garvetra.app_user.ui.live.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.ui.live.adapter.LiveManageGoodsAdapter;
import com.garvetra.app_user.ui.shop.goods.SelectGoodsActivity;

import java.util.ArrayList;

/**
 * 管理商品 弹窗
 */
public class LiveManageGoodsPopup extends BottomPopupView implements View.OnClickListener {
    private ImageView imgClose;
    private Button manageGoodsBtn;
    private RecyclerView recyclerView;
    private LiveManageGoodsAdapter adapter;
    /**
     * This is the list handed to the adapter; it is filled only during onCreate.
     */
    private ArrayList<String> datas = new ArrayList<>();

    public LiveManageGoodsPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_manage_goods_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        imgClose = findViewById(R.id.img_close);
        manageGoodsBtn = findViewById(R.id.manage_goods_btn);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LiveManageGoodsAdapter();
        recyclerView.setAdapter(adapter);

        // The loop appends the strings "0" through "4", which gives five rows.
        for (int i = 0; i < 5; i++) {
            datas.add("" + i);
        }
        adapter.setNewInstance(datas);
        imgClose.setOnClickListener(this);
        manageGoodsBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.manage_goods_btn:
                // Starting the activity leaves this popup open; only the close icon dismisses it.
                IntentHelper.startActivity(getContext(), SelectGoodsActivity.class);
                break;
        }
    }
}
