/*
 * Builds styled price and number text by attaching Android spans (absolute size in dp, foreground
 * color, bold) to a SpannableStringBuilder or a caller's Spannable. Most helpers find the "¥" sign
 * or a search substring with indexOf and style the range from there. They then either return the
 * builder or set it on a TextView. The setCentSpannableSize overloads, reused by several helpers,
 * resize the first "." and everything after it. Instance methods on one shared object return this,
 * so span calls on the same Spannable can be chained before textViewWithSpan.
 */
package com.wb.base.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import function.utils.EmptyUtil;

public final class SpannableTextViewUtils {
    /**
     * Plain integers with no unit of their own; every AbsoluteSizeSpan here is built with dip
     * true, so any size argument is read as dp.
     */
    public static final int TEXT_SIZE_6 = 6;
    public static final int TEXT_SIZE_7 = 7;
    public static final int TEXT_SIZE_8 = 8;
    public static final int TEXT_SIZE_10 = 10;
    public static final int TEXT_SIZE_11 = 11;
    public static final int TEXT_SIZE_12 = 12;
    public static final int TEXT_SIZE_13 = 13;
    public static final int TEXT_SIZE_14 = 14;
    public static final int TEXT_SIZE_15 = 15;
    public static final int TEXT_SIZE_16 = 16;
    public static final int TEXT_SIZE_17 = 17;
    public static final int TEXT_SIZE_18 = 18;
    public static final int TEXT_SIZE_20 = 20;
    public static final int TEXT_SIZE_24 = 24;
    public static final int TEXT_SIZE_27 = 27;
    public static final int TEXT_SIZE_29 = 29;
    public static final int TEXT_SIZE_30 = 30;
    public static final int POINT_SIZE = 10;

    private SpannableTextViewUtils() {

    }

    /**
     * Shared object for the chaining methods; it holds no fields, so each call only changes the
     * Spannable passed in.
     */
    private static final SpannableTextViewUtils INSTANTS = new SpannableTextViewUtils();

    public static SpannableTextViewUtils getInstance() {
        return INSTANTS;
    }

    /**
     * @param source   ¥0.00100
     */
    public static void setMoneyAndPointSpannable(TextView textView, String source, int colorId, int moneySign, int mainMoney, int point, boolean isBold) {
        // Needs a non-empty source with the sign at index 0, as in the @param example: the main
        // size is fixed to start at 1, while indexOf supplies the sign range and the bold start.
        int length = source.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        // Assumes the currency sign sits at index 0, so the main size covers everything after it.
        // For "¥12.50" (length 6) this spans "12.50" at indices 1..6.
        ssb.setSpan(new AbsoluteSizeSpan(mainMoney, true), 1, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int moneySignIndex = source.indexOf("¥");
        ssb.setSpan(new AbsoluteSizeSpan(moneySign, true), 0, moneySignIndex + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (isBold) {
            ssb.setSpan(new StyleSpan(Typeface.BOLD), moneySignIndex, source.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // Attached after the main-size span, so the point size wins where they overlap; for
        // "¥12.50" the sign gets moneySign, "12" gets mainMoney and ".50" gets point.
        setCentSpannableSize(ssb, point);
        textView.setText(ssb);
    }

    public static void setMoneySpannable(TextView tv, int size, String source) {
        setMoneySpannable(tv, size, source, false);
    }

    /**
     * Empty or null source leaves the TextView untouched. The sign is prepended here, so callers
     * pass a bare amount such as "12.50"; setTextViewSpannable then gives size to both "¥" and
     * ".50".
     */
    public static void setMoneySpannable(TextView tv, int size, String source, boolean isBold) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        String textValue = "¥" + source;
        setTextViewSpannable(tv, textValue, size, isBold);
    }

    /**
     * @param size 人民币符号大小
     */
    public static void setTextViewSpannable(TextView textView, String source, int size, boolean isBold) {
        // No main-size span is set, so digits before the point keep the TextView's own size; the
        // sign range starts at 0, so any text before the sign gets size too.
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        // 设置字号
        int moneySignIndex = source.indexOf("¥");
        ssb.setSpan(new AbsoluteSizeSpan(size, true), 0, moneySignIndex + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // 设置加粗
        if (isBold) {
            ssb.setSpan(new StyleSpan(Typeface.BOLD), moneySignIndex, source.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        setCentSpannableSize(ssb, size);
        textView.setText(ssb);
    }

    /**
     * 返回spannableStringBuilder对象
     */
    public static SpannableStringBuilder getHighlightStyle(String value, String originValue, int color) {
        // Colors only the first occurrence; value "12" in "共12件" gives start 1, end 3. An empty
        // value returns the text unstyled, and a value not found returns a fresh unstyled builder.
        SpannableStringBuilder style = new SpannableStringBuilder(originValue);
        if (TextUtils.isEmpty(value)) {
            return style;
        }
        int start = originValue.indexOf(value);
        if (start < 0) {
            return new SpannableStringBuilder(originValue);
        }
        int end = start + value.length();
        style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }

    /**
     * 返回spannableStringBuilder对象
     * 是否加粗
     */
    public static SpannableStringBuilder getHighlightStyle(String value, String originValue, int color, boolean isBold) {
        // Same search as the three-argument overload; bold covers exactly the colored range.
        SpannableStringBuilder style = new SpannableStringBuilder(originValue);
        if (TextUtils.isEmpty(value)) {
            return style;
        }
        int start = originValue.indexOf(value);
        if (start < 0) {
            return new SpannableStringBuilder(originValue);
        }
        int end = start + value.length();
        style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (isBold) {
            style.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return style;
    }

    /**
     * 数字改变颜色
     * 如果传size看下面的getIntNumberSpecStyle（）方法
     */
    public static SpannableStringBuilder getIntNumberHighLightStyle(String value, int color) {
        return getIntNumberSpecStyle(value, color, 0, false);
    }

    /**
     * 数字改变颜色，大小，是否加粗
     */
    public static SpannableStringBuilder getIntNumberSpecStyle(String value, int color, int size, boolean isBold) {
        // Styles character by character, not as one run: each digit and each '.' gets its own
        // one-character spans, so "共3.5元" styles indices 1, 2 and 3. Character.isDigit also
        // accepts non-ASCII Unicode digits.
        SpannableStringBuilder style = new SpannableStringBuilder(value);
        char[] textArr = value.toCharArray();
        for (int i = 0; i < textArr.length; i++) {
            if (Character.isDigit(textArr[i]) || ".".contains(Character.toString(textArr[i]))) {
                //如果color是0，即java默认没传，则不改变颜色
                if (color!=0) {
                    style.setSpan(new ForegroundColorSpan(color), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                if (isBold) {
                    style.setSpan(new StyleSpan(Typeface.BOLD), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // A zero or negative size adds no size span, which is how
                // getIntNumberHighLightStyle leaves sizes alone.
                if (size > 0) {
                    style.setSpan(new AbsoluteSizeSpan(size, true), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return style;
    }

    /**
     * 人民币符号开始到结束，颜色更改，是否加粗，设置大小
     * @param value 原始数值
     * @param color 改变的颜色
     * @param size 改变的大小
     * @param bold 如果加粗
     * @return 改变内容后的内容
     */
    public static SpannableStringBuilder getMoneyChangeColorAndSizeStyle(String value, int color, int size, boolean bold) {
        SpannableStringBuilder style = new SpannableStringBuilder(value);
        // Text without "¥" comes back unstyled. For "合计¥12.50" the sign is at 2: color and bold
        // cover 2..8, size covers 3..8, and the cent span set last gives ".50" POINT_SIZE instead.
        int dollarSignIndex = value.indexOf("¥");
        if ( dollarSignIndex != -1) {
            //修改颜色，从¥开始到字符串结束
            style.setSpan(new ForegroundColorSpan(color), dollarSignIndex, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                style.setSpan(new StyleSpan(Typeface.BOLD), dollarSignIndex, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //去掉货币符号，到字符串结束设置字体大小
            style.setSpan(new AbsoluteSizeSpan(size, true), dollarSignIndex + 1, value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //小数部分字号
            setCentSpannableSize(style);
        }
        return style;
    }

    /**
     * 改变数值的 大小，颜色，是否加粗
     *
     * @param value    改变的数值
     * @param oreignYn 原始的num  一般是¥num格式的有货币符号的value
     * @param color    改变的颜色
     * @param size     改变的大小
     * @param bold     如果加粗
     * @return SpannableStringBuilder 改变之后的内容
     */
    public static SpannableStringBuilder changeMoneyColorAndSize(String value, String oreignYn, int color, int size, boolean bold) {
        SpannableStringBuilder style = new SpannableStringBuilder(oreignYn);
        //参数为空时直接返回
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(oreignYn)) {
            return style;
        }
        // If setSpan throws IndexOutOfBoundsException, styling stops and spans already attached
        // stay on the returned builder.
        try {
            int dollarSignIndex;
            // Colors the whole first match, but bold and size start one character later, on the
            // assumption that the match begins with the sign; value "¥9.9" in "价格¥9.9" gets color
            // 2..6 and bold and size 3..6.
            dollarSignIndex = oreignYn.indexOf(value);
            int end = dollarSignIndex + value.length();
            if (dollarSignIndex != -1) {
                //修改颜色，从匹配处开始到匹配结束
                style.setSpan(new ForegroundColorSpan(color), dollarSignIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (bold) {
                    style.setSpan(new StyleSpan(Typeface.BOLD), dollarSignIndex + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //去掉首个字符（货币符号）后设置字体大小
                style.setSpan(new AbsoluteSizeSpan(size, true), dollarSignIndex + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (IndexOutOfBoundsException e) {
            // 越界时返回未处理的内容
        }
        return style;
    }


    /**
     * @param spannableStr 传入对象
     * @param originText   原始内容
     * @param moneySize    改变人民币符号大小
     */
    public static SpannableStringBuilder changeMoneySignSize(SpannableStringBuilder spannableStr, String originText, int moneySize) {
        // Indices come from originText but are applied to spannableStr, so both must hold the sign
        // at the same position; with no "¥" the index is -1 and setSpan throws on the negative
        // start.
        int moneySignIndex = originText.indexOf("¥");
        spannableStr.setSpan(new AbsoluteSizeSpan(moneySize, true), moneySignIndex, moneySignIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStr;
    }


    /**
     * 更改￥符号后面数值的颜色,加粗,大小
     */
    public static SpannableStringBuilder changeMoneySignAndBehindMoneySizeColor(String value, String oreignYn, int color, int moneySize, int size, boolean bold) {
        // The string roles are reversed from changeMoneyColorAndSize: the result is built from
        // value, and oreignYn is searched inside it. Bold here includes the match's first
        // character, which gets moneySize while the rest gets size.
        SpannableStringBuilder style = new SpannableStringBuilder(value);
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(oreignYn)) {
            return style;
        }
        try {
            int dollarSignIndex;
            dollarSignIndex = value.indexOf(oreignYn);
            int end = dollarSignIndex + oreignYn.length();
            if (dollarSignIndex != -1) {
                //修改颜色，从匹配处开始到匹配结束
                style.setSpan(new ForegroundColorSpan(color), dollarSignIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (bold) {
                    style.setSpan(new StyleSpan(Typeface.BOLD), dollarSignIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                //去掉首个字符（货币符号）后设置字体大小
                style.setSpan(new AbsoluteSizeSpan(size, true), dollarSignIndex + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new AbsoluteSizeSpan(moneySize, true), dollarSignIndex, dollarSignIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Runs whether or not a match was found, so any decimal part of value gets POINT_SIZE,
            // overriding size on that range.
            setCentSpannableSize(style);
        } catch (IndexOutOfBoundsException e) {
            // 越界时返回当前内容
        }
        return style;
    }

    /**
     * 用于控制字符串 Unicode=00A5 的  .+N个数字  大小
     *
     * @param source   原始字符串
     * @param textSize 小数部分的字体大小
     */
    public static void setCentSpannableSize(Spannable source, int textSize) {
        // Uses the first "." and sets the span only when StringUtils.isInteger accepts all text
        // after it; "¥12.50" gives cent "50" and a span over ".50" at 3..6.
        String value = source.toString();
        if (EmptyUtil.isNotEmpty(value) && value.contains(".")) {
            String cent = value.substring(value.indexOf(".") + 1);
            if (StringUtils.isInteger(cent)) {
                source.setSpan(new AbsoluteSizeSpan(textSize, true), value.indexOf("."), value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    /**
     * 小数点及其后的数字使用 POINT_SIZE 字号
     */
    public static void setCentSpannableSize(Spannable source) {
        String value = source.toString();
        if (EmptyUtil.isNotEmpty(value) && value.contains(".")) {
            String cent = value.substring(value.indexOf(".") + 1);
            if (StringUtils.isInteger(cent)) {
                source.setSpan(new AbsoluteSizeSpan(POINT_SIZE, true), value.indexOf("."), value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    /**
     * @param source ¥332.0002
     */
    public static SpannableStringBuilder fetchLittleMoneyOfPoint(String source) {
        // Only the decimal part is resized; for "¥332.0002" that is ".0002" at 4..9.
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        setCentSpannableSize(ssb);
        return ssb;
    }


    /**
     * 大小
     */
    public SpannableTextViewUtils sizeSpan(Spannable sourceString, int start, int end, int size) {
        // INCLUSIVE_INCLUSIVE lets text inserted at either edge of the range take this size; start
        // and end are used unchecked.
        sourceString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return this;
    }

    /**
     * 加粗
     */
    public SpannableTextViewUtils boldSpan(Spannable sourceString, int start, int end) {
        sourceString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }


    /**
     * Ends a chain: the chaining methods mutate the Spannable in place, so that same object is
     * passed here to display it.
     */
    public void textViewWithSpan(TextView textView, Spannable sourceString) {
        textView.setText(sourceString);
    }


    /**
     * 传入值格式为 ¥1234.5566
     */
    public SpannableTextViewUtils setPointBehindSize(Spannable spannable, int pointAfterSize) {
        // Same decimal rule as setCentSpannableSize(Spannable, int), but returns this so it can be
        // chained with sizeSpan and boldSpan.
        String value = spannable.toString();
        if (EmptyUtil.isNotEmpty(value) && value.contains(".")) {
            String cent = value.substring(value.indexOf(".") + 1);
            if (StringUtils.isInteger(cent)) {
                spannable.setSpan(new AbsoluteSizeSpan(pointAfterSize, true), value.indexOf("."), value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return this;
    }


}
