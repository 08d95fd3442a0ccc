package com.tormeria.patient.utils;

import java.util.regex.Pattern;

public class ValidateMatch {

    /** 11 digits starting with 1 */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    /** one code, or several joined by commas: letters, digits, "-" and "_" */
    private static final Pattern STORE_OR_DRUG = Pattern.compile("^[A-Za-z0-9_-]+(,[A-Za-z0-9_-]+)*$");

    public static boolean isMobileSimple(String mobile) {
        return mobile != null && MOBILE_SIMPLE.matcher(mobile).matches();
    }

    public static boolean isStoreOrDrug(String code) {
        return code != null && STORE_OR_DRUG.matcher(code).matches();
    }
}
