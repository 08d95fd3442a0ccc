/*
 * Serializable query type with no fields, so it carries no criteria.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class CouponConfigQO implements Serializable{
}
