/*
 * Sets up app-wide services once per process and holds shared app settings. initialization stores
 * the application context and debug flag, then configures the StrictMode VM policy, the pretty
 * logger, the NoHttp-based network layer and the developer-mode window, in that order. Context,
 * debug flag, app type and application id are kept in static fields, while the WeChat values and
 * map key live on the singleton; chainable setters fill them. initialization must run before
 * getContext, logging or any network call returns meaningful results.
 */
package com.wb.base.manager;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.wb.base.constant.SystemApi;
import com.wb.base.network.FromJsonImpl;
import com.wb.base.network.NetDialogImpl;
import com.wb.base.network.PrintLogImpl;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;
import com.sytelio.basic.util.ToastUtils;
import com.sytelio.developMode.DevelopConfig;
import com.sytelio.developMode.DevelopMode;
import com.sytelio.developMode.LogModel;
import com.sytelio.network.IDevelopMode;
import com.sytelio.network.IHeader;
import com.sytelio.network.INetworkListener;
import com.sytelio.network.IToastFailed;
import com.sytelio.network.NetworkConfig;
import com.sytelio.network.manager.NetworkManager;
import com.sytelio.network.model.RecordModel;

public class AppManager {
    private static boolean isDebug;
    private String WeChatAppId;
    private String WeChatAppSecret;
    private String map_key;
    /**
     * Created lazily by getInstance; every later call returns this same object.
     */
    private static AppManager instance;
    private static Application mContext;
    private static int appType;
    private static String APPLICATION_ID;
    private IHeader mIHeader;
    private INetworkListener mINetworkListener;



    public static AppManager getInstance() {
        if (instance == null)
            synchronized (AppManager.class) {
                instance = new AppManager();
            }
        return instance;
    }


    /**
     * Context and debug flag are stored first because the init steps below read mContext and
     * isDebug; the header and listener must also be set before initNetwork passes them into the
     * network config.
     */
    public void initialization(Application context, boolean Debug, IHeader mIHeader, INetworkListener mINetworkListener) {
        mContext = context;
        isDebug = Debug;
        this.mIHeader = mIHeader;
        this.mINetworkListener = mINetworkListener;

        inin70Config();
        initLog();
        initImageLoad();
        initNetwork();
        initDevelopMode();

    }

    private void initImageLoad() {

    }

    private void initNetwork() {
        // Both timeouts are 30 * 1000 = 30000 ms; the database response cache is on, the database
        // cookie store is off, and retry(0) means a failed request is not sent again.
        InitializationConfig config = InitializationConfig.newBuilder(mContext)
                .connectionTimeout(30 * 1000)
                .readTimeout(30 * 1000)
                .cacheStore(
                        new DBCacheStore(mContext)
                                .setEnable(true)
                )
                .cookieStore(
                        new DBCookieStore(mContext)
                                .setEnable(false)
                )
                .retry(0)
                .build();
        // NoHttp's own logging follows the same debug flag as the app logger.
        Logger.setDebug(isDebug);
        NetworkManager.getInstance().InitializationConfig(new NetworkConfig.Builder()
                .fromJson(new FromJsonImpl())
                .printLog(new PrintLogImpl())
                .dialog(new NetDialogImpl())
                .developMode(new IDevelopMode() {
                    // Each recorded request is copied field by field into a LogModel so the
                    // developer-mode window can list URL, params, result, timing, connection
                    // quality, speed and headers.
                    @Override
                    public void onRecord(RecordModel recordModel) {
                        DevelopMode.getInstance().addLog(new LogModel(recordModel.getUrl(), recordModel.getParam(),recordModel.getResult(),recordModel.getRequestTime(),recordModel.getConnectionQuality(),recordModel.getKBitsPerSecond(),recordModel.getHeaders()));
                    }
                })
                .header(mIHeader)
                .networkLinstener(mINetworkListener)
                .noHttpConfig(config)
                .toastFailed(new IToastFailed() {
                    // Request failures are shown to the user as a short toast carrying the
                    // exception's message.
                    @Override
                    public void onFailed(Exception e) {
                        ToastUtils.shortToast(mContext, e.getMessage());
                    }
                })
                .build());
    }

    private void inin70Config() {
        // Replaces the process VM StrictMode policy with one built from a fresh builder.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            builder.detectFileUriExposure();
    }

    private void initLog() {
        // Log output shows thread info and two method lines, skips five stack frames and tags
        // every entry "@@@".
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // 是否显示线程信息
                .methodCount(2)  // 显示的行数
                .methodOffset(5) // 需要移除的行数
                .tag("@@@")   // 每个日志的全局标记
                .build();
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            // Checked on every log call, so logs appear only when initialization was given Debug
            // true.
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebug();
            }
        });
    }

    /**
     * Shows developer mode as a floating window, seeded with the API list from SystemApi; it reads
     * mContext, so it needs initialization to have run.
     */
    public void initDevelopMode() {
        DevelopMode.getInstance().InitializationConfig(new DevelopConfig.Builder(mContext)
                .debug(isDebug())
                .mode(DevelopConfig.Mode.WINDOW)//开发者模式
                .systemApi(SystemApi.getApiList())
                .build());
    }

    public Application getContext() {
        return mContext;
    }

    public boolean isDebug() {
        return isDebug;
    }


    public int getAppType() {
        return appType;
    }

    /**
     * Setters return this for chaining, e.g. getInstance().setAppType(1).setMapKey(key); appType
     * is shared across the process and stays 0 until set.
     */
    public AppManager setAppType(int appType) {
        this.appType = appType;
        return this;
    }


    public String getWeChatAppId() {
        return WeChatAppId;
    }

    public AppManager setWeChatAppId(String WeChatAppId) {
        this.WeChatAppId = WeChatAppId;
        return this;
    }

    public String getWeChatAppSecret() {
        return WeChatAppSecret;
    }

    public AppManager setWeChatAppSecret(String WeChatAppSecret) {
        this.WeChatAppSecret = WeChatAppSecret;
        return this;
    }

    public String getMapAppId() {
        return WeChatAppId;
    }

    public AppManager setMapKey(String key) {
        this.map_key = key;
        return this;
    }

    public String getMapKey() {
        return map_key;
    }

    /**
     * Static value; stays null until setAPPLICATION_ID is called.
     */
    public String getAPPLICATION_ID() {
        return APPLICATION_ID;
    }

    public AppManager setAPPLICATION_ID(String APPLICATION_ID) {
        this.APPLICATION_ID = APPLICATION_ID;
        return this;
    }
}
