/*
 * Collects the terms for joining a gift package and posts them along with the package id taken
 * from the intent. initIntentExtras stores the id and initDatas copies it into the shared DTO, so
 * the extras must be read before data setup. Two text watchers keep the total field equal to unit
 * price times free-gift count whenever both fields have text. The bottom button checks four
 * fields, copies the form into the DTO and calls doSubmit. doSubmit finishes the screen on success
 * or otherwise shows the server's message.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param.ApplyJoinDTO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh.ApplyJoinVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

public class ApplyJoinActivity extends BaseActivity<ApplyJoinVH> {
    /**
     * One DTO lasts for the whole screen: each submit overwrites its form fields, and the gift id
     * is set once in initDatas.
     */
    private ApplyJoinDTO mDto = new ApplyJoinDTO();
    private String query_id;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // If the intent carries no "id" string, this is null and the DTO's gift id stays null.
        query_id = bundle.getString("id");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_apply_join;
    }

    @Override
    protected void initDatas() {
        setTitle("申请加入大礼包");
        mDto.setGiftId(query_id);


    }


    @Override
    protected void initEvents() {
        mVH.et_univalence.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The total is recomputed only when both fields have text. For example, send "3"
                // and unit price "12.5" give "37.5". Clearing either field leaves the last total
                // in place.
                if (!Utils.isEmpty(s.toString()) && !Utils.isEmpty(mVH.et_send.getText().toString())) {
                    mVH.et_all.setText(Utils.strToDouble(mVH.et_send.getText().toString()) * Utils.strToDouble(s.toString()) + "");
                }
            }
        });

        mVH.et_send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the unit-price watcher, so editing either field updates the total.
                if (!Utils.isEmpty(s.toString()) && !Utils.isEmpty(mVH.et_univalence.getText().toString())) {
                    mVH.et_all.setText(Utils.strToDouble(mVH.et_univalence.getText().toString()) * Utils.strToDouble(s.toString()) + "");
                }
            }
        });

        mVH.tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first empty field and show that field's prompt; the total
                // field itself is not checked.
                if (Utils.isEmpty(mVH.et_can_send.getText().toString())) {
                    IShowToast("请输入可免费赠送");
                    return;
                }
                if (Utils.isEmpty(mVH.et_univalence.getText().toString())) {
                    IShowToast("请输入单价");
                    return;
                }
                if (Utils.isEmpty(mVH.et_send.getText().toString())) {
                    IShowToast("请输入免费赠送次数");
                    return;
                }
                if (Utils.isEmpty(mVH.et_msg.getText().toString())) {
                    IShowToast("请输入使用条件");
                    return;
                }
                mDto.setConditions(mVH.et_msg.getText().toString());
                mDto.setGaveGift(mVH.et_can_send.getText().toString());//可免费赠送
                mDto.setGaveNum(Utils.strToInt(mVH.et_send.getText().toString()));//免费赠送次数
                mDto.setPrice(Utils.strToDouble(mVH.et_univalence.getText().toString()));//单价
                // The total is read back from the total field's text, so it is whatever that field
                // holds, normally the watchers' last result.
                mDto.setTotalPrice(Utils.strToDouble(mVH.et_all.getText().toString()));//总金额

                doSubmit();
            }
        });
    }


    private void doSubmit() {

        // loading(true) shows the request's loading indicator; only onSuccess is overridden here.
        PostRequest request = IRequest.post(mContext, ApiConstants.申请商圈礼包.getUrl(), new BaseDTO(mDto)).loading(true);
        request.execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase result) {
                // A reply can arrive and still report failure; then the server's message is shown
                // and the screen stays open so the user can submit again.
                if (result.isSuccess()) {
                    IShowToast("申请成功");
                    finish();
                } else {
                    IShowToast(result.getMsg());
                }

            }
        });
    }


}
