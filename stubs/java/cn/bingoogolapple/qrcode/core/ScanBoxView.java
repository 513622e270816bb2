// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.ScanBoxView (library not served): the
// scan frame's hint text.
package cn.bingoogolapple.qrcode.core;

public class ScanBoxView {
    private final String tipText = "将二维码/条码放入框内，即可自动扫描";

    public String getTipText() {
        return tipText;
    }
}
