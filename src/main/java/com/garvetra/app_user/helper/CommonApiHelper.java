/*
 * Wraps one-off server requests used across the app behind a lazily created singleton. Each method
 * builds a fresh Api object with a response lambda, then fires the request. The lambda runs
 * ApiHelper.filterError and, only when it passes, parses responseData with JSONUtils and hands the
 * result to the caller's callback, which may be null. On failure nothing is called back, so
 * callers must not depend on the callback arriving. Some methods post through
 * ThreadUtils.runOnUiThread while others call back on the Api's own thread, and getUserInfo also
 * writes the user into AppPref for later reads.
 */
package com.garvetra.app_user.helper;

import android.content.Context;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.bean.AppConfigModel;
import com.garvetra.app_user.bean.AppVersion;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.AppConfigApi;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.http.RestApiCode;
import com.garvetra.app_user.model.InvestAmountModel;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.model.UserWalletModel;
import com.garvetra.app_user.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_user.ui.client.mine.star.api.PromotionApi;
import com.garvetra.app_user.ui.client.mine.star.api.StarApi;
import com.garvetra.app_user.ui.launch.model.IndustryModel;
import com.garvetra.app_user.ui.live.api.LiveApi;
import com.garvetra.app_user.ui.shop.model.CommonCategoryModel;
import com.garvetra.app_user.ui.shop.store.api.StoreApi;
import com.garvetra.app_user.ui.user.api.CollectApi;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.callback.ICallback;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.ThreadUtils;

import java.util.ArrayList;

import model.UserModel;

import org.json.JSONArray;

/**
 * 公共请求帮助类
 */
public class CommonApiHelper {
  /**
   * Single shared instance, created on the first getInstance call and not replaced afterwards.
   */
  private static CommonApiHelper mInstance;

  /**
   * Receives a status; it is handed in where an ICallback1 of Integer is taken.
   */
  public interface IBack extends ICallback1<Integer> {
  }

  /**
   * The first caller creates the instance inside a lock on the class. The second null check stops
   * two threads that both saw null from each creating one. Later calls return the stored instance
   * without locking.
   */
  public static CommonApiHelper getInstance() {
    if (mInstance == null) {
      synchronized (CommonApiHelper.class) {
        if (mInstance == null) {
          mInstance = new CommonApiHelper();
        }
      }
    }
    return mInstance;
  }

  /**
   * 获取短信验证码
   *
   * @param context
   * @param phoneNum
   */
  public void sendMessageCode(Context context, String phoneNum, int smsType, ICallback callback) {
    UserApi userApi = new UserApi(context, new ICallback1<BaseRestApi>() {
      @Override
      public void callback(BaseRestApi baseRestApi) {
        // filterError is evaluated before the null check, so it runs even when callback is null.
        // The callback gets no response data, only a signal that the request succeeded.
        if (ApiHelper.filterError(baseRestApi) && callback != null) {
          callback.callback();
        }
      }
    });
    userApi.sendMessageCode(phoneNum, smsType);
  }

  /**
   * 获取返回数据
   *
   * @param context
   * @param code
   * @param callback
   */
  public void getWebContent(Context context, String code, ICallback1<AppConfigModel> callback) {
    AppConfigApi appConfigApi = new AppConfigApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        // The whole responseData is mapped onto AppConfigModel. code is only forwarded to getParam
        // and plays no part in parsing.
        AppConfigModel appConfigModel =
                JSONUtils.getObject(restApi.responseData, AppConfigModel.class);
        if (callback != null) {
          callback.callback(appConfigModel);
        }
      }

    });
    appConfigApi.getParam(code);
  }

  /**
   * 获取邀请说明
   *
   * @param context
   * @param callback
   */
  public void getInviteContent(Context context, ICallback1<AppConfigModel> callback) {
    AppConfigApi appConfigApi = new AppConfigApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        // Parsed the same way as in getWebContent. Only the request differs: getDescription takes
        // no key.
        AppConfigModel appConfigModel =
                JSONUtils.getObject(restApi.responseData, AppConfigModel.class);
        if (callback != null) {
          callback.callback(appConfigModel);
        }
      }

    });
    appConfigApi.getDescription();
  }

  /**
   * 版本升级
   *
   * @param context
   * @param callback
   */
  public void checkVersion(Context context, ICallback1<AppVersion> callback) {
    AppConfigApi appConfigApi = new AppConfigApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        AppVersion appVersion =
                JSONUtils.getObject(restApi.responseData, AppVersion.class);
        if (callback != null) {
          callback.callback(appVersion);
        }
      }
    });
    appConfigApi.checkVersion();
  }

  /**
   * 商品收藏
   *
   * @param context
   * @param bizId
   * @param callback
   */
  public void collectGoods(Context context, String bizId, ICallback callback) {
    CollectApi collectApi = new CollectApi(context, restApi -> {
      // Success is the only outcome reported. On error the callback is skipped and the caller gets
      // no signal.
      if (ApiHelper.filterError(restApi)) {
        if (callback != null) {
          callback.callback();
        }
      }
    });
    collectApi.collectGoods(bizId);
  }

  /**
   * 获取充值金额列表
   *
   * @param context
   * @param callback
   */
  public void getInvestAmountList(Context context, ICallback1<ArrayList<InvestAmountModel>> callback) {
    AppConfigApi appConfigApi = new AppConfigApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        // Reads the array under "data" with a null default, so a successful response without that
        // key stops here and the callback never fires.
        JSONArray jArray = JSONUtils.getJSONArray(restApi.responseData, "data", null);
        if (jArray != null) {
          ArrayList<InvestAmountModel> businessEditInfoModels =
                  JSONUtils.getObjectList(jArray, InvestAmountModel.class);
          if (callback != null) {
            callback.callback(businessEditInfoModels);
          }
        }
      }
    });
    appConfigApi.getInvestAmountList();
  }


  /**
   * 获取用户 基本信息
   *
   * @param context
   * @param callback
   */
  public void getUserInfo(Context context, ICallback callback) {
    UserApi userApi = new UserApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        // The parsed user is saved before the callback fires. The callback and later readers, such
        // as PayCheckHelper.checkPayInfo, therefore see it through AppPref.
        UserModel userInfo = JSONUtils.getObject(restApi.responseData, UserModel.class);
        AppContext.getInstance().getAppPref().saveUserInfo(userInfo);
        if (callback != null) {
          callback.callback();
        }
      }
    });
    userApi.getUserDetail();
  }

  /**
   * 获取门店信息
   */
  public void getStoreInfo(Context context, ICallback1<StoreInfoModel> callback) {
    // Picks the endpoint from the app type: BRADN uses BrandStoreApi and SHOP uses StoreApi. Any
    // other type sends no request and never invokes the callback, so LoginHelper.loginShop neither
    // navigates nor finishes.
    if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.BRADN.type) {
      BrandStoreApi storeApi = new BrandStoreApi(context, new ICallback1<BaseRestApi>() {
        @Override
        public void callback(BaseRestApi restApi) {
          if (ApiHelper.filterError(restApi)) {
            StoreInfoModel storeInfoModel = JSONUtils.getObject(restApi.responseData, StoreInfoModel.class);
            if (callback != null) {
              callback.callback(storeInfoModel);
            }
          }
        }
      });
      storeApi.getStoreInfo();
    } else if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.SHOP.type) {
      StoreApi storeApi = new StoreApi(context, new ICallback1<BaseRestApi>() {
        @Override
        public void callback(BaseRestApi restApi) {
          if (ApiHelper.filterError(restApi)) {
            // Same parsing as the brand branch. Both branches deliver a StoreInfoModel, so callers
            // need not know which endpoint answered.
            StoreInfoModel storeInfoModel = JSONUtils.getObject(restApi.responseData, StoreInfoModel.class);
            if (callback != null) {
              callback.callback(storeInfoModel);
            }
          }
        }
      });
      storeApi.getStoreInfo();
    }


  }

  /**
   * 获取分类列表
   *
   * @param context
   * @param cateType
   * @param parentId
   * @param callback
   */
  public void getCategory(Context context, int cateType, int parentId, ICallback1<ArrayList<CommonCategoryModel>> callback) {
    AppConfigApi appConfigApi = new AppConfigApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        JSONArray jArray = JSONUtils.getJSONArray(restApi.responseData, "data", null);
        if (jArray != null) {
          ArrayList<CommonCategoryModel> categoryModels =
                  JSONUtils.getObjectList(jArray, CommonCategoryModel.class);
          // The list is posted to the UI thread so the callback may touch views. categoryModels is
          // captured as an effectively final local.
          ThreadUtils.runOnUiThread(() -> {
            if (callback != null) {
              callback.callback(categoryModels);
            }
          });
        }
      }
    });
    appConfigApi.getCommonCategoryList(cateType, parentId);
  }

  /**
   * 获取所有分类列表
   *
   * @param context
   * @param cateType
   * @param parentId
   * @param callback
   */
  public void getAllCategory(Context context, int cateType, int parentId, ICallback1<ArrayList<CommonCategoryModel>> callback) {
    AppConfigApi appConfigApi = new AppConfigApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        JSONArray jArray = JSONUtils.getJSONArray(restApi.responseData, "data", null);
        if (jArray != null) {
          // Parsed and posted exactly as in getCategory; only the endpoint,
          // getAllCommonCategoryList, differs.
          ArrayList<CommonCategoryModel> categoryModels =
                  JSONUtils.getObjectList(jArray, CommonCategoryModel.class);
          ThreadUtils.runOnUiThread(() -> {
            if (callback != null) {
              callback.callback(categoryModels);
            }
          });
        }
      }
    });
    appConfigApi.getAllCommonCategoryList(cateType, parentId);
  }

  /**
   * 获取生活服务分类列表
   *
   * @param context
   * @param callback
   */
  public void getLifeCategory(Context context, ICallback1<ArrayList<CommonCategoryModel>> callback) {
    AppConfigApi appConfigApi = new AppConfigApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        JSONArray jArray = JSONUtils.getJSONArray(restApi.responseData, "data", null);
        if (jArray != null) {
          ArrayList<CommonCategoryModel> categoryModels =
                  JSONUtils.getObjectList(jArray, CommonCategoryModel.class);
          // Same array parsing and UI-thread posting as getCategory, for a request that takes no
          // type or parent id.
          ThreadUtils.runOnUiThread(() -> {
            if (callback != null) {
              callback.callback(categoryModels);
            }
          });
        }
      }
    });
    appConfigApi.getLifeCategoryList();
  }

  /**
   * 兴趣/行业列表
   */
  public void getHobbyList(Context context, boolean isLoad, BaseEnumManager.InterestType interestType, ICallback1<ArrayList<IndustryModel>> callback) {
    UserApi appConfigApi = new UserApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        JSONArray jArray = JSONUtils.getJSONArray(restApi.responseData, "data", null);
        if (jArray != null) {
          ArrayList<IndustryModel> industryModels =
                  JSONUtils.getObjectList(jArray, IndustryModel.class);

          ThreadUtils.runOnUiThread(() -> {
            if (callback != null) {
              callback.callback(industryModels);
            }
          });
        }

      }
    });
    // isLoad and interestType are forwarded to the request unchanged.
    appConfigApi.getHobbyList(isLoad, interestType);
  }

  /**
   * 获取用户钱包信息
   */
  public void getUserWalletInfo(Context context, boolean isLoad, ICallback1<UserWalletModel> callback) {
    UserApi appConfigApi = new UserApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        // The wallet object is parsed on the Api's callback thread; only the delivery moves to the
        // UI thread.
        UserWalletModel userWalletModel = JSONUtils.getObject(restApi.responseData, UserWalletModel.class);

        ThreadUtils.runOnUiThread(() -> {
          if (callback != null) {
            callback.callback(userWalletModel);
          }
        });
      }
    });
    appConfigApi.getUserWalletInfo(isLoad);
  }

  //**获取用户品牌营销审核状态**
  public void getUserBrandMarketApplyStatus(Context context, boolean isLoad, ICallback1<Integer> callback) {
    StarApi starApi = new StarApi(context, restApi -> {
      // Accepts either a passing filterError or a response whose code is RestApi_Error, so an
      // error reply still reports a status. filterError runs first, and when it passes the code is
      // not checked.
      if (ApiHelper.filterError(restApi) ||
              restApi.code == RestApiCode.RestApi_Error) {
        // A missing "status" falls back to 未查到审核信息.type. For example, a RestApi_Error reply with
        // no status field yields that fallback value.
        int marketApplyStatus = JSONUtils.getInt(restApi.responseData, "status", BaseEnumManager.StarApplyStatus.未查到审核信息.type);

        ThreadUtils.runOnUiThread(() -> {
          if (callback != null) {
            callback.callback(marketApplyStatus);
          }
        });
      }
    });
    starApi.getUserBrandMarketApplyStatus(isLoad);
  }

  /**
   * 获取剩余流量
   */
  public void getSurplusFlow(Context context, boolean isLoad, ICallback1<String> callback) {
    LiveApi liveApi = new LiveApi(context, restApi -> {
      if (ApiHelper.filterError(restApi)) {
        // The flow is read as a string, not parsed to a number, and passed on as is.
        String flow = JSONUtils.getString(restApi.responseData, "flow");

        ThreadUtils.runOnUiThread(() -> {
          if (callback != null) {
            callback.callback(flow);
          }
        });
      }
    });
    liveApi.getSurplusFlow(isLoad);
  }

  /**
   * 添加商品到商品库
   */
  public void addGoodsLibs(Context context, String goodsId, int goodsType, ICallback callback) {
    PromotionApi promotionApi = new PromotionApi(context, restApi -> {
      // Only success is signalled, and it is posted to the UI thread. goodsId and goodsType go to
      // addUserGoods unchanged.
      if (ApiHelper.filterError(restApi)) {

        ThreadUtils.runOnUiThread(() -> {
          if (callback != null) {
            callback.callback();
          }
        });
      }
    });
    promotionApi.addUserGoods(goodsId, goodsType);
  }

  /**
   * 校验商户信息码
   * @param context
   * @param businessCode
   * @param callback
   */
  public void validCommerciaCode(Context context, String businessCode, ICallback callback) {
    StoreApi storeApi = new StoreApi(context, restApi -> {
      // Success of the validation request is the only signal; a rejected businessCode produces no
      // callback.
      if (ApiHelper.filterError(restApi)) {

        ThreadUtils.runOnUiThread(() -> {
          if (callback != null) {
            callback.callback();
          }
        });
      }
    });
    storeApi.validCommerciaCode(businessCode);
  }
}
