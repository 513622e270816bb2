/*
 * Resolves every view of the withdraw form. These are the amount entry and fee label, the
 * payout-way row, three account sections for bank card, Alipay and WeChat, and the confirm and
 * bind buttons. Nothing is shown, hidden or bound here, so the owning screen decides which account
 * section is visible and fills in its texts.
 */
package com.garvetra.app_user.ui.wallet.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class WithdrawVH extends BasicViewHolder {


    /**
     * All seventeen ids are searched under the parent. A missing id leaves its field null instead
     * of failing at this point.
     */
    public WithdrawVH(ViewGroup parent) {
        super(parent);
        et_inputMoney = parent.findViewById(R.id.et_inputMoney);
        txt_service_charge = parent.findViewById(R.id.txt_service_charge);
        tv_wxPay = parent.findViewById(R.id.tv_wxPay);
        iv_platform_image = parent.findViewById(R.id.iv_platform_image);
        txt_platform_name = parent.findViewById(R.id.txt_platform_name);
        rl_withdraw_way = parent.findViewById(R.id.rl_withdraw_way);
        iv_bank_image = parent.findViewById(R.id.iv_bank_image);
        txt_bank_name = parent.findViewById(R.id.txt_bank_name);
        txt_bank_info = parent.findViewById(R.id.txt_bank_info);
        layout_select_card = parent.findViewById(R.id.layout_select_card);
        txt_aliPay_account = parent.findViewById(R.id.txt_aliPay_account);
        txt_alipay_name = parent.findViewById(R.id.txt_alipay_name);
        layout_alipay = parent.findViewById(R.id.layout_alipay);
        iv_wx_authorization = parent.findViewById(R.id.iv_wx_authorization);
        layout_wechat = parent.findViewById(R.id.layout_wechat);
        tv_sure = parent.findViewById(R.id.tv_sure);
        bt_bind_alipay = parent.findViewById(R.id.bt_bind_alipay);
    }

    public EditText et_inputMoney;
    public TextView txt_service_charge;
    public TextView tv_wxPay;
    public ImageView iv_platform_image;
    public TextView txt_platform_name;
    public RelativeLayout rl_withdraw_way;
    /**
     * The bank card section is built from the card image, name and info labels, with
     * layout_select_card as the row that holds them.
     */
    public ImageView iv_bank_image;
    public TextView txt_bank_name;
    public TextView txt_bank_info;
    public RelativeLayout layout_select_card;
    public TextView txt_aliPay_account;
    public TextView txt_alipay_name;
    public LinearLayout layout_alipay;
    public ImageView iv_wx_authorization;
    public LinearLayout layout_wechat;
    /**
     * Typed as Button despite its tv_ prefix, so the view under this id must be a Button for the
     * assignment to succeed.
     */
    public Button tv_sure;
    public SuperButton bt_bind_alipay;


    protected int initLayoutId() {
        return R.layout.activity_withdraw_layout;
    }
}
