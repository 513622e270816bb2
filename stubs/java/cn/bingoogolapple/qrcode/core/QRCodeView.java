// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (library not served; a camera
// scanner is a device and is not rebuilt). A plain, empty view: there is no camera here, so
// starting the camera or spotting shows and finds nothing, and the delegate is only called by
// whoever reports a result.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class QRCodeView extends FrameLayout {
    protected Delegate delegate;
    private final ScanBoxView scanBoxView = new ScanBoxView();
    private BarcodeType barcodeType = BarcodeType.HIGH_FREQUENCY;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void setType(BarcodeType barcodeType, Map<?, ?> hintMap) {
        this.barcodeType = barcodeType;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void startSpotAndShowRect() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
