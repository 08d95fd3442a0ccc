package com.tormeria.patient.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Decrypts the mini-program phone-number data (AES-128-CBC, PKCS#7, every input Base64).
 */
public class WxGetPhoneNumberUtil {

    private static final Logger log = LoggerFactory.getLogger(WxGetPhoneNumberUtil.class);

    /** The decrypted JSON (with phoneNumber), or null when it cannot be decrypted. */
    public static String getUserInfo(String encryptedData, String sessionKey, String iv) {
        try {
            Base64.Decoder decoder = Base64.getDecoder();
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decoder.decode(sessionKey), "AES"),
                    new IvParameterSpec(decoder.decode(iv)));
            return new String(cipher.doFinal(decoder.decode(encryptedData)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.error("解密微信手机号失败", e);
            return null;
        }
    }
}
