/*
 * Lets the user choose a promotion audience size from a three-column grid and then steps through
 * payment popups. initRecycle builds six options, five preset counts followed by a custom entry,
 * and a tap marks only that option as selected; tapping the custom entry also opens a popup for a
 * typed value. Both clickable views start one chain: the payment-method popup stores the chosen
 * PaymentType, PayCheckHelper's callback opens the password popup, and the entered password
 * reaches payOrder, which shows a toast and finishes the activity.
 */
package com.garvetra.app_user.ui.dynamic.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.PayCheckHelper;
import com.garvetra.app_user.popup.CustomPeoplePop;
import com.garvetra.app_user.popup.PayPasswordPop;
import com.garvetra.app_user.popup.PayWayPopup;
import com.garvetra.app_user.ui.dynamic.model.PromotionEffectModel;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.callback.ICallback1;
import function.utils.DimensUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

public class VideoPromotionActivity extends BaseActivity {


    /**
     * Kept in a field because each row's click listener reads the shared data list and notifies
     * the adapter through it.
     */
    private BaseRecyclerViewAdapter baseRecyclerViewAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_promotion;
    }
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_goods_img)
    ImageView tvGoodsImg;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_pay)
    TextView tvPay;


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("推广").builder();
    }


    @Override
    protected void initView() {
        initRecycle();
    }


    private void initRecycle() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // Adding the decoration only when none exists stops a second call from doubling the 10dp
        // spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dp2px(mContext, 10), true));
        }
        recyclerView.setLayoutManager(gridLayoutManager);

        ArrayList<PromotionEffectModel> arrayList=new ArrayList<>();
        // Builds five preset entries whose titles grow by 1000: i = 0 gives 1000人+ and i = 4 gives
        // 5000人+.
        for (int i=0;i<5;i++){
            PromotionEffectModel model=new PromotionEffectModel();
            model.setTitle((i+1)*1000+"人+");

            arrayList.add(model);
        }
        // The custom entry is always appended last, and the click handler recognises it by
        // comparing the position with the last index.
        PromotionEffectModel model=new PromotionEffectModel();
        model.setTitle("自定义");
        arrayList.add(model);

        baseRecyclerViewAdapter = new BaseRecyclerViewAdapter(mContext,arrayList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolderl, int position, int itemType, Object data) {
                BaseViewHolder holder = (BaseViewHolder) viewHolderl;
                PromotionEffectModel item = (PromotionEffectModel) data;
                TextView tv_peopleNum = (TextView) holder.findViewById(R.id.tv_peopleNum);
                tv_peopleNum.setText(item.getTitle());
                // The row's selected flag mirrors the model, so each rebind after
                // notifyDataSetChanged shows the latest choice.
                tv_peopleNum.setSelected(item.getSelect());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<PromotionEffectModel> data = baseRecyclerViewAdapter.getData();
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        // Marks only the tapped position as selected and clears all the others.
                        // Example: tapping position 2 of 6 leaves entries 0, 1, 3, 4 and 5
                        // unselected.
                        for (int i = 0; i < data.size(); i++) {
                            data.get(i).setSelect(i == position);
                            baseRecyclerViewAdapter.notifyDataSetChanged();

                        }
                        //自定义
                        if (position==data.size()-1){
                            new XPopup.Builder(VideoPromotionActivity.this)
                                    .asCustom(new CustomPeoplePop(VideoPromotionActivity.this, new ICallback1() {
                                        @Override
                                        public void callback(Object o) {
                                            String peopleNum=(String)o;
                                            ToastUtils.show(peopleNum+"    success");
                                        }
                                    }))
                                    .show();
                        }

                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_promotion_people_num));
            }
        };
        recyclerView.setAdapter(baseRecyclerViewAdapter);

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate, so code that runs inside
        // super.onCreate cannot rely on them.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_promotionServer, R.id.tv_pay})
    public void onViewClicked(View view) {
        // The agreement link and the pay button both open the same payment chain; only the string
        // passed through as orderNo differs.
        switch (view.getId()) {
            case R.id.tv_promotionServer:
                showPayWay("推广协议");
                break;
            case R.id.tv_pay:
                showPayWay("2345465");
                break;
        }
    }
    /**
     * Set by the payment-method popup's callback before the pay check runs, and it keeps its value
     * for the rest of the activity's life.
     */
    private BaseEnumManager.PaymentType  paymentType;

    //打开支付
    private void showPayWay(String orderNo) {
        // First step of payment: the popup gets a fixed value, and on selection it stores the type
        // and asks PayCheckHelper to check pay info. The password popup opens only from that
        // check's callback.
        new XPopup.Builder(this)
                .asCustom(new PayWayPopup(this, 345.76, paymentType -> {
                    this.paymentType = paymentType;
                    PayCheckHelper.getInstance().checkPayInfo(mContext, new ICallback() {
                        @Override
                        public void callback() {
                            showInputPayPassword(orderNo);
                        }
                    });

                }))
                .show();
    }

    //校验支付密码
    final void showInputPayPassword(String orderNo) {
        // The entered password and the orderNo carried over from showPayWay go to payOrder.
        new XPopup.Builder(this)
                .asCustom(new PayPasswordPop(this, password -> {
                    payOrder(orderNo,password);
                }))
                .show();
    }

    //支付订单
    private void payOrder(String orderNo, String password) {
        ToastUtils.show("支付订单");
        finish();



    }


}
