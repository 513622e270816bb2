/*
 * Shows the user's gift-coin page with a help icon and a recharge button. onCreate binds the
 * ButterKnife fields and click handler, and onViewClicked sends the help icon to WebViewActivity
 * and the recharge button to GiftCoinRechargeAvtivity.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.view.web.WebViewActivity;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.shapeview.view.SuperShapeTextView;

public class GiftCoinAvtivity extends BaseActivity {

    @BindView(R.id.question)
    ImageView question;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.recharge)
    SuperShapeTextView recharge;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftcoin;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("我的礼物币").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick method below to this activity's views, so
        // both depend on this call having run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.question, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question:
                // The second argument is the title handed to WebViewActivity; what page it shows
                // is decided there.
                WebViewActivity.start(this,"礼物币说明" );
                break;
            case R.id.recharge:
                GiftCoinRechargeAvtivity.start(this);
                break;
        }
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, GiftCoinAvtivity.class);
        context.startActivity(starter);
    }

}
