/*
 * Serves as the live streaming hub. It shows the remaining traffic balance, fetched again on every
 * resume, and sends its buttons and the title bar's right action to the buy-traffic, publish, live
 * and history screens. ButterKnife binds the views, and one onClick method handles all three click
 * ids by switching on the view id.
 */
package com.garvetra.app_user.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.helper.IntentHelper;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.shapeview.view.SuperShapeTextView;

public class LiveManagerActivity extends BaseActivity {
    @BindView(R.id.tv_startLive)
    Button tvStartLive;
    @BindView(R.id.txt_buy_flow)
    SuperShapeTextView txtBuyFlow;
    @BindView(R.id.tv_flow)
    TextView tvFlow;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_manager;
    }

    @Override
    protected void setTitleBar() {

        // The right-hand title text opens the list of past live sessions.
        NavigationBar.getInstance(this).setTitle("直播管理")
                .setRightText("历史直播数据")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.startActivity(com.garvetra.app_user.ui.live.LiveManagerActivity.this, LiveHistoryActivity.class);
                    }
                }).builder();

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because the fetch runs in onResume, the balance is refreshed after the user returns from
        // the buy-traffic screen; the callback writes the delivered string straight into tvFlow.
        CommonApiHelper.getInstance().getSurplusFlow(this, false, s ->
                tvFlow.setText(s));

    }

    @Override
    protected void initData() {

    }

    /**
     * tv_startLive1 has no bound field but is still routed here. It opens the live screen
     * directly, while tv_startLive goes through the publish screen first. A click on any other id
     * does nothing.
     */
    @OnClick({R.id.tv_startLive,R.id.tv_startLive1,R.id.txt_buy_flow})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_buy_flow: // 购买流量
                IntentHelper.startActivity(this, BuyFlowActivity.class);
                break;
            case R.id.tv_startLive: // 开始直播
                IntentHelper.startActivity(this, PublishUserLivActivity.class);
                break;
            case R.id.tv_startLive1:
                IntentHelper.startActivity(this, LivingActivity.class);
                break;

        }
    }
}
