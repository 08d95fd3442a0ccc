// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.utils;

public class PasswordUtil {

    /** Stored form of a password: MD5 hex of password followed by the account's salt. */
    public static String mix(String password, String salt) {
        return MD5Utils.string2MD5(password + (salt == null ? "" : salt));
    }
}
