/*
 * Shows a gift bag order detail screen whose buttons lead to related screens and dialogs. initView
 * attaches GiftDetailAdapter to a vertical list and gives it one row. onViewClicked opens
 * GiftStoreActivity from the store button and GiftRecordActivity from the record button. The yuyue
 * and toused buttons open XPopup dialogs built from YuyuePopup and QRCodePopup.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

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
import com.garvetra.app_user.adapter.GiftDetailAdapter;
import com.garvetra.app_user.bean.AddressModel;
import com.garvetra.app_user.popup.QRCodePopup;
import com.garvetra.app_user.popup.YuyuePopup;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

public class GiftDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.gift_amount)
    TextView giftAmount;
    @BindView(R.id.gift_store)
    TextView giftStore;
    @BindView(R.id.gift_howtoused)
    SuperShapeTextView giftHowtoused;
    @BindView(R.id.gift_number)
    TextView giftNumber;
    @BindView(R.id.gift_time)
    TextView giftTime;
    @BindView(R.id.gift_record)
    SuperShapeTextView giftRecord;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.gift_qunliao)
    TextView giftQunliao;
    @BindView(R.id.gift_share)
    LinearLayout giftShare;
    @BindView(R.id.gift_yuyue)
    SuperShapeTextView giftYuyue;
    @BindView(R.id.gift_toused)
    SuperShapeTextView giftToused;
    /**
     * Created in initView and used only for the single list on this screen.
     */
    private GiftDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftdetail;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("大礼包订单详情").builder();
    }

    @Override
    protected void initView() {
        // A default LinearLayoutManager stacks the rows vertically.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter=new GiftDetailAdapter();
        recyclerview.setAdapter(adapter);

        ArrayList<AddressModel> arrayList = new ArrayList<>();
        // The loop runs exactly once, so the adapter gets a one-element list whose only entry is
        // null. GiftDetailAdapter must therefore draw that row without a model.
        for (int i = 0; i < 1; i++) {
            arrayList.add(null);
        }
        adapter.setNewData(arrayList);

    }

    @Override
    protected void initData() {

    }
    /**
     * Starts the detail screen with a bare intent, so nothing identifies which gift bag is shown.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, GiftDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Seven view ids are routed here. The switch acts on the store, record, yuyue and toused ids,
     * and the other three cases do nothing.
     */
    @OnClick({R.id.gift_store, R.id.gift_qunliao, R.id.gift_share, R.id.gift_yuyue, R.id.gift_record, R.id.gift_howtoused, R.id.gift_toused,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gift_store:
                GiftStoreActivity.start(this);
                break;
            case R.id.gift_qunliao:
                break;
            case R.id.gift_share:
                break;
            case R.id.gift_record:
                GiftRecordActivity.start(this);
                break;
            case R.id.gift_howtoused:
                break;
            case R.id.gift_yuyue:
                // XPopup builds the YuyuePopup with this activity as its context and shows it over
                // the screen.
                new XPopup.Builder(this)
                        .asCustom(new YuyuePopup(this))
                        .show();
                break;
            case R.id.gift_toused:
                // This is the last case, so it needs no break to avoid falling through.
                new XPopup.Builder(this)
                        .asCustom(new QRCodePopup(this))
                        .show();
        }
    }
}
