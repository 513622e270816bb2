/*
 * Shows gift-coin recharge packages from the server in a grid, lets the user pick one and a
 * payment method, and submits a recharge order. The chosen package is kept in mDictGiftCoinVO and
 * copied into mDto (amount, gift id, coin count) in two places: when the list loads, with the
 * first item preselected, and when a cell is tapped. The payment radio buttons write the pay type
 * into the same mDto. The user profile loads alongside the list and is cached in userModel. The
 * confirm button reads it to stop an Alipay payment without a bound account, or a WeChat payment
 * without a stored key, before posting mDto; the screen closes when the server reports success.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.DictGiftEntity;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.set.alipay.UpdateAliPayActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.wallet.bean.param.GiftCurrencyRechargeDTO;
import com.garvetra.app_user.ui.wallet.ui.vh.GiftCurrencyRechargeVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.dialog.HintTwoBtnDialog;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.call.Callback;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.basic.widget.ILinearLayout;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.GetRequest;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import model.UserModel;

/**
 * @describe：我的礼物币-充值
 */
public class GiftCurrencyRechargeActivity extends BaseActivity<GiftCurrencyRechargeVH> {
    /**
     * Backing list handed to mAdapter; it is cleared and refilled in place so the adapter keeps
     * reading the same list object.
     */
    private List<DictGiftEntity> mData = new ArrayList<>();
    private CommonAdapter<DictGiftEntity> mAdapter;
    /**
     * Package currently selected; null until the list loads with at least one item or a cell is
     * tapped, and the confirm button refuses to proceed while it is null.
     */
    private DictGiftEntity mDictGiftCoinVO;
    /**
     * Recharge request body, filled in step by step by the list load, cell taps and payment radio
     * clicks; created in initDatas.
     */
    private GiftCurrencyRechargeDTO mDto;
    /**
     * Profile from doLoadUserInfo; while it is still null the Alipay and WeChat binding checks on
     * the confirm button are skipped.
     */
    private UserModel userModel;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_currency_recharge;
    }

    @Override
    protected void initDatas() {
        setTitle("充值礼物币");
        // mDto has to exist before the list request returns, because that success callback writes
        // the preselected package into it.
        mDto = new GiftCurrencyRechargeDTO();

        // 加载礼物币列表
        doLoadGiftCurrencyList();
        // 加载用户信息
        doLoadUserInfo();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Three packages per row.
        mVH.rv_list.setLayoutManager(new GridLayoutManager(this, 3));

        mAdapter = new CommonAdapter<DictGiftEntity>(R.layout.activity_gift_currency_recharge_item, mData) {
            @Override
            protected void convert(final BaseViewHolder holder, final DictGiftEntity vo) {
                ILinearLayout ll_root = holder.getView(R.id.ll_root);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_name = holder.getView(R.id.tv_name);

                // Selection state drives both the background and the text colour: white text on
                // the selected cell, pink on the others.
                ll_root.selectedState(vo.isChoose());
                tv_title.setTextColor(vo.isChoose() ? Color.parseColor("#FFFFFF") : Color.parseColor("#FF6582"));
                tv_name.setTextColor(vo.isChoose() ? Color.parseColor("#FFFFFF") : Color.parseColor("#FF6582"));

                tv_title.setText(MoneyUtils.getDoubleInt(vo.getTotalAmount()) + "礼物币");
                // The bonus suffix is added only when giveAmount is positive; a giveAmount of 0
                // shows the recharge amount alone.
                tv_name.setText(MoneyUtils.getDoubleMoneyRoundDown(vo.getRechargeAmount()) + (vo.getGiveAmount() <= 0 ? "" : "送" + vo.getGiveAmount() + "币"));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the previous item's flag first keeps exactly one item marked;
                        // tapping the same item again just sets it back to true.
                        if (mDictGiftCoinVO != null) {
                            mDictGiftCoinVO.setChoose(false);
                        }
                        mDictGiftCoinVO = vo;
                        vo.setChoose(true);
                        // A full refresh is used because two cells change at once: the one losing
                        // the selection and the one gaining it.
                        mAdapter.notifyDataSetChanged();

                        mVH.tv_sure.setText("确认充值" + MoneyUtils.getDoubleMoneyRoundDown(mDictGiftCoinVO.getRechargeAmount()));

                        // Keeps the request body in step with the visible selection, the same
                        // three fields the list load sets.
                        mDto.setAmount(mDictGiftCoinVO.getRechargeAmount());
                        mDto.setGiftId(mDictGiftCoinVO.getId() + "");
                        mDto.setNum(mDictGiftCoinVO.getTotalAmount());
                    }
                });
            }
        };

        mVH.rv_list.setAdapter(mAdapter);

        // The list is a single page, so paging is turned off.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {
        // Each radio only records its pay type in mDto; until one is tapped, the pay type is
        // whatever GiftCurrencyRechargeDTO starts with.
        mVH.radio_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDto.setPayType(BaseEnumManager.GiftCurrencyPayType.微信.type);
            }
        });
        mVH.radio_ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDto.setPayType(BaseEnumManager.GiftCurrencyPayType.支付宝.type);
            }
        });
        mVH.radio_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDto.setPayType(BaseEnumManager.GiftCurrencyPayType.余额.type);
            }
        });
        mVH.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDictGiftCoinVO == null) {
                    IShowToast("请选择充值金额");
                    return;
                }

                // 支付宝
                if (mDto.getPayType() == BaseEnumManager.GiftCurrencyPayType.支付宝.type
                        && userModel != null && userModel.getAliBind() == 0) {
                    new HintTwoBtnDialog.Builder(mContext)
                            .okContent("是")
                            .cancleContent("否")
                            .content("请绑定支付宝")
                            .callback(new Callback() {
                                @Override
                                public void ok(Object data) {
                                    IntentHelper.startActivity(GiftCurrencyRechargeActivity.this, UpdateAliPayActivity.class);
                                }
                            })
                            .build();
                    return;
                }

                // 微信
                if (mDto.getPayType() == BaseEnumManager.GiftCurrencyPayType.微信.type
                        && userModel != null && Utils.isEmpty(userModel.getWxKey())) {
                    new HintTwoBtnDialog.Builder(mContext)
                            .okContent("是")
                            .cancleContent("否")
                            .content("请绑定微信")
                            .callback(new Callback() {
                                @Override
                                public void ok(Object data) {
                                    IShowToast("请绑定微信");
                                }
                            })
                            .build();
                    return;
                }
                // Reached only with a package selected and neither binding dialog shown.
                doRecharge();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // region 自定义方法 / Method

    /**
     * 加载礼物币列表
     */
    private void doLoadGiftCurrencyList() {
        // GET without a loading indicator; the response fills the grid and preselects the first
        // package.
        IRequest.get(mContext, ApiConstants.礼物币列表.getUrl())
                .loading(false)
                .execute(new AbstractResponse<RSBaseList<DictGiftEntity>>() {
                    @Override
                    public void onSuccess(RSBaseList<DictGiftEntity> result) {
                        if (result.isSuccess()) {
                            // A null or empty list leaves everything untouched, so the selection
                            // stays null and the confirm button keeps asking for an amount.
                            if (result.getData() != null && result.getData().size() > 0) {
                                // Preselects the first package and syncs the button text and mDto
                                // exactly as a tap would.
                                result.getData().get(0).setChoose(true);
                                mDictGiftCoinVO = result.getData().get(0);

                                mData.clear();
                                mData.addAll(result.getData());
                                mAdapter.notifyDataSetChanged();

                                mVH.tv_sure.setText("确认充值" + MoneyUtils.getDoubleMoneyRoundDown(mDictGiftCoinVO.getRechargeAmount()));

                                mDto.setAmount(mDictGiftCoinVO.getRechargeAmount());
                                mDto.setGiftId(mDictGiftCoinVO.getId() + "");
                                mDto.setNum(mDictGiftCoinVO.getTotalAmount());
                            }
                        } else {
                            IShowToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 充值
     */
    private void doRecharge() {
        // Posts the accumulated mDto wrapped in a BaseDTO.
        IRequest.post(mContext, ApiConstants.我的礼物币充值.getUrl(), new BaseDTO(mDto))
                .loading(false)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase result) {
                        if (result.isSuccess()) {
                            IShowToast("充值成功");
                            // Closes the screen once the server reports success; on failure the
                            // user stays and sees the server message.
                            finish();
                        } else {
                            IShowToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载用户信息
     */
    private void doLoadUserInfo() {
        UserApi userApi = new UserApi(this, new BaseRestApi.ICallback() {

            @Override
            public void callback(BaseRestApi baseRestApi) {
                // The profile is parsed only when ApiHelper.filterError accepts the response;
                // otherwise userModel keeps its previous value.
                if (ApiHelper.filterError(baseRestApi)) {

                    userModel = JSONUtils.getObject(baseRestApi.responseData, UserModel.class);
                    // The fresh profile is also saved to the app preferences, not just to this
                    // screen.
                    AppContext.getInstance().getAppPref().saveUserInfo(userModel);
                }
            }
        });
        userApi.getUserData(false);
    }
    // endregion
}
