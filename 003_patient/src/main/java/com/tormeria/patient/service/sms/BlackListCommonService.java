/*
 * Removes blacklisted records from a list, or checks whether one record is blacklisted, for a
 * given service type. It compares a record's first String field marked BackListAnnotation against
 * the patient ids returned by SmsCommService.getBackListPerSenId. Fields are collected from the
 * given class and all its superclasses.
 */
package com.tormeria.patient.service.sms;

import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.pojo.bo.BackListAnnotation;
import com.google.common.collect.Lists;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class BlackListCommonService {


    @Resource
    private SmsCommService smsCommService;


    /**
     * type is passed as the service_type filter. For a List, matching elements are removed in
     * place, so the list must be modifiable; the result is true when the list ends up empty,
     * including when it started empty. For one object, the result is true only when it is
     * blacklisted.
     */
    public boolean dealBlackList(Object o, Integer type, Class<?> tClass) {
        List<String> containList = smsCommService.getBackListPerSenId(type);
        List<Field> fieldList = Lists.newArrayList();
        while (tClass != null) {
            // Subclass fields come first, so an annotated field in tClass is tried before one in a
            // superclass.
            fieldList.addAll(Arrays.asList(tClass.getDeclaredFields()));
            tClass = tClass.getSuperclass();
        }
        if (o instanceof List) {
            Iterator iterator = ((List<?>) o).iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                String data = dealListData(fieldList, next);
                if (containList.contains(data)) {
                    iterator.remove();
                }
            }
            return ObjectUtil.isEmpty(o);
        } else {
            String data = dealListData(fieldList, o);
            return containList.size() > 0 && containList.contains(data);
        }
    }

    /**
     * Returns the first annotated field whose value is a String. An annotated field holding null
     * or a non-String is skipped, and null is returned when none qualifies.
     */
    private  String dealListData(List<Field> declaredFields, Object next) {
        for (Field field : declaredFields) {
            if (field.isAnnotationPresent(BackListAnnotation.class)) {
                try {
                    field.setAccessible(true);
                    Object o = field.get(next);
                    if (o instanceof String) {
                        return String.valueOf(o);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
