package com.tormeria.patient.common;

import com.tormeria.patient.utils.SHAUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs payment-aggregator messages with the SHAUtil rule: sha1 of the key followed by the
 * non-empty parameters as name+value in name order, "sign" left out.
 */
public class SignUtil {

    public static Map<String, String> getKeyAndValue(Object obj) {
        return SHAUtil.getKeyAndValue(obj);
    }

    /** The sign of params without the names in excludes. */
    public static String createSign(Map<String, String> params, String key, String[] excludes) {
        Map<String, String> signParams = new HashMap<>(params);
        if (excludes != null) {
            for (String exclude : excludes) {
                signParams.remove(exclude);
            }
        }
        return SHAUtil.createSign(signParams, key);
    }

    /** Whether params' "sign" equals the sign computed over the other parameters. */
    public static Boolean checkSign(Map<String, String> params, String key) {
        String sign = params.get("sign");
        return sign != null && sign.equalsIgnoreCase(SHAUtil.createSign(params, key));
    }
}
