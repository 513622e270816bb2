/*
 * Base scanning screen that runs a ZXingView set to read every barcode type and ties the camera to
 * the lifecycle: it starts in onStart, stops in onStop and is released in onDestroy. Each decoded
 * text goes to onScanQRCodeSuccess, which accepts a code only after the same text is read twice in
 * a row. It then latches isQRCode, hands the text to the onResultBarCode hook that subclasses
 * override, and vibrates. Subclasses may also supply ll_flashlight to get a torch toggle. The
 * window is made edge-to-edge with translucent bars.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.garvetra.app_user.R;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.base.BasicViewHolder;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.ToastUtils;

public class BaseScanQRActivity<VH extends BasicViewHolder> extends BaseActivity<VH> implements QRCodeView.Delegate {

    /**
     * Left null here; the torch toggle is wired only if a subclass assigns this view before
     * initEvents runs.
     */
    public LinearLayout ll_flashlight;
    public ZXingView mZXingView;
    /**
     * Tracks the torch state so each tap flips it.
     */
    private boolean mFlashlight = false;

    /**
     * Once true, every later scan result is ignored, so at most one code is delivered unless a
     * subclass resets it.
     */
    public boolean isQRCode = false;
    /**
     * Count of consecutive reads equal to mResult; a different text resets it to 1.
     */
    public int mCount = 0;
    String mResult = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so the translucent, full-screen layout
        // applies before the content is laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initIntentExtras(Bundle bundle) {
        // Repeats the window setup at the intent-extras step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initIntentExtras(bundle);
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_scan_q_r;
    }

    @Override
    protected void initDatas() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        mZXingView.setType(BarcodeType.ALL, null);        // 识别所有类型的码
    }

    @Override
    protected void initEvents() {
        if (ll_flashlight != null) {
            ll_flashlight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFlashlight) {
                        mFlashlight = false;
                        mZXingView.closeFlashlight();
                    } else {
                        mFlashlight = true;
                        mZXingView.openFlashlight();
                    }
                }
            });
        }
    }

    /**
     * Empty hook called once with the accepted text; subclasses override it to act on the scan.
     */
    public void onResultBarCode(String result) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e("Qrcode", "======" + result);
        // Example: reads "A" then "A" give mCount 1 then 2, and since 2 > 1 the code is accepted.
        // Reads "A", "B", "A" reset the count each time and accept nothing.
        if (result != null && !isQRCode) {
            if (result.equals(mResult)) {
                mCount++;
                if (mCount > 1) {
                    isQRCode = true;
                    onResultBarCode(result);
                    vibrate();
                }
            } else {
                mCount = 1;
                mResult = result;
            }
            // Restarts recognition so the next frame is decoded, including the repeat read needed
            // for confirmation.
            mZXingView.startSpot();
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Short 200 ms buzz confirming the accepted scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // When it is dark, the tip plus the hint is toasted only if the tip lacks the hint. When
        // it is bright and the tip contains the hint, the tip is toasted with the hint and
        // everything after it cut off.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                ToastUtils.shortToast(this, tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                ToastUtils.shortToast(this, tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Called when the camera cannot be opened, most likely because the camera permission was
        // not granted.
        ToastUtils.shortToast(BaseScanQRActivity.this, "操作异常，请检查是否开启权限");
    }

}
