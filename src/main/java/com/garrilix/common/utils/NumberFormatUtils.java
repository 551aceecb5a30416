/*
 * Formats doubles as decimal strings with DecimalFormat, which rounds half-even by default and
 * uses the default locale's symbols.
 */
package com.garrilix.common.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    public static String format3Digits(double number){
        // For example, 1.5 gives "1.500".
        DecimalFormat decimalFormat=new DecimalFormat("0.000");//构造方法的字符格式这里如果小数不足3位,会以0补足.
        return decimalFormat.format(number);//format 返回的是字符串
    }
    public static String format6Digits(double number){
        DecimalFormat decimalFormat=new DecimalFormat("0.000000");//构造方法的字符格式这里如果小数不足6位,会以0补足.
        return decimalFormat.format(number);//format 返回的是字符串
    }

    public static String format2Digits(double number){
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(number);//format 返回的是字符串
    }

    public static String formatTrimmed(double number) {
        // For example, 2.50 gives "2.5", 3.0 gives "3" and 2.456 gives "2.46".
        DecimalFormat decimalFormat = new DecimalFormat("#.##"); // 只保留有效数字，去掉末尾的零
        return decimalFormat.format(number);
    }
}
