/*
 * Shows a centered popup that encodes a fixed string into a QR code image and displays it.
 * onCreate looks up the image view and then starts the encoding. The encoding runs on an io thread
 * and posts the bitmap, or a failure toast, back to the main thread.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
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

public class QRCodePopup extends CenterPopupView {

    /**
     * Must be set before the encoding result arrives, so onCreate looks it up before calling
     * createChineseQRCode.
     */
    private ImageView pop_qrcode_img;

    private Context mContext;

    public QRCodePopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_qrcode;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pop_qrcode_img = findViewById(R.id.pop_qrcode_img);
        createChineseQRCode();
    }

    /**
     * 获取二维码图片
     *
     */
    private void createChineseQRCode() {

        String url = "http://baidu.com";

        Observable.just(url)
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String s) throws Exception {
                        LogUtil.d("QRCodePopup", s);
                        // The bitmap side is 150 dp converted to pixels for the current density,
                        // for example 450 px at a density of 3.
                        return QRCodeEncoder.syncEncodeQRCode(s, BGAQRCodeUtil.dp2px(mContext, 150));
                    }
                })

                .subscribeOn(Schedulers.io())// 在子线程执行耗时操作
                .observeOn(AndroidSchedulers.mainThread())// 切换到主线程执行结果
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        pop_qrcode_img.setImageBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An encoding failure ends here. It only shows a toast, and the image view
                        // is left without a bitmap.
                        Toast.makeText(mContext, "生成中文二维码失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
