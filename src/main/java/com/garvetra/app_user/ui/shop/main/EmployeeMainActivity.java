/*
 * Merchant home screen for employee accounts. Fields are bound to layout views through ButterKnife
 * annotations, and five views send clicks to onClick. setTitleBar, initView and initData are
 * empty, so nothing fills the bound views here. Every onClick branch only breaks.
 */
package com.garvetra.app_user.ui.shop.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;

import de.hdodenhof.circleimageview.CircleImageView;

import function.base.activity.BaseActivity;

/**
 * 功  能：商户首页 员工账号
 */
public class EmployeeMainActivity extends BaseActivity {

  @BindView(R.id.image_user_profile)
  CircleImageView imageUserProfile;
  @BindView(R.id.txt_brand_name)
  TextView txtBrandName;
  @BindView(R.id.txt_user_name)
  TextView txtUserName;
  @BindView(R.id.txt_invite_code)
  TextView txtInviteCode;
  @BindView(R.id.iv_qr_code)
  ImageView ivQrCode;
  @BindView(R.id.txt_invite_count)
  TextView txtInviteCount;
  @BindView(R.id.txt_user_product)
  TextView txtUserProduct;
  @BindView(R.id.txt_commission)
  TextView txtCommission;
  @BindView(R.id.txt_item_invite_code)
  TextView txtItemInviteCode;
  @BindView(R.id.txt_gift_bag)
  TextView txtGiftBag;
  @BindView(R.id.txt_customer)
  TextView txtCustomer;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_employee_main_layout;
  }

  @Override
  protected void setTitleBar() {

  }

  @Override
  protected void initView() {
  }

  @Override
  protected void initData() {
  }

  /**
   * Switches on the clicked view's id; each listed id reaches its case and breaks, and an unlisted
   * id falls through the switch, so none of them has an effect.
   */
  @Override
  @OnClick({R.id.btn_set, R.id.btn_message, R.id.txt_item_invite_code, R.id.txt_gift_bag, R.id.txt_customer})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_set:
        break;
      case R.id.btn_message:
        break;
      case R.id.txt_item_invite_code:
        break;
      case R.id.txt_gift_bag:
        break;
      case R.id.txt_customer:
        break;
    }
  }

}
