package com.tormeria.patient.pojo.dto.sms;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as a selectable SMS template parameter; the value is its display label.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SmsParamSelectAnnotation {
    /**
     * Display label for the parameter; runtime retention lets callers read it by reflection.
     */
    String value() default "";

}
