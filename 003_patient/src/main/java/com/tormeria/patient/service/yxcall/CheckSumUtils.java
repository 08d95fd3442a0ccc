/*
 * Builds the request checksum for the call-center API. source joins appSecret, timestamp,
 * apiVersion and body in that fixed order through convertSource, and sign hashes the joined text
 * with SHA-256 into lowercase hex.
 */
package com.tormeria.patient.service.yxcall;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class CheckSumUtils {

    public static String getCheckSum(String timestamp,String apiVersion,String appSecret,String body) {
        String source = source(timestamp,apiVersion,appSecret,body);
        return sign(source);
    }

    /**
     * Fields are joined with no separator, so appSecret "s", timestamp "100", version "0" and body
     * "{}" give "s1000{}". The receiving side must join them in this same order.
     */
    public static String source(String timestamp,String apiVersion,String appSecret,String body){
        List<String> params = new ArrayList<>();
        params.add(appSecret);
        params.add(timestamp);
        params.add(apiVersion);
        params.add(body);
        return convertSource(params);
    }

    public static String convertSource(List<String> params) {
        if (CollectionUtils.isEmpty(params)) {
            throw new IllegalArgumentException("params required");
        }
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < params.size(); i++) {
            sb.append(StringUtils.trimToEmpty(params.get(i)));
        }
        return sb.toString();
    }

    public final static String sign(String source) {
        return DigestUtils.sha256Hex(source);
    }

}
