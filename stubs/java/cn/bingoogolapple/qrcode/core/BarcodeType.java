// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.BarcodeType (library not served): which
// codes a scanner looks for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL, ONE_DIMENSION, TWO_DIMENSION, ONLY_QR_CODE, ONLY_CODE_128, ONLY_EAN_13, HIGH_FREQUENCY, CUSTOM
}
