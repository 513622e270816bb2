/*
 * Completes a card binding using the cardholder name, card number and pay password from the launch
 * extras. The user picks the bank from a list fetched on start and the card type from two fixed
 * choices, then requests an SMS code for a phone number. The click handlers fill the field mDto
 * step by step. doSubmit checks mDto in a fixed order and posts it as one bind request, and the
 * screen closes on success.
 */
package com.garvetra.app_user.ui.bank.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.GetMessageCodeDTO;
import com.garvetra.app_user.dialog.StringListSelectDialog;
import com.garvetra.app_user.ui.bank.bean.param.BindingBankDTO;
import com.garvetra.app_user.ui.bank.bean.vo.BankCardTypeListVO;
import com.garvetra.app_user.ui.bank.ui.vh.BindingBankVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.call.Callback;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.GetRequest;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.utils.JudgeInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BindingBankActivity extends BaseActivity<BindingBankVH> {

    /**
     * Both pickers are built on their first click and kept for reuse.
     */
    private StringListSelectDialog mDialog;
    private BindingBankDTO mDto;
    private StringListSelectDialog mTypeDialog;
    private String query_name;
    private String query_bankNo;
    /**
     * bankNameList feeds the bank picker, and map turns a picked name back into its list entry.
     * doLoadList fills both together, keyed by bank name. Two entries with the same name therefore
     * give two rows but only the later map value.
     */
    private ArrayList<String> bankNameList = new ArrayList<>();
    private HashMap<String,BankCardTypeListVO> map = new HashMap<>();
    private ArrayList<String> bankTypeList = new ArrayList<>();
    /**
     * Extra keys shared with AddBankActivity and BankCardListActivity. The name and number come
     * from AddBankActivity's form, and the PASSWORK value from BankCardListActivity's password
     * popup.
     */
    public static final String RESULT_NAME = "name";
    public static final String RESULT_BANK_NO = "bankNo";
    public static final String PASSWORK = "passwork";
    private String passwork;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // Values are read from getIntent rather than the bundle argument, and a missing extra
        // leaves its field null.
        query_name = getIntent().getStringExtra(RESULT_NAME);
        query_bankNo = getIntent().getStringExtra(RESULT_BANK_NO);
        passwork = getIntent().getStringExtra(PASSWORK);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_binding_bank;
    }

    @Override
    protected void initDatas() {
        setTitle("添加银行卡");
        mDto = new BindingBankDTO();
        mDto.setBankNo(query_bankNo);
        mDto.setName(query_name);

        // The pay password goes into the request unchanged; nothing on this screen checks it.
        mDto.setPayPassword(passwork);

        // The type picker shows the enum constant names, and its callback maps the picked name
        // back to that constant's type.
        bankTypeList.add(BaseEnumManager.BankType.储蓄卡.name());
        bankTypeList.add(BaseEnumManager.BankType.信用卡.name());

        doLoadList();
    }

    @Override
    protected void initEvents() {
        mVH.addbank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until doLoadList has filled the list, tapping the bank field does nothing.
                if (bankNameList == null || bankNameList.size() <= 0) {
                    return;
                }
                // The first tap builds the dialog through its builder; later taps call show on the
                // kept instance.
                if (mDialog == null) {
                    mDialog = new StringListSelectDialog.Builder(mContext).setTitle("请选择银行").setData(bankNameList).setCallback(new Callback<String>() {
                        @Override
                        public void ok(String s) {
                            // A name not found in the map leaves both the bank code and the field
                            // text unchanged, so doSubmit still stops at the bank code check.
                            if (map.containsKey(s)){
                                mDto.setBankCode(map.get(s).getSubCode());
                                mVH.addbank_name.setText(s);
                            }
                        }
                    }).build();
                } else {
                    mDialog.show();
                }
            }
        });
        mVH.addbank_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mTypeDialog == null) {
                    mTypeDialog = new StringListSelectDialog.Builder(mContext).setTitle("请选择银行卡类型").setData(bankTypeList).setCallback(new Callback<String>() {
                        @Override
                        public void ok(String s) {
                            mVH.addbank_type.setText(s);
                            if (BaseEnumManager.BankType.储蓄卡.name().equals(s)) {
                                mDto.setType(BaseEnumManager.BankType.储蓄卡.type);
                            } else if (BaseEnumManager.BankType.信用卡.name().equals(s)) {
                                mDto.setType(BaseEnumManager.BankType.信用卡.type);
                            }
                        }
                    }).build();
                } else {
                    mTypeDialog.show();
                }
            }
        });
        // Countdown text wraps the remaining count in this prefix and suffix, counted in seconds.
        // The countdown itself starts only in doMessageCode after a successful send.
        mVH.tv_getCode.setCountDownText("重新获取(", "s)")
                .setIntervalUnit(TimeUnit.SECONDS);
        mVH.tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!JudgeInfoUtils.isMobilePhoneVerify(mVH.addbank_phone.getText().toString())) {
                    IShowToast("请输入正确的手机号");
                    mVH.addbank_phone.requestFocus();
                    return;
                }
                // The phone goes into mDto only here, so the number submitted is the one a code
                // was last requested for. Editing the field later without requesting again does
                // not change it, and without any request doSubmit stops at the phone check.
                mDto.setPhone(mVH.addbank_phone.getText().toString());
                doMessageCode(mVH.addbank_phone.getText().toString());
            }
        });
        mVH.addbank_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSubmit();
            }
        });
    }

    /**
     * 获取列表
     */
    private void doLoadList() {
        GetRequest<RSBaseList<BankCardTypeListVO>> iRequest = IRequest.get(this,
                ApiConstants.获取银行卡列表.getUrl()).loading(true);
        iRequest.execute(new AbstractResponse<RSBaseList<BankCardTypeListVO>>() {
            @Override
            public void onSuccess(RSBaseList<BankCardTypeListVO> result) {
                if (result.isSuccess()) {
                    // An empty or missing list keeps the names loaded before. Otherwise both
                    // collections are cleared and rebuilt in the same loop, so they stay in step.
                    if (result.getData() != null && result.getData().size() > 0) {
                        map.clear();
                        bankNameList.clear();
                        for (BankCardTypeListVO vo : result.getData()) {
                            bankNameList.add(vo.getName());
                            map.put(vo.getName(),vo);
                        }
                    }
                } else {
                    IShowToast(result.getMsg());
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void doMessageCode(String phone) {
        // This local DTO shadows the field mDto and describes only the SMS request; BOUND_BAND is
        // the SMS type it sends.
        GetMessageCodeDTO mDto = new GetMessageCodeDTO();
        mDto.setPhone(phone);
        mDto.setUserType(AppManager.getInstance().getAppType());
        mDto.setSmsType(BaseEnumManager.MessageType.BOUND_BAND.type);
        PostRequest<RSBase> iRequest = IRequest.post(this, ApiConstants.发送验证码.getUrl(), new BaseDTO(mDto)).loading(true);
        iRequest.execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase result) {
                if (result.isSuccess()) {
                    // The response can arrive after the screen is destroyed, and the view is not
                    // touched in that case.
                    if (isDestroyed()) return;
                    // Runs the countdown for 60 units, which are seconds given the unit set in
                    // initEvents.
                    mVH.tv_getCode.startCountDown(60);
                    IShowToast("发送成功，注意接收");
                } else {
                    IShowToast(result.getMsg());
                }
            }
        });
    }

    /**
     * 提交绑定
     */
    private void doSubmit() {
        // Checks run in a fixed order and stop at the first failure: bank, phone, code, then card
        // type.
        if (Utils.isEmpty(mDto.getBankCode())) {
            IShowToast("请选择银行卡");
            return;
        }
        if (Utils.isEmpty(mDto.getPhone())) {
            IShowToast("请输入手机号");
            return;
        }
        if (Utils.isEmpty(mVH.addbank_code.getText().toString())) {
            IShowToast("请输入验证码");
            return;
        }
        // The code is copied into mDto before the type check, so a failed type check still leaves
        // the entered code stored.
        mDto.setCode(mVH.addbank_code.getText().toString());
        // A type at or below zero counts as not chosen; only the type picker's callback sets it
        // from the enum.
        if (mDto.getType() <= 0){
            IShowToast("请选择银行卡类型");
            return;
        }

        PostRequest<RSBase> iRequest = IRequest.post(this, ApiConstants.绑定银行卡.getUrl(), new BaseDTO(mDto)).loading(true);
        iRequest.execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase result) {
                if (result.isSuccess()) {
                    IShowToast("绑定成功");
                    // Closing returns to the screen beneath. When that is BankCardListActivity,
                    // its onResume reloads the list so the new card appears.
                    finish();
                } else {
                    IShowToast(result.getMsg());
                }
            }
        });
    }
}
