/*
 * Routes to the right home screen after login and finishes the login Activity. Customer logins
 * open the user home. Shop logins first fetch store info, then choose between applying for a store
 * and the shop home by its status.
 */
package com.garvetra.app_user.helper;

import android.app.Activity;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.enums.ShopStatus;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.shop.main.ShopMainActivity;
import com.garvetra.app_user.ui.shop.store.SelectStoreTypeActivity;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback1;

import model.UserInfoBean;

/**
 * 登录后帮助类
 */
public class LoginHelper {

  /**
   * app客户端 登录
   *
   * @param context
   */
  public static void loginUser(Activity context) {
    // Passes "select_home" to UserMainActivity, then finishes the current Activity so it leaves
    // the back stack.
    IntentHelper.startActivity(context, UserMainActivity.class, "select_home");
    context.finish();
  }

  /**
   * 用户端登录
   *
   * @param activity
   * @param type
   * @param userModel
   */
  public static void showMain(Activity activity, BaseEnumManager.LoginType type, UserInfoBean userModel) {
    // Only 手机号 logins navigate; any other type leaves the Activity in place.
    if (type == BaseEnumManager.LoginType.手机号) {
      AppManager.getInstance().getAppType();
      // 跳往首页
      loginUser(activity);
    }
  }

  /**
   * 商户登录
   *
   * @param context
   */
  public static void loginShop(Activity context) {
    CommonApiHelper.getInstance().getStoreInfo(context, new ICallback1<StoreInfoModel>() {
      @Override
      public void callback(StoreInfoModel storeInfoModel) {
        int status = storeInfoModel.getStatus();
        // Status 0 (未提交审核) opens store-type selection without saving anything. Any other status is
        // saved to AppPref first, and then the shop home opens.
        if (status == ShopStatus.未提交审核.getCode()) {
          // 跳往 申请商家
          SelectStoreTypeActivity.showSelectStoreTypeActivity(context, null);
        } else {
          AppContext.getInstance().getAppPref().saveShopStatus(status);
          ShopMainActivity.showShopMainActivity(context, storeInfoModel);
        }
        // finish runs in both branches, but only once store info arrives; if getStoreInfo never
        // calls back, the login screen stays.
        context.finish();
      }
    });
  }
}
