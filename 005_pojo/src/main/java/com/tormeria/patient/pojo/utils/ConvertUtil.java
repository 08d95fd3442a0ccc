/*
 * The list method runs every element through the single-object method, so both methods share its
 * null handling and copy rules.
 */
package com.tormeria.patient.pojo.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 按同名属性把对象复制为目标类的新实例
 */
public class ConvertUtil {

    /**
     * A null source yields null; properties whose names do not match or whose types are
     * incompatible leave the target fields at their defaults.
     */
    public static <T> T sourceToTarget(Object source, Class<T> target) {
        if (source == null) {
            return null;
        }
        T targetObject = BeanUtils.instantiateClass(target);
        BeanUtils.copyProperties(source, targetObject);
        return targetObject;
    }

    public static <T> List<T> sourceToTarget(Collection<?> sourceList, Class<T> target) {
        if (sourceList == null) {
            return null;
        }
        List<T> targetList = new ArrayList<>(sourceList.size());
        // A null element becomes a null entry, so three items with one null give three results.
        for (Object source : sourceList) {
            targetList.add(sourceToTarget(source, target));
        }
        return targetList;
    }
}
