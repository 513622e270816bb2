/*
 * Screen that shows a vertical list through AllGiftAdapter, filled in initView with six
 * AddressModel items built by the no-argument constructor; initData loads nothing more.
 * ButterKnife binds the views in onCreate after super.onCreate returns. The back arrow closes the
 * screen, and any touch-down can dismiss the soft keyboard before the touch is handed on.
 */
package com.garvetra.app_user.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.AllGiftAdapter;
import com.garvetra.app_user.bean.AddressModel;

import function.base.activity.BaseActivity;
import function.utils.system.KeyBoardUtils;

import java.util.ArrayList;

public class AllGiftActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private AllGiftAdapter adapter;
    private ArrayList<AddressModel> models = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allgift;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllGiftAdapter();
        recyclerview.setAdapter(adapter);
        for (int i = 0; i < 6; i++) {
            models.add(new AddressModel());
        }
        adapter.setNewData(models);
    }

    @Override
    protected void initData() {

    }

    /**
     * Takes no extras because this screen reads none.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AllGiftActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only touch-down is checked, so the keyboard is hidden at most once per gesture. The
        // event always goes on to super, so views still receive the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
