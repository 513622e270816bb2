/*
 * A withdrawal form where the user enters an amount, picks a payout channel (bank card, Alipay or
 * WeChat) and submits the request to the server. The request body is built in one WithdrawDTO
 * across several steps: choosing a channel sets its type, picking a card from the card list screen
 * sets the card id, and each edit of the amount updates the fee. The fee ratio is fetched once
 * when the screen opens. User info is read from preferences at start and refetched on every
 * resume, so binding checks reflect changes made on other screens. Submission validates the
 * amount, then the channel and its binding, before posting.
 */
package com.garvetra.app_user.ui.wallet.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.popup.SelectFunctionPop;
import com.garvetra.app_user.ui.bank.bean.param.WithdrawDTO;
import com.garvetra.app_user.ui.bank.bean.vo.BankCardListVO;
import com.garvetra.app_user.ui.bank.ui.activity.BankCardListActivity;
import com.garvetra.app_user.ui.brand.model.FunctionModel;
import com.garvetra.app_user.ui.set.alipay.UpdateAliPayActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.wallet.bean.vo.LisSingleConfigVO;
import com.garvetra.app_user.ui.wallet.ui.vh.WithdrawVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.AvoidOnResult.AvoidOnResult;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

import model.UserModel;

public class WithdrawActivity extends BaseActivity<WithdrawVH> {

    /**
     * Request body shared by every step of the form; it is created in initDatas before any
     * listener can write to it.
     */
    WithdrawDTO mDto;

    private ArrayList<FunctionModel> mModels = new ArrayList<>();

    /**
     * Fee ratio from the server; stays null until that request succeeds, and while it is null no
     * fee preview is shown.
     */
    private LisSingleConfigVO mLisSingleConfigVO;

    /**
     * Cached user profile used by the Alipay and WeChat binding checks; it may be null if nothing
     * was stored yet.
     */
    private UserModel userInfo;

    /**
     * Rebuilds the channel list on each tap; the bank-card option is offered only when the app
     * type is USER, so other app types see two options.
     */
    private void selectWithdrawWay() {
        ArrayList<FunctionModel> functionModels = new ArrayList<>();
        int appType = AppManager.getInstance().getAppType();
        if (appType == BaseEnumManager.AppType.USER.type) {
            functionModels.add(new FunctionModel(R.mipmap.icon_bank, "银行卡"));
        }
        functionModels.add(new FunctionModel(R.mipmap.icon_alipay, "支付宝"));
        functionModels.add(new FunctionModel(R.mipmap.ic_wechat_pay, "微    信"));
        SelectFunctionPop selectFunctionPop = new SelectFunctionPop(this, functionModels, new ICallback1<FunctionModel>() {
            @Override
            public void callback(FunctionModel functionModel) {
                updatePayLayout(functionModel);

            }
        });
        new XPopup.Builder(this)
                .asCustom(selectFunctionPop)
                .show();
    }

    /**
     * Hides every channel-specific view first, so only the chosen channel's views end up visible;
     * this also hides the views showing an earlier card pick.
     */
    private void updatePayLayout(FunctionModel functionModel) {
        mVH.layout_alipay.setVisibility(View.GONE);
        mVH.layout_wechat.setVisibility(View.GONE);
        mVH.layout_select_card.setVisibility(View.GONE);
        mVH.bt_bind_alipay.setVisibility(View.GONE);
        String name = functionModel.getName();
        mVH.iv_bank_image.setVisibility(View.GONE);
        mVH.txt_bank_name.setVisibility(View.GONE);
        mVH.txt_bank_info.setVisibility(View.GONE);
        // Channels are matched by their display label; any label other than the first two falls
        // through to the WeChat branch, which is how the spaced WeChat label is handled.
        if (name.equals("银行卡")) {
            mDto.setWithdrawType(BaseEnumManager.RechargeType.银行卡.type);
            mVH.layout_select_card.setVisibility(View.VISIBLE);
        } else if (name.equals("支付宝")) {
            mDto.setWithdrawType(BaseEnumManager.RechargeType.支付宝.type);
            // Clears any card chosen earlier so it is not sent along with a non-card withdrawal
            // type.
            mDto.setBankId(null);
            // An aliBind value of 1 shows the bound account; any other value, or no profile, shows
            // the bind button instead.
            if (userInfo != null && userInfo.getAliBind() == 1) {
                mVH.txt_aliPay_account.setText(Utils.noNull(userInfo.getAliAccount()));
                mVH.txt_alipay_name.setText(Utils.noNull(userInfo.getAliRealName()));
                mVH.layout_alipay.setVisibility(View.VISIBLE);
                mVH.bt_bind_alipay.setVisibility(View.GONE);
            } else {
                mVH.layout_alipay.setVisibility(View.GONE);
                mVH.bt_bind_alipay.setVisibility(View.VISIBLE);
            }
        } else {
            mDto.setWithdrawType(BaseEnumManager.RechargeType.微信.type);
            mDto.setBankId(null);
            // The WeChat layout is shown only when the profile has no WeChat key.
            if (userInfo != null && !Utils.isEmpty(userInfo.getWxKey())) {
                mVH.layout_wechat.setVisibility(View.GONE);
            } else {
                mVH.layout_wechat.setVisibility(View.VISIBLE);
            }
        }

        mVH.txt_platform_name.setText(functionModel.getName());
        mVH.iv_platform_image.setImageResource(functionModel.getImage());
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_withdraw_layout;
    }

    @Override
    protected void initDatas() {
        setTitle("申请提现");
        mDto = new WithdrawDTO();
        // The ratio request runs asynchronously, so the amount field can be edited before the
        // ratio arrives.
        getDictDatacolt();
        userInfo = AppContext.getInstance().getAppPref().getUserInfo();
    }

    @Override
    protected void initEvents() {
        mVH.et_inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The fee is ratio times amount and is stored in the DTO on every edit, so submit
                // sends the latest value; with a ratio of 0.01 and an input of 100 the text shows
                // a fee of 1.00 and a net of 99.00. If the ratio arrives after typing, nothing is
                // recalculated until the next edit.
                if (editable != null && Utils.strToDouble(editable.toString()) > 0 && mLisSingleConfigVO != null) {
                    mDto.setWithdrawCharge(mLisSingleConfigVO.getDictDatacol() * Utils.strToDouble(editable.toString()));
                    mVH.txt_service_charge.setText("手续费:" + String.format(Locale.US, "%.2f", mDto.getWithdrawCharge()) + "元,  实际到账:" + String.format(Locale.US, "%.2f", Utils.strToDouble(editable.toString()) - mDto.getWithdrawCharge()) + "元");
                } else {
                    mVH.txt_service_charge.setText("");
                }
            }
        });

        mVH.iv_wx_authorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mVH.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a positive amount, at least 10, and a multiple of 10 (25
                // gives a remainder of 5 and is rejected, while 30 passes). Only then does the
                // channel get checked.
                if (Utils.isEmpty(mVH.et_inputMoney.getText().toString()) || Utils.strToDouble(mVH.et_inputMoney.getText().toString()) <= 0) {
                    IShowToast("请输入金额");
                    return;
                }
                if (Utils.strToDouble(mVH.et_inputMoney.getText().toString()) < 10) {
                    IShowToast("提现金额必须大于10");
                    return;
                }

                if (Utils.strToDouble(mVH.et_inputMoney.getText().toString()) % 10 != 0) {
                    IShowToast("提现金额必须是10倍数");
                    return;
                }

                mDto.setAmount(Utils.strToDouble(mVH.et_inputMoney.getText().toString()));

                // The withdrawal type is set only in updatePayLayout, so it stays empty until a
                // channel is picked from the popup.
                if (Utils.isEmpty(mDto.getWithdrawType())) {
                    IShowToast("请选择提现方式");
                    return;
                }
                if (mDto.getWithdrawType().equals(BaseEnumManager.RechargeType.银行卡.type) && Utils.isEmpty(mDto.getBankId())) {
                    IShowToast("请选择银行卡");
                    return;
                }
                // Both binding checks read the profile as last loaded; onResume refetches it, so
                // returning from a bind screen is seen here.
                if (mDto.getWithdrawType().equals(BaseEnumManager.RechargeType.微信.type) && (userInfo == null || Utils.isEmpty(userInfo.getWxKey()))) {
                    IShowToast("请先绑定微信");
                    return;
                }
                if(mDto.getWithdrawType().equals(BaseEnumManager.RechargeType.支付宝.type) && (userInfo == null || userInfo.getAliBind() == 0)){
                    IShowToast("请先绑定支付宝");
                    return;
                }
                doSubmit();
            }
        });

        // After binding, onResume refreshes the profile, but the Alipay views are redrawn only
        // when a channel is chosen again from the popup.
        mVH.bt_bind_alipay.setOnClickListener(v -> IntentHelper.startActivity(this, UpdateAliPayActivity.class));

        mVH.layout_select_card.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, BankCardListActivity.class);
            // The flag asks the card list to return a selection; the result comes back through the
            // AvoidOnResult callback instead of this activity's onActivityResult.
            intent.putExtra("isChoose", true);
            AvoidOnResult mAvoidOnResult = new AvoidOnResult(mContext);
            mAvoidOnResult.startForResult(intent, new AvoidOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(requestCode, resultCode, data);
                    if (data != null && data.getSerializableExtra("data") != null) {
                        BankCardListVO vo = (BankCardListVO) data.getSerializableExtra("data");
                        mVH.iv_bank_image.setVisibility(View.VISIBLE);
                        mVH.txt_bank_name.setVisibility(View.VISIBLE);
                        mVH.txt_bank_info.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(mContext, mVH.iv_bank_image, vo.getIcon());
                        mVH.txt_bank_name.setText(vo.getName());
                        if (!Utils.isEmpty(vo.getBankNo())) {
                            // Shows only the last four digits, for example a card number ending in
                            // 1234 shows 1234; numbers of four digits or fewer are shown whole.
                            if (vo.getBankNo().length() > 4) {
                                mVH.txt_bank_info.setText("尾号" + vo.getBankNo().substring(vo.getBankNo().length() - 4, vo.getBankNo().length()));
                            } else {
                                mVH.txt_bank_info.setText("尾号" + vo.getBankNo());
                            }
                        }
                        // The card id is set only here, and submit requires it when the bank-card
                        // type is chosen.
                        mDto.setBankId(vo.getBankId());
                    }
                }
            });
        });
        mVH.rl_withdraw_way.setOnClickListener(view -> selectWithdrawWay());

        mVH.layout_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    private void doSubmit() {
        // Posts the whole DTO with a loading indicator; on success it opens the success screen and
        // finishes, so pressing back does not return to the filled form. On failure it shows the
        // server message.
        IRequest.post(mContext, ApiConstants.提现.getUrl(), mDto).loading(true)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase result) {
                        if (result.isSuccess()) {
                            IShowToast("提现成功");
                            IStartActivity(WithDrawSuccessActivity.class);
                            finish();
                        } else {
                            IShowToast(result.getMsg());
                        }
                    }
                });
    }

    //获取查询提现比例
    private void getDictDatacolt() {
        // Runs without a loading indicator; on failure mLisSingleConfigVO stays null, so the
        // amount field never shows a fee preview.
        IRequest.get(mContext, ApiConstants.查询提现比例.getUrl()).loading(false)
                .execute(new AbstractResponse<RSBase<LisSingleConfigVO>>() {
                    @Override
                    public void onSuccess(RSBase<LisSingleConfigVO> result) {
                        if (result.isSuccess()) {
                            mLisSingleConfigVO = result.getData();
                        } else {
                            IShowToast(result.getMsg());
                        }
                    }
                });
    }

    private void doLoadUserInfo(){
        // Parses the response into a fresh profile and saves it to preferences, which is the same
        // store initDatas reads from.
        new UserApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                userInfo = JSONUtils.getObject(baseRestApi.responseData, UserModel.class);
                AppContext.getInstance().getAppPref().saveUserInfo(userInfo);
            }
        }).getUserData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first show right after initDatas, so the cached profile is used at
        // first and is replaced once the fetch succeeds.
        doLoadUserInfo();
    }

}
