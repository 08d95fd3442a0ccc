/*
 * Flattens an object's fields into a string map by reflection, and builds a SHA-1 request
 * signature. createSign turns an object into a map through fastjson and sorts the keys. It then
 * joins the non-empty key-value pairs after the secret key and hashes the result with
 * encodePassword.
 */
package com.tormeria.patient.utils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SHAUtil {
    private static final Logger log = LoggerFactory.getLogger(SHAUtil.class);


    public static Map<String, String> getKeyAndValue(Object obj, Class userCla, Map<String, String> map) {

        // Superclass fields are collected first, so a subclass field with the same name overwrites
        // that value in the map.
        if (userCla.getSuperclass() != null) {
            getKeyAndValue(obj, userCla.getSuperclass(), map);
        }
        // 得到类对象的所有成员变量
        Field[] fs = userCla.getDeclaredFields();
        for (Field f : fs) {
            // 设置些属性是可以访问的
            f.setAccessible(true);
            try {
                Object val = f.get(obj);
                // Static fields are read as well. Null values and values whose toString is blank
                // after trimming are left out.
                if (null != f.get(obj) && !"".equals(f.get(obj).toString().trim())) {
                    map.put(f.getName(), val.toString());// 得到此属性的值
                }
            } catch (IllegalArgumentException | IllegalAccessException e) {
                log.info("出现异常", e);
            }

        }

        return map;
    }


    /**
     * @param [obj]
     * @return java.util.Map<java.lang.String, java.lang.String>
     * @Description: 获取JavaBean属性名(key)和属性值(value)转为map
     */
    public static Map<String, String> getKeyAndValue(Object obj) {

        Map<String, String> map = new HashMap<>(16);
        // 得到类对象
        Class userCla = obj.getClass();
        return getKeyAndValue(obj, userCla, map);
    }

    /**
     * @param [psw]
     * @return java.lang.String
     * @Description: sha1加密密码
     */
    public static String encodePassword(String psw) {
        // Null or empty input yields null instead of a hash.
        if (StringUtils.isEmpty(psw)) {
            return null;
        }
        return DigestUtils.sha1Hex(psw);

    }

    public static String createSign(Object target, String signKey) {
        String jsonObject = JSON.toJSONString(target);
        // Round-trips through JSON so that a bean becomes a map. Despite the Map<String, String>
        // type, the values may be numbers or nested JSON objects.
        return createSign(JSON.parseObject(jsonObject, HashMap.class), signKey);
    }

    public static String createSign2(Object target, String signKey) {
        String jsonObject = JSON.toJSONString(target);
        return createSign(JSON.parseObject(jsonObject, HashMap.class), signKey);
    }

    /**
     * 创建签名
     *
     * @param params 原始参数（不包含sign）
     * @return 签名值
     */
    public static String createSign(Map<String, String> params, String signKey) {
        // 定义TreeSet集合将String类型的参数名存放进去，会进行自动排序。
        Set<String> sortedParams = new TreeSet<String>();
        sortedParams.addAll(params.keySet());
        StringBuilder strB = new StringBuilder();
        // TreeSet orders the keys by natural String order. For {b=2, a=1, sign=x} and key K, the
        // pairs join without separators into "a1b2", and the string that gets hashed is "Ka1b2".
        for (String key : sortedParams) {
            if ("sign".equalsIgnoreCase(key)) {// 参数名中有可能存在sign，要把它排除在外
                continue;
            }
            // 获取参数值，并转换为字符串类型
            Object rawValue = params.get(key);
            // String.valueOf handles the non-String values left by the JSON round trip; for
            // example, an Integer 3 becomes "3".
            String value = rawValue == null ? null : String.valueOf(rawValue);
            // 判断参数值是否为空
            if (value == null || value.isEmpty()) {
                continue;
            }
            // 将参数名和参数值都放入到字符串中
            strB.append(key).append(value);
        }
        // 日志中不输出秘钥
        log.info("待签名字符串：" + strB);
        // 添加秘钥
        strB.insert(0, signKey);
        // 将拼装好的字符串通过SHA1加密
        String sign = encodePassword(strB.toString());
        log.info("签名：" + sign);
        log.info("---------参数签名结束----------");
        return sign;
    }

}
