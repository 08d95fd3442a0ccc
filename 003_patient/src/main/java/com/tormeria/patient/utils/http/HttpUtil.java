package com.tormeria.patient.utils.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON-flavoured forms of HttpUtils.
 */
public class HttpUtil {

    /** GET with the params as query string; the JSON reply parsed. */
    public static JSONObject doGet(String url, JSONObject params) {
        Map<String, String> query = new HashMap<>();
        if (params != null) {
            params.forEach((k, v) -> query.put(k, v == null ? "" : v.toString()));
        }
        return JSON.parseObject(HttpUtils.get(url, query));
    }

    /** POSTs the params as a JSON body. */
    public static String doPost(String url, Map<String, Object> params) {
        return HttpUtils.post(url, JSON.toJSONString(params));
    }
}
