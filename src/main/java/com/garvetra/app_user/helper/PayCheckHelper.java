/*
 * Gates payment actions: the cached user must have completed auth and set a pay password before
 * the callback runs. Otherwise the matching setup screen opens instead.
 */
package com.garvetra.app_user.helper;

import android.content.Context;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.ui.set.CompleteAuthActivity;
import com.garvetra.app_user.ui.set.password.IdentificationActivity;

import function.callback.ICallback;

import model.UserModel;

/**
 * 支付认证/支付密码校验帮助类
 */
public class PayCheckHelper {
  private static PayCheckHelper mInstance;

  public static PayCheckHelper getInstance() {
    if (mInstance == null) {
      synchronized (PayCheckHelper.class) {
        if (mInstance == null) {
          mInstance = new PayCheckHelper();
        }
      }
    }
    return mInstance;
  }

  /**
   * 检查支付认证/支付密码
   *
   * @param context
   */
  public void checkPayInfo(Context context, ICallback callback) {
    // Reads the cache written by CommonApiHelper.getUserInfo. With no cached user, no screen opens
    // and the callback is skipped.
    UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
    if (userModel == null) {
      return;
    }

    int completeAuth = userModel.getCompleteAuth();
    int setPayPwd = userModel.getSetPayPwd();

    // Checked in order, with 0 meaning not done. For example, completeAuth 1 with setPayPwd 0
    // opens IdentificationActivity, and the callback does not run.
    if (completeAuth == 0) {
      // 跳往 进行认证
      IntentHelper.startActivity(context, CompleteAuthActivity.class);
    } else if (setPayPwd == 0) {
      // 跳往  设置支付密码
      IntentHelper.startActivity(context, IdentificationActivity.class);
    } else {
      if (callback != null) {
        callback.callback();
      }
    }

  }
}
