package com.tormeria.patient.utils;

import cn.hutool.core.util.ReflectUtil;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

public class AopUtils {

    /** Parameter name to argument of the intercepted method. */
    public static Map<String, Object> getParamValue(ProceedingJoinPoint joinPoint) {
        String[] names = ((MethodSignature) joinPoint.getSignature()).getParameterNames();
        Object[] args = joinPoint.getArgs();
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; names != null && i < names.length; i++) {
            map.put(names[i], args[i]);
        }
        return map;
    }

    /** Value of the named field (own or inherited); null for a null object. */
    public static Object getFieldValue(Object obj, String fieldName) {
        return obj == null ? null : ReflectUtil.getFieldValue(obj, fieldName);
    }
}
