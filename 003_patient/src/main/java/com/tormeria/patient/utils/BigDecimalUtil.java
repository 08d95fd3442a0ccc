/*
 * Parses, formats and divides amounts held as strings or BigDecimal. Empty input maps to zero or
 * null rather than failing, while an unparsable amount in getPriceByString raises
 * BusinessException. divide feeds devideAndPercent, which formats the quotient as a locale
 * percent.
 */
package com.tormeria.patient.utils;

import com.tormeria.patient.exception.BusinessException;

import java.math.BigDecimal;
import java.text.NumberFormat;

import org.apache.commons.lang3.StringUtils;

public class BigDecimalUtil {


    public static String getNoZeros(BigDecimal price){
        if(price == null){
            return BigDecimal.ZERO.toString();
        }
        // stripTrailingZeros can give exponent form, so 100.00 becomes 1E+2; toPlainString turns
        // that back into "100", and 12.500 gives "12.5".
        BigDecimal noZeros = price.stripTrailingZeros();
        String result = noZeros.toPlainString();
        return result;
    }

    public static String getNoZerosByString(String price){
        return getNoZeros(getPriceByString(price));
    }

    public static String getPriceStringByBig(BigDecimal price){
        if(price == null){
            return "0";
        }else{
            return price.toString();
        }
    }

    public static BigDecimal getPriceByString(String price){
        BigDecimal bigDecimal = new BigDecimal("0");
        if (StringUtils.isEmpty(price)) {
            return bigDecimal;
        }
        try {
            bigDecimal = new BigDecimal(price);
            return bigDecimal;
        } catch (Exception e) {
            throw new BusinessException("金额设置错误");
        }
    }


    /**
     * Rounds toward negative infinity, so "2.999" at scale 2 gives "2.99" and "-1.001" gives
     * "-1.01". Empty input gives "0.00" whatever the scale.
     */
    public static String getPriceByString(String price,int scale){
        if (StringUtils.isEmpty(price)) {
            return "0.00";
        }
        try {
            return new BigDecimal(price).setScale(scale,BigDecimal.ROUND_FLOOR).toString();
        } catch (Exception e) {
            throw new BusinessException("金额设置错误");
        }
    }


    public static String divide(String num1, String num2) {
        return divide(num1, num2, 4);
    }


    public static String divide(String num1, String num2, int scale) {
        return divide(num1, num2, scale, BigDecimal.ROUND_HALF_UP);
    }


    public static String divide(String num1, String num2, int scale, int roundingMode) {
        // Returns null for an empty operand or for the exact divisor text "0"; other forms of
        // zero, such as "0.0", reach divide and raise ArithmeticException.
        if (StringUtils.isEmpty(num1) || StringUtils.isEmpty(num2) || "0".equals(num2)) {
            return null;
        }
        BigDecimal a = new BigDecimal(num1);
        BigDecimal b = new BigDecimal(num2);
        BigDecimal decimal = a.divide(b, scale, roundingMode);
        return decimal.toPlainString();
    }


    /**
     * The percent format multiplies by 100, and raising the minimum fraction digits also raises
     * the maximum, so 0.3333 with digit 2 gives 33.33%.
     */
    public static String getPercent(double data,int digit){
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(digit);
        return numberFormat.format(data);
    }

    public static String devideAndPercent(String num1, String num2,int digit){
        // Divides at scale 4 with HALF_UP, so "1" over "3" gives "0.3333" and then 33.33% for
        // digit 2; a null from divide makes Double.valueOf throw.
        String divide = divide(num1, num2);
        return getPercent(Double.valueOf(divide),digit);
    }

    public static BigDecimal stringToBigDecimal(String str){
        try {
            // Null or unparsable text returns null instead of throwing, as main shows with null.
            BigDecimal b = new BigDecimal(str);
            return b;
        } catch (Exception e) {
            return null;
        }
    }

    public static void main(String[] args) {
        System.out.println(stringToBigDecimal(null));
    }
}
