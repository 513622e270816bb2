/*
 * Provides stateless static helpers for an Android app. It formats prices and counts:
 * branchToElement converts cents to yuan, changePrice and splitString trim trailing zeros, and
 * large values are abbreviated in units of ten thousand with a "W" suffix. It also parses
 * leniently with a fallback of 0 or "", checks phone numbers and passwords against regexes,
 * converts URL and Unicode escapes, and classifies characters with emoji, CJK and alphanumeric
 * matchers. Several helpers chain: priceFormat feeds getDecimalSplitArray, which feeds
 * getDecimalPoint and getDecimalPrice. isEmpty relies on getValue, so the text "null" counts as
 * empty for the safe parsers. All fields are constants, so methods share no state and may be
 * called in any order.
 */
package com.wb.base.util;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import function.BaseAppContext;
import function.utils.EmptyUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述：字符串工具类
 */
public class StringUtils {
    private static final String AND_SIGN = "&";
    /**
     * 读取 I/O 流数据时缓冲区的大小, 这里设置为 4K
     */
    private static final int BUFFER_SIZE = 4 * 1024;
    /**
     * Prefix prepended by getCouponInfo and appendDiscountInfo.
     */
    private static final String COUPON_INFO = "领券最高减";
    private static final int MAX_MESSAGE_COUNT = 99;
    /**
     * Suffix appended by appendMoney.
     */
    private static final String MONEY = "元";
    //密码
    private static final String PASSWORD_RULE = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z$?_/:@~!.,'&*%^#()¥;+-\\[\\]\\\\]{8,20}$";
    //正则替换百分比
    private static final String PER_CENT = "%(?![0-9a-fA-F]{2})";
    //手机号码
    private static final String PHONE_RULE = "^1[\\d]{10}";
    /**
     * Separator that getDecimalPoint puts back in front of the fractional digits.
     */
    public static final java.lang.String POINT = ".";
    //字符串中的人民币标记
    public static final String RMB_TAG = "¥";
    /**
     * Escaped because String.split takes a regex; a bare "." would match every character and leave
     * nothing to return.
     */
    private static final String SPOT_REG = "\\.";
    /**
     * Matches runs of anything other than ASCII letters, digits, CJK ideographs and the listed
     * punctuation; replaceSpecialStr deletes such runs.
     */
    private static final String SYMBOL = "[^0-9a-zA-Z\\u4e00-\\u9fa5.，,。？“”]+";

    /**
     * Uses history=false, so zero and negatives print as themselves while values above 99 are
     * capped.
     */
    public static String getValue(int number) {
        return getValue(number, false);
    }

    public static String getPrice(Object price) {
        return "¥" + price;
    }

    /**
     * For "5" this returns COUPON_INFO + "5" + MONEY; null or empty input gives "" because
     * TextUtils.isEmpty accepts null.
     */
    public static String appendDiscountInfo(String discount) {
        if (TextUtils.isEmpty(discount)) {
            return "";
        } else {
            return appendMoney(COUPON_INFO + discount);
        }
    }

    public static String getCouponInfo(String couponInfo) {
        if (TextUtils.isEmpty(couponInfo)) {
            return "";
        } else {
            return COUPON_INFO + couponInfo;
        }
    }

    private static String appendMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        } else {
            return money + MONEY;
        }
    }

    /**
     * Trims trailing zeros from a two-decimal string: "12.00" becomes "12", "12.50" becomes
     * "12.5", "12.05" is unchanged, and text without "." is returned as-is.
     */
    public static String changePrice(String money) {
        try {
            if (EmptyUtil.isEmpty(money)) {
                return "";
            }
            if (!money.contains(".")) {
                return money;
            }
            // Dropping three characters assumes exactly two decimals, so the point is removed
            // together with the zeros.
            if (money.endsWith("00") && money.length() > 3) {
                return money.substring(0, money.length() - 3);
            } else if (money.endsWith("0") && money.length() > 1) {
                return money.substring(0, money.length() - 1);
            } else {
                return money;
            }
        } catch (Exception e) {
            return money;
        }

    }

    /**
     * With history set, zero or a negative count shows "--". Anything above 99 is clamped, so 150
     * gives "99"; other values print as decimal text.
     */
    public static String getValue(int number, boolean history) {
        if (number <= 0 && history) {
            return "--";
        }
        if (number > 99) {
            return "99";
        }
        return String.valueOf(number);
    }

    /**
     * Treats money as cents. 1234567 becomes 12345.67 yuan; at 10000 or more it is divided by
     * 10000 and floored to two decimals, giving "1.23W". Below that, 150 becomes "1.5" and 100
     * becomes "1" via splitString.
     */
    public static String yuLiangBigFormat(float money) {
        BigDecimal bigDecimal = new BigDecimal(money);
        bigDecimal = bigDecimal.divide(new BigDecimal(100));
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        float floatValue = bigDecimal.floatValue();
        String value;
        if (bigDecimal.doubleValue() >= 10000) {
            value = changePrice(decimalFormat.format(floatValue / 10000));
            value += "W";
        } else {
            value = splitString(bigDecimal.doubleValue() + "", "");
        }
        return value;
    }

    /**
     * Trailing zeros are stripped only when a point follows the first character. The anchored
     * "0+?$" still removes every trailing zero, so "2.50" becomes "2.5" and "2.0" becomes "2." and
     * then "2". A null wanValue concatenates as "null".
     */
    public static String splitString(String wanValue, String label) {
        if (wanValue != null && wanValue.indexOf(".") > 0) {
            //去掉小数末尾的0和多余的小数点
            wanValue = wanValue.replaceAll("0+?$", "");
            wanValue = wanValue.replaceAll("[.]$", "");
        }
        return wanValue + label;
    }

    /**
     * 安全类型转换，String转换int
     */
    public static int safeStringTransInteger(String number) {
        // isEmpty also treats whitespace-only text and the literal "null" or "NULL" as empty,
        // giving 0.
        if (isEmpty(number)) {
            return 0;
        }
        try {
            // Integer.valueOf rejects decimals and surrounding spaces, so "1.5" or " 3" falls
            // through to 0.
            return Integer.valueOf(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 安全类型转换，String转换long
     */
    public static long safeStringTransLong(String number) {
        if (isEmpty(number)) {
            return 0;
        }
        try {
            return Long.valueOf(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 获取电话号码，多个以“,”分隔
     */
    public static String getTelnum(String sParam) {
        // A null argument throws NullPointerException here. Each match is appended in order with a
        // trailing comma, and the final comma is removed below.
        String sReturn = "";
        if (sParam.length() <= 0) {
            return sReturn;
        }
        Pattern pattern = Pattern.compile("(1|861)(3|5|8)\\d{9}$*");
        Matcher matcher = pattern.matcher(sParam);
        StringBuffer bf = new StringBuffer();
        while (matcher.find()) {
            bf.append(matcher.group()).append(",");
        }
        int len = bf.length();
        if (len > 0) {
            bf.deleteCharAt(len - 1);
        }
        return bf.toString();
    }

    /**
     * 验证手机号码
     */
    public static boolean isPhoneNum(String str) {
        // matches() requires the whole string to be 1 followed by exactly ten digits, eleven
        // characters in total.
        Pattern p = Pattern.compile(PHONE_RULE);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Returns true when the string fails PASSWORD_RULE, which requires 8 to 20 characters from the
     * allowed set that are neither all digits nor all letters.
     */
    public static boolean isPassword(String str) {
        Pattern p = Pattern.compile(PASSWORD_RULE);
        Matcher m = p.matcher(str);
        return !m.matches();
    }


    /**
     * Reads in 4K chunks until read returns 0 or less. On an exception it logs and returns what
     * was read so far, and it closes the stream only after a complete read. A null stream gives
     * null, and bytes are decoded with the platform default charset.
     */
    public static String stream2String(InputStream is) {
        if (null == is) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            int len;
            while ((len = is.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
            is.close();
        } catch (Exception e) {
            Logger.d("StringUtils", new Throwable().getStackTrace()[0].toString() + " Exception ");
        }

        return baos.toString();
    }

    /**
     * Decodes with the platform default charset.
     */
    public static String bytes2String(byte[] bytes) {
        return new String(bytes);
    }

    /**
     * Maps null, "" and the placeholder text "null"/"NULL" to ""; any other value is trimmed, so "
     * " also becomes "".
     */
    public static String getValue(String str) {
        if (str == null) {
            return "";
        } else if ("".equals(str) || "null".equals(str) || "NULL".equals(str)) {
            return "";
        } else {
            return str.trim();
        }
    }

    /**
     * Accepts unsigned digits with an optional fraction; "-1", "1." and ".5" are rejected.
     */
    public static boolean isNumber(String str) {
        if (isEmpty(str)) {
            return false;
        }
        String reg = "\\d+(\\.\\d+)?";
        return str.matches(reg);
    }

    public static boolean isEmpty(String str) {
        return "".equals(getValue(str));
    }

    /**
     * Whole values drop the decimals (3.0f gives "3"); others get two decimals, so 2.5f gives
     * "2.50".
     */
    public static String floatTrans(float d) {
        if ((float) (Math.round(d)) - d == 0) {
            return String.valueOf((long) d);
        }
        DecimalFormat num = new DecimalFormat("##0.00");
        return num.format(d);
    }

    public static String floatTrans1(float d) {
        DecimalFormat num = new DecimalFormat("##0.0");
        return num.format(d);
    }

    /**
     * Same as floatTrans but with seven decimals for coordinates.
     */
    public static String latLonFormat(double d) {
        if ((Math.round(d)) - d == 0) {
            return String.valueOf((long) d);
        }
        DecimalFormat num = new DecimalFormat("##0.0000000");
        return num.format(d);
    }


    /**
     * Non-whole values are rounded by DecimalFormat's default HALF_EVEN mode, so 2.5f gives 2 and
     * 3.5f gives 4.
     */
    public static int floatTransInt(float d) {
        if ((float) (Math.round(d)) - d == 0) {
            return Integer.valueOf(String.valueOf((long) d));
        }
        DecimalFormat fnum = new DecimalFormat("##0");
        return Integer.valueOf(fnum.format(d));
    }


    /**
     * 功    能：将字符串数组中的字符串按字母顺序排序（由小到大）
     * 参    数：需要排序的字符串数组
     * 返 回 值：字符串
     */
    public static String[] sortList(String[] array) {
        // Bubble sort in place, ignoring case. Each outer pass moves the smallest remaining
        // element to index i, so {"b","A","c"} becomes {"A","b","c"}. The same array is returned,
        // and a null element throws.
        String temp;
        for (int i = 0, length = array.length; i < length; i++) {
            for (int j = length - 1; j > i; j--) {
                if ((array[j].compareToIgnoreCase(array[j - 1])) < 0) {
                    temp = array[j];
                    array[j] = array[j - 1];
                    array[j - 1] = temp;
                }
            }
        }
        return array;
    }

    /**
     * Returns 0 for empty or unparsable input; Float.parseFloat itself tolerates surrounding
     * whitespace.
     */
    public static float stringTransFloat(String value) {
        float v = 0;
        if (isEmpty(value)) {
            return v;
        }
        try {
            v = Float.parseFloat(value);
            return v;
        } catch (NumberFormatException e) {
            v = 0;
            return v;
        }
    }

    /**
     * Adds exactly with BigDecimal, so "0.1" + "0.2" gives "0.3". The result keeps the larger
     * scale ("1.50" + "2" gives "3.50"), and empty or non-numeric input gives "".
     */
    public static String stringTransFloatAdd(String oneValue, String twoValue) {
        if (!TextUtils.isEmpty(oneValue) && !TextUtils.isEmpty(twoValue)) {
            try {
                BigDecimal star = new BigDecimal(oneValue);
                BigDecimal end = new BigDecimal(twoValue);
                BigDecimal result = star.add(end);
                return result.toString();
            } catch (NumberFormatException e) {
                e.fillInStackTrace();
            }
        }
        return "";
    }

    /**
     * Exact subtraction with the same rules: "1" - "0.25" gives "0.75".
     */
    public static String stringTransFloatSubtraction(String oneValue,
                                                     String twoValue) {
        if (!TextUtils.isEmpty(oneValue) && !TextUtils.isEmpty(twoValue)) {
            try {
                BigDecimal star = new BigDecimal(oneValue);
                BigDecimal end = new BigDecimal(twoValue);
                BigDecimal result = star.subtract(end);
                return result.toString();
            } catch (NumberFormatException e) {
                e.fillInStackTrace();
            }
        }
        return "";
    }

    public static String replaceSpecialStr(String str) {
        String repl = "";
        if (str != null) {
            repl = str.replaceAll(SYMBOL, "");
        }
        return repl;
    }

    /**
     * Rewrites each % not followed by two hex digits as "%25", since URLDecoder rejects such
     * sequences. "50%off" becomes "50%25off", while "%20" is kept.
     */
    public static String replacePercentStr(String str) {
        String repl = "";
        if (str != null) {
            repl = str.replaceAll(PER_CENT, "%25");
        }
        return repl;
    }

    /**
     * 转化为元为单位的字符串
     * 分转化为元
     */
    public static String priceFormat(int money, boolean needRMBTag) {
        // Cents to yuan with two decimals, then trimmed: 1234 gives "12.34", 1250 gives "12.5",
        // 1200 gives "12". The optional RMB_TAG is prefixed.
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        String value = decimalFormat.format(branchToElement(money));
        value = changePrice(value);
        return needRMBTag ? RMB_TAG + value : value;
    }

    /**
     * 转化为元为单位的字符串
     * 分转化为元,保留1位小数
     */
    public static String priceDecimalOneFormat(int money, boolean needRMBTag) {
        // Rounds to one decimal with the default HALF_EVEN mode and keeps the trailing zero: 1200
        // gives "12.0".
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        String value = decimalFormat.format(branchToElement(money));
        return needRMBTag ? RMB_TAG + value : value;
    }

    /**
     * 格式化为保留1位小数的字符串
     */
    public static String decimalOneFormat(double values) {
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        return decimalFormat.format(values);
    }

    public static String priceFormat(int money) {
        return priceFormat(money, false);
    }

    /**
     * Same flow as yuLiangBigFormat, with one floored decimal and a lowercase "w": 1234567 gives
     * "1.2w".
     */
    public static String liveRankBigFormatM(float money) {
        BigDecimal bigDecimal = new BigDecimal(money);
        bigDecimal = bigDecimal.divide(new BigDecimal(100));
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        float floatValue = bigDecimal.floatValue();
        String value;
        if (bigDecimal.doubleValue() >= 10000) {
            value = changePrice(decimalFormat.format(floatValue / 10000));
            value += "w";
        } else {
            value = splitString(bigDecimal.doubleValue() + "", "");
        }

        return value;
    }

    /**
     * No unit conversion. 25000 gives "2.5W" and 12.5 gives "12.50"; rounding is HALF_EVEN.
     */
    public static String moneyBigFormat(float money, boolean needRMBTag) {
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        DecimalFormat decimalFormat1 = new DecimalFormat("##0.00");
        String value;
        if (money >= 10000) {
            value = decimalFormat.format(money / 10000);
            value += "W";
        } else {
            value = decimalFormat1.format(money);
        }
        return needRMBTag ? RMB_TAG + value : value;
    }

    /**
     * At 10000 or more one decimal plus "W" (15000 gives "1.5W"); below that the value is rounded
     * to a whole number, so 42.4 gives "42".
     */
    public static String giftBigFormat(float money) {
        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
        DecimalFormat decimalFormat1 = new DecimalFormat("##0");
        String value;
        if (money >= 10000) {
            value = decimalFormat.format(money / 10000);
            value += "W";
        } else {
            value = decimalFormat1.format(money);
        }
        return value;
    }

    /**
     * 功    能：将分转换为元
     * 参    数：分为单位的值
     * 返 回 值：BigDecimal
     */

    private static BigDecimal branchToElement(int money) {
        // Division by 100 always terminates, so the result is exact: 1234 gives 12.34 and -5 gives
        // -0.05.
        return new BigDecimal(money).divide(new BigDecimal(100));
    }

    public static String getBranchToElementCommaFormat(int money) {
        return getCommaFormat(branchToElement(money));
    }

    /**
     * The pattern groups digits in threes and forces two decimals with no minimum integer digit:
     * 123456.7 gives "123,456.70" and 0.5 gives ".50".
     */
    public static String getCommaFormat(BigDecimal value) {
        return getFormat(",###.00", value);
    }


    /**
     * Formats the double value, so precision beyond a double is lost.
     */
    public static String getFormat(String style, BigDecimal value) {
        DecimalFormat df = new DecimalFormat();
        df.applyPattern(style);
        return df.format(value.doubleValue());
    }

    /**
     * 将String 数组转化为int数组
     *
     * @return int[]
     */
    static int[] strArrConvertIntArr(String[] originArr) {
        // Null gives null; any element that is not an integer throws NumberFormatException.
        if (originArr == null) {
            return null;
        }
        int targetArr[] = new int[originArr.length];
        for (int i = 0; i < originArr.length; i++) {
            targetArr[i] = Integer.parseInt(originArr[i]);
        }
        return targetArr;
    }

    /**
     * Catches every Exception, so both null and malformed text give 0.
     */
    public static double saveParseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int saveParseInteger(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 判断字符串是否包含有汉字
     *
     * @return true表示有汉字
     */
    public static boolean isContainChinese(String str) {

        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 判断str是否全为数字
     *
     * @return true表示str只由数字0-9组成；false表示反之
     */
    public static boolean isInteger(String str) {
        // The pattern allows zero digits, so "" returns true; null throws.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * Needs BaseAppContext to be initialized.
     */
    public static String getString(int resId) {
        return BaseAppContext.getInstance().getResources().getString(resId);
    }

    /**
     * Takes the fraction from priceFormat's output: 1234 gives ".34", 1 gives ".01", and 1200
     * (formatted "12") gives "".
     */
    public static String getDecimalPoint(int money) {
        String[] decimalPoint = getDecimalSplitArray(money);
        if (decimalPoint.length == 2) {
            return POINT + decimalPoint[1];
        } else {
            return "";
        }
    }

    public static void main(String[] args) {
        System.out.println(getDecimalPoint(1));
    }

    public static String[] getDecimalSplitArray(int money) {
        String price = priceFormat(money);
        return price.split(SPOT_REG);
    }

    /**
     * The integer yuan part, so 1234 gives "12".
     */
    public static String getDecimalPrice(int money) {
        return getDecimalSplitArray(money)[0];
    }

    /**
     * 对URL进行解码
     */
    public static String urlDecode(String str) {
        // Null gives ""; "+" becomes a space, and a malformed % sequence throws
        // IllegalArgumentException, which is not caught.
        if (str == null) {
            return "";
        }
        String decode = "";
        try {
            decode = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decode;
    }

    /**
     * 编码字符 转换成 Unicode 码
     */
    public static String stringToUnicode(String string) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            unicode.append("\\u" + Integer.toHexString(c));
        }
        return unicode.toString();
    }

    //大数字以W为单位展示
    public static String fansBigFormat(int fansCount) {
        // 12345 is divided to 1.23 (HALF_UP, two places) and "0.##" gives "1.23W"; 20000 gives
        // "2W". Smaller counts print plainly.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        String value;
        if (fansCount >= 10000) {
            double count = div(fansCount, 10000, 2);
            value = decimalFormat.format(count);
            value += "W";
        } else {
            value = String.valueOf(fansCount);
        }
        return value;
    }

    //大金额先由分转为元，再以W为单位展示
    public static String priceBigFormat(int fansCount) {
        // The threshold is tested on the raw cents. Integer division by 100 then drops the cents
        // before div: 123456789 gives 123.46 and "123.46W". Smaller values are returned as the raw
        // number.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        String value;
        if (fansCount >= 10000) {
            double count = div(fansCount / 100, 10000, 2);
            value = decimalFormat.format(count);
            value += "W";
        } else {
            value = String.valueOf(fansCount);
        }
        return value;
    }

    //提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
    //scale 表示需要精确到小数点以后几位。
    public static double div(double v1, double v2, int scale) {
        // A negative scale throws. Going through Double.toString makes 0.1 exactly 0.1 rather than
        // its binary expansion; v2 of 0 throws ArithmeticException. For example, div(10, 3, 2)
        // gives 3.33.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        //设置精确的小数点  四舍五入
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String unicodeToString(String str) {
        if (str == null) {
            return "";
        }
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }

    /**
     * 对URL进行编码
     */
    public static String urlEncode(String str) {
        String result = "";
        try {
            // Spaces become "+", not "%20".
            result = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 格式化内容，每3个数字用“,”分割
     */
    public static String formatTosepara(int data) {
        // 1234567 gives "1,234,567"; the grouping symbol follows the default locale.
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(data);
    }

    /**
     * 去掉表情后，判断字符串中是否含有数字、汉字、字母以外的特殊字符
     *
     * @return true表示含有特殊字符
     */
    public static boolean compileExChar(String str) {
        // Emoji are removed first. The method returns true when the rest has any character besides
        // digits, ASCII letters or CJK ideographs; an empty remainder returns false.
        String regxStr = "^[\\d\u4e00-\u9fa5a-zA-Z]*$";
        Matcher matcher = emojiMatcher(str);
        StringBuffer stringBuffer = new StringBuffer(str);
        int i = 0;
        while (matcher.find()) {
            // Match offsets refer to the original string, so i subtracts the characters already
            // removed from the buffer.
            stringBuffer.replace(matcher.start() - i, matcher.end() - i, "");
            i += matcher.end() - matcher.start();
        }
        Pattern pattern = Pattern.compile(regxStr);
        Matcher m = pattern.matcher(stringBuffer.toString());
        return !m.find();
    }

    /**
     * Weighted length: 4 per emoji match, 2 per CJK ideograph, 1 per ASCII letter or digit, and 0
     * for anything else. "ab中" gives 4.
     */
    public static int caculateStrSize(String str) {
        int lenth = 0;
        Matcher matcher = emojiMatcher(str);
        while (matcher.find()) {
            lenth += 4;
        }
        Matcher matcher1 = chineseMatcher(str);
        while (matcher1.find()) {
            lenth += 2;
        }
        Matcher matcher2 = englishMatcher(str);
        while (matcher2.find()) {
            lenth += 1;
        }
        return lenth;
    }

    /**
     * Compiles the pattern on each call; callers iterate with find().
     */
    public static Matcher emojiMatcher(String content) {
        Pattern pattern = Pattern.compile("[\uD83C\uDF00-\uD83D\uDDFF]|" +
                "[\uD83E\uDD00-\uD83E\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|" +
                "[\uD83D\uDE80-\uD83D\uDEFF]|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2" +
                "\uFE0F?|[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C" +
                "\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]" +
                "\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|[\u2934\u2935]\uFE0F?|[\u3030\u303D]" +
                "\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C" +
                "\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA\u25AB" +
                "\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C" +
                "\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]" +
                "\uFE0F?\"");
        return pattern.matcher(content);
    }

    public static Matcher chineseMatcher(String content) {
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        return pattern.matcher(content);
    }

    public static Matcher englishMatcher(String content) {
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]");
        return pattern.matcher(content);
    }
}
