/*
 * Lets the user pick one gift-coin package from a three-column grid and one of three payment rows.
 * initView builds six fixed GiftModel entries, marks the first as chosen and hands the models list
 * to GiftCoinAdapter. The item click handler changes the choice flags on those same objects and
 * then refreshes the adapter. The payment rows share clearView, which unchecks all three icons
 * before onViewClicked checks the tapped one and records its index in payway.
 */
package com.garvetra.app_user.ui.client.mine.giftbag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.GiftCoinAdapter;
import com.garvetra.app_user.bean.GiftModel;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.SpacesItemDecoration;

import java.util.ArrayList;

public class GiftCoinRechargeAvtivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.wx_img)
    ImageView wxImg;
    @BindView(R.id.wx)
    LinearLayout wx;
    @BindView(R.id.zfb_img)
    ImageView zfbImg;
    @BindView(R.id.zfb)
    LinearLayout zfb;
    @BindView(R.id.ye_img)
    ImageView yeImg;
    @BindView(R.id.ye)
    LinearLayout ye;
    private GiftCoinAdapter adapter;
    /**
     * Index of the chosen payment row, set by onViewClicked: 0 for the wx row, 1 for zfb, 2 for
     * ye. It starts at 0, the wx value.
     */
    private int payway=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftcoin_recharge;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("充值礼物币").builder();
    }


    /**
     * Kept as a field so the click handler can change the choice flags on the same GiftModel
     * objects the adapter was given.
     */
    private ArrayList<GiftModel> models = new ArrayList<>();
    @Override
    protected void initView() {
        // Three columns, with items filling the grid vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // With no item animator, the notifyDataSetChanged call after a tap redraws the grid
        // without the default item animations.
        recyclerview.setItemAnimator(null);
        recyclerview.addItemDecoration(new SpacesItemDecoration(8, 3));
        adapter = new GiftCoinAdapter();
        recyclerview.setAdapter(adapter);

        models.add(new GiftModel("100礼物币", "￥10送10币"));
        models.add(new GiftModel("200礼物币", "￥20"));
        models.add(new GiftModel("300礼物币", "￥30"));
        models.add(new GiftModel("500礼物币", "￥50"));
        models.add(new GiftModel("1000礼物币", "￥100"));
        models.add(new GiftModel("2000礼物币", "￥200"));

        // The first package starts selected, so a package is chosen before any tap.
        models.get(0).setChoosed(true);
        adapter.setNewData(models);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps a single selection. For
                // example, tapping position 2 leaves only the third package chosen.
                for (int i = 0; i < models.size(); i++) {
                    models.get(i).setChoosed(false);
                }
                models.get(position).setChoosed(true);
                // A full refresh is used because two rows change on each tap: the old choice and
                // the new one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.submit, R.id.wx, R.id.zfb,R.id.ye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx:
                // clearView runs first, so after any tap only the tapped row shows icon_gx.
                clearView();
                wxImg.setImageResource(R.mipmap.icon_gx);
                payway=0;
                break;
            case R.id.zfb:
                clearView();
                zfbImg.setImageResource(R.mipmap.icon_gx);
                payway=1;
                break;
            case R.id.ye:
                clearView();
                yeImg.setImageResource(R.mipmap.icon_gx);
                payway=2;
                break;
            case R.id.submit:
                finish();
                break;
        }
    }

    /**
     * Puts the unchecked image on all three payment icons, and each caller then checks exactly one
     * of them.
     */
    private void clearView(){
        wxImg.setImageResource(R.mipmap.icon_wgx);
        zfbImg.setImageResource(R.mipmap.icon_wgx);
        yeImg.setImageResource(R.mipmap.icon_wgx);
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, GiftCoinRechargeAvtivity.class);
        context.startActivity(starter);
    }
}
