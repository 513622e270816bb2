/*
 * Lenient string-to-number parsing: each parseX returns the caller's default (or 0 or false) when
 * the string is blank or cannot be parsed, instead of throwing. doubleTrans prints whole numbers
 * without ".0", and retainDecimal rounds decimal text half-up to a given scale.
 */
package com.garvetra.app_user.util;

import java.math.BigDecimal;

public class NumberUtil {

    // *************************************************************************************************
    // PARSE NUMBERS
    // *************************************************************************************************

    public static int parseInt(String sNum , int defaultValue){
        if(StringUtil.isBlank(sNum)){
            return defaultValue;
        }
        try{
            // Integer.parseInt neither trims nor accepts decimals, so " 7" or "12.5" gives
            // defaultValue, as does a value beyond int range such as "3000000000".
            return Integer.parseInt(sNum);
        }catch (Exception e){
            return defaultValue;
        }
    }
    public static int parseInt(String sNum){
        return parseInt(sNum, 0);
    }
    public static long parseLong(String sNum , long defaultValue){
        if(StringUtil.isBlank(sNum)){
            return defaultValue;
        }
        try{
            return Long.parseLong(sNum);
        }catch (Exception e){
            return defaultValue;
        }
    }
    public static long parseLong(String sNum){
        return parseLong(sNum , 0);
    }
    public static float parseFloat(String sNum , float defaultValue){
        if(StringUtil.isBlank(sNum)){
            return defaultValue;
        }
        try{
            return Float.parseFloat(sNum);
        }catch (Exception e){
            return defaultValue;
        }
    }
    public static float parseFloat(String sNum){
        return parseFloat(sNum , 0);
    }
    public static double parseDouble(String sNum , double defaultValue){
        if(StringUtil.isBlank(sNum)){
            return defaultValue;
        }
        try{
            return Double.parseDouble(sNum);
        }catch (Exception e){
            return defaultValue;
        }
    }
    public static double parseDouble(String sNum){
        return parseDouble(sNum, 0);
    }
    public static boolean parseBoolean(String sBoolean , boolean defaultValue){
        if(StringUtil.isBlank(sBoolean)){
            return defaultValue;
        }
        try{
            // Boolean.parseBoolean never throws: only a case-insensitive "true" yields true, so
            // parseBoolean("yes", true) returns false, not the default.
            return Boolean.parseBoolean(sBoolean);
        }catch (Exception e){
            return defaultValue;
        }
    }
    public static boolean parseBoolean(String sBoolean){
        return parseBoolean(sBoolean, false);
    }

    // *************************************************************************************************
    //  double 去尾部的0 是整数的去小数点
    // *************************************************************************************************
    public static String doubleTrans(double d){
        // Math.round returns a long here, so a whole value prints without ".0": 3.0 gives "3" and
        // 3.5 gives "3.5".
        if(Math.round(d)-d == 0){
            return String.valueOf((long)d);
        }
        return  String.valueOf(d);
    }
    public static String doubleTrans(float d){
        // The float overload rounds to an int, so a whole value beyond int range, such as 3.0E9,
        // fails the test and prints in float form.
        if(Math.round(d)-d == 0){
            return String.valueOf((long)d);
        }
        return  String.valueOf(d);
    }
    public static String doubleTrans(String d) {
        // Blank text gives an empty string; unparseable text falls back to parseDouble's default
        // of 0 and gives "0".
        if (StringUtil.isNotBlank(d))
            return doubleTrans(NumberUtil.parseDouble(d));

        return "";
    }
    /**
     * 保留指定位数的小数，四舍五入
     * @param digit 保留的小数位数
     */
    public static  String retainDecimal( String rawStr,int digit){

        // new BigDecimal throws NumberFormatException on non-numeric text rather than using a
        // default; HALF_UP on the exact decimal turns "1.005" with digit 2 into 1.01.
        BigDecimal decimal=new BigDecimal(rawStr).setScale(digit,BigDecimal.ROUND_HALF_UP);
        // The double conversion drops trailing zeros, so "2.5" with digit 2 returns "2.5", not
        // "2.50".
        return decimal.doubleValue()+"";
    }
}
