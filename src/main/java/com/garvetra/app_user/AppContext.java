package com.garvetra.app_user;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.RestApiCode;
import com.garvetra.app_user.jpush.JPushSetAliasHelper;
import com.garvetra.app_user.ui.client.life.bean.vo.AreaVO;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.ut.device.UTDevice;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import org.apache.commons.lang3.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import function.BaseAppContext;
import function.utils.AppUtils;
import function.utils.DeviceUtils;
import function.utils.ToastUtils;
import model.UserInfoBean;

/**
 * The application: login state, the SDK start-up that runs once the privacy policy is agreed, and
 * the values screens share while the app runs (area list, Baidu location, SMS count-down).
 */
public class AppContext extends BaseAppContext {

    private static AppContext instance;

    private List<AreaVO> areaVOList;
    private BDLocation bdLocation;
    private long smsLastTime;
    private boolean sdkStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // this is the consumer app
        AppManager.getInstance().setAppType(BaseEnumManager.AppType.USER.type);
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Starts the HTTP stacks and the WebView core. SplashActivity calls it only after the user has
     * agreed to the privacy policy; later calls do nothing.
     */
    public void initAppSdkInfo() {
        if (sdkStarted) {
            return;
        }
        sdkStarted = true;
        ApiHelper.getInstance().initHttpClient(this);
        AppManager.getInstance().initialization(this, false, this::requestHeaders, (code, msg) -> {
            RestApiCode apiCode = RestApiCode.createCode(code);
            if (apiCode == RestApiCode.RestApi_InvalidToken || apiCode == RestApiCode.RestApi_InvalidToken_local
                    || apiCode == RestApiCode.RestApi_UnLiveCode) {
                loginOut(msg);
            }
        });
        initTenCentX5();
    }

    /**
     * The headers of the NoHttp stack, the same as UserTokenIntercept puts on OkGo requests.
     */
    private Map<String, String> requestHeaders() {
        Map<String, String> headers = new HashMap<>();
        String token = getAppPref().getUserToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", StringUtils.joinWith(" ", "Bearer", token));
        }
        headers.put("App-Name", "copy-consumer");
        headers.put("App-Version", AppUtils.getVersionName(this));
        headers.put("Device-Os-Version", DeviceUtils.getSystemVersion());
        headers.put("Device-Os-Name", "android");
        headers.put("Device-Id", UTDevice.getUtdid(this));
        return headers;
    }

    /**
     * Logged in while a token is stored.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(getAppPref().getUserToken());
    }

    /**
     * The stored user's id, or "" when logged out.
     */
    public String getUserId_2() {
        UserInfoBean user = getAppPref().getUserInfo1();
        return user == null || user.getUserId() == null ? "" : user.getUserId();
    }

    /**
     * Forgets the login: the token and the stored user go, the push alias is cleared, and the
     * message is shown.
     */
    public void loginOut(String msg) {
        getAppPref().saveUserToken("");
        getAppPref().saveUserInfoV1(null);
        JPushSetAliasHelper.clearAlias();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    /**
     * Runs the action when logged in; otherwise opens the login page.
     */
    public void executeAfterLogin(Context context, Runnable runnable) {
        if (isLogin()) {
            runnable.run();
        } else {
            VideoIntroActivity.Companion.start(context);
        }
    }

    public List<AreaVO> getAreaVOList() {
        return areaVOList;
    }

    public void setAreaVOList(List<AreaVO> areaVOList) {
        this.areaVOList = areaVOList;
    }

    public BDLocation getBdLocation() {
        return bdLocation;
    }

    public void setBdLocation(BDLocation bdLocation) {
        this.bdLocation = bdLocation;
    }

    public long getSmsLastTime() {
        return smsLastTime;
    }

    public void setSmsLastTime(long smsLastTime) {
        this.smsLastTime = smsLastTime;
    }
}
