/*
 * Marks a method for an operation permission check; runtime retention keeps it and its optional
 * value string readable through reflection.
 */
package com.tormeria.patient.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 操作权限验证
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface OptionAuthProcess {

    String value() default "";

}
