/*
 * Shows the user's bound bank cards as a paged, pull-to-refresh list, and a long press can unbind
 * a card after confirmation. When the screen is opened with IS_CHOOSE set, tapping a card returns
 * it to the caller instead. The add button fetches fresh user info, runs the pay-info check and
 * asks for the pay password. It then opens AddBankActivity with that password, which leads on to
 * BindingBankActivity. Because onResume calls onReload, the list is fetched again each time the
 * screen returns to the front.
 */
package com.garvetra.app_user.ui.bank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.PayCheckHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.popup.PayPasswordPop;
import com.garvetra.app_user.ui.bank.bean.param.RemoveBindCardDTO;
import com.garvetra.app_user.ui.bank.bean.vo.BankCardListVO;
import com.garvetra.app_user.ui.bank.ui.vh.BankCardListVH;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.bean.vo.BottomListChooseModel;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.dialog.BottomListChooseDialog;
import com.wb.base.dialog.HintTwoBtnDialog;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.call.Callback;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

import model.UserModel;

public class BankCardListActivity extends BaseListActivity<BankCardListVH, BankCardListVO> {
    /**
     * Extra keys: IS_CHOOSE turns on pick mode, and DATA carries the picked card back in the
     * result bundle.
     */
    public static final String IS_CHOOSE = "isChoose";
    public static final String DATA = "data";
    /**
     * Read from the launch extras and false when absent; in that case a tap on a card does
     * nothing.
     */
    private boolean isChoose;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        isChoose = bundle.getBoolean(IS_CHOOSE, false);
    }

    @Override
    protected void initDatas() {
        setTitle("我的银行卡");
        swipe_to_load_layout = mVH.swipe_to_load_layout;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are bound from the inherited mData list, which onReload also checks to choose its
        // loading mode.
        mAdapter = new CommonAdapter<BankCardListVO>(R.layout.activity_bank_card_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardListVO model) {
                // Both images are fixed resources; nothing in the card model selects the icon or
                // background.
                ImageLoader.loadImage(mContext, helper.getView(R.id.iv_user_head), R.mipmap.ic_launcher);
                ImageLoader.loadImage(mContext, helper.getView(R.id.iv_bg), R.mipmap.bg_jsyh);

                // Type 2 shows as a credit card, and any other value, including null, as a debit
                // card. The null check comes first because getType returns an object, and
                // comparing it with 2 unboxes it.
                helper.setText(R.id.tv_type, (model.getType() != null && model.getType() == 2) ? "信用卡" : "储蓄卡");

                helper.setText(R.id.name, Utils.noNull(model.getName()));
                helper.setText(R.id.tv_number, Utils.noNull(model.getBankNo()));

                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The sheet lists unbind (value "1") above cancel (value "0"). Only a
                        // choice whose value parses to 1 leads to the confirmation dialog; any
                        // other choice, or a null one, does nothing.
                        ArrayList<BottomListChooseModel> list = new ArrayList<>();
                        BottomListChooseModel model1 = new BottomListChooseModel();
                        model1.setTitle("取消");
                        model1.setValue("0");
                        BottomListChooseModel model2 = new BottomListChooseModel();
                        model2.setTitle("解绑银行卡");
                        model2.setValue("1");
                        list.add(model2);
                        list.add(model1);
                        BottomListChooseDialog dialog = new BottomListChooseDialog(view.getContext());
                        dialog.setData(list);
                        dialog.setCallback(new Callback<BottomListChooseModel>() {
                            @Override
                            public void ok(BottomListChooseModel bottomListChooseModel) {
                                if (bottomListChooseModel != null) {
                                    if (Utils.strToInt(bottomListChooseModel.getValue()) == 1) {
                                        new HintTwoBtnDialog.Builder(mContext).okContent("是").cancleContent("否").content("确认要解绑银行卡么？").callback(
                                                new Callback() {
                                                    @Override
                                                    public void ok(Object o) {
                                                        // The id sent is getBankId of the row model captured
                                                        // when this row was bound.
                                                        if (model!=null){
                                                            doUnBind(model.getBankId());
                                                        }
                                                    }
                                                }).build();
                                    }
                                }
                            }
                        });
                        dialog.show();
                        // Returning true consumes the long press, so the row's click listener does
                        // not also fire.
                        return true;
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Outside pick mode a tap is ignored. In pick mode the card goes back with
                        // RESULT_OK under DATA, and the list closes.
                        if (isChoose) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(DATA, model);
                            ISetResult(RESULT_OK, bundle);
                            finish();
                        }
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        // Loading more sets the push action and uses mode 2, so only a first load updates the
        // state layout.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.addbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding a card starts by refreshing the user info rather than opening the form
                // directly.
                getUserInfo();
            }
        });
    }

    /**
     * The loading argument selects the mode. Mode 1 is a first load whose response state drives
     * setStateLayout. Mode 2 is a refresh or next page and leaves that layout alone. The same
     * value is also passed to isLoading for the request and to setFill with the result.
     */
    private void doLoadList(final int loading) {
        BaseListDTO mDto = new BaseListDTO();
        mDto.setPage(mPage);
        PostRequest<RSBaseList<BankCardListVO>> iRequest = IRequest.post(this, ApiConstants.我的银行卡.getUrl(),
                new BaseDTO(mDto)).loading(isLoading(loading));
        iRequest.execute(new AbstractResponse<RSBaseList<BankCardListVO>>() {
            @Override
            public void onSuccess(RSBaseList<BankCardListVO> result) {
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // On a network failure the base handling runs first, and then the list is told the
                // load failed.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                if (1 == loading) {
                    setStateLayout(result);
                }
            }
        });
    }
    /**
     * Unbinds one card by its id with loading shown. On success the list reloads so the card
     * disappears; otherwise the server's message is shown.
     */
    private void doUnBind(String bindId){
        RemoveBindCardDTO mDto = new RemoveBindCardDTO();
        mDto.setBankId(bindId);
        PostRequest<RSBase> iRequest = IRequest.post(this, ApiConstants.解绑银行卡.getUrl(),new BaseDTO(mDto)).loading(true);
        iRequest.execute(new AbstractResponse<RSBase>(){
            @Override
            public void onSuccess(RSBase result) {
                if (result.isSuccess()){
                    IShowToast("解绑成功");
                    onReload();
                }else {
                    IShowToast(result.getMsg());
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: with no rows yet mData is empty and mode 1 is used, so the state layout
        // reflects the response. Once rows exist, a reload uses mode 2.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means the list is refreshed on returning from the add and bind screens,
        // and also on the first resume.
        onReload();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        UserApi userApi = new UserApi(this, baseRestApi -> {
            // Only when filterError accepts the response is the user model parsed and saved to app
            // preferences and the pay-info check started. The password prompt runs from that
            // check's callback.
            if (ApiHelper.filterError(baseRestApi)) {
                UserModel userModel = JSONUtils.getObject(baseRestApi.responseData, UserModel.class);
                AppContext.getInstance().getAppPref().saveUserInfo(userModel);
                PayCheckHelper.getInstance().checkPayInfo(mContext, () -> showInputPayPassword());
            }

        });
        userApi.getUserData(false);
    }

    /**
     * 输入支付密码
     */
    private void showInputPayPassword() {
        new XPopup.Builder(this).asCustom(new PayPasswordPop(this, password -> {
            // The entered password travels as the PASSWORK extra to AddBankActivity, which
            // forwards it to BindingBankActivity for the bind request.
            startActivity(new Intent(this, AddBankActivity.class).putExtra(BindingBankActivity.PASSWORK, password));
        })).show();
    }
}
