/*
 * Order screen for buying a coupon, built from the HomeLifeCouponVO passed to showOrderActivity.
 * The coupon id goes into mDTO, the single request body, and initDatas adds a quantity of 1 and
 * its price. The minus and add buttons change the quantity, then recompute the shown amounts and
 * mDTO's price as unit price times quantity. Paying runs a chain: showPayWay picks a payment type,
 * PayCheckHelper must call back before showInputPayPassword opens, and finishing the password
 * entry calls dopay, which posts mDTO. A successful purchase closes the screen; otherwise the
 * server message is shown.
 */
package com.garvetra.app_user.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.PayCheckHelper;
import com.garvetra.app_user.popup.PayPasswordPop;
import com.garvetra.app_user.popup.PayWayPopup;
import com.garvetra.app_user.ui.client.life.bean.param.UserLifeOrderDTO;
import com.garvetra.app_user.ui.client.life.bean.vo.HomeLifeCouponVO;
import com.garvetra.app_user.ui.client.life.vh.OrderCouponVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.callback.ICallback;

/**
 *  描    述： 购买优惠券
 */
public class OrderCouponActivity extends BaseActivity<OrderCouponVH> {

    /**
     * Coupon from the intent; when it is null, initDatas shows the empty state.
     */
    private HomeLifeCouponVO homeLifeCouponVO;
    /**
     * Purchase request body holding the coupon id, quantity, total price and payment type.
     */
    private UserLifeOrderDTO mDTO = new UserLifeOrderDTO();
    /**
     * 打开优惠券下单页面
     * @param context
     * @param mRs
     */
    public static void showOrderActivity(Context context, HomeLifeCouponVO mRs){

        Intent intent = new Intent(context, OrderCouponActivity.class);
        intent.putExtra("mRs", mRs);
        context.startActivity(intent);

    }

    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        homeLifeCouponVO = (HomeLifeCouponVO) extras.getSerializable("mRs");
        if (homeLifeCouponVO !=null){
            // Only the id is copied here; quantity and price are set in initDatas.
            mDTO.setCouponId(homeLifeCouponVO.getId());
        }
    }

    /**
     * 选择支付方式
     */
    private void showPayWay() {
        XPopup.Builder builder = new XPopup.Builder(this);
        // The popup gets the current total, e.g. a unit price of 5.0 with quantity 3 passes 15.0.
        final PayWayPopup pop = new PayWayPopup(this, homeLifeCouponVO.getPrice()*mDTO.getNum(),new PayWayPopup.PopSelectCallback() {
            @Override
            public void callback(BaseEnumManager.PaymentType mTempPaymentType) {
                // The chosen type is stored before the pay check, so dopay later sends it with the
                // order.
                mDTO.setType(mTempPaymentType.type);
                // The password popup opens only when PayCheckHelper invokes this callback.
                PayCheckHelper.getInstance().checkPayInfo(mContext, new ICallback() {
                    @Override
                    public void callback() {
                        showInputPayPassword();
                    }
                });
            }
        });
        builder.asCustom(pop).show();
    }

    final void showInputPayPassword() {
        XPopup.Builder builder = new XPopup.Builder(this);
        // Completing the password entry calls dopay, which posts mDTO as it stands.
        BasePopupView pop = builder.asCustom(new PayPasswordPop(this, new PayPasswordPop.InputPasswordListenner() {
            @Override
            public void inputPassword(String mPassword) {
                dopay();
            }
        }));
        pop.show();
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_coupon_order_layout;
    }

    @Override
    protected void initDatas() {
        setTitle("订单付款");
        // The quantity starts at 1 on every open, so the price set below equals the unit price.
        mDTO.setNum(1);
        if (homeLifeCouponVO !=null){
            mVH.setShow(homeLifeCouponVO);
            mDTO.setPrice(homeLifeCouponVO.getPrice()*mDTO.getNum());
            mStateLayoutManager.showContent();
        }else {
            mStateLayoutManager.showEmpty();
        }
    }



    @Override
    protected void initEvents() {

        mVH.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never goes below 1; at 1 the tap does nothing.
                if (mDTO.getNum()>1){
                    mDTO.setNum(mDTO.getNum()-1);
                    mVH.tv_count.setText(mDTO.getNum()+"");
                    // Both amount labels show the total formatted by
                    // MoneyUtils.getDoubleToRoundDown, while mDTO keeps the unformatted product.
                    mVH.tv_goods_money.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice()*mDTO.getNum()));
                    mVH.tv_order_total.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice()*mDTO.getNum()));
                    mDTO.setPrice(homeLifeCouponVO.getPrice()*mDTO.getNum());
                }
            }
        });


        mVH.iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap adds one, with no upper bound in this code, e.g. 2 becomes 3, and a
                // unit price of 5.0 then gives 15.0.
                mDTO.setNum(mDTO.getNum()+1);
                mVH.tv_count.setText(mDTO.getNum()+"");
                mVH.tv_goods_money.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice()*mDTO.getNum()));
                mVH.tv_order_total.setText(MoneyUtils.getDoubleToRoundDown(homeLifeCouponVO.getPrice()*mDTO.getNum()));
                mDTO.setPrice(homeLifeCouponVO.getPrice()*mDTO.getNum());
            }
        });



        mVH.tv_pay_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayWay();
            }
        });

    }
    private void dopay() {
        IRequest.post(mContext,
                ApiConstants.购买优惠卷.getUrl(), new BaseDTO(mDTO)).loading(true)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase result) {
                        // On success the screen finishes; on failure it stays open with the same
                        // mDTO, so paying again resends it.
                        if (result.isSuccess()) {
                            IShowToast("购买成功");
                            finish();
                        } else {
                            IShowToast(result.getMsg());
                        }
                    }
                });
    }



}
