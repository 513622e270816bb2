/*
 * Shows the amount paid for an order passed in through the launching intent and offers two
 * buttons. One closes the screen; the other opens that order's details and then closes.
 * showPaySuccessActivity stores the OrderModel under the "orderModel" key, and initData reads it
 * back from that key before filling the amount text.
 */
package com.garvetra.app_user.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.OrderModel;
import com.garvetra.app_user.ui.client.mine.order.OrderDetailActivity;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class PaySuccessActivity extends BaseActivity {
    @BindView(R.id.txt_pay_money)
    TextView txtPayMoney;
    @BindView(R.id.txt_see_order)
    Button txtSeeOrder;
    @BindView(R.id.txt_finish)
    Button txtFinish;

    private OrderModel orderModel;

    /**
     * Use this to launch the screen so the "orderModel" extra that initData expects is present.
     */
    public static void showPaySuccessActivity(Context context,OrderModel orderModel){
        Intent intent=new Intent(context,PaySuccessActivity.class);
        intent.putExtra("orderModel",orderModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("付款完成")
                .builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The model is read from the same key showPaySuccessActivity wrote; without that extra,
        // orderModel is null here.
        orderModel= (OrderModel) getIntent().getSerializableExtra("orderModel");
        txtPayMoney.setText(orderModel.getMoney());
    }

    /**
     * Both buttons route here through the generated binding; the switch picks the action by view
     * id.
     */
    @OnClick({R.id.txt_finish, R.id.txt_see_order})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_finish:
                finish();
                break;
            case R.id.txt_see_order:
                // Opens the detail screen for this order's id, then finishes, so pressing back
                // from details skips this screen.
                OrderDetailActivity.showOrderDetailActivity(this,orderModel.getOrderId());
                finish();
                break;
        }
    }
}
