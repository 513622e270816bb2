/*
 * Shows a centred dialog with the coupon code as grouped text and as a QR image. onCreate formats
 * the text, then starts the encoding. The encoding runs on an IO thread, and the finished bitmap
 * is set on the main thread. If encoding fails, a toast is shown and the image is left as the
 * layout had it.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.R;

import function.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 优惠券生成二维码的pop
 */
public class CouponQRCodePopup extends CenterPopupView {
    private TextView mTvCouponCode;
    /**
     * Kept for the dp-to-pixel conversion and the toast inside the Rx callbacks.
     */
    private Context mContext;
    private ImageView pop_qrcode_img;
    private String mCouponCode="";

    public CouponQRCodePopup(Context context, String couponCode) {
        super(context);
        this.mContext = context;
        this.mCouponCode=couponCode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_coupon_qrcode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pop_qrcode_img = findViewById(R.id.pop_qrcode_img);
        mTvCouponCode = findViewById(R.id.tv_coupon_code);
        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Adds a space after every full group of four characters. For example, "ABCDEFGHIJ"
        // becomes "ABCD EFGH IJ", while "ABCDEFGH" becomes "ABCD EFGH " with a trailing space. The
        // QR code still encodes the unspaced code.
        String regex = "(.{4})";
        mTvCouponCode.setText(mCouponCode.replaceAll(regex, "$1 "));
        createChineseQRCode();
    }

    private void createChineseQRCode(){
        // Encoding stays off the main thread through subscribeOn. The side length is 150 dp
        // converted to pixels at call time, so the bitmap's pixel size depends on screen density.
        Observable.just(mCouponCode)
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        LogUtil.d("QRCodePopup",s);
                        return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(mContext, 150));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        pop_qrcode_img.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(mContext, "生成二维码失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
