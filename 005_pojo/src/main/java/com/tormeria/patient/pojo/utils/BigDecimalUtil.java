/*
 * Converts between BigDecimal amounts and strings for display and input. Null or empty input
 * becomes zero, and text that cannot be parsed becomes a RuntimeException with a fixed message.
 * Trailing zeros can be dropped, or a fixed scale applied with floor rounding.
 */
package com.tormeria.patient.pojo.utils;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>
 *  金额转化工具
 * </p>
 *
 */
public class BigDecimalUtil {

    /**
     * 金额去掉末尾的0
     * 1.1500 -> 1.15
     * @param streetPrice
     */
    public static String  getNoZeros(BigDecimal streetPrice){
        if(streetPrice == null){
            return BigDecimal.ZERO.toString();
        }else{
            // stripTrailingZeros alone can leave an exponent, e.g. 100 becomes 1E+2, so
            // toPlainString is what turns it back into "100".
            BigDecimal noZeros = streetPrice.stripTrailingZeros();
            String result = noZeros.toPlainString();
            return result;
        }
    }

    /**
     * 金额去掉末尾的0
     * 1.1500 -> 1.15
     * @param streetPrice
     */
    public static String  getNoZerosByString(String streetPrice){
        // Null or empty text yields "0" through the zero returned by getPriceByString; unparseable
        // text throws before any stripping happens.
        BigDecimal price = getPriceByString(streetPrice);
        return  getNoZeros(price);
    }

    /**
     * 金额转换成字符串，为空时返回"0"
     * @param bigDecimal
     */
    public static  String  getPriceStringByBig(BigDecimal bigDecimal){
        if(bigDecimal == null){
            return "0";
        }else{
            // Unlike getNoZeros this keeps the scale and uses toString, so 1.1500 stays "1.1500"
            // and a value like 1E+3 stays in exponent form.
            return bigDecimal.toString();
        }
    }

    /**
     * string 转big 公共方法
     * @param price
     */
    public static  BigDecimal getPriceByString(String price){
        BigDecimal bigDecimal  = new BigDecimal("0");
        if(StringUtils.isEmpty(price)){
            return bigDecimal;
        }
        try {
            bigDecimal = new BigDecimal(price);
        }catch (Exception e){
            throw  new RuntimeException("金额设置错误");
        }

        return  bigDecimal;
    }

    /**
     * string 转指定小数位的金额字符串，向下取整
     * @param price
     */
    public static  String  getPriceByString(String price,int size){
        if(StringUtils.isEmpty(price)){
            // Empty or null input gives "0.00" whatever size is requested.
            return "0.00";
        }
        try {
          // ROUND_FLOOR rounds toward negative infinity: "1.239" with size 2 gives "1.23", but
          // "-1.231" gives "-1.24".
          price = new BigDecimal(price)
                   .setScale(size, BigDecimal.ROUND_FLOOR).toString();
        }catch (Exception e){
            throw  new RuntimeException("金额设置错误");
        }

        return  price;
    }

}
