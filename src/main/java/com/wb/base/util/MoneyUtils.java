package com.wb.base.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额处理工具类
 *
 */
public class MoneyUtils {

    public static final String MONEY_UNIT = "¥";//货币单位

    /**
     * 将double值舍弃丢省小数位的处理并且直接返回结果
     *
     * @param num
     * @return
     */
    public static String getDoubleToRoundDown(double num) {
        // The int conversion truncates toward zero and abs drops the sign, e.g. 12.349 gives 1234
        // and then "12.34".
        int i = BigDecimal.valueOf(num).movePointRight(2).intValue();//小数点往右挪两位
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//新建一个“金额格式化”对象
        String numStr = decimalFormat.format(Math.abs(i / 100.0));//格式化为double数值，再返回string
        return numStr;
    }

    /**
     * 将double值舍弃丢省小数位的处理并且直接返回结果
     *
     * @param num
     * @return
     */
    public static String getDoubleMoneyRoundDown(double num) {
        // The sign is added back here, e.g. -3.456 gives "-¥3.45".
        String numStr = getDoubleToRoundDown(Math.abs(num));
        if (num < 0) {
            numStr = "-" + MONEY_UNIT + numStr;
        } else {
            numStr = MONEY_UNIT + numStr;
        }
        return numStr;
    }

    /**
     * 将double值舍弃丢省小数位的处理，返回不带符号
     *
     * @param num
     * @return
     */
    public static String getDoubleMoneyRoundDownWithOutSymbol(double num) {
        String numStr = getDoubleToRoundDown(Math.abs(num));
        if (num < 0) {
            numStr = "-" + numStr;
        }
        return numStr;
    }


    /**
     * 将double值的小数位为0丢省小数位
     * ex： 200.000 返回200
     *
     * @param num
     * @return
     */
    public static String getDoubleInt(double num) {
        // "0.00" rounds half-even to two places first, e.g. 200.004 gives "200.00" and then "200".
        // With a locale whose separator is not ".", the string is returned unchanged.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//新建一个“金额格式化”对象
        String numStr = decimalFormat.format(num);//格式化为double数值，再返回string
        int index = numStr.indexOf(".");
        if (index == -1)
            return numStr;
        // The two decimals are parsed as an int, e.g. "05" gives 5, so any nonzero digit keeps
        // them.
        int pointNum = Integer.parseInt(numStr.substring(index + 1));
        if (pointNum > 0)//小数位点后面存在非0的数
            return numStr;
        else
            return numStr.substring(0, index);
    }

}
