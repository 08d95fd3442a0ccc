/*
 * Runtime method annotation with two settings: whether an update's result is checked, on by
 * default, and the most rows it may change, one by default.
 */
package com.tormeria.patient.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface UpdateDataSqlResultValid {

    boolean isCheck() default true;

    /**
     * 最大允许更新数量
     * 默认修改1条数据
     * @return
     */
    int maxResultCount() default 1;
}
