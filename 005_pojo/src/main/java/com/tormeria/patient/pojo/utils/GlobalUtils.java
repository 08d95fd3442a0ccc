/*
 * Holds the app key and secret from configuration in static fields. Static code can then build a
 * fresh parameter map carrying both under "appkey" and "appsecret".
 */
package com.tormeria.patient.pojo.utils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 全局基础请求参数工具
 *
 */
@Component
public class GlobalUtils {
    //使用slf4j实例化日志对象
    private static final Logger log = LoggerFactory.getLogger(GlobalUtils.class);
    private static String appKey;
    private static String appSecret;

    // Spring 不会注入静态字段，通过实例方法写入
    @Value(value = "${appKey}")
    private void setAppKey(String appKey) {
        // Runs when Spring creates the bean; until then both static fields are null and
        // buildBaseParamMap puts null values.
        GlobalUtils.appKey = appKey;
    }

    @Value(value ="${appSecret}")
    private void setAppSecret(String appSecret) {
        GlobalUtils.appSecret = appSecret;
    }

    /**
     * 基础请求参数
     */
    public static Map<String, String> buildBaseParamMap(){
        // A new map per call, so callers can add their own parameters without affecting other
        // callers.
        Map<String, String> paramMap = new HashMap<>();
        //放入应用鉴权参数
        paramMap.put("appkey", appKey);
        paramMap.put("appsecret", appSecret);
        return paramMap;
    }

}
