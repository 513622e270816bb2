/*
 * Holds shared values: request page sizes, the SMS resend interval, Intent and parameter keys, a
 * copy-link prefix, and WeChat payment settings.
 */
package function.basic;

public class Constants {
    public static final int ROWS = 10;

    public static final int ROWS_20 = 20;

    /**
     * 60 × 1000 ms, so 60 seconds between SMS requests.
     */
    public static final long SMS_LAST_TIME = 60 * 1000L;

    public static final String TIP = "tip";

    public static final String TITLE = "title";

    public static final String URL = "url";

    public static final String IS_SHOW_TITLE = "is_show_title";

    public static final String EXTRA_KEY_JUMP_TYPE = "EXTRA_KEY_JUMP_TYPE";

    /**
     * Scheme prefix that marks a link whose target is copied.
     */
    public static final String COPY_PREFIX = "copy://";

    public static final String IS_ADD_PARAMETER = "isAddParameter";

    public static final String ROOM_ID = "roomId";

    public static final String LIVE_ID = "liveId";

    /**
     * 微信支付相关
     */
    public static final String WeiXin_AppId = "YOUR_WEIXIN_APP_ID";
    public static final String WeiXin_AppSecret = "YOUR_WEIXIN_APP_SECRET";
    public static final String WeiXin_PackageValue = "Sign=WXPay";
}
