package com.tormeria.patient.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口幂等注解
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Idempotent {

    /**
     * 参数名字
     * 若参数是 PayUserRequest 则 name 即为 payUserRequest
     *
     * @return
     */
    String name();

    /**
     * 判重字段 多个以逗号分割
     *
     * @return
     */
    String field();

    /**
     * 参数类型
     * 比如是 PayUserRequest 类型 则此处应为
     * com.tormeria.annotation.PayUserRequest.class
     *
     * @return
     */
    Class type();


}
