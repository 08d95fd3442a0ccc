/*
 * Checks formats by regular expression only, and both methods answer false for null.
 */
package com.tormeria.patient.server.utils;

import java.util.regex.Pattern;

/**
 * 手机号与身份证号格式校验
 */
public class ValiedIdCard {

    /**
     * Eleven digits: a 1, then 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    // 18位: 地区码6位 + 出生日期8位 + 顺序码3位 + 校验位
    private static final Pattern ID_CARD_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");

    public static boolean checkMobilePhone(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 简单校验18位身份证号格式(不校验校验位)
     */
    public static boolean cardCodeVerifySimple(String cardCode) {
        // Any month accepts days 01 to 31, and the last character may be a digit, X or x.
        return cardCode != null && ID_CARD_18.matcher(cardCode).matches();
    }
}
