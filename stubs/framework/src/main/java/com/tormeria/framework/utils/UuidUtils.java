// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.utils;

/** The same generator as UUIDUtils, under the name older callers use. */
public class UuidUtils {

    public static String generateUUID() {
        return UUIDUtils.getUUID();
    }
}
