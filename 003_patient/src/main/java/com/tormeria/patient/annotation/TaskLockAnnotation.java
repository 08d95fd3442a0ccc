package com.tormeria.patient.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * 任务锁注解
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TaskLockAnnotation {

    /**
     * 锁的key
     * @return
     */
    String keyName() default "";

    /**
     * 过期时间
     * 默认1小时
     */
    long timeValue() default 1L;

    /**
     * 过期时间的单位
     *
     * @return
     */
    TimeUnit timeUnit() default TimeUnit.HOURS;


}
