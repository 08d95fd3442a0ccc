package com.tormeria.patient.utils;

import java.util.Arrays;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * WeChat server check: sha1 of the sorted token, timestamp and nonce must equal the signature.
 * The token is the one set in the WeChat server settings (key wx.server.token).
 */
@Component
public class SignUtil {

    private static String token;

    @Value("${wx.server.token}")
    public void setToken(String value) {
        token = value;
    }

    public static boolean checkSignature(String signature, String timestamp, String nonce) {
        if (signature == null || timestamp == null || nonce == null || token == null) {
            return false;
        }
        String[] arr = {token, timestamp, nonce};
        Arrays.sort(arr);
        return signature.equalsIgnoreCase(DigestUtils.sha1Hex(String.join("", arr)));
    }
}
