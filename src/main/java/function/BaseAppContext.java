/*
 * Application subclass with multidex support that, on creation, publishes itself through a static
 * field for getInstance. It registers the ActivityManager singleton for activity lifecycle
 * callbacks and installs the image loader used by NineGridView. getAppPref creates one AppPref on
 * first use and returns it afterwards. initTenCentX5 configures and starts the X5 web core through
 * QbSdk; onCreate does not call it, so subclasses must invoke it themselves.
 */
package function;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import function.basic.AppPref;
import function.help.ActivityManager;
import function.widget.ninegridview.NineGridImageLoader;
import function.widget.ninegridview.NineGridView;

import java.util.HashMap;

public class BaseAppContext extends MultiDexApplication {

    private AppPref appPref;
    /**
     * Set in onCreate, so getInstance returns null for any caller that runs before the application
     * object is created.
     */
    private static BaseAppContext appContext;
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        NineGridView.setImageLoader(new NineGridImageLoader());
    }
    public AppPref getAppPref() {
        if (appPref == null) {
            appPref = new AppPref(this);
        }
        return appPref;
    }

    protected void initTenCentX5() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // Settings are passed before initX5Environment so that they are in place when the core
        // initialises.
        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.d("app", " onViewInitFinished is " + arg0);
                // Web content debugging is enabled only in debuggable builds on API 19 and above,
                // once the view core reports that it is ready.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        && (BaseAppContext.this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
    public static BaseAppContext getInstance() {
        return appContext;
    }


}
