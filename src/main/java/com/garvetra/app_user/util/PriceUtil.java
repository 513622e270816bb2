/*
 * Formats prices as text with at most two decimals, optionally prefixed with ¥. It also builds a
 * SpannableString that sizes the currency sign, integer part and decimal part separately. String
 * inputs go through NumberUtil.parseFloat, so blank or bad text becomes 0 and prints as "¥0".
 */
package com.garvetra.app_user.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import java.text.DecimalFormat;

public class PriceUtil {
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros and the point: 12.50 gives
     * "12.5", 12.0 gives "12".
     */
    private static final String PATTERN = "#.##";

    /**
     * 设置价格的字体大小
     *
     * @param price
     * @param unitSize 货币符号的字体大小 当大小为0时表示无需设置
     * @param intSize  整数部分字体大小
     * @param decSize  小数部分字体大小
     * @return
     */
    public static SpannableString asPriceFontSize(String price, int unitSize, int intSize, int decSize) {
        if (StringUtil.isBlank(price)) {
            // Blank input returns null, not an empty span, so callers must check the result.
            return null;
        }
        SpannableString sp = new SpannableString(price);

        // Without ¥, indexUnit is -1, so indexUnit + 1 is 0 and the integer span starts at the
        // first character.
        int indexUnit = price.indexOf("¥");
        if (indexUnit != -1 && unitSize > 0) {
            sp.setSpan(new AbsoluteSizeSpan(unitSize, true), indexUnit, indexUnit + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int intdxPoint = price.indexOf(".");
        if (intdxPoint != -1) {
            if (intSize > 0) {
                // For "¥12.5": ¥ spans [0,1), the integer "12" spans [1,3) and the decimal "5"
                // spans [4,5); the point at index 3 keeps the default size.
                sp.setSpan(new AbsoluteSizeSpan(intSize, true), indexUnit + 1, intdxPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (decSize > 0) {
                sp.setSpan(new AbsoluteSizeSpan(decSize, true), intdxPoint + 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            if (intSize > 0) {
                sp.setSpan(new AbsoluteSizeSpan(intSize, true), indexUnit + 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

    public static String asPrice(float price) {
        return asPrice(price, true);
    }

    public static String asPrice(String price) {
        return asPrice(NumberUtil.parseFloat(price));
    }

    public static String asPrice(String price, boolean isUnit) {
        return asPrice(NumberUtil.parseFloat(price), isUnit);
    }

    public static String asPrice(float price, boolean isUnit) {
        // DecimalFormat rounds HALF_EVEN by default, so a third decimal is rounded away rather
        // than truncated.
        DecimalFormat df = new DecimalFormat(PATTERN);
        return isUnit ? "¥" + df.format(price) : df.format(price);
    }

    public static String asRawPrice(float price) {
        DecimalFormat df = new DecimalFormat(PATTERN);
        return df.format(price);
    }

    public static String asRawPrice(String price) {
        return asRawPrice(NumberUtil.parseFloat(price));
    }
}
