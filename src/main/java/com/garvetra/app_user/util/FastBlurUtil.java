/*
 * Downloads an image, shrinks it by an integer factor and blurs it with two separable box passes
 * of radius 8. It returns a new ARGB_8888 bitmap, or null on any failure. Shrinking first cuts the
 * blur's work: a 1080x1920 image with scaleRatio 4 becomes 270x480, and each pass averages up to
 * 17 samples per pixel.
 */
package com.garvetra.app_user.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片的模糊处理（先缩小再做盒式模糊，用作背景）
 */
public class FastBlurUtil {

    private static final int RADIUS = 8;

    /**
     * 下载图片，按比例缩小后模糊；在子线程调用。失败时返回 null
     *
     * @param url        图片地址
     * @param scaleRatio 缩小倍数
     */
    public static Bitmap GetUrlBitmap(String url, int scaleRatio) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second limits for connecting and reading, so a stalled server ends in an
            // exception and a null result.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            Bitmap origin;
            try (InputStream in = connection.getInputStream()) {
                origin = BitmapFactory.decodeStream(in);
            }
            if (origin == null) {
                return null;
            }
            // A ratio of 0 or below is treated as 1, which avoids division by zero.
            int ratio = Math.max(scaleRatio, 1);
            // Keeps each side at least 1 pixel: a width of 3 with ratio 4 gives 0, which is raised
            // to 1.
            Bitmap scaled = Bitmap.createScaledBitmap(origin, Math.max(origin.getWidth() / ratio, 1),
                    Math.max(origin.getHeight() / ratio, 1), false);
            return blur(scaled, RADIUS);
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 横向、纵向各做一遍盒式模糊
     */
    private static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] temp = new int[w * h];
        // The horizontal pass reads pixels into temp, and the vertical pass writes temp back into
        // pixels, so pixels holds the result.
        boxBlur(pixels, temp, w, h, radius, true);
        boxBlur(temp, pixels, w, h, radius, false);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges rather than padded: at i = 0 it covers 0..8,
                // so n = 9, while inner pixels average 17.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0..255; a signed shift would turn 0xff
                    // alpha into -1.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Integer division truncates each channel; a sum is at most 17 × 255 = 4335, far
                // from overflow.
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
