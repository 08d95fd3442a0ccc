/*
 * A marker annotation for fields with no elements. Runtime retention lets reflection check whether
 * a given field carries it.
 */
package com.tormeria.patient.pojo.bo;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface BackListAnnotation {

}
