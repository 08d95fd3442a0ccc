package com.tormeria.patient.utils.excel;

import cn.afterturn.easypoi.excel.annotation.Excel;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Hides or shows an @Excel column of t's class before an export by changing the annotation's
 * isColumnHidden value. The change is made on the class, so it holds for later exports too. On
 * JDK 9+ it needs --add-opens java.base/sun.reflect.annotation=ALL-UNNAMED, or it throws.
 */
public class EasyPoiUtil<T> {

    public T t;

    @SuppressWarnings("unchecked")
    public void hideColumn(String fieldName, boolean hidden) throws NoSuchFieldException, IllegalAccessException {
        Field field = findField(t.getClass(), fieldName);
        Excel excel = field.getAnnotation(Excel.class);
        InvocationHandler handler = Proxy.getInvocationHandler(excel);
        Field memberValues = handler.getClass().getDeclaredField("memberValues");
        memberValues.setAccessible(true);
        ((Map<String, Object>) memberValues.get(handler)).put("isColumnHidden", hidden);
    }

    private static Field findField(Class<?> type, String fieldName) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // look in the parent class
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
