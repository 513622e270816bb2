/*
 * Hosts a single in-app browser screen. The static start methods pack a title, a url and an
 * isAddParameter flag into an Intent, and setTitleBar and initData read them back. From them the
 * screen picks either a native navigation bar or a translucent status bar, and loads the url,
 * optionally with common parameters added. When the page asks for an image, onPickPic keeps the
 * web view's callback, a dialog routes to the camera or the gallery, and onActivityResult answers
 * that callback with the chosen Uri. Load-start and load-error callbacks swap the web view and the
 * error layout, and lifecycle methods pause, resume and finally tear down the web view.
 */
package com.garvetra.app_user.view.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.garvetra.app_user.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.util.CommonUtil;
import com.wb.base.util.FileUtils;
import com.wb.base.util.StringUtils;
import com.wb.base.util.WebViewUtils;

import function.base.activity.BaseActivity;
import function.utils.EmptyUtil;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;
import function.utils.statusbar.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 内置浏览器(单独使用)
 */
public class WebViewActivity extends BaseActivity implements CustomWebView.OnPickPicListener, CustomWebView.TitleOnListener, CustomWebView.onLoadErrorListener, CustomWebView.onLoadStartListener {

    /**
     * Request code for the camera capture; its result is answered with mImageUri, not with the
     * returned Intent.
     */
    public static final int REQUEST_CODE_GETIMAGE_BYCAMERA = 0x3002;

    /**
     * Request code used by startImagePick; its result is answered with the Uri carried in the
     * returned Intent's data.
     */
    private static final int REQUEST_CODE_GETIMAGE_BYCROP = 0x3003;

    private CustomWebView mWebView;

    private LinearLayout mLayoutError;

    /**
     * Target file Uri handed to the camera in startCamera and read back in onActivityResult, so it
     * must be set before the capture intent starts.
     */
    private Uri mImageUri;

    /**
     * WI上传图片判定是否为URI数组
     */
    private boolean mIsCallbackArray;

    /**
     * Pending chooser callback from the page; every path that answers it (result, cancel, back
     * key, permission denied) sets it to null afterwards so it is answered once.
     */
    private ValueCallback mValueCallback;

    /**
     * Query parameter name checked by isH5Title; when its value equals IS_H5_HEADER, the page
     * draws its own header and no native navigation bar is built.
     */
    public static final String H5_PARAMS_CUSTOM_NAV_BAR = "customNavBar";
    public static final String IS_H5_HEADER = "1";

    private NavigationBar mNavigationBar;
    private String mTitle;
    /**
     * 是否显示自定义的title
     */
    private boolean mIsShowTitle = true;

    public static void start(Context context, String title, String url) {
        // Delegates with isAddParameter true, so common parameters are appended to the url.
        start(context, title, url, true);
    }

    public static void start(Context context, String url) {
        // Passes a null title, so setTitleBar falls back to the default title until
        // setWebViewTitle supplies the page's own.
        start(context, null, url, true);
    }

    /**
     * Always stores an empty title and isAddParameter true; yesOrNo adds FLAG_ACTIVITY_NEW_TASK,
     * which Android requires when the context is not an Activity.
     */
    public static void start(Context context, String url, boolean yesOrNo) {
        Intent intent = new Intent(context, WebViewActivity.class);
        if (yesOrNo) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        intent.putExtra("isAddParameter", true);
        context.startActivity(intent);
    }

    /**
     * 启动WebViewActivity
     *
     * @param context
     * @param title
     * @param url
     * @param isAddParameter 是否添加公共参数
     */
    public static void start(Context context, String title, String url, boolean isAddParameter) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isAddParameter", isAddParameter);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected void setTitleBar() {
        // Title from the Intent; setWebViewTitle later reads it to decide whether the page title
        // may replace it.
        this.mTitle = getIntent().getStringExtra("title");
        mIsShowTitle = !isH5Title();
        if (mIsShowTitle) {
            this.mNavigationBar = NavigationBar.getInstance(this).builder();
            // Falls back to a fixed title when none was passed.
            this.mNavigationBar.setCenterTitle(StringUtil.isNotEmpty(mTitle) ? mTitle : "详情页");
        } else {
            StatusBarUtil.setTranslucentStatus(this);
        }
    }

    @Override
    protected void initView() {
        mWebView = (CustomWebView) findViewById(R.id.webview);
        mLayoutError = findViewById(R.id.layout_error);
        TextView retry_btn = findViewById(R.id.retry_btn);

        // 上传图片回调
        mWebView.setOnPickPicListener(this);
        // 高级设置
        WebViewUtils.setWebViewSetting(mWebView);
        // This activity receives title, load-error and load-start events from CustomWebView.
        mWebView.setOnWebTitle(this);
        mWebView.setOnLoadErrorListener(this);
        mWebView.setOnLoadStartListener(this);

        // Retry reloads the current page in place rather than calling initData again.
        retry_btn.setOnClickListener(v -> mWebView.reload());
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // Defaults to true when the extra is absent, matching the start overloads.
        boolean isAddParameter = getIntent().getBooleanExtra("isAddParameter", true);
        if (isAddParameter) {
            url = WebViewUtils.addCommonParameters(url);
        }
        mWebView.loadUrl(url);
    }

    /**
     * Parses the raw Intent url, not the one with common parameters. Example:
     * "p?customNavBar=1&a=b" gives the map {customNavBar=1, a=b} and returns true. A null url
     * throws inside the try and yields false.
     */
    private boolean isH5Title() {
        try {
            String url = getIntent().getStringExtra("url");
            // 解析路由
            Map<String, String> mapParams = new HashMap<>();
            // Limit 2 splits only at the first '?', so any later '?' stays inside the query.
            String[] urlParts = url.split("\\?", 2);
            if (urlParts.length == 2) {
                String[] pathPairs = urlParts[1].split("&");
                for (String pathPair : pathPairs) {
                    // Pairs that do not split into exactly two parts, such as "flag" or "a=b=c",
                    // are skipped.
                    String[] pair = pathPair.split("=");
                    if (pair.length == 2) {
                        mapParams.put(StringUtils.replacePercentStr(pair[0]), StringUtils.replacePercentStr(pair[1]));
                    }
                }
            }
            // 是否显示自定义标题栏
            String isHeader = mapParams.get(H5_PARAMS_CUSTOM_NAV_BAR);
            // Only the exact value "1" turns on the page's own header; any other value keeps the
            // native bar.
            return EmptyUtil.isNotEmpty(isHeader) && isHeader.equals(IS_H5_HEADER);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        {
            // Cancel is answered with null for any request code, so the page is not left waiting
            // on its chooser.
            if (resultCode == RESULT_CANCELED && mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        }

        // Other unsuccessful results stop here, before the switch and before super is called.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {

            switch (requestCode) {
                case REQUEST_CODE_GETIMAGE_BYCAMERA:// 拍照
                    if (mValueCallback != null) {
                        // Pages that expect an array get a one-element Uri array; otherwise the
                        // bare Uri is passed.
                        mValueCallback.onReceiveValue(mIsCallbackArray ? new Uri[]{mImageUri} : mImageUri);
                    }
                    mValueCallback = null;
                    break;
                case REQUEST_CODE_GETIMAGE_BYCROP: // 相册选取
                    if (mValueCallback != null) {
                        // The picked image's Uri comes from the returned Intent's data.
                        mValueCallback.onReceiveValue(mIsCallbackArray ? new Uri[]{data.getData()} : data.getData());
                    }
                    mValueCallback = null;
                    break;
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // After super, the web view is stopped, detached from its parent, stripped of its clients
        // and destroyed; any failure along the way is only logged.
        super.onDestroy();
        if (EmptyUtil.isNotEmpty(mWebView)) {
            try {
                mWebView.stopLoading();
                ViewGroup parent = (ViewGroup) mWebView.getParent();
                parent.removeView(mWebView);
                mWebView.removeAllViews();
                mWebView.setWebChromeClient(null);
                mWebView.setWebViewClient(null);
                unregisterForContextMenu(mWebView);
                mWebView.destroy();
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
    }


    @Override
    public void onPickPic(com.tencent.smtt.sdk.ValueCallback valueCallback, boolean isCallbackArray) {
        this.mIsCallbackArray = isCallbackArray;
        mValueCallback = valueCallback;
        choosePicDialog();
    }

    public void choosePicDialog() {
        final CharSequence[] items = getResources().getStringArray(R.array.camerae_choose);
        final AlertDialog dlg = new AlertDialog.Builder(WebViewActivity.this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.sel_image)).setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // Index 1 of R.array.camerae_choose opens the camera and any other index
                        // opens the gallery, so that array's entry order decides the mapping.
                        if (item == 1) {
                            startCamera();
                        } else {
                            startImagePick();
                        }
                    }
                }).create();
        // Outside taps cannot dismiss the dialog, so it closes only through an item or the back
        // key, and both answer the callback eventually.
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();

        // 监听dialog按键，如果取消就让mValueCallback为空
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A repeat count of 0 answers only on the first back event of a held key;
                // returning false lets the dialog still handle back and dismiss.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    if (mValueCallback != null) {
                        mValueCallback.onReceiveValue(null);
                        mValueCallback = null;
                    }
                }
                return false;
            }
        });
    }


    /**
     * 拍照获取照片
     */
    @SuppressLint("CheckResult")
    private void startCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The file name comes from the current time in milliseconds, so each
                        // capture gets its own file in the external cache directory.
                        File outputfile = new File(getExternalCacheDir(), System.currentTimeMillis() + "_output.png");
                        try {
                            if (outputfile.exists()) {
                                outputfile.delete();
                            }
                            // A failed create is only logged; the camera is still launched with
                            // the Uri.
                            outputfile.createNewFile();
                        } catch (Exception e) {
                            Logger.e("copy:" + e.getMessage());
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// Android 7.0 需要工具类隐式给予权限
                            mImageUri = FileUtils.getUriByFileProvider(this, outputfile);
                        } else {
                            mImageUri = Uri.fromFile(outputfile);
                        }

                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//action is capture
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                        startActivityForResult(cameraIntent, REQUEST_CODE_GETIMAGE_BYCAMERA);
                    } else {
                        // On denial the callback is answered with null so the page can ask again.
                        ToastUtils.show("未授权权限，部分功能不能使用");
                        if (mValueCallback != null) {
                            mValueCallback.onReceiveValue(null);
                            mValueCallback = null;
                        }
                    }
                });
    }

    private void startImagePick() {
        Intent intent;
        intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GETIMAGE_BYCROP);
    }


    @Override
    public void setWebViewTitle(String title) {
        // 如果没有传递进来的标题，再设置
        if (EmptyUtil.isNotEmpty(title) && EmptyUtil.isEmpty(mTitle)) {
            // The page title replaces the native one only when no title was passed; in page-header
            // mode the translucent status bar is applied again instead.
            if (mIsShowTitle) {
                mNavigationBar.setCenterTitle(title);
            } else {
                StatusBarUtil.setTranslucentStatus(this);
            }
        }
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            // Timers are paused before super and resumed in onResume, so page scripts do not run
            // while the screen is hidden.
            mWebView.pauseTimers();
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mWebView != null) {
            mWebView.resumeTimers();
            mWebView.onResume();
        }
        super.onResume();
        CommonUtil.hideSoftKeyboard(this);
        // Only the presence of "is_show_title" matters here; its value is not read.
        if (getIntent() != null && getIntent().hasExtra("is_show_title")) {
            StatusBarUtil.setTranslucentStatus(this);
        }
    }

    protected boolean canGoBack() {
        // False when the web view is not yet created.
        return mWebView != null && mWebView.canGoBack();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and closes the screen only when there is none.
        if (this.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // setIntent comes first so the getIntent calls below, including the one in isH5Title,
            // read the new extras; this url always gets common parameters, unlike in initData.
            setIntent(intent);
            if (intent.hasExtra("url")) {
                String url = getIntent().getStringExtra("url");
                url = WebViewUtils.addCommonParameters(url);
                mWebView.loadUrl(url);
            }
            if (intent.hasExtra("title")) {
                this.mTitle = getIntent().getStringExtra("title");
                // The header mode is worked out again from the new url.
                mIsShowTitle = !isH5Title();
                if (mIsShowTitle) {
                    this.mNavigationBar = NavigationBar.getInstance(this).builder();
                    this.mNavigationBar.setCenterTitle(StringUtil.isNotEmpty(mTitle) ? mTitle : "详情页");
                } else {
                    StatusBarUtil.setTranslucentStatus(this);
                }
            }
        }
    }


    @Override
    protected boolean isTransparentStatusBar() {
        // The status bar is transparent exactly when the page draws its own header.
        return !mIsShowTitle;
    }

    @Override
    public void onLoadError() {
        // 显示Error
        if (mLayoutError != null) {
            // The error layout replaces the web view until the next load start.
            mLayoutError.setVisibility(View.VISIBLE);
        }
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadStart() {
        // 隐藏Error
        if (mLayoutError != null) {
            // Reverses onLoadError, so a retry that starts loading shows the page again.
            mLayoutError.setVisibility(View.GONE);
        }
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
        }
    }
}
