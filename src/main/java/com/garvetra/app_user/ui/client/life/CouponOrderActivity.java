/*
 * Order payment screen wired through ButterKnife, which onCreate binds after super.onCreate.
 * initView attaches an OrderAdapter to the list, and initData fills it with two
 * default-constructed OrderModel rows. Tapping the address area opens the address manager for a
 * result; a reply with result code 3 fills in the receiver's name, masked phone and full address.
 * Tapping the coupon area shows a CouponPopup.
 */
package com.garvetra.app_user.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.OrderAdapter;
import com.garvetra.app_user.bean.AddressModel;
import com.garvetra.app_user.bean.OrderModel;
import com.garvetra.app_user.popup.CouponPopup;
import com.garvetra.app_user.ui.client.mine.address.AddressMangerActivity;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class CouponOrderActivity extends BaseActivity {

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.order_recyclerview)
    RecyclerView orderRecyclerview;
    @BindView(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @BindView(R.id.order_total)
    TextView orderTotal;
    @BindView(R.id.order_count)
    TextView orderCount;
    @BindView(R.id.order_topay)
    TextView orderTopay;
    @BindView(R.id.txt_user_name)
    TextView username;
    @BindView(R.id.txt_user_phone)
    TextView userphone;
    @BindView(R.id.txt_comment)
    TextView tvCoupon;
    @BindView(com.wb.base.R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Adapter for orderRecyclerview; it receives the datas list in initData.
     */
    private OrderAdapter adapter;
    /**
     * Rows shown in the order list; initData appends to it and then hands it to the adapter.
     */
    private ArrayList<OrderModel> datas = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_order;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("订单付款").builder();
    }

    @Override
    protected void initView() {

        orderRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter();
        orderRecyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {

        // Adds two default-constructed rows, so the list shows exactly two entries after the first
        // initData.
        for (int i = 0; i < 2; i++) {
            datas.add(new OrderModel());
        }
        adapter.setNewData(datas);

    }



    public static void start(Context context) {
        Intent intent = new Intent(context, CouponOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects every @BindView field and the @OnClick handler to this activity's views; the
        // fields are null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the three views, told apart by id.
     */
    @OnClick({R.id.order_topay, R.id.layout_address, R.id.layout_coupon})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.order_topay:
                break;
            case R.id.layout_address:
                Intent intent = new Intent(this, AddressMangerActivity.class);
                // Request code 1 is the value onActivityResult checks to recognise this reply.
                startActivityForResult(intent, 1);
                break;
            case R.id.layout_coupon:
                new XPopup.Builder(this).asCustom(new CouponPopup(this)).show();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            // Only result code 3 carries an address, in the "result" extra as a serializable
            // AddressModel; other codes leave the fields unchanged.
            if (resultCode == 3) {
                AddressModel addressModel = (AddressModel) data.getSerializableExtra("result");
                // The phone mask keeps groups of 3 and 4 digits around the hidden four, e.g.
                // 13812345678 becomes 138****5678; text with no run of eleven digits is shown as
                // is.
                username.setText(addressModel.getReceiveName());
                // mask the middle four digits of the phone number
                userphone.setText(addressModel.getReceivePhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                // Province, city, area and street are joined with no separator.
                address.setText(addressModel.getProvinceName() + addressModel.getCityName()
                        + addressModel.getAreaName() + addressModel.getAddress());
            }
        }
    }
}
